/*
 * A single-argument callback whose behaviour is chosen by the integer kind fixed at construction,
 * with target as the object it acts on. invoke routes the argument by kind: RequestEvents go to
 * handleResult, ClearEvents to reportError, strings to formatLine and Throwables to handleFailure,
 * while kinds 6, 8 and 11 are handled inline. Each helper switches on the same kind again, so the
 * kind and the type of target must agree in every method or a cast fails. Kinds 1, 2 and 3 never
 * return normally.
 */
package app.lifecycle;

import android.view.View;

import barcode.encode.Failures;

import bridge.CallbackBridge;

import checks.Checks;

import collections.BaseCollection;
import collections.CollectionUtils;

import common.Completable;

import compat.CompatCallbackHost;
import compat.CompatPostRunnable;

import core.Unit;

import event.ClearEvent;
import event.RequestEvent;

import functions.Function1;

import internal.Lambda;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

import ranges.Range;

import relay.CallbackRelay;

import storage.StorageConnection;

import store.StoreController;
import store.StoreFailure;

import sync.Latch;

import text.Strings;

import view.ViewTree;

public final class CallbackAction extends Lambda implements Function1 {
    public final int kind;
    /**
     * Its runtime type depends on kind, for example StoreController for 5, Completable for 12,
     * CharSequence for 11, and Latch for 9 or any other kind that invoke does not list.
     */
    public final Object target;

    public CallbackAction(Object obj, int kind) {
        // An arity of 1 matches the one-argument invoke of Function1.
        super(1);
        this.kind = kind;
        this.target = obj;
    }

    public final void handleFailure(Throwable th) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                StoreController controller = (StoreController) target;
                // A null Throwable skips the failure state, but the connection is still closed.
                if (th != null) {
                    controller.state.update(new StoreFailure(th));
                }
                // close runs only when the connection reports that it is initialized; otherwise
                // nothing is closed.
                if (controller.connection.isInitialized()) {
                    ((StorageConnection) controller.connection.getValue()).close();
                    return;
                }
                return;
            case 12:
                ((Completable) target).complete(Unit.INSTANCE);
                return;
            default:
                ((Latch) target).release();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                handleResult((RequestEvent) obj);
                return Unit.INSTANCE;
            case 1:
                reportError((ClearEvent) obj);
                // Every branch of reportError ends in a throw, so this throw is not reached.
                throw null;
            case 2:
                reportError((ClearEvent) obj);
                throw null;
            case 3:
                handleResult((RequestEvent) obj);
                return Unit.INSTANCE;
            case 4:
                handleResult((RequestEvent) obj);
                return Unit.INSTANCE;
            case 5:
                handleFailure((Throwable) obj);
                return Unit.INSTANCE;
            case 6:
                Map.Entry entry = (Map.Entry) obj;
                // Kind 6 appends the child views of the entry's value to the target collection and
                // returns the result of addAll.
                Checks.checkNotNullParameter(entry, "entry");
                Collection collection = (Collection) target;
                View value = (View) entry.getValue();
                return CollectionUtils.addAll(collection, ViewTree.children(value));
            case 7:
                return formatLine((String) obj);
            case 8:
                // This is an identity check: an element that is the collection itself prints as a
                // placeholder instead of calling the collection's own toString again.
                if (obj == ((BaseCollection) target)) {
                    return "(this Collection)";
                }
                return String.valueOf(obj);
            case 10:
                return formatLine((String) obj);
            case 11:
                Range range = (Range) obj;
                Checks.checkNotNullParameter(range, "it");
                CharSequence charSequence = (CharSequence) target;
                Checks.checkNotNullParameter(charSequence, "<this>");
                // The range is inclusive and the end of subSequence is exclusive, hence the +1:
                // first 2 and last 4 on "abcdef" yield "cde".
                return charSequence.subSequence(range.first, range.last + 1).toString();
            case 12:
                handleFailure((Throwable) obj);
                return Unit.INSTANCE;
            default:
                handleFailure((Throwable) obj);
                return Unit.INSTANCE;
        }
    }

    public final String formatLine(String str) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 7:
                // opt gives null for a missing key, which yields null. A present value becomes
                // key=value with both sides URL-encoded, so key "a b" with value 5 gives "a+b=5".
                Object opt = ((JSONObject) target).opt(str);
                if (opt != null) {
                    try {
                        return URLEncoder.encode(str, "UTF-8") + "=" + URLEncoder.encode(opt.toString(), "UTF-8");
                    } catch (Exception ignored) {
                        return null;
                    }
                } else {
                    return null;
                }
            default:
                // For kind 10 and any other kind, target is passed to Strings.concat ahead of the
                // line, with a fresh StringBuilder.
                Checks.checkNotNullParameter(str, "line");
                return Strings.concat(new StringBuilder(), (String) target, str);
        }
    }

    public final void reportError(ClearEvent event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                Checks.checkNotNullParameter(event, "e");
                ((CallbackBridge) target).getClass();
                Checks.throwUninitializedProperty("executor");
                throw null;
            default:
                Checks.checkNotNullParameter(event, "e");
                ((CallbackRelay) target).getClass();
                Checks.throwUninitializedProperty("executor");
                throw null;
        }
    }

    public final void handleResult(RequestEvent event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(event, "e");
                CallbackHost host = (CallbackHost) target;
                // The listener is not called here: a PostRunnable in mode 0 carries the host and
                // event to the host's executor, which decides the thread and the timing.
                host.getExecutor().execute(new PostRunnable(host, event, 0));
                return;
            case 3:
                Checks.checkNotNullParameter(event, "e");
                // Kind 3 always throws, either from Failures.fail or from the throw below.
                Failures.fail(target);
                throw null;
            default:
                Checks.checkNotNullParameter(event, "e");
                // Kind 4, and any other kind reaching here, follows the same path as kind 0 but
                // with the compat host and runnable types.
                CompatCallbackHost compatHost = (CompatCallbackHost) target;
                compatHost.getExecutor().execute(new CompatPostRunnable(compatHost, event, 0));
                return;
        }
    }
}
