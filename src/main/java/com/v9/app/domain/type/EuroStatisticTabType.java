/*
 * Lists the statistic tabs with ids 1 to 4, each one above its ordinal.
 */
package com.v9.app.domain.type;

public enum EuroStatisticTabType {

    SUMMARY(1),
    H2H(2),
    LINEUPS(3),
    TIMELINE(4);

    private final int id;

    EuroStatisticTabType(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
