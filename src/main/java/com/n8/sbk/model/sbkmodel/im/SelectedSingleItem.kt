package com.n8.sbk.model.sbkmodel.im

/**
 * A row of the single-bet slip: the bet info the server gave for the selection, the event and the selection's
 * details.
 */
data class SelectedSingleItem(
    val betInfoData: GetBetInfoModel,
    val event: EventParlay,
    val selectedSelection: JalveDorSelectedDetails
)
