/*
 * Maps each EuroMatchStatus ordinal to a small case number for switching: IS_TODAY 1,
 * STARTING_SOON 2, NOT_TODAY 3, and every other status 0.
 */
package app.euro;

import com.v9.app.domain.type.EuroMatchStatus;

public abstract class EuroMatchStatusMap {
    /**
     * Indexed by ordinal. An entry stays 0 when its constant is absent at runtime, because the
     * NoSuchFieldError is caught.
     */
    public static final int[] STATUS_SWITCH_MAP;

    static {
        int[] ordinals = new int[EuroMatchStatus.values().length];
        try {
            ordinals[EuroMatchStatus.IS_TODAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EuroMatchStatus.STARTING_SOON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EuroMatchStatus.NOT_TODAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        STATUS_SWITCH_MAP = ordinals;
    }
}
