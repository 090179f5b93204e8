/*
 * Sends single bet options and parlay combinations together in one request, alongside the
 * currency, with the language defaulting to "CMN".
 */
package com.n8.sbk.model.sbkmodel.bb.requests

import com.n8.sbk.model.sbkmodel.bb.BBPlaceBetParlayOption
import com.n8.sbk.model.sbkmodel.bb.BBPlaceBetSingleOption

data class RequestBBPlaceBetParlay(
    val betOptionList: List<BBPlaceBetSingleOption>,
    val betMultipleData: List<BBPlaceBetParlayOption>,
    val currencyId: Int,
    val languageType: String = "CMN",
)
