package com.n8.sbk.model.sbkmodel

/**
 * Third option defaults to null, so two-way markets need only two options.
 */
data class GeneralLobbyBetOptionGroup(
    val MarketId: Int,
    val AllowParlay: Boolean,
    var FirstBetOption: GeneralBetOption?,
    var SecondBetOption: GeneralBetOption?,
    var ThirdBetOption: GeneralBetOption? = null
)
