/*
 * Immutable value with an integer id and two non-null strings.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBTeamDataModel(
    val id: Int,
    val lurl: String,
    val na: String
)
