/*
 * Gson model for one outright menu entry, holding a numeric id ("id") and name ("n").
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class OutrightMenu(@SerializedName("id") val mid : Long?,
                        @SerializedName("n") val name : String?)
