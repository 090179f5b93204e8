package app.chat;

import analytics.AnalyticsService;

/**
 * Reports the chat's analytics events (proactive messages shown, links opened, ...) to an analytics service.
 */
public class AnalyticsTracker {
    public final AnalyticsService reporter;

    public AnalyticsTracker(AnalyticsService reporter) {
        this.reporter = reporter;
    }
}
