/*
 * Passes a CancellationSignal and a function to CancellationBridge.register and returns Unit; it
 * holds no state, so the one INSTANCE can be shared.
 */
package app.lifecycle;

import android.os.CancellationSignal;

import cancel.CancellationBridge;

import checks.Checks;

import core.Unit;

import functions.Function0;
import functions.Function2;

import internal.Lambda;

public final class CancelSignalAction extends Lambda implements Function2 {
    public static final CancelSignalAction INSTANCE = new CancelSignalAction(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CancellationSignal cancellationSignal = (CancellationSignal) obj;
        Function0 onCancel = (Function0) obj2;
        // Only the function is null-checked; the signal is handed on as given.
        Checks.checkNotNullParameter(onCancel, "f");
        CancellationBridge.register(cancellationSignal, onCancel);
        return Unit.INSTANCE;
    }

    public CancelSignalAction(int arity) {
        super(arity);
    }
}
