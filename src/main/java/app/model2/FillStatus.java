/*
 * Lists four fill states: filled, partially filled, skipped and empty.
 */
package app.model2;

public enum FillStatus {
    FILLED,
    PARTIALLY_FILLED,
    SKIPPED,
    EMPTY
}
