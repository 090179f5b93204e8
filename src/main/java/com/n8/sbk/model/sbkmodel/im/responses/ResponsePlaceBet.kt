package com.n8.sbk.model.sbkmodel.im.responses

import com.n8.sbk.model.sbkmodel.im.AcceptedWagerSelectionInfo
import com.n8.sbk.model.sbkmodel.im.BetSetting
import com.n8.sbk.model.sbkmodel.im.PlaceBetWagerSelectionInfo

/**
 * Response to a bet placement. Lists typed nullable may be absent and need null checks, while
 * AcceptedWagerSelectionList is non-null. Property names keep their capitalised form, matching the
 * response fields they are mapped from.
 */
data class ResponsePlaceBet(val BetSetting: List<BetSetting>?,
                            val ServerTime: String,
                            val StakeOdds: Float,
                            val StatusCode: Int,
                            val StatusDesc: String,
                            val WagerSelectionInfos: List<PlaceBetWagerSelectionInfo>?,
                            val AcceptedWagerSelectionList: List<AcceptedWagerSelectionInfo>,
                            val UpdatedWagerSelectionInfos: List<ResponseWagerSelectionInfo>?)
