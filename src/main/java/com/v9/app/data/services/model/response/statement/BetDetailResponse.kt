/*
 * Holds a list of bet detail rows alongside a total record count and a result flag.
 */
package com.v9.app.data.services.model.response.statement

data class BetDetailResponse(
    val betDetailList: List<BetDetailListStatement>,
    val totalRecord: Int,
    val result: Boolean
) {
    /**
     * Only productID, betID, status, stake and winloss are non-null; every other field may be
     * absent.
     */
    data class BetDetailListStatement(
        val productID: Int,
        val betID: String,
        val status: Int,
        val drawID: String?,
        val counterName: String?,
        val betTypeName: String?,
        val selectionTypeName: String?,
        val betOdds: Double?,
        val playId: Int?,
        val betType: String?,
        val stake: Double,
        val winloss: Double
    )
}
