/*
 * Groups the home, away and draw selection IDs of one wager. Draw is 0 when not given.
 */
package com.n8.sbk.model.sbkmodel.im

data class BetWagerSelections (

    val homeSelectionID: Int,
    val awaySelectionID: Int,
    val drawSelectionID: Int =0

)
