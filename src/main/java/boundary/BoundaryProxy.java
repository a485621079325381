/*
 * Wraps a handler as a dynamic proxy implementing one interface; a null handler yields null
 * instead of a proxy.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryProxy {
    public static Object wrap(Class iface, Object handler) {
        if (handler == null) {
            return null;
        }
        // The cast throws ClassCastException when the handler is not an InvocationHandler.
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class[]{iface},
                (InvocationHandler) handler);
    }
}
