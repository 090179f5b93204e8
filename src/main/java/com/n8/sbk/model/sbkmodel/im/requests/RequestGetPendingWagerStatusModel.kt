/*
 * Request body listing, in WagerIds, the wagers whose pending status is asked, with Gson writing
 * each property under its capitalized key.
 */
package com.n8.sbk.model.sbkmodel.im.requests

import com.google.gson.annotations.SerializedName

data class RequestGetPendingWagerStatusModel(
    @SerializedName("LanguageCode") val languageCode: String,
    @SerializedName("MemberCode") val memberCode: String,
    @SerializedName("TimeStamp") val timeStamp: String,
    @SerializedName("Token") val token: String,
    @SerializedName("WagerIds") val wagerIds: List<String>
)
