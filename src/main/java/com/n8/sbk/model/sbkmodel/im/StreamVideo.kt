package com.n8.sbk.model.sbkmodel.im

/**
 * Name is the only nullable field; Url, Priority and SourceTypeId must always be present.
 */
data class StreamVideo(
    val Name: String?,
    val Priority: Int,
    val SourceTypeId: Int,
    val Url: String
)
