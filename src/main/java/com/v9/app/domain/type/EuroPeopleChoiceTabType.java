/*
 * Lists the people's-choice tabs with ids 1 to 3, each one above its ordinal.
 */
package com.v9.app.domain.type;

public enum EuroPeopleChoiceTabType {

    ASIAN_HANDICAP(1),
    OVER_UNDER(2),
    ONE_X_TWO(3);

    private final int id;

    EuroPeopleChoiceTabType(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
