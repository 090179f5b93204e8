/*
 * Bet-placement reply; oid, id and ops may be null, while st cannot be.
 */
package com.n8.sbk.model.sbkmodel.bb

data class ResponseBBPlaceBet(
    val oid: String?,
    val id: String?,
    val st: Int,
    val ops: List<BBBetDataModel?>?
)
