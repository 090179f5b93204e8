/*
 * Callbacks for a parlay choice result and for dismissing the parlay.
 */
package jalvedor;

public interface SelectedParleyListener {
    void onParleyChoice(boolean confirmed);

    void dismissParley();

}
