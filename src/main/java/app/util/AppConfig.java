/*
 * Holds app-wide static settings: a cached language code, logo URL prefixes, a one-element sport
 * id list, and the default and current product tabs. The static initialiser sets both tabs to IM
 * when the class loads. The language code is resolved lazily from the view model's stored
 * preferences on the first getLangCode call and cached in langCode.
 */
package app.util;

import app.koin.AppGlobals;

import java.util.List;

public abstract class AppConfig {
    public static String langCode;
    public static final String leagueLogoUrl = "https://static.example" + "/CDN/app/im/logo/leagues/";
    public static final String teamLogoUrl = "https://static.example" + "/CDN/app/im/logo/teams/";
    public static final List sportIds = kotlin.collections.CollectionsKt.listOf(158);
    public static final ProductCategory defaultTab;
    public static ProductCategory currentTab;

    /**
     * Only the first call reads preferences. Later calls return the cached value, and a missing
     * preference becomes "" before mapping.
     */
    public static final String getLangCode() {
        String current = langCode;
        String it = "";
        String code;
        if (current == null) {
            code = AppGlobals.serviceLocator.getViewModel().prefs.getString("langCode", null);
            if (code == null) {
                code = it;
            }

            // any code other than en-gb or vi-vn maps to "th"
            String mapped = "th";
            // Traced through the switch: "en-gb" gives "eng", "vi-vn" gives "vn", and "th-th", ""
            // or any other code keeps the default "th".
            switch (code.hashCode()) {
                case 96599167:
                    if (code.equals("en-gb")) {
                        mapped = "eng";
                    }
                    break;
                case 110273645:
                    code.equals("th-th");
                    break;
                case 112150546:
                    if (code.equals("vi-vn")) {
                        mapped = "vn";
                    }
                    break;
            }
            AppConfig.langCode = mapped;
        }

        // Once mapped, langCode is non-null, so "" is returned only if langCode was cleared
        // elsewhere.
        current = AppConfig.langCode;
        if (current == null) {
            code = it;
        } else {
            code = current;
        }

        return code;
    }

    public static final List getSportIds() {
        return sportIds;
    }

    public static final String getTeamLogoUrl() {
        return teamLogoUrl;
    }

    static {
        // The current tab starts equal to the default tab, IM.
        ProductCategory category = ProductCategory.IM;
        defaultTab = category;
        currentTab = category;
    }
}
