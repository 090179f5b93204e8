/*
 * Holds one promotion's details reply: eligibility state, claim button and form flags, category,
 * dates kept as plain strings, and lists of supported currencies, languages and participating
 * games.
 */
package com.v9.app.data.services.model.response.promotion

import com.v9.app.domain.entity.ParticipateGame

data class GetPromotionDetailsResponse (
    val eligibleMessage: String,
    val isEligible: Boolean,
    val isEligibleReason: Int,
    val isPromotionClaimButtonEnabled: Boolean,
    val isPromotionClaimFormEnabled: Boolean,
    val promotionCategoryId: Int,
    val promotionCategoryName: String,
    val promotionCategoryTitle: String,
    val promotionId: String,
    val promotionName: String,
    val result: Boolean,
    val supportedCurrency: List<SupportedCurrency>,
    val supportedLanguage: List<SupportedLanguage>,
    val validityEndDate: String,
    val validityStartDate: String,
    val visibilityStartDate: String,
    val participateGameList: List<ParticipateGame>
){
    /**
     * Each supported currency is an attribute pair: an integer ID with its string value.
     */
    data class SupportedCurrency(val attributeID : Int,
                                 val attributeValue : String)

    /**
     * Languages share the same ID-and-value pair shape as currencies.
     */
    data class SupportedLanguage(
        val attributeID : Int,
        val attributeValue : String)
}
