package com.n8.sbk.model.sbkmodel.im.requests

/**
 * Buy-back submission; every field is required, with no defaults.
 */
data class RequestSubmitBuyBackModel(
    val BuyBackPricing: Double,
    val LanguageCode: String,
    val MemberCode: String,
    val PricingId: String,
    val TimeStamp: String,
    val Token: String,
    val WagerId: String
)
