/*
 * Carries a language code and an ssoToken as one immutable request value.
 */
package com.v9.app.data.services.model.request.campaign

data class GetCampaignRewardsRequest(
    val langCode: String,
    val ssoToken: String

)
