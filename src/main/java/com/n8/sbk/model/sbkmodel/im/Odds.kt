package com.n8.sbk.model.sbkmodel.im

/**
 * Pairs an integer odds-format code with its seven string-valued slots.
 */
data class Odds(
    val OddsType: Int,
    val OddsValues: OddsValues
)
