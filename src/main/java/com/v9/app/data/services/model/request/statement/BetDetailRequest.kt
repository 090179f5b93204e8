/*
 * Bundles string dates, product, game and bet-status filters, paging values and an SSO token.
 */
package com.v9.app.data.services.model.request.statement

data class BetDetailRequest(
    val dateFrom: String,
    val dateTo: String,
    val productId: Int,
    val gameType: String,
    val betStatus: Int,
    val pageNo: Int,
    val pageSize: Int,
    val ssoToken: String
)
