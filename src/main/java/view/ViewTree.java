/*
 * Collects a view's direct children into a new list, walking a ViewGroup by child index, so
 * callers can go one level down a view hierarchy without casting.
 */
package view;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewTree {
    private ViewTree() {
    }

    /**
     * A ViewGroup's child views in order; a plain View has none.
     */
    public static Iterable children(View view) {
        List children = new ArrayList<>();
        // A null view fails this check too, so it also yields an empty list, and each call returns
        // a new list.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                children.add(group.getChildAt(index));
            }
        }
        return children;
    }
}
