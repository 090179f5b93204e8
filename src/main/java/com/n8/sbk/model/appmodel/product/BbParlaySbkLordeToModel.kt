/*
 * Flat record for a parlay bet: the request, option, display and response payloads are all held as
 * plain strings, alongside the wager id and an integer status code.
 */
package com.n8.sbk.model.appmodel.product

data class BbParlaySbkLordeToModel(
    val isParlay: Boolean,
    val displayBetComboInfo: String,
    val displayBetInfo: String,
    val placeBetMultipleData: String,
    val placeBetOptionList: String,
    val memberCode: String,
    val statusCode: Int,
    val wagerId: String,
    val placedBetResponse: String
)
