/*
 * Holds a lookup table from EuroPeopleChoiceTabType ordinals to small case numbers, built once
 * when the class loads.
 */
package app.euro;

import com.v9.app.domain.type.EuroPeopleChoiceTabType;

public abstract class EuroPeopleChoiceTabMapping {
    /**
     * Indexed by ordinal(): ASIAN_HANDICAP gives 1, OVER_UNDER 2, ONE_X_TWO 3, and any other
     * constant keeps the array default 0.
     */
    public static final int[] $SwitchMap$com$v9$app$domain$type$EuroPeopleChoiceTabType;

    // Maps each tab type ordinal to its switch case number; missing constants are skipped.
    static {
        int[] mapping = new int[EuroPeopleChoiceTabType.values().length];
        try {
            mapping[EuroPeopleChoiceTabType.ASIAN_HANDICAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EuroPeopleChoiceTabType.OVER_UNDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EuroPeopleChoiceTabType.ONE_X_TWO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$v9$app$domain$type$EuroPeopleChoiceTabType = mapping;
    }
}
