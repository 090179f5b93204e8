/*
 * Immutable holder of four values with no Gson annotations, so JSON keys match property names.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBBetDataModel(
    val mid: String,
    val od: String,
    val of: Int,
    val bod: String)
