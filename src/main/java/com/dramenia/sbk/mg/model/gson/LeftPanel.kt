/*
 * Gson model pairing a MenuProgram list under key p with a Sport list under key s.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class LeftPanel(
        @SerializedName("p") val programList: List<MenuProgram>?,
        @SerializedName("s") val sportList: List<Sport>?
)
