/*
 * Base for exceptions that skip stack capture: fillInStackTrace returns null, so instances are
 * cheap and can be reused.
 */
package barcode.writer;

@SuppressWarnings("serial")
public abstract class StacklessException extends Exception {

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * True only when the surefire test class path property is set, read once at class load.
     */
    public static final boolean isTestEnvironment = System.getProperty("surefire.test.class.path") != null;

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

}
