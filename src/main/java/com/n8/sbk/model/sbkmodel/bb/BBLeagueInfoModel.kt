/*
 * Immutable holder of nine league fields, compared by value as a data class.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBLeagueInfoModel(
    val hot: Boolean,
    val id: Int,
    val lurl: String,
    val na: String,
    val or: Int,
    val rid: Int,
    val rnm: String,
    val sid: Int,
    val slid: Int
)
