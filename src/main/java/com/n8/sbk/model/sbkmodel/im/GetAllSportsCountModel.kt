package com.n8.sbk.model.sbkmodel.im

/**
 * SportCount may be null, which callers must handle apart from an empty list.
 */
data class GetAllSportsCountModel(
    val ServerTime: String,
    val SportCount: List<SportCount>?,
    val StatusCode: Int,
    val StatusDesc: String
)
