/*
 * Checks CallbackAction, which chooses its behaviour from the int kind given with its target. The
 * behaviours are ending a store, completing or releasing waiters, collecting a ViewGroup's
 * children, URL-encoding a JSON pair, printing collection elements, prefixing strings and slicing
 * by an inclusive range. Each test builds an action over one target and checks both the returned
 * value and the target's state afterwards.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import collections.BaseCollection;

import common.Completable;

import core.Unit;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ranges.Range;

import storage.StorageConnection;

import store.StoreController;
import store.StoreFailure;

import sync.Latch;

@RunWith(RobolectricTestRunner.class)
public class CallbackActionTest {
    @Test
    public void storeEndRecordsFailureAndClosesOnlyAnOpenConnection() {
        StoreController controller = new StoreController();
        // Reading the lazy connection opens it, so this store has a connection to close.
        StorageConnection connection = (StorageConnection) controller.connection.getValue();
        RuntimeException error = new RuntimeException("boom");
        // Kind 5 records a non-null error as a StoreFailure, closes the open connection and
        // returns Unit.
        assertSame(Unit.INSTANCE, new CallbackAction(controller, 5).invoke(error));
        assertSame(error, ((StoreFailure) controller.state.value).error);
        assertTrue(connection.closed);

        StoreController fresh = new StoreController();
        // With a null error no failure is recorded. A lazy connection that was never opened stays
        // uninitialized instead of being created only to be closed.
        new CallbackAction(fresh, 5).invoke(null);
        assertNull(fresh.state.value);
        assertFalse(fresh.connection.isInitialized());

        StoreController open = new StoreController();
        StorageConnection openConnection = (StorageConnection) open.connection.getValue();
        new CallbackAction(open, 5).invoke(null);
        assertNull(open.state.value);
        assertTrue(openConnection.closed);
    }

    @Test
    public void completionKindsCompleteOrRelease() throws Exception {
        Completable completable = new Completable();
        // Kind 12 completes with Unit even when handed an exception. Kinds 9 and 13 count the
        // latch down to zero.
        new CallbackAction(completable, 12).invoke(new RuntimeException());
        assertSame(Unit.INSTANCE, completable.get());

        for (int kind : new int[]{9, 13}) {
            Latch latch = new Latch();
            new CallbackAction(latch, kind).invoke(null);
            assertEquals(0, latch.getCount());
        }
    }

    @Test
    public void viewGroupChildrenAreAdded() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        group.addView(first);
        group.addView(second);
        List<Object> target = new ArrayList<>();
        CallbackAction action = new CallbackAction(target, 6);
        // Kind 6 takes an entry. When the value is a ViewGroup it appends the children in order
        // and returns true. A plain view adds nothing and gives false.
        assertEquals(true, action.invoke(new AbstractMap.SimpleEntry<>("key", group)));
        assertEquals(List.of(first, second), target);
        assertEquals(false, action.invoke(new AbstractMap.SimpleEntry<>("key", first)));
    }

    @Test
    public void jsonPairIsUrlEncoded() throws Exception {
        CallbackAction action = new CallbackAction(new JSONObject("{\"a b\": 1}"), 7);
        // Kind 7 looks up the key and form-encodes the pair, so the space becomes +. A missing key
        // gives null.
        assertEquals("a+b=1", action.invoke("a b"));
        assertNull(action.invoke("missing"));
    }

    @Test
    public void collectionPrintsItselfWithoutRecursing() {
        BaseCollection collection = new BaseCollection() {
            @Override
            public Iterator iterator() {
                return Collections.emptyIterator();
            }

            @Override
            public int size() {
                return 0;
            }
        };
        CallbackAction action = new CallbackAction(collection, 8);
        // Kind 8 prints the collection itself as a placeholder instead of recursing into it, and
        // prints anything else, null included, by its string form.
        assertEquals("(this Collection)", action.invoke(collection));
        assertEquals("null", action.invoke(null));
        assertEquals("7", action.invoke(7));
    }

    @Test
    public void prefixAndInclusiveRange() {
        assertEquals("> line", new CallbackAction("> ", 10).invoke("line"));
        // Kind 10 prepends its target. Kind 11 slices inclusively: Range(2, 4) over abcdef takes
        // indices 2, 3 and 4.
        assertEquals("cde", new CallbackAction("abcdef", 11).invoke(new Range(2, 4)));
    }
}
