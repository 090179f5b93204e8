/*
 * Order-status query for stakes, taking a non-null list of orderIds.
 */
package com.n8.sbk.model.sbkmodel.bb.requests

data class RequestBBGetStakeOrderStatus(
    val orderIds: List<String>
)
