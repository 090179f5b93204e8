package jalvedor;

import app.util.UnboxedEnums;

/**
 * Status lookup with a single entry, like MarketDiffResultMap.
 */
public abstract class PendingWagerResultMap {

    // Maps result status ordinals to switch case labels.
    public static final int[] codeMap;

    static {
        int[] map = new int[UnboxedEnums.values(4).length];

        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        codeMap = map;
    }
}
