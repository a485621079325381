/*
 * A one-shot latch: the first release opens it for all waiters, and later releases do nothing.
 */
package sync;

import java.util.concurrent.CountDownLatch;

public final class Latch extends CountDownLatch {
    public Latch() {
        super(1);
    }

    public final void release() {
        countDown();
    }
}
