package com.n8.sbk.model.sbkmodel.bb

import app.util.BetSelection

/**
 * ThirdSelection defaults to null, so two-selection lobbies may omit it.
 */
data class BBLobbySelectionType(
    val FirstSelection: BetSelection,
    val SecondSelection: BetSelection,
    val ThirdSelection: BetSelection? =null
)
