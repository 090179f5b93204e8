/*
 * One parlay entry of four integers and a Double; the backticks let the keyword in name a
 * property.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBMatchBetParlayData(
    val `in`: Int,
    val sn: Int,
    val mi: Int,
    val mx: Int,
    val sodd: Double
)
