package com.n8.sbk.model.sbkmodel.im.requests

import app.util.AppConfig

/**
 * LanguageCode defaults to AppConfig.getLangCode(), which is read anew each time an instance is
 * built without one.
 */
data class RequestFavEventModel(
    val EventIds: List<Int>,
    val LanguageCode: String = AppConfig.getLangCode(),
    val MemberCode: String,
    val SportId: Int,
    val TimeStamp: String,
    val Token: String
)
