/*
 * Identifies a bet by market, match and type, held as three integer fields.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBMatchBetItem(
    val marketId: Int,
    val matchId: Int,
    val type: Int
)
