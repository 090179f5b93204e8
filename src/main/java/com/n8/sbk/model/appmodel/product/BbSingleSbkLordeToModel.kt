/*
 * Single-bet counterpart of the parlay record, holding one request-info string in place of the
 * combo, multiple-bet and option-list strings.
 */
package com.n8.sbk.model.appmodel.product

data class BbSingleSbkLordeToModel(
    val isParlay: Boolean,
    val displayBetInfo: String,
    val placeBetRequestInfo: String,
    val memberCode: String,
    val statusCode: Int,
    val wagerId: String,
    val placedBetResponse: String
)
