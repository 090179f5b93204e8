/*
 * Holds a service's campaign data, with the current and next draws sharing the nested DrawDetail
 * type.
 */
package com.v9.app.data.services.model.response.campaign

import com.v9.app.domain.type.CampaignStageType

/**
 * campaignStage and startTimeRemaining are var, so they can be changed after construction; the
 * three remaining-time counts default to 0 when not supplied.
 */
data class GetCampaignResponse(
    var campaignStage: CampaignStageType? = null,
    val versionNumber: String,
    val haveCampaign: Boolean,
    val campaignId: Int,
    val promotionUrl: String,
    val campaignStart: String,
    val campaignEnd: String,
    val drawId: Int,
    val drawDetail: DrawDetail,
    val nextDrawDetail: DrawDetail,
    val isEligible: Boolean,
    val isClaimed: Boolean,
    val memberFinishDraw: Boolean,
    val prestartTimeRemaining: Int = 0,
    var startTimeRemaining: Int = 0,
    val endTimeRemaining: Int = 0,
    val timeZone: String,
    val result: Boolean
) {
    data class DrawDetail(
        val totalReward: Int,
        val startDateTime: String,
        val endDateTime: String,
        val preStartDateTime: String,
        val displayDay: String,
        val displayMonth: String?
    ) {
        /**
         * Declared in the class body, so the data-class equals, hashCode, copy and toString ignore
         * it.
         */
        var summaryCountRemaining: Int? = null
    }
}
