/*
 * Supplies one shared instance to throw, its stack trace emptied once at class load.
 */
package barcode.writer;

public final class NotFoundException extends StacklessException {

    public static final NotFoundException NOT_FOUND = new NotFoundException();

    static {
        NOT_FOUND.setStackTrace(EMPTY_STACK_TRACE);
    }
}
