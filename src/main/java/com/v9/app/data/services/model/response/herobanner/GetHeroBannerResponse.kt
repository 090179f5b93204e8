/*
 * Holds a banner list with a Boolean result, where each HeroBanner nests an ActionExtras whose
 * fields are all nullable strings.
 */
package com.v9.app.data.services.model.response.herobanner

data class GetHeroBannerResponse(
    val `bannerlist`: List<HeroBanner>,
    val result: Boolean
) {

    data class ActionExtras(
        val productId: String?,
        val productExtra1: String?,
        val productExtra2: String?,
        val gameId: String? = null,
        val isRedirect: String?,
        val url: String?,
        val promotionId: String?
    )

    data class HeroBanner(
        val version: String,
        val bannerName: String,
        val bannerUrl: String,
        val duration: Int,
        val actionId: Int,
        val actionExtras: ActionExtras
    )
}
