/*
 * Holds whether a dialog is shown, the dialog and the view. requireView returns the view, or
 * throws IllegalStateException naming this object when the view is null.
 */
package fragment;

import android.app.Dialog;
import android.view.View;

public final class DialogFragmentBase {
    public final boolean showsDialog;

    public final Dialog dialog;

    public final View view;

    public DialogFragmentBase(boolean showsDialog, Dialog dialog, View view) {
        this.showsDialog = showsDialog;
        this.dialog = dialog;
        this.view = view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }
}
