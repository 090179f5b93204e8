/*
 * Groups a list of option models with several scalar fields; ss may be null.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBGameplayModel(
    val au: Int,
    val id: Int,
    val li: String,
    val mbl: Int,
    val op: List<BBGameplayOptionsModel>,
    val ss: Int?
)
