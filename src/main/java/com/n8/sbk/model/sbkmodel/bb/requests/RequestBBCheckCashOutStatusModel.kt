/*
 * Cash-out status query that carries a non-null list of ids.
 */
package com.n8.sbk.model.sbkmodel.bb.requests

data class RequestBBCheckCashOutStatusModel(
    val ids: List<String>
)
