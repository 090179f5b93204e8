/*
 * Five font weights; TextStyle uses every one except EXTRABOLD.
 */
package app.ui;

public enum FontWeight {
    REGULAR,
    MEDIUM,
    SEMIBOLD,
    BOLD,
    EXTRABOLD
}
