/*
 * Receives ParlayDialog's outcome: true from its add-to-parlay button, false when it is closed or
 * cancelled.
 */
package jalvedor;

public interface ParlayResultListener {
    void onResult(boolean retry);
}
