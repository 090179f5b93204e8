/*
 * Lists casino game filters, each holding only the string resource for its title. No id is stored,
 * so callers identify a filter by the constant itself.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

public enum CasinoGameFilterType {

    TOPRANK(R.string.label_top_baccarat_games),
    JACKPOT(R.string.label_jackpot_games),
    OTHERGAMES(R.string.label_other_games),
    FEATUREDGAMES(R.string.label_featured_games),
    MARTKETTOPRANK(R.string.label_top_10_games);

    private final int titleRes;

    CasinoGameFilterType(int titleRes) {
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
