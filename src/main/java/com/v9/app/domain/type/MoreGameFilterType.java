/*
 * Lists filters for the More section, each holding only the string resource used as its title.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

public enum MoreGameFilterType {

    TOPLOTTERY(R.string.label_top_lottery),
    TOPCARDGAMES(R.string.label_top_card_games),
    TOPTURBOGAMES(R.string.label_top_turbo_games);

    private final int titleRes;

    MoreGameFilterType(int titleRes) {
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
