/*
 * With no @SerializedName, Gson names the JSON keys after the Kotlin field names.
 */
package com.n8.sbk.model.sbkmodel.im.requests

data class RequestGetAllSportsCountModel(
    val isCombo: Boolean,
    val languageCode: String,
    val timeStamp: String,
)
