/*
 * Bundles several match bet items with a series flag and currency, and defaults the language to
 * "CMN".
 */
package com.n8.sbk.model.sbkmodel.bb.requests

import com.n8.sbk.model.sbkmodel.bb.BBMatchBetItem

data class RequestBBMatchBetBatch(
    val betMatchMarketList: List<BBMatchBetItem>,
    val isSelectSeries: Boolean,
    val languageType: String = "CMN",
    val currencyId: Int,
)
