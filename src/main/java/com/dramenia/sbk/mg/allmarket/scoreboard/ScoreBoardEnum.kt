/*
 * Plain enum with six constants and no fields or methods.
 */
package com.dramenia.sbk.mg.allmarket.scoreboard

enum class ScoreBoardEnum{
    HOME,
    AWAY,
    MAIN_FEATURE,
    FEATURE_ITEM,
    HOMEPAGE_SCOREBOARD,
    ALL_MARKET_SCOREBOARD,
}
