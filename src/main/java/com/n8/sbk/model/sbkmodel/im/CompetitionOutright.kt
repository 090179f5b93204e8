package com.n8.sbk.model.sbkmodel.im

/**
 * Property names keep their capitalised form, likely so they match field names in a serialized
 * payload. Renaming one may stop it from being filled in.
 */
data class CompetitionOutright(
    val CompetitionId: Int,
    val CompetitionName: String,
    val PMOrderNumber: Int,
    val RBOrderNumber: Int
)
