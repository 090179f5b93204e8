/*
 * Holds market filter flags that Gson fills from short JSON keys, with one nullable Boolean for
 * each filter category. A key missing from the JSON leaves its flag null, not false.
 */
package com.dramenia.sbk.mg.allmarket.filter

import com.google.gson.annotations.SerializedName

/**
 * Serialization uses only the SerializedName keys, so renaming a property keeps the JSON format,
 * while changing a key breaks parsing of existing data.
 */
data class AMPFilterData(
    @SerializedName("pop")
    val POPULAR: Boolean? = null,
    @SerializedName("hou")
    val HDP_AND_OU: Boolean? = null,

    @SerializedName("goal")
    val GOALS: Boolean? = null,
    @SerializedName("h1")
    val HALVES: Boolean? = null,
    @SerializedName("i")
    val INTERVALS: Boolean? = null,
    @SerializedName("cn")
    val CORNERS: Boolean? = null,
    @SerializedName("sp")
    val SPECIALS: Boolean? = null,
    @SerializedName("bks")
    val BOOKINGS: Boolean? = null,
    @SerializedName("o")
    val OTHERS: Boolean? = null,

    @SerializedName("main")
    val MAIN: Boolean? = null,
    @SerializedName("match")
    val MATCH: Boolean? = null,
    @SerializedName("q")
    val QUARTERS: Boolean? = null,
    @SerializedName("set")
    val SETS: Boolean? = null,
    @SerializedName("g")
    val GAMES: Boolean? = null,
    @SerializedName("f")
    val FRAMES: Boolean? = null,
    @SerializedName("inn")
    val INNINGS: Boolean? = null,
    @SerializedName("p")
    val PERIODS: Boolean? = null,
)
