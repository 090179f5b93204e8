/*
 * Lists match states with display strings that repeat the constant name with spaces in place of
 * underscores. For example, HALF_TIME_BREAK gives "HALF TIME BREAK", and valueOf does not accept
 * these strings.
 */
package com.v9.app.domain.type;

public enum EuroMatchStatus {

    NOT_STARTED("NOT STARTED"),
    IN_PLAY("IN PLAY"),
    ADDED_TIME("ADDED TIME"),
    HALF_TIME_BREAK("HALF TIME BREAK"),
    FULL_TIME("FULL TIME"),
    FINISHED("FINISHED"),
    COMPLETED("COMPLETED"),
    EXTRA_TIME("EXTRA TIME"),
    PENALTY_KICK("PENALTY KICK"),
    INVALID("INVALID"),
    NOT_TODAY("NOT TODAY"),
    IS_TODAY("IS TODAY"),
    STARTING_SOON("STARTING SOON");

    private final String status;

    EuroMatchStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return status;
    }
}
