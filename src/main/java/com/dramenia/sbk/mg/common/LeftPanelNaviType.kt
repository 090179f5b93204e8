/*
 * Enumerates the entries offered by the left navigation panel.
 */
package com.dramenia.sbk.mg.common

enum class LeftPanelNaviType {
    IN_PLAY,
    PRICE_BOOTS,
    PROGRAM,
    SPORT,
    SETTING,
    RESULTS, //線上賽果
    RULES, //玩法規則
    FEATURES,
    FREEBET
}
