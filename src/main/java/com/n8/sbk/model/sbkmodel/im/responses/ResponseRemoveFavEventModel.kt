/*
 * Gson maps a reply that carries only a server time, a status code and its description onto this
 * data class.
 */
package com.n8.sbk.model.sbkmodel.im.responses

import com.google.gson.annotations.SerializedName

data class ResponseRemoveFavEventModel(@SerializedName("ServerTime") val serverTime: String,
                                       @SerializedName("StatusCode") val statusCode: Int,
                                       @SerializedName("StatusDesc") val statusDesc: String)
