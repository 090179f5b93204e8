/*
 * Holds a second request body, with no defaults, so callers must supply every field.
 */
package com.n8.sbk.model.sbkmodel.im.requests

import com.google.gson.annotations.SerializedName

/**
 * BuyBackPricing is written as a JSON number, while PricingId and WagerId are written as strings.
 */
data class RequestSubmitBuyBackModel(
    @SerializedName("BuyBackPricing") val buyBackPricing: Double,
    @SerializedName("LanguageCode") val languageCode: String,
    @SerializedName("MemberCode") val memberCode: String,
    @SerializedName("PricingId") val pricingId: String,
    @SerializedName("TimeStamp") val timeStamp: String,
    @SerializedName("Token") val token: String,
    @SerializedName("WagerId") val wagerId: String
)
