/*
 * Exercises the kind-numbered CallbackAction and DispatchAction dispatchers under Robolectric by
 * giving each one a target, a kind number and a payload, then checking the outcome. The first test
 * sends every event kind through a CallbackHost and a CompatCallbackHost that share one
 * single-thread executor and one listener, and checks that each payload arrives unchanged on
 * another thread. The second test checks that kinds whose target has no executor throw
 * IllegalStateException, and that kind 15 logs only once the FragmentManager tag is loggable. The
 * last two tests cover the preferences file path, the item sink and the callback that
 * CancelSignalAction registers.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.CancellationSignal;

import bridge.CallbackBridge;

import compat.CompatCallbackHost;

import data.Item;

import datastore.PreferencesSpec;

import event.ClearEvent;
import event.RequestEvent;
import event.StateEvent;

import fragment.TransitionEffect;
import fragment.TransitionInfo;

import internal.ValueHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import listener.EventListener;

import model.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import relay.CallbackRelay;

import work.ItemSink;

@RunWith(RobolectricTestRunner.class)
public class DispatchActionTest {
    @Test
    public void eventsReachTheListenerOnTheHostsExecutor() throws Exception {
        // Each entry pairs the delivered event with the thread that ran the listener, so both can
        // be checked after the call.
        LinkedBlockingQueue<Object[]> delivered = new LinkedBlockingQueue<>();
        EventListener listener = event -> delivered.add(new Object[]{event, Thread.currentThread()});
        // A single worker thread keeps deliveries in call order, so each poll below takes the
        // event from the call just made.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            CallbackHost host = new CallbackHost(executor, listener);
            CompatCallbackHost compatHost = new CompatCallbackHost(executor, listener);
            List<Object[]> calls = new ArrayList<>();
            RequestEvent request = new RequestEvent();
            calls.add(new Object[]{request, new CallbackAction(host, 0)});
            // The same RequestEvent goes through kind 0 on the plain host and kind 4 on the compat
            // host.
            calls.add(new Object[]{request, new CallbackAction(compatHost, 4)});
            Object[] payloads = {new Response(), new ValueHolder(), new RequestEvent(), new StateEvent()};
            // Kinds 0 to 3 go to the plain host and kinds 9 to 12 to the compat host; for example,
            // kind 2 sends the RequestEvent payload to the host, and kind 11 sends it to
            // compatHost.
            for (int kind = 0; kind < 4; kind++) {
                calls.add(new Object[]{payloads[kind], new DispatchAction(host, kind, payloads[kind])});
                calls.add(new Object[]{payloads[kind], new DispatchAction(compatHost, kind + 9, payloads[kind])});
            }
            Exception error = new Exception();
            // Kind 13 delivers a failure, so the listener must also receive the Exception instance
            // itself.
            calls.add(new Object[]{error, new DispatchAction(compatHost, 13, error)});
            for (Object[] call : calls) {
                if (call[1] instanceof CallbackAction) {
                    ((CallbackAction) call[1]).invoke(call[0]);
                } else {
                    ((DispatchAction) call[1]).invoke();
                }
                // The poll waits up to five seconds; on a timeout it returns null, and reading
                // received[0] then fails the test with a NullPointerException.
                Object[] received = delivered.poll(5, TimeUnit.SECONDS);
                assertSame(call[0], received[0]);
                // A different thread shows that the listener ran on the host's executor and not
                // inline in the caller.
                assertNotSame(Thread.currentThread(), received[1]);
            }
        } finally {
            // The executor is shut down in finally, so its worker thread ends even when an
            // assertion fails.
            executor.shutdown();
        }
    }

    @Test
    public void kindsWithoutExecutorThrowAndKind15LogsWhenLoggable() {
        Object[][] actions = {
            {new CallbackBridge(), 1, new ClearEvent()}, {new CallbackRelay(), 2, new ClearEvent()},
            {new Object(), 3, new RequestEvent()}};
        for (Object[] action : actions) {
            IllegalStateException thrown = assertThrows(IllegalStateException.class,
                    () -> new CallbackAction(action[0], (Integer) action[1]).invoke(action[2]));
            // The exact message of an uninitialized Kotlin lateinit property is checked, which
            // ties these kinds to an executor property that was never set.
            assertEquals("lateinit property executor has not been initialized", thrown.getMessage());
        }
        Object[] targets = {new CallbackBridge(), new CallbackRelay(), new CallbackRelay(), new Object(), new Object()};
        for (int index = 0; index < targets.length; index++) {
            // The kind is derived from the index, so index 0 gives kind 4 and index 4 gives kind
            // 8; targets[kind - 4] is therefore targets[index].
            int kind = index + 4;
            assertThrows(IllegalStateException.class, () -> new DispatchAction(targets[kind - 4], kind, null).invoke());
        }

        DispatchAction transition = new DispatchAction(new TransitionEffect(new TransitionInfo()), 15, null);
        assertThrows(NullPointerException.class, transition::invoke);
        // The first invoke throws before anything is logged, because the tag is not yet loggable.
        assertTrue(ShadowLog.getLogsForTag("FragmentManager").isEmpty());
        // Level 2 is Log.VERBOSE; once it is set, the second invoke logs "Animating to start"
        // before it hits the same NullPointerException.
        ShadowLog.setLoggable("FragmentManager", 2);
        assertThrows(NullPointerException.class, transition::invoke);
        assertEquals("Animating to start", ShadowLog.getLogsForTag("FragmentManager").get(0).msg);
    }

    @Test
    public void preferencesFileAndItemSink() {
        Context context = RuntimeEnvironment.getApplication();
        Object file = new DispatchAction(context, 14, new PreferencesSpec("settings")).invoke();
        // Kind 14 resolves the spec's name to datastore/<name>.preferences_pb under the context's
        // files directory; for "settings" that is files/datastore/settings.preferences_pb.
        assertEquals(new File(context.getFilesDir(), "datastore/settings.preferences_pb"), file);

        List<Object> items = new ArrayList<>();
        Item item = new Item();
        // Kind 16 hands the payload to the sink's consumer, here items::add, so the list must hold
        // exactly that item.
        new DispatchAction(new ItemSink(items::add), 16, item).invoke();
        assertEquals(List.of(item), items);
    }

    @Test
    public void cancellingRunsTheCallbackOnce() {
        CancellationSignal signal = new CancellationSignal();
        AtomicInteger runs = new AtomicInteger();
        // The cast picks the functions.Function0 overload, so the method reference counts each
        // run.
        CancelSignalAction.INSTANCE.invoke(signal, (functions.Function0) runs::incrementAndGet);
        signal.cancel();
        // Android's CancellationSignal returns early on a second cancel, so the callback runs only
        // on the first one and the count stays 1.
        signal.cancel();
        assertEquals(1, runs.get());
        assertThrows(NullPointerException.class, () -> CancelSignalAction.INSTANCE.invoke(signal, null));
    }
}
