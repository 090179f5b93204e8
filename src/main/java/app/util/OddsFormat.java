/*
 * Lists odds display formats, each with a numeric code, an OddsType, a BbOddsType and a label.
 * Labels are read through UiHelper once, when the enum class initializes, so they reflect the
 * resources at that moment.
 */
package app.util;

import com.selvenia.v9.R;

public enum OddsFormat {
    EURO(1, OddsType.EURO_ODDS, BbOddsType.EURO_ODDS, UiHelper.getString(R.string.n8sbk_setting_odds_euro)),
    HK(2,   OddsType.HK_ODDS, BbOddsType.HK_ODDS, UiHelper.getString(R.string.n8sbk_setting_odds_hk)),
    Malay(3, OddsType.MALAY_ODDS, BbOddsType.HK_ODDS, UiHelper.getString(R.string.n8sbk_setting_odds_malay));

    OddsFormat(int code, OddsType oddsStyle, BbOddsType oddsType, String label) {
        this.code = code;
        this.oddsStyle = oddsStyle;
        this.oddsType = oddsType;
        this.label = label;
    }

    public final int code;
    public final OddsType oddsStyle;
    public final BbOddsType oddsType;
    public final String label;
}
