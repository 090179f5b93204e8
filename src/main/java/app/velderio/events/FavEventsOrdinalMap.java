package app.velderio.events;

import app.util.UnboxedEnums;

// Maps result status ordinals to the cases handled by FavEventCallback.
public abstract class FavEventsOrdinalMap {
    public static final int[] ordinalMap;

    static {
        // The table length sets how many status ordinals can be looked up; indexing past it would
        // throw.
        int size = UnboxedEnums.values(4).length;
        int[] map = new int[size];
        try {
            // Only ordinal 0 maps to case 1; every other ordinal stays 0 and falls to the default
            // branch.
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        ordinalMap = map;
    }
}
