package com.n8.sbk.model.sbkmodel.im.requests

import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo

/**
 * Property names stay capitalised as written, because any name-based field mapping emits them
 * verbatim.
 */
data class RequestBetInfoModel(
    val LanguageCode: String,
    val MemberCode: String,
    val TimeStamp: String,
    val Token: String,
    val WagerSelectionInfos: List<WagerSelectionInfo>,
    val WagerType: Int
)
