package com.n8.sbk.model.sbkmodel

import app.util.BetMode

/**
 * Groups placed bets under one BetMode; Type applies to every entry in BetInfoList.
 */
data class GeneralPlacedBetGroup(
    val BetInfoList: List<GeneralPlacedBetInfo>,
    val Type: BetMode
)
