/*
 * Cash-out price query for several orders at once, listed by orderIds.
 */
package com.n8.sbk.model.sbkmodel.bb.requests

data class RequestBBGetCashOutPriceModel(
    val orderIds: List<String>
)
