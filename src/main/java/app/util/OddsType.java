package app.util;

/**
 * The IM odds types as the wagers carry them (OddsType): HK odds raised by one are sent as EURO.
 */
public enum OddsType {
    MALAY_ODDS(1),
    HK_ODDS(2),
    EURO_ODDS(3);

    public final int value;

    OddsType(int value) {
        this.value = value;
    }
}
