/*
 * Lists penalty outcomes, where each status string equals the constant's name() with its
 * underscores kept.
 */
package com.v9.app.domain.type;

public enum EuroPenaltyStatus {

    PENDING("PENDING"),
    GOAL_PENALTY("GOAL_PENALTY"),
    MISSED_PENALTY("MISSED_PENALTY");

    private final String status;

    EuroPenaltyStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return status;
    }
}
