package analytics;

/**
 * Times (System.currentTimeMillis) of the connection flow's steps, which the connection states log as the
 * "AmsConnectionAnalytics" durations; 0 when a step is not running.
 */
public final class Stats {
    public static volatile long connectionStartTime;
    public static volatile long connectStartTime;
    public static volatile long connectedStartTime;
    public static volatile long connectedTime;
    public static volatile long siteSettingsStart;
    public static volatile long lpTagStart;
    public static volatile long openSocketStart;
    public static volatile long configStartTime;
    public static volatile long configEndTime;
    public static volatile long dbStartTime;
    public static volatile long dbEndTime;

    private Stats() {
    }
}
