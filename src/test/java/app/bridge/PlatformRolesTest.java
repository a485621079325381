/*
 * Covers TaggedBridge adapters around Android platform and library APIs: a font content-provider
 * query, font entry style, a WebView provider factory, dialog fragment content, window layout
 * listeners, profile installer results, a scheduler config and task completion listeners. Each
 * test wraps one delegate, choosing the bridge constructor by argument types, calls the role
 * method and checks an effect it can observe on the delegate. Robolectric supplies the
 * application, activities, content provider, ordered broadcast and log capture. The main looper is
 * idled wherever work is posted instead of run inline.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.profileinstaller.ProfileInstallReceiver;

import fontres.FontFileEntry;

import fragment.DialogFragmentBase;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationHandler;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import layout.ListenerRegistration;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import provide.LazyValue;

import scheduling.Flag;
import scheduling.SchedulerConfig;

import tasks.TaskSource;

import time.Clock;

import transport.Priority;

import types.ClassRef;

import util.ConfigBuilder.Config;

@RunWith(RobolectricTestRunner.class)
public class PlatformRolesTest {
    // Answers with a cursor whose column names are the selection and argument it was asked for.
    public static final class Fonts extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Turning the selection and the first argument into column names lets the caller read
            // back exactly what it passed. args must hold at least one element.
            return new MatrixCursor(new String[]{selection, args[0]});
        }

        /**
         * Only query is exercised. The other operations return null or 0.
         */
        public String getType(Uri u) {
            return null;
        }

        public Uri insert(Uri u, ContentValues v) {
            return null;
        }

        public int delete(Uri u, String s, String[] a) {
            return 0;
        }

        public int update(Uri u, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /**
     * Records layout listeners in a set so the test can fire one directly and then check that it
     * was removed. Adding the same listener twice keeps one entry.
     */
    public static final class Extension {
        final Set<Consumer> listeners = new HashSet<>();

        public void addWindowLayoutInfoListener(Activity activity, Consumer listener) {
            listeners.add(listener);
        }

        public void removeWindowLayoutInfoListener(Consumer listener) {
            listeners.remove(listener);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fontQuery() {
        // Registers Fonts under the fonts.test authority. The bridge holds a ContentProviderClient
        // for that uri, and close releases it.
        Robolectric.setupContentProvider(Fonts.class, "fonts.test");
        Uri uri = Uri.parse("content://fonts.test/f");
        TaggedBridge bridge = new TaggedBridge(app, uri);
        // The bridge supplies the selection "query = ?" itself and passes the argument array
        // through. A null column list is accepted.
        Cursor cursor = bridge.query(uri, null, new String[]{"serif"});
        assertArrayEquals(new String[]{"query = ?", "serif"}, cursor.getColumnNames());
        cursor.close();
        bridge.close();
        assertTrue(shadowOf((ContentProviderClient) bridge.delegate).isReleased());

        // When no provider serves the authority, query returns null and close still completes
        // without throwing.
        TaggedBridge none = new TaggedBridge(app, Uri.parse("content://none.test/f"));
        assertNull(none.query(uri, null, new String[]{"serif"}));
        none.close();
    }

    @Test
    public void fontStyle() {
        // Weight and italic come straight from the entry: 700 and true.
        FontFileEntry entry = new FontFileEntry(700, true);
        assertEquals(700, new TaggedBridge(16).getWeight(entry));
        assertTrue(new TaggedBridge(16).isItalic(entry));
    }

    @Test
    public void webViewProvider() {
        String[] features = {"F"};
        // Each handler answers every call with a fixed string. Because toString on the returned
        // objects reaches those handlers, the objects must wrap them. The feature array comes back
        // as the same instance.
        TaggedBridge bridge = new TaggedBridge(new WebViewProviderFactoryBoundaryInterface() {
            public String[] getSupportedFeatures() {
                return features;
            }

            public InvocationHandler getStatics() {
                return (proxy, method, args) -> "statics";
            }

            public InvocationHandler getWebkitToCompatConverter() {
                return (proxy, method, args) -> "converter";
            }
        }, 0);
        assertSame(features, bridge.getSupportedFeatures());
        assertEquals("statics", bridge.getStatics().toString());
        assertEquals("converter", bridge.getWebkitToCompatConverter().toString());
    }

    @Test
    public void dialogContentView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        LifecycleOwner owner = () -> null;
        View view = new View(activity);
        // A non-null owner with the show-dialog flag set puts the view into the dialog, so its
        // root becomes the dialog window's decor view.
        new TaggedBridge(new DialogFragmentBase(true, dialog, view), 0).onChanged(owner);
        assertSame(dialog.getWindow().getDecorView(), view.getRootView());

        View placed = new View(activity);
        new FrameLayout(activity).addView(placed);
        // A view that already has a parent is rejected, not moved.
        assertEquals("DialogFragment can not be attached to a container view", assertThrows(
                IllegalStateException.class,
                () -> new TaggedBridge(new DialogFragmentBase(true, dialog, placed), 0).onChanged(owner)).getMessage());

        View unused = new View(activity);
        // A null owner, or a cleared flag, leaves the view without a parent.
        new TaggedBridge(new DialogFragmentBase(true, dialog, unused), 0).onChanged(null);
        new TaggedBridge(new DialogFragmentBase(false, dialog, unused), 0).onChanged(owner);
        assertNull(unused.getParent());
    }

    @Test
    public void windowLayoutListener() throws Exception {
        Extension extension = new Extension();
        Object[] received = new Object[1];
        // The bridge registers a Consumer with the extension. Calling that consumer forwards the
        // layout info to the callback, and unregister takes it out of the set again.
        ListenerRegistration registration = new TaggedBridge(getClass().getClassLoader()).registerLayoutListener(
                extension, new ClassRef(String.class), new Activity(), info -> received[0] = info);
        extension.listeners.iterator().next().accept("layout");
        assertEquals("layout", received[0]);
        registration.unregister();
        assertTrue(extension.listeners.isEmpty());
    }

    @Test
    public void profileInstallResult() {
        // ProfileInstallReceiver runs first in the ordered broadcast. The final receiver reads the
        // result code it left (6), then a second receiver that shares this pending result reports
        // 1 through the bridge.
        app.registerReceiver(new ProfileInstallReceiver(), new IntentFilter("install"), Context.RECEIVER_EXPORTED);
        int[] codes = new int[2];
        app.sendOrderedBroadcast(new Intent("install"), null, new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                codes[0] = getResultCode();
                // This receiver's pending result lets another receiver report into it.
                ProfileInstallReceiver receiver = new ProfileInstallReceiver();
                receiver.setPendingResult(getPendingResult());
                new TaggedBridge(receiver, 0).onResultReceived(1, null);
                codes[1] = receiver.getResultCode();
            }
        }, null, 0, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[]{6, 1}, codes);
        // The first ProfileInstaller log entry is an error carrying FileNotFoundException, and the
        // second is a debug entry.
        ShadowLog.LogItem error = ShadowLog.getLogsForTag("ProfileInstaller").get(0);
        assertEquals(Log.ERROR, error.type);
        assertTrue(error.throwable instanceof FileNotFoundException);
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("ProfileInstaller").get(1).type);
    }

    @Test
    public void schedulerConfig() {
        Clock clock = new Clock() {
        };
        // The clock serves only as an identity marker: the config must hold the very instance the
        // LazyValue returned.
        SchedulerConfig config = new TaggedBridge((LazyValue) () -> clock, 0).get();
        assertSame(clock, config.clock);
        // Per-priority values in milliseconds: DEFAULT 30000 (30 s), HIGHEST 1000 (1 s), VERY_LOW
        // 86400000 (24 h) with the device-idle flag. Each has 86400000 as its second value.
        assertEquals(new Config(Set.of(), 30000L, 86400000L), config.configs.get(Priority.DEFAULT));
        assertEquals(new Config(Set.of(), 1000L, 86400000L), config.configs.get(Priority.HIGHEST));
        assertEquals(new Config(Set.of(Flag.DEVICE_IDLE), 86400000L, 86400000L), config.configs.get(Priority.VERY_LOW));
        // A LazyValue that yields null fails when get builds the config, with a
        // NullPointerException naming the clock.
        assertEquals("missing required property: clock", assertThrows(NullPointerException.class,
                () -> new TaggedBridge((LazyValue) () -> null, 0).get()).getMessage());
    }

    @Test
    public void taskCompletion() {
        TaskSource source = new TaskSource();
        CountDownLatch before = new CountDownLatch(1);
        CountDownLatch after = new CountDownLatch(1);
        // A listener added before the result fires on setResult. One added afterwards fires at
        // once, inline, so both latches are at zero without any waiting.
        source.task.addCompleteListener(new TaggedBridge(before, 0));
        source.setResult("done");
        source.task.addCompleteListener(new TaggedBridge(after, 0));
        assertEquals(0, before.getCount() + after.getCount());
    }
}
