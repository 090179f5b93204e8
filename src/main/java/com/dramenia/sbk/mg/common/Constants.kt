/*
 * Groups app-wide constants as nested types: a handicap side, wager status strings, small index
 * values, header tab types and a table of correct-score labels. The nested companions expose plain
 * properties, so callers read values such as Constants.WagerStatus2.winStatus without creating
 * instances.
 */
package com.dramenia.sbk.mg.common

class Constants {


    enum class HandicapFavorite{
        HOME, AWAY, NONE
    }

    class WagerStatus2{
        companion object WagerStatusCompanion{
            val winStatus = "Wager_Win"
            val loseStatus = "Wager_Lose"
            val drawStatus = "Wager_Draw"
            val cancelStatus = "BetStatus_CANCEL"
        }
    }

    class IndexValues{
        companion object IndexValuesCompanion{
            val indexZero = 0
            val indexOne = 1
            val indexTwo = 2
            val indexThree = 3
            val indexFour = 4
            val indexFive = 5
        }
    }


    enum class SbkHeaderTabType{
        HOME,
        INPLAY,
        UPCOMING,
        TODAY,
        EARLY,
        PARLAY,
        PRICE_BOOST,
        OUTRIGHTS,
        NONE
    }


    /**
     * Score keys (H = home goals, A = away goals) mapped to their display labels.
     */
    companion object ConstantsCompanion{
        /**
         * Covers every pairing from 0 to 4 goals on each side, 25 entries in all; for example
         * "H2A1" gives "2 - 1". A score outside that range has no entry, so get returns null. The
         * map is mutable and shared by all readers.
         */
        val scoreLabels = hashMapOf(
            "H1A0" to "1 - 0",
            "H0A1" to "0 - 1",
            "H2A0" to "2 - 0",
            "H0A2" to "0 - 2",
            "H2A1" to "2 - 1",
            "H1A2" to "1 - 2",
            "H3A0" to "3 - 0",
            "H0A3" to "0 - 3",
            "H3A1" to "3 - 1",
            "H1A3" to "1 - 3",
            "H3A2" to "3 - 2",
            "H2A3" to "2 - 3",
            "H4A0" to "4 - 0",
            "H0A4" to "0 - 4",
            "H4A1" to "4 - 1",
            "H1A4" to "1 - 4",
            "H4A2" to "4 - 2",
            "H2A4" to "2 - 4",
            "H4A3" to "4 - 3",
            "H3A4" to "3 - 4",
            "H0A0" to "0 - 0",
            "H1A1" to "1 - 1",
            "H2A2" to "2 - 2",
            "H3A3" to "3 - 3",
            "H4A4" to "4 - 4"
        )
    }
}
