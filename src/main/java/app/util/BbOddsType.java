package app.util;

/**
 * The odds types of the provider that offers only Euro and HK odds; OddsFormat.Malay falls back to HK.
 */
public enum BbOddsType {
    EURO_ODDS,
    HK_ODDS
}
