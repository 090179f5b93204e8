/*
 * Gson-mapped menu program entry; sport IDs arrive as an integer list, and any absent key leaves
 * its field null.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class MenuProgram(
    @SerializedName("id") val programID: Int?,
    @SerializedName("n") val programName: String?,
    @SerializedName("s") val sportIDList: List<Int>?,
    @SerializedName("m") val isMultiSport: Boolean?,
    @SerializedName("i") val iconName: String?,
    @SerializedName("bg") val background: String?
)
