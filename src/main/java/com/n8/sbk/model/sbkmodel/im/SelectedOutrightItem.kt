package com.n8.sbk.model.sbkmodel.im

/**
 * A row of the outright bet slip: the bet info the server gave for the selection, the outright event and the
 * selection picked.
 */
data class SelectedOutrightItem(
    val betInfoData: GetBetInfoModel,
    val event: EventOutright?,
    val selectedSelection: WagerSelection?
)
