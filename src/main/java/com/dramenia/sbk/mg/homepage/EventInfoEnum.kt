/*
 * Categories of homepage event sections, from NONE through to a catch-all ELSE.
 */
package com.dramenia.sbk.mg.homepage

enum class EventInfoEnum {
    NONE,
    SPORT_NAVIGATION,
    IN_PLAY,
    UPCOMING,
    FEATURE_ITEM,
    FEATURE_COMPETITION_ITEM,
    FEATURE_OUTRIGHT,
    MAIN_ODDS_PAGE,
    HIGHLIGHT,
    ELSE
}
