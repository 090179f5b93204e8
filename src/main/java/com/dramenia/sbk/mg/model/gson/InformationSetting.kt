/*
 * Gson target for a settings payload: polling intervals, push settings, a version status code and
 * two domain strings, read from JSON keys that match the property names.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle keys absent from the JSON.
 */
data class InformationSetting(
        @SerializedName("inplayPollingTime") val inplayPollingTime: Long?,
        @SerializedName("prestartPollingTime") val prestartPollingTime: Long?,
        @SerializedName("pushDomain") val pushDomain: String?,
        @SerializedName("pushSwitch") val pushSwitch: Boolean?,
        @SerializedName("pushTimeOut") val pushTimeOut: Long?,
        @SerializedName("versionStatus") val versionStatus: Int?,
        @SerializedName("dangerDomain") val dangerDomain: String?,
        @SerializedName("cdnDomain") val cdnDomain: String?
)
