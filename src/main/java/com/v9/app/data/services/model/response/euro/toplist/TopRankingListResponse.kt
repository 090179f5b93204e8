/*
 * Wraps a possibly null ranking list with an isShow flag, promotion ids and a nullable UTC
 * timestamp string.
 */
package com.v9.app.data.services.model.response.euro.toplist

data class TopRankingListResponse(
    val isShow: Boolean,
    val lastUpdatedDateTimeUTC: String?,
    val promotionId: PromotionId,
    val topRankingList: List<TopRanking>?
)
