/*
 * Records a remove method, a component and a listener, so that unregister can later call the
 * remove method on the component with the listener reflectively.
 */
package layout;

import java.lang.reflect.Method;

public final class ListenerRegistration {
    public final Method remove;

    public final Object component;

    public final Object listener;

    public ListenerRegistration(Method remove, Object component, Object listener) {
        this.remove = remove;
        this.component = component;
        this.listener = listener;
    }

    public final void unregister() throws ReflectiveOperationException {
        // Method.invoke wraps an exception thrown by the remove method in
        // InvocationTargetException.
        remove.invoke(component, listener);
    }
}
