/*
 * Callback pair that a component invokes when it starts and when it stops.
 */
package infra;

public interface StateListener {

    void onStart();

    void onStop();
}
