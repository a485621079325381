/*
 * A zero-argument callback chosen by kind, carrying a target and an argument. Most kinds hand the
 * argument to the target host's executor inside a runnable: kinds 0 to 3 use a CallbackHost and
 * kinds 9 to 13 use a CompatCallbackHost, carrying a Response, ValueHolder, RequestEvent,
 * StateEvent or Exception. Kinds 4 to 8 always throw. Kind 14 instead returns the preferences file
 * location, and kind 15 logs and inspects a transition. Any other kind passes an Item to an
 * ItemSink consumer.
 */
package app.lifecycle;

import android.content.Context;
import android.util.Log;

import barcode.encode.Failures;

import bridge.CallbackBridge;

import checks.Checks;

import compat.CompatCallbackHost;
import compat.CompatPostRunnable;

import core.Unit;

import data.Item;

import datastore.PreferencesSpec;

import event.RequestEvent;
import event.StateEvent;

import fragment.TransitionEffect;
import fragment.TransitionInfo;

import functions.Function0;

import internal.Lambda;
import internal.ValueHolder;

import java.io.File;

import model.Response;

import relay.CallbackRelay;

import task.DispatchRunnable;

import work.ItemSink;

public final class DispatchAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    /**
     * The payload whose type depends on kind; kinds 4 to 8 and 15 do not read it, and for kind 14
     * it is a PreferencesSpec.
     */
    public final Object argument;

    public DispatchAction(Object obj, int kind, Object obj2) {
        // An arity of 0 matches the no-argument invoke of Function0.
        super(0);
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Runs only the side effect for the kind; invoke never calls it for kind 14, which would
     * otherwise reach the ItemSink default.
     */
    public final void dispatch() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                CallbackHost responseHost = (CallbackHost) target;
                // Each kind pairs its own DispatchRunnable mode (1, 2, 3 here; 12 to 15 on the
                // compat host) with one payload type, so the mode and the cast must change
                // together.
                responseHost.getExecutor().execute(new DispatchRunnable(responseHost, 1, (Response) argument));
                return;
            case 1:
                CallbackHost holderHost = (CallbackHost) target;
                holderHost.getExecutor().execute(new DispatchRunnable(holderHost, 2, (ValueHolder) argument));
                return;
            case 2:
                CallbackHost eventHost = (CallbackHost) target;
                // RequestEvents go through PostRunnable in mode 1 rather than through
                // DispatchRunnable.
                eventHost.getExecutor().execute(new PostRunnable(eventHost, (RequestEvent) argument, 1));
                return;
            case 3:
                CallbackHost stateHost = (CallbackHost) target;
                stateHost.getExecutor().execute(new DispatchRunnable(stateHost, 3, (StateEvent) argument));
                return;
            case 4:
                ((CallbackBridge) target).getClass();
                Checks.throwUninitializedProperty("executor");
                throw null;
            case 5:
                ((CallbackRelay) target).getClass();
                Checks.throwUninitializedProperty("executor");
                throw null;
            case 6:
                ((CallbackRelay) target).getClass();
                Checks.throwUninitializedProperty("executor");
                throw null;
            case 7:
                // Kinds 7 and 8 always throw, either from Failures.fail or from the throw below.
                Failures.fail(target);
                throw null;
            case 8:
                Failures.fail(target);
                throw null;
            case 9:
                CompatCallbackHost compatResponseHost = (CompatCallbackHost) target;
                compatResponseHost.getExecutor().execute(new DispatchRunnable(compatResponseHost, 12, (Response) argument));
                return;
            case 10:
                CompatCallbackHost compatHolderHost = (CompatCallbackHost) target;
                compatHolderHost.getExecutor().execute(new DispatchRunnable(compatHolderHost, 13, (ValueHolder) argument));
                return;
            case 11:
                CompatCallbackHost compatEventHost = (CompatCallbackHost) target;
                compatEventHost.getExecutor().execute(new CompatPostRunnable(compatEventHost, (RequestEvent) argument, 1));
                return;
            case 12:
                CompatCallbackHost compatStateHost = (CompatCallbackHost) target;
                compatStateHost.getExecutor().execute(new DispatchRunnable(compatStateHost, 14, (StateEvent) argument));
                return;
            case 13:
                CompatCallbackHost compatErrorHost = (CompatCallbackHost) target;
                compatErrorHost.getExecutor().execute(new DispatchRunnable(compatErrorHost, 15, (Exception) argument));
                return;
            case 15:
                // Logs only when the FragmentManager tag is enabled at VERBOSE.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Animating to start");
                }
                TransitionEffect effect = (TransitionEffect) target;
                // info is read before effect.getClass(), so a null target fails at this field
                // read.
                TransitionInfo info = effect.info;
                effect.getClass();
                Checks.checkNotNull(null);
                info.getClass();
                return;
            default:
                ((ItemSink) target).consumer.accept((Item) argument);
                return;
        }
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                dispatch();
                return Unit.INSTANCE;
            case 1:
                dispatch();
                return Unit.INSTANCE;
            case 2:
                dispatch();
                return Unit.INSTANCE;
            case 3:
                dispatch();
                return Unit.INSTANCE;
            case 4:
                dispatch();
                return Unit.INSTANCE;
            case 5:
                dispatch();
                return Unit.INSTANCE;
            case 6:
                dispatch();
                return Unit.INSTANCE;
            case 7:
                dispatch();
                return Unit.INSTANCE;
            case 8:
                dispatch();
                return Unit.INSTANCE;
            case 9:
                dispatch();
                return Unit.INSTANCE;
            case 10:
                dispatch();
                return Unit.INSTANCE;
            case 11:
                dispatch();
                return Unit.INSTANCE;
            case 12:
                dispatch();
                return Unit.INSTANCE;
            case 13:
                dispatch();
                return Unit.INSTANCE;
            case 14:
                Context context = (Context) target;
                Checks.checkNotNullExpressionValue(context, "applicationContext");
                // The path is built from the application context's files directory. For a spec
                // named "settings" the result is filesDir/datastore/settings.preferences_pb.
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(((PreferencesSpec) this.argument).name.concat(".preferences_pb")));
            case 15:
                dispatch();
                return Unit.INSTANCE;
            default:
                dispatch();
                return Unit.INSTANCE;
        }
    }
}
