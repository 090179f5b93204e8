/*
 * Immutable pair of year and month integers with value-based equality and hashing, so equal pairs
 * can serve as map or set keys.
 */
package app.model;

public final class YearMonth {
    public final int year;
    public final int month;

    public YearMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YearMonth)) {
            return false;
        }
        YearMonth yearMonth = (YearMonth) obj;
        return this.year == yearMonth.year && this.month == yearMonth.month;
    }

    public int hashCode() {
        // For example, year 2 and month 3 hash to 65. Distinct pairs such as (0, 31) and (1, 0)
        // both hash to 31, and equals still tells them apart.
        return (this.year * 31) + this.month;
    }

    public String toString() {
        return "YearMonth(year=" + this.year + ", month=" + this.month + ")";
    }
}
