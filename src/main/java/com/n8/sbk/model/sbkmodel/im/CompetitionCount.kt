package com.n8.sbk.model.sbkmodel.im

/**
 * Carries order numbers at competition and programme level, plus separate PM and RB order numbers.
 */
data class CompetitionCount(
    val CompetitionId: Int,
    val CompetitionName: String,
    val Count: Int,
    val Market: Int,
    val OrderNumber: Int,
    val PMOrderNumber: Int,
    val ProgrammeId: Int,
    val ProgrammeName: String,
    val ProgrammeOrderNumber: Int,
    val RBOrderNumber: Int,
    val SportId: Int,
    val SportName: String
)
