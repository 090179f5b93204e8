package app.util;

import com.selvenia.v9.R;

public enum OddsFormat {
    /**
     * Labels are resolved once, when the enum first loads, so a later language change is not
     * reflected here.
     */
    EURO(1, OddsType.EURO_ODDS, DelayedDismissTask.EURO_ODDS, FavEventsRunnable.instance.getString(R.string.n8sbk_setting_odds_euro)),
    HK(2,   OddsType.HK_ODDS, DelayedDismissTask.HK_ODDS, FavEventsRunnable.instance.getString(R.string.n8sbk_setting_odds_hk)),
    /**
     * Malay reuses the HK_ODDS entry for oddsType, while oddsStyle has its own Malay value.
     */
    Malay(3, OddsType.MALAY_ODDS, DelayedDismissTask.HK_ODDS, FavEventsRunnable.instance.getString(R.string.n8sbk_setting_odds_malay));

    OddsFormat(int code, OddsType oddsStyle, DelayedDismissTask oddsType, String label) {
        this.code = code;
        this.oddsStyle = oddsStyle;
        this.oddsType = oddsType;
        this.label = label;
    }

    public final int code;
    public final OddsType oddsStyle;
    public final DelayedDismissTask oddsType;
    public final String label;
}
