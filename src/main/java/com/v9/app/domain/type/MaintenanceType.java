/*
 * Lists maintenance kinds whose value strings differ in case, "Scheduled" versus "emergency".
 * Exact string comparisons against getValue must match that case.
 */
package com.v9.app.domain.type;

public enum MaintenanceType {
    Scheduled("Scheduled"),
    Emergency("emergency");

    private final String value;

    MaintenanceType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
