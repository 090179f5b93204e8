/*
 * Builds ordinal-indexed tables once, when the class loads, for use by switch statements. The
 * first table maps the EuroMatchStatus constants IS_TODAY, STARTING_SOON and NOT_TODAY to case
 * numbers 1, 2 and 3. Each store is wrapped in a NoSuchFieldError catch, so a missing constant
 * leaves its slot at 0 instead of failing class loading.
 */
package app.euro.details;

import com.v9.app.domain.type.EuroMatchStatus;

import language2.LanguageType;

public abstract class EuroMatchStatusMapping {
    public static final int[] $SwitchMap$com$v9$app$domain$type$EuroMatchStatus;

    static {
        int[] statusMap = new int[EuroMatchStatus.values().length];
        try {
            statusMap[EuroMatchStatus.IS_TODAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[EuroMatchStatus.STARTING_SOON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[EuroMatchStatus.NOT_TODAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$v9$app$domain$type$EuroMatchStatus = statusMap;
        int[] languageMap = new int[LanguageType.values().length];
        try {
            languageMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            languageMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            languageMap[1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
