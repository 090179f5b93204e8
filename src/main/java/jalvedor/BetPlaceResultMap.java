/*
 * Builds a lookup from status ordinals to compact case labels: ordinal 0 maps to 1, 1 to 2, 3 to
 * 3, and ordinal 2 keeps the array default 0.
 */
package jalvedor;

import app.util.UnboxedEnums;

public abstract class BetPlaceResultMap {

    // Maps result status ordinals to switch case labels.
    public static final int[] codeMap;

    static {
        int[] map = new int[UnboxedEnums.values(4).length];

        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            map[1] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            map[3] = 3;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        codeMap = map;
    }
}
