/*
 * Holds a promotion-claim reply: a boolean result plus one string value.
 */
package com.v9.app.data.services.model.response.promotion

data class ClaimPromotionResponse(
    val result: Boolean,
    val value: String
)
