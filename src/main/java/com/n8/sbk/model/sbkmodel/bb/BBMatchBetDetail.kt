/*
 * Per-match bet record in which omid and the nested BBGameplayOptionsModel may be null.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBMatchBetDetail(
    val au: Int,
    val ip: Int,
    val mid: Int,
    val omid: Int?,
    val op: BBGameplayOptionsModel?,
    val re: String,
    val smax: Int,
    val smin: Int,
    val ss: Int
)
