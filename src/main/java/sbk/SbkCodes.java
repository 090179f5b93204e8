package sbk;

/**
 * The BB period types carried as plain ints (1..n, see app.util.UnboxedEnums) with their label strings. Which period
 * types the BB feed has and their labels are lost: not in the tree, so there are none.
 */
public final class SbkCodes {
    private SbkCodes() {
    }

    /** lost: not in the tree. */
    private static final int[] LABELS = {};

    /** The BB period types, in declaration order. */
    public static int[] periodTypes() {
        return app.util.UnboxedEnums.values(LABELS.length);
    }

    /** The label string of a BB period type. */
    public static int labelRes(int kind) {
        return LABELS[app.util.UnboxedEnums.ordinal(kind)];
    }
}
