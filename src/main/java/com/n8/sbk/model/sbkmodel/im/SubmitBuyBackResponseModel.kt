package com.n8.sbk.model.sbkmodel.im

/**
 * The trailing comma is legal Kotlin; StatusCode and StatusDesc report the outcome alongside the
 * pricing.
 */
data class SubmitBuyBackResponseModel(
    val BuyBackPricing: Double,
    val PricingId: String,
    val ServerTime: String,
    val StatusCode: Int,
    val StatusDesc: String,
)
