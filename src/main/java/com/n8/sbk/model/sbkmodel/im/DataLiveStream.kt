package com.n8.sbk.model.sbkmodel.im

/**
 * EventDate stays a String here. Any parsing of it into a date has to happen wherever it is read.
 */
data class DataLiveStream(
    val EventDate: String,
    val EventId: Int,
    val SportId: Int,
    val StreamVideoList: List<StreamVideo>
)
