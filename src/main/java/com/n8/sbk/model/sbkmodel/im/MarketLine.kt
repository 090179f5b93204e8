package com.n8.sbk.model.sbkmodel.im

/**
 * CornerEventId is the only field with a default, so it may be omitted and stays null; the rest
 * must be supplied.
 */
data class MarketLine(
    var CornerEventId: Int? = null,
    var BetTypeId: Int,
    var BetTypeName: String,
    val IsLocked: Boolean,
    val MarketLineLevel: Int,
    val MarketlineId: Int,
    val MarketlineStatusId: Int,
    val PeriodId: Int,
    val PeriodName: String,


    var WagerSelections:List<WagerSelection>,
    var HasMergedWagerSelections: Boolean,
















)
