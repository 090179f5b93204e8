/*
 * Immutable record of two strings and four integers, none of them nullable or defaulted.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBGetOnSaleLeaguesModel(
    val lurl: String,
    val na: String,
    val or: Int,
    val mt: Int,
    val id: Int,
    val sid: Int
)
