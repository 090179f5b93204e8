/*
 * Holds the server's reply to a buy-back submission as parsed by Gson: the priced amount, the
 * pricing id, the server time, and a status code with its description.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class SubmitBuyBackResponseModel(
    @SerializedName("BuyBackPricing") val buyBackPricing: Double,
    @SerializedName("PricingId") val pricingId: String,
    @SerializedName("ServerTime") val serverTime: String,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("StatusDesc") val statusDesc: String,
)
