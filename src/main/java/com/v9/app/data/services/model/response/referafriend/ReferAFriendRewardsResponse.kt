/*
 * Holds the referral code, promotion details and links, bonus amount, optional reward and referee
 * summaries, and a result flag.
 */
package com.v9.app.data.services.model.response.referafriend

import com.v9.app.domain.entity.RefereeSummary
import com.v9.app.domain.entity.RewardSummary

data class ReferAFriendRewardsResponse(
    val referralCode: String,
    val promotionId: String,
    val promotionName: String,
    val shareLink: String?,
    var promotionURL: String?,
    val promotionTnC: String,
    val bonusReward: Int,
    val currencyCode: String,
    val rewardSummary: RewardSummary?,
    val refereeSummary: RefereeSummary?,
    val result: Boolean
) {
    /**
     * Declared in the body, so it is not part of equals, hashCode, toString or copy, and starts as
     * null.
     */
    var registerUrl: String? = null
}
