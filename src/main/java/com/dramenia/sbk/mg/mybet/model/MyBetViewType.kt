/*
 * Eight constants naming my-bet view types, starting with UNKNOWN.
 */
package com.dramenia.sbk.mg.mybet.model

enum class MyBetViewType {
    UNKNOWN,
    WAGER_ITEM,
    PAGINATION_BAR,
    NO_DATA,
    HEADER,
    SKELETON,
    TOTAL_STAKE_AND_FOOTER,
    FOOTER,
}
