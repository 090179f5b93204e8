/*
 * Three modes, each carrying an int selectionCount of 1, 2 or 3.
 */
package app.util;

public enum SelectionMode {
    SINGLE_SELECTION(1),
    DUO_SELECTION(2),
    TRIPLE_SELECTION(3);
    public final int selectionCount;

    private SelectionMode(int selectionCount) {
        this.selectionCount = selectionCount;
    }
}
