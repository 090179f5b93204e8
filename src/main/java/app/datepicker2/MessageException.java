/*
 * An IllegalArgumentException that keeps its message in a field and returns that field from
 * getMessage.
 */
package app.datepicker2;

public final class MessageException extends IllegalArgumentException {
    public final String message;

    public MessageException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
