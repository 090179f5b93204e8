package common;

/**
 * The IM period ids the soccer details screen asks for by position. The ids are lost: not in the tree,
 * so every position gives NO_CODE, which no market line carries.
 */
public final class PeriodIds {
    /** lost: not in the tree. */
    public static final int NO_CODE = -1;

    private PeriodIds() {
    }

    /** The IM period id at a position of the screen's list. */
    public static int of(int index) {
        return NO_CODE;
    }
}
