/*
 * Names home or away for a first and a second turn, plus a none value.
 */
package com.dramenia.sbk.mg.eventcard

enum class CricketServeSide {
    FIRST_HOME,
    FIRST_AWAY,
    SECOND_HOME,
    SECOND_AWAY,
    NONE
}
