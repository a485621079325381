package barcode.encode;

public abstract class StacklessException extends Exception {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    /**
     * Fixed at class load: true only if the surefire.test.class.path system property is set.
     */
    public static final boolean IN_TEST = (System.getProperty("surefire.test.class.path") != null);

    // Stack traces are never captured for these exceptions.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
