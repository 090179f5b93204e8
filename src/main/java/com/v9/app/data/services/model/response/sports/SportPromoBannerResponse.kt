/*
 * Pairs a promotion id with its banner image string, read from JSON.
 */
package com.v9.app.data.services.model.response.sports

data class SportPromoBannerResponse(
    val promoId: Int,
    val promoImg: String
)
