/*
 * Outcome of a file send: onSent, or onFailed with the cause.
 */
package chat.filesharing;

public interface SendResultListener {

    void onSent();

    void onFailed(Exception exc);
}
