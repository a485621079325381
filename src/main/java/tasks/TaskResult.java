/*
 * A result that completes once. complete stores the value, marks it done and calls the listeners
 * that were waiting. A listener added later is called by addCompleteListener itself.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

public final class TaskResult {
    public Object result;

    private boolean complete;

    private final List<CompleteListener> listeners = new ArrayList<>();

    /**
     * A listener added after completion is told at once; listeners are told outside the lock.
     */
    public final void addCompleteListener(CompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.onComplete(this);
    }

    final void complete(Object value) {
        List<CompleteListener> waiting;
        synchronized (this) {
            // A second complete overwrites the result and tells only the listeners added since the
            // first.
            result = value;
            complete = true;
            // The list is copied and cleared under the lock, so each waiting listener is called
            // once, from the copy.
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompleteListener listener : waiting) {
            listener.onComplete(this);
        }
    }
}
