/*
 * Declares one callback reporting a position and an int value.
 */
package app.velderio.ui;

public interface SelectionCallback {

    void onSelectionChanged(int position, int value);
}
