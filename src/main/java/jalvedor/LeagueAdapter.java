/*
 * Builds a static int table sized by UnboxedEnums.values(4), whose first entry is set to 1.
 */
package jalvedor;

import app.util.UnboxedEnums;

/**
 * Enum switch mapping table.
 */
public abstract class LeagueAdapter {
    public static final int[] mapping;

    static {
        int[] values = new int[UnboxedEnums.values(4).length];
        try {
            values[0] = 1;
        } catch (NoSuchFieldError e) {}
        mapping = values;
    }
}
