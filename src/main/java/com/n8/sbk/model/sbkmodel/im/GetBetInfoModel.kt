package com.n8.sbk.model.sbkmodel.im

import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo

/**
 * WagerSelectionInfos may be null, but BetSetting is always a non-null list.
 */
data class GetBetInfoModel(
    val BetSetting: List<BetSetting>,
    val ServerTime: String,
    val StatusCode: Int,
    val StatusDesc: String,
    val WagerSelectionInfos: List<ResponseWagerSelectionInfo>?
)
