/*
 * Lists eleven tab kinds, three of whose names end in NO_TAB.
 */
package com.dramenia.sbk.mg.sportcarousel

enum class TabType {
    HIGHLIGHTS,
    MATCHS,
    COUPONS,
    OUTRIGHTS,
    PRICE_BOOSTS,
    FANTASY,
    NO_TAB,
    PRICE_BOOSTS_NO_TAB,
    OUTRIGHT_NO_TAB,
    TV,
    MATCH_TRACKER
}
