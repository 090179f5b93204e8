/*
 * Eager singleton tracker bound to the shared AnalyticsService; creating it first runs
 * AnalyticsServiceProvider's initialiser.
 */
package analytics;

import app.chat.AnalyticsTracker;

public final class DefaultAnalyticsHelper extends AnalyticsTracker {
    public static final DefaultAnalyticsHelper instance = new DefaultAnalyticsHelper();

    public DefaultAnalyticsHelper() {
        super(AnalyticsServiceProvider.analyticsService);
    }
}
