// Stand-in for the protobuf runtime's message builder: only the members this project calls.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public class y_2 {
    public Object r;

    private final UnaryOperator<Object> copier;

    private boolean handedOut;

    public y_2(Object message, UnaryOperator<Object> copier) {
        this.r = message;
        this.copier = copier;
    }

    public final Object c() {
        handedOut = true;
        return r;
    }

    /**
     * Called before every write to r: a message already handed out by c() is replaced by a copy
     * first, so a built message never changes afterwards.
     */
    public final void f() {
        if (handedOut) {
            r = copier.apply(r);
            handedOut = false;
        }
    }
}
