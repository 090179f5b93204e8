package com.n8.sbk.model.sbkmodel.im

/**
 * Equality and hashCode cover all three fields, with odds compared as Double.
 */
data class AcceptedWagerSelectionInfo(
    val BetTypeSelectionId: Int,
    val EventId: Int,
    val StakeOdds: Double,
)
