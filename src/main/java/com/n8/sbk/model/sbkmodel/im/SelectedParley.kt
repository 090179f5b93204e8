package com.n8.sbk.model.sbkmodel.im

/**
 * One selection on the parlay bet slip: the event, the market line and wager selection picked, the details shown on
 * the slip, and the language the names were taken in.
 */
data class SelectedParley(
    val event: EventParlay,
    val marketlineID: Int,
    val sportID: Int,
    val wagerSelectionInfo: WagerSelectionInfo,
    val selectedDetails: JalveDorSelectedDetails,
    val langCode: String
)
