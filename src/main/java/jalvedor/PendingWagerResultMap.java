package jalvedor;

import codes.ResultCodeUtils;

/**
 * Status lookup with a single entry, like MarketDiffResultMap.
 */
public abstract class PendingWagerResultMap {

    // Maps result status ordinals to switch case labels.
    public static final int[] codeMap;

    static {
        int[] map = new int[ResultCodeUtils.values(4).length];

        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        codeMap = map;
    }
}
