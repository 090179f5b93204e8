/*
 * Name-value pair attached to analytics events, with value-based equality, hashing and a readable
 * toString; either field may be null.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

public final class EventProperty {
    public final String propertyName;
    public final Object propertyValue;

    public EventProperty(String propertyName, Object propertyValue) {
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
    }

    @Override
    public final String toString() {
        // For example, EventProperty(propertyName=event_time, propertyValue=123).
        StringBuilder builder = (new StringBuilder("EventProperty(propertyName=")).append(this.propertyName).append(", propertyValue=");
        Object value = this.propertyValue;
        builder.append(value);
        return builder.append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Adds 31 times the name hash to the value hash, counting each null as 0. Name "a" with
        // Integer 5 gives 97 * 31 + 5 = 3012, and int overflow simply wraps.
        String name = this.propertyName;
        int valueHash = 0;
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        Object value = this.propertyValue;
        if (value != null) {
            valueHash = value.hashCode();
        }

        return nameHash + valueHash;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once. Otherwise both fields must match under null-safe
        // equality, and any non-EventProperty, including null, is unequal.
        if (this != other) {
            if (other instanceof EventProperty) {
                EventProperty property = (EventProperty) other;
                if (Intrinsics.areEqual(this.propertyName, property.propertyName) && Intrinsics.areEqual(this.propertyValue, property.propertyValue)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
