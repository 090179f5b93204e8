/*
 * Holds a versioned list of home page sports; version is declared non-null, while sports may be
 * null.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class HomePageMatrix(

    @SerializedName("v") val version: String,
    @SerializedName("s") val sports: List<HomePageSport>?
)
