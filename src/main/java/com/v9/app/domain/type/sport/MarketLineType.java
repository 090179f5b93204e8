/*
 * Lists three market line kinds, each with a bet type id from 0 to 2 and a name string resource.
 */
package com.v9.app.domain.type.sport;

import com.selvenia.v9.R;

public enum MarketLineType {
    HANDICAP(0, R.string.text_handicap),
    OU(1, R.string.text_over_under),
    CORNER(2, R.string.text_corner);

    private final int betTypeID;
    /**
     * Holds a string resource id, not text.
     */
    private final int betTypeName;

    MarketLineType(int betTypeID, int betTypeName) {
        this.betTypeID = betTypeID;
        this.betTypeName = betTypeName;
    }

    public final int getBetTypeID() {
        return betTypeID;
    }

    public final int getBetTypeName() {
        return betTypeName;
    }
}
