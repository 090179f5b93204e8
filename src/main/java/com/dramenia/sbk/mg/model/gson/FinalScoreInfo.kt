/*
 * Wraps a nullable score string that Gson reads from the JSON key "sc".
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class FinalScoreInfo(

        @SerializedName ("sc")
        val score: String?
)
