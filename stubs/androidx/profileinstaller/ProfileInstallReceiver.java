// Stand-in for the profile installer's broadcast receiver: it only reports whether a profile is there.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bridge.TaggedBridge;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * No runtime here can take a profile, so a profile that is present is reported as an
     * unsupported runtime version (3) and a missing one as not found (6).
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent is ignored here, unlike the library's receiver, which acts according to the
        // intent's action.
        TaggedBridge callback = new TaggedBridge(this, 0);
        try {
            context.getAssets().open("dexopt/baseline.prof").close();
            callback.onResultReceived(3, null);
        } catch (FileNotFoundException missing) {
            callback.onResultReceived(6, missing);
        } catch (IOException failure) {
            callback.onResultReceived(7, failure);
        }
    }
}
