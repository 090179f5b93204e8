/*
 * Gson model for one betting selection, with its id, names, odds value, handicap, suffix, status
 * and ReferInfo list, each read from a short JSON key.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key missing from the JSON leaves that value null, and readers
 * must check it.
 */
data class OddsData(@SerializedName("id") val selectionID : Long?,
                    @SerializedName("n") val selectionName : String?,
                    @SerializedName("v") val oddsValue : String?,
                    @SerializedName("h") val handicap : String?,
                    @SerializedName("lv") val legacyOdds : String?,
                    @SerializedName("sx") val suffix : String?,
                    @SerializedName("ril") val referInfoList : List<ReferInfo>?,
                    @SerializedName("s") val status : Int?,
                    @SerializedName("sn") val newSelectionName : String?)
