package com.n8.sbk.model.sbkmodel.im

/**
 * Holds only an id, a name and the PM and RB order numbers.
 */
data class CompetitionEvent (
    val CompetitionId: Int,
    val CompetitionName: String,
    val PMOrderNumber: Int,
    val RBOrderNumber: Int,
)
