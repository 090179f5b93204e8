/*
 * Lists three date range modes; MonthViewStyle selects one by ordinal, so reordering the constants
 * changes which mode a given attribute value picks.
 */
package app.datepicker2;

public enum RangeMode {
    FREE_RANGE,
    SINGLE,
    FIXED_RANGE;

    private RangeMode() {
    }
}
