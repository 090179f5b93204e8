package app.util;

/**
 * The app's enums that are carried as plain ints (an enum of n constants is the values 1..n, the first constant is 1),
 * with the lookups their switch tables and readers use.
 */
public final class UnboxedEnums {
    private UnboxedEnums() {
    }

    /** All values of an enum of {@code count} constants, in declaration order: 1..count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The position of a value in its enum's declaration order (the first constant, 1, is at 0). */
    public static int ordinal(int value) {
        return value - 1;
    }
}
