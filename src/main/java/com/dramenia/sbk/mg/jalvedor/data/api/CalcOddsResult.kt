/*
 * Holds the odds as a string, which stays empty until Gson fills it.
 */
package com.dramenia.sbk.mg.jalvedor.data.api

import com.google.gson.annotations.SerializedName

class CalcOddsResult {

    @SerializedName("o")
    var odds = ""

}
