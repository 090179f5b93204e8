/*
 * Reply to adding a favourite event; Gson maps each capitalized JSON key onto its field.
 */
package com.n8.sbk.model.sbkmodel.im.responses

import com.google.gson.annotations.SerializedName

data class ResponseAddFavEventModel(
    @SerializedName("ServerTime") val serverTime: String,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("StatusDesc") val statusDesc: String
)
