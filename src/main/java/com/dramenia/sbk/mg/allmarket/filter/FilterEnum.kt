/*
 * Defines the market filter categories, each paired with a CmsKey constant; SHOW_ALL maps to
 * all_markets and NONE to CmsKey.empty.
 */
package com.dramenia.sbk.mg.allmarket.filter

import com.dramenia.sbk.mg.cms.CmsKey

/**
 * filterName is typed as Enum<CmsKey>, so callers see only Enum members such as name and ordinal
 * unless they cast it.
 */
enum class FilterEnum(val filterName: Enum<CmsKey>) {
    POPULAR(CmsKey.popular),
    HDP_AND_OU(CmsKey.handicap_ou),
    GOALS(CmsKey.goals),
    HALVES(CmsKey.halves),
    INTERVALS(CmsKey.intervals),
    CORNERS(CmsKey.corners),
    SPECIALS(CmsKey.specials),
    BOOKINGS(CmsKey.bookings),
    OTHERS(CmsKey.others),
    MAIN(CmsKey.main_markets),
    MATCH(CmsKey.match_markets),
    QUARTERS(CmsKey.quarters),
    SETS(CmsKey.set_markets),
    GAMES(CmsKey.game_markets),
    FRAMES(CmsKey.frame_markets),
    INNINGS(CmsKey.innings),
    PERIODS(CmsKey.periods),
    SHOW_ALL(CmsKey.all_markets),
    NONE(CmsKey.empty)
}
