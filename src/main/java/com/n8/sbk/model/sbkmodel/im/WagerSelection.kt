package com.n8.sbk.model.sbkmodel.im

/**
 * Odds, OddsType and SelectionName are var, so they can be updated in place; Handicap and
 * Specifiers may be null.
 */
data class WagerSelection(
    val Handicap: Double?,
    var Odds: Double,
    val OddsList: List<Odds>,
    var OddsType: Int,
    val SelectionId: Int,
    var SelectionName: String,//选项名
    val Specifiers: String?,//选项盘口
    val WagerSelectionId: String
)
