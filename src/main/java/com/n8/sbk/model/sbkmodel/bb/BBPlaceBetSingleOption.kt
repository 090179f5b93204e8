/*
 * Immutable value giving one bet option's market id, odds, odds format and option type; instances
 * fill the option list of BBPlaceBetSingleModel.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBPlaceBetSingleOption(
    val marketId: Int,
    val odds: Double,
    val oddsFormat: Int,
    val optionType: Int
)
