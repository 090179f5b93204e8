/*
 * Receives the true-or-false choice made in a confirmation dialog.
 */
package jalvedor;

public interface ConfirmationListener {
    void onPendingChoice(boolean confirmed);
}
