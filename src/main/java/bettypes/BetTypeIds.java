package bettypes;

/**
 * The IM bet type ids the soccer details screen asks for by position. The ids are lost: not in the tree,
 * so every position gives NO_CODE, which no market line carries.
 */
public final class BetTypeIds {
    /** lost: not in the tree. */
    public static final int NO_CODE = -1;

    private BetTypeIds() {
    }

    /** The IM bet type id at a position of the screen's list. */
    public static int forIndex(int index) {
        return NO_CODE;
    }
}
