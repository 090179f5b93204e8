/*
 * Holds two date strings and ssoToken, plus refereeStatus, which defaults to 0, 1, 2 when omitted.
 */
package com.v9.app.data.services.model.request

data class GetReferrerHistoryRequest(
    val refereeStatus: List<Int> = listOf(0,1,2),
    val promotionStartDate: String,
    val promotionEndDate: String,
    val ssoToken: String
)
