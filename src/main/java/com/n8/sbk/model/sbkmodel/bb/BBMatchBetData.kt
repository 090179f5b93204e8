/*
 * Pairs per-match bet details with a nullable list of parlay entries.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBMatchBetData(
    val bms: List<BBMatchBetDetail>,
    val mon: Int,
    val msl: Int,
    val sos: List<BBMatchBetParlayData>?
)
