/*
 * Immutable value of three integer fields and two non-null strings; lists of it sit inside
 * BBStatisticalDataModel.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBStatisticalHotMatchModel(
    val id: Int,
    val lurl: String,
    val mt: Int,
    val na: String,
    val sid: Int
)
