/*
 * Data holder that pairs a mutable list of BBGameplayModel with metadata, and tps may be null.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBOddsDataModel(
    val mks: MutableList<BBGameplayModel>,
    val mty: Int,
    val nm: String,
    val pe: Int,
    val tps: List<String>?
)
