package com.n8.sbk.model.sbkmodel.im

data class BetTypeDetail(
    val BetTypeId: Int,
    val PeriodId: Int,
    val MarketlineId: Int,
    val PeriodName: String,
    val BetTypeName: String
) {
    // Two details are the same bet type when their type and period match
    override fun equals(other: Any?): Boolean {
        // MarketlineId and both names are ignored, so a set or map keeps only one detail per type
        // and period.
        if (other !is BetTypeDetail) return false
        return BetTypeId == other.BetTypeId && PeriodId == other.PeriodId
    }

    override fun hashCode(): Int {
        // Must stay in step with equals; for example type 2 and period 5 give 2 * 31 + 5 = 67.
        return BetTypeId * 31 + PeriodId
    }
}
