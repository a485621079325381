// Stand-in for the protobuf runtime's generated message and its builder: only the members this
// project calls.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public abstract class GeneratedMessageLite {
    public static class Builder {
        public Object instance;

        private final UnaryOperator<Object> copier;

        private boolean handedOut;

        public Builder(Object message, UnaryOperator<Object> copier) {
            this.instance = message;
            this.copier = copier;
        }

        public final Object build() {
            // There is no check for required fields here, unlike the library's build(), which
            // throws UninitializedMessageException for an uninitialized message.
            handedOut = true;
            return instance;
        }

        /**
         * Called before every write to instance: a message already handed out by build() is
         * replaced by a copy first, so a built message never changes afterwards.
         */
        public final void copyOnWrite() {
            if (handedOut) {
                instance = copier.apply(instance);
                handedOut = false;
            }
        }
    }
}
