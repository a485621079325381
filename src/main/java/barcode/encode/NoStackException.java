/*
 * A shared exception instance whose stack trace is set empty once, so it can be reused.
 */
package barcode.encode;

public final class NoStackException extends StacklessException {
    public static final NoStackException INSTANCE = new NoStackException();

    static {
        INSTANCE.setStackTrace(EMPTY_STACK_TRACE);
    }
}
