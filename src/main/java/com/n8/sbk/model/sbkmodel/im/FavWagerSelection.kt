package com.n8.sbk.model.sbkmodel.im

/**
 * Handicap and Specifiers may be null, while Odds always holds a value.
 */
data class FavWagerSelection(
    val Handicap: Double?,
    val Odds: Double,
    val OddsList: List<Odds>,
    val OddsType: Int,
    val SelectionId: Int,
    val SelectionName: String,
    val Specifiers: String?,
    val WagerSelectionId: String
)
