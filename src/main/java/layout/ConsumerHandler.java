/*
 * Backs a dynamic proxy that forwards accept calls to a LayoutConsumer after casting the argument
 * to classRef's class. Object methods are answered from the proxy's identity, and any other method
 * throws UnsupportedOperationException.
 */
package layout;

import consumer.LayoutConsumer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import types.ClassRef;

public final class ConsumerHandler implements InvocationHandler {
    public final ClassRef classRef;

    public final LayoutConsumer consumer;

    public ConsumerHandler(ClassRef classRef, LayoutConsumer consumer) {
        this.classRef = classRef;
        this.consumer = consumer;
    }

    /**
     * equals, hashCode and toString answer for the proxy itself, so the host can find the same
     * listener again when it is removed.
     */
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                // The cast throws ClassCastException when the argument is not of classRef's type;
                // a null argument passes through.
                consumer.accept(classRef.type.cast(args[0]));
                return null;
            case "equals":
                // Compares identities: a proxy equals only itself, so two proxies over the same
                // consumer are not equal.
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                // Follows Object.toString's form of class name, '@' and hex hash, using the
                // identity hash.
                return proxy.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }
}
