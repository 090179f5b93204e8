/*
 * Holds the process-wide AnalyticsService. The static initialiser reuses the instance stored on
 * AppSingleton, or creates and stores one, so this field and AppSingleton start out sharing the
 * same service.
 */
package analytics;

import infra.AppSingleton;

public abstract class AnalyticsServiceProvider {

    public static final AnalyticsService analyticsService;

    static {
        AppSingleton instance = AppSingleton.instance;
        // The JVM runs this block once, when the class is first used, so no second service is
        // created through this path.
        if (instance.analyticsService == null) {
            instance.analyticsService = new AnalyticsService();
        }
        analyticsService = instance.analyticsService;
    }
}
