package com.n8.sbk.model.sbkmodel.im

/**
 * CompetitionList, SportId and SportName are var, so they can be reassigned after parsing;
 * HideCount defaults to false when the source omits it.
 */
data class SportCount(
    var CompetitionList: List<Competition>,
    val Count: Int,
    val EarlyFECount: Int,
    val EventGroupTypes: List<EventGroupType>,
    val IsCombo: Boolean,
    val IsHasLive: Boolean,
    val ORCount: Int,
    val OrderNumber: Int,
    val ProgrammeList: List<EventInfoProgramme>,
    val RBFECount: Int,
    var SportId: Int,
    var SportName: String,
    val TodayFECount: Int,
    var HideCount: Boolean = false
)
