/*
 * Two layout directions: left to right, and top to bottom.
 */
package app.ui;

public enum Direction {
    LeftToRight,
    TopToBottom
}
