/*
 * Wraps single bets in a list so one request can carry several, with the language defaulting to
 * "CMN".
 */
package com.n8.sbk.model.sbkmodel.bb.requests

import com.n8.sbk.model.sbkmodel.bb.BBPlaceBetSingleModel

data class RequestBBPlaceBetSingle(
    val singleBetList: List<BBPlaceBetSingleModel>,
    val languageType: String = "CMN",
    val currencyId: Int,
)
