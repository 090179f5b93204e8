/*
 * Immutable value pairing a list of BBPlaceBetSingleOption entries with an integer odds-change
 * setting and a unit stake.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBPlaceBetSingleModel(
    val betOptionList: List<BBPlaceBetSingleOption>,
    val oddsChange: Int,
    val unitStake: Double
)
