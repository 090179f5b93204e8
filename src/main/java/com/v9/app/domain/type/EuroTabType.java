/*
 * Lists the two top-level tabs, with ids 1 and 2.
 */
package com.v9.app.domain.type;

public enum EuroTabType {

    PEOPLE_CHOICE(1),
    STATISTIC(2);

    private final int id;

    EuroTabType(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
