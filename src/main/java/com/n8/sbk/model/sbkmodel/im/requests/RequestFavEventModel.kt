/*
 * Gson request body listing event ids for one sport, with member code and token, keyed in
 * PascalCase.
 */
package com.n8.sbk.model.sbkmodel.im.requests

import com.google.gson.annotations.SerializedName

import app.util.AppConfig

/**
 * When languageCode is omitted, it is read from AppConfig.getLangCode() each time the class is
 * constructed.
 */
data class RequestFavEventModel(
    @SerializedName("EventIds") val eventIds: List<Int>,
    @SerializedName("LanguageCode") val languageCode: String = AppConfig.getLangCode(),
    @SerializedName("MemberCode") val memberCode: String,
    @SerializedName("SportId") val sportId: Int,
    @SerializedName("TimeStamp") val timeStamp: String,
    @SerializedName("Token") val token: String
)
