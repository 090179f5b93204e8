/*
 * Holds one bet type within a match period, as read from JSON by Gson. Equality and hashing use
 * only the type and period IDs, so the two always agree.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class BetTypeDetail(
    @SerializedName("BetTypeId") val betTypeId: Int,
    @SerializedName("PeriodId") val periodId: Int,
    @SerializedName("MarketlineId") val marketlineId: Int,
    @SerializedName("PeriodName") val periodName: String,
    @SerializedName("BetTypeName") val betTypeName: String
) {
    // Two details are the same bet type when their type and period match
    override fun equals(other: Any?): Boolean {
        if (other !is BetTypeDetail) return false
        return betTypeId == other.betTypeId && periodId == other.periodId
    }

    override fun hashCode(): Int {
        // The hash is built from the same two fields that equals compares, e.g. type 5 and period
        // 2 give 5*31+2 = 157.
        return betTypeId * 31 + periodId
    }
}
