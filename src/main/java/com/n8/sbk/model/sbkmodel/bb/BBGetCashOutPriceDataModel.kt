/*
 * Immutable holder of a required integer and a list of price entries that defaults to null.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBGetCashOutPriceDataModel(
    val mxc: Int,
    val pr: List<BBGetCashOutPricePrModel>? = null
)
