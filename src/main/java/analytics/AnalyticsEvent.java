/*
 * Immutable pair of an event name and its properties. The constructor rejects null arguments and
 * stores the given property array directly, not a copy.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent {
    public final Object eventName;
    public final EventProperty[] eventProperties;

    public AnalyticsEvent(Object eventName, EventProperty... eventProperty) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(eventProperty, "eventProperty");
        this.eventName = eventName;
        this.eventProperties = eventProperty;
    }
}
