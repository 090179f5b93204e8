/*
 * Request body for a bet info call. Gson writes each field under its PascalCase key and sends the
 * member's credentials along with the wager selections and the wager type.
 */
package com.n8.sbk.model.sbkmodel.im.requests

import com.google.gson.annotations.SerializedName

import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo

data class RequestBetInfoModel(
    @SerializedName("LanguageCode") val languageCode: String,
    @SerializedName("MemberCode") val memberCode: String,
    @SerializedName("TimeStamp") val timeStamp: String,
    @SerializedName("Token") val token: String,
    @SerializedName("WagerSelectionInfos") val wagerSelectionInfos: List<WagerSelectionInfo>,
    @SerializedName("WagerType") val wagerType: Int
)
