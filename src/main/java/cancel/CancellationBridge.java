/*
 * Runs a Function0 when the signal is cancelled; its return value is discarded.
 */
package cancel;

import android.os.CancellationSignal;

import functions.Function0;

public final class CancellationBridge {
    private CancellationBridge() {
    }

    public static void register(CancellationSignal signal, Function0 onCancel) {
        signal.setOnCancelListener(onCancel::invoke);
    }
}
