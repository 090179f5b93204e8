/*
 * Gson fills this from the SportId and EventMatchIds keys, one sport each.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GeneralFavCount(@SerializedName("SportId") val sportId: Int, @SerializedName("EventMatchIds") val eventMatchIds: List<Int>)
