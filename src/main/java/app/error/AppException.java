/*
 * Checked exception that only passes its message string to Exception.
 */
package app.error;

public final class AppException extends Exception {

    public AppException(String message) {
        super(message);
    }

}
