/*
 * Holds a bet placement request with device and client details, credentials, the chosen selections
 * and a wager type, which Gson writes under each SerializedName key.
 */
package com.n8.sbk.model.sbkmodel.im.requests

import com.google.gson.annotations.SerializedName

import com.n8.sbk.model.sbkmodel.im.ComboSelection
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo

/**
 * Wager selections reuse the response type ResponseWagerSelectionInfo, so received info can be
 * passed back without mapping.
 */
data class RequestPlaceBetModel(
    @SerializedName("AppDeviceName") val appDeviceName: String,
    @SerializedName("AppModel") val appModel: String,
    @SerializedName("AppOSVersion") val appOSVersion: String,
    @SerializedName("AppPlatform") val appPlatform: String,
    @SerializedName("AppVersion") val appVersion: String,
    @SerializedName("ComboSelections") val comboSelections: List<ComboSelection>,
    @SerializedName("CustomerIP") val customerIP: String,
    @SerializedName("CustomerMACAddress") val customerMACAddress: String,
    @SerializedName("IsCombo") @get:JvmName("getIsCombo") val isCombo: Boolean,
    @SerializedName("IsComboAcceptAnyOdds") @get:JvmName("getIsComboAcceptAnyOdds") val isComboAcceptAnyOdds: Boolean,
    @SerializedName("LanguageCode") val languageCode: String,
    @SerializedName("MemberCode") val memberCode: String,
    @SerializedName("ServerIP") val serverIP: String,
    @SerializedName("TimeStamp") val timeStamp: String,
    @SerializedName("Token") val token: String,
    @SerializedName("UserAgent") val userAgent: String,
    @SerializedName("WagerSelectionInfos") val wagerSelectionInfos: List<ResponseWagerSelectionInfo>,
    @SerializedName("WagerType") val wagerType: Int
)
