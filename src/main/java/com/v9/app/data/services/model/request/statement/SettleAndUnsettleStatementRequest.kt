/*
 * Holds the date range, product and wager-type filters and session token for a settled or
 * unsettled statement request; both filters stay mutable after construction.
 */
package com.v9.app.data.services.model.request.statement

import com.v9.app.domain.type.CashoutFilterType

data class SettleAndUnsettleStatementRequest(
    val dateFrom: String,
    val dateTo: String,
    var productFilter: List<Int?>,
    var wagerTypeFilter: Int?,
    val ssoToken: String,

    ) {

    /**
     * Declared in the body, so data-class equals, hashCode, copy and toString ignore it; it starts
     * as NoIncludeCashOut(-1).
     */
    var cashoutFilterType: CashoutFilterType = CashoutFilterType.NoIncludeCashOut(-1)

}
