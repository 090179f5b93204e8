/*
 * Gson model for an outrights response, holding a Sport menu, outright Event list and Tabs.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class Outright (@SerializedName("m") val menu: List<Sport>?,
                     @SerializedName("o") val outrights: List<Event>?,
                     @SerializedName("tabs") val tabs:  Tabs?): GsonModel
