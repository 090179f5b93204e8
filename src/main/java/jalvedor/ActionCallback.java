/*
 * Callback with one no-argument method, onAction, run when an action happens.
 */
package jalvedor;

public interface ActionCallback {
    void onAction();
}
