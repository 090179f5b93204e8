/*
 * Holds two required bet selections and an optional third that defaults to null; Gson reads each
 * from its capitalised JSON key.
 */
package com.n8.sbk.model.sbkmodel.bb

import com.google.gson.annotations.SerializedName

import app.util.BetSelection

data class BBLobbySelectionType(
    @SerializedName("FirstSelection") val firstSelection: BetSelection,
    @SerializedName("SecondSelection") val secondSelection: BetSelection,
    @SerializedName("ThirdSelection") val thirdSelection: BetSelection? =null
)
