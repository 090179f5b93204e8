/*
 * Callback that receives a single boolean result through onResult2.
 */
package jalvedor;

public interface BooleanResultCallback {
    void onResult2(boolean result);
}
