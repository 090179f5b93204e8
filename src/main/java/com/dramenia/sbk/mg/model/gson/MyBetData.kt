/*
 * Describes one placed bet as exchanged in JSON, mapping short keys to readable properties through
 * Gson's SerializedName annotations. Each bet carries its legs as a list of single-bet entries,
 * along with stake and payout figures, cash-out details and settlement history. Amounts that need
 * arithmetic use BigDecimal, while most display values stay as strings.
 */
package com.dramenia.sbk.mg.model.gson

import com.dramenia.sbk.mg.jalvedor.data.api.EpmDispType
import com.dramenia.sbk.mg.mybet.model.CashOutDataStatus
import com.dramenia.sbk.mg.mybet.model.CashOutDetail
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * Remaining stake, total stake and cash-out amount are BigDecimal, so decimal values are kept
 * exactly. deductStake and wagerId fall back to zero only when the class is built from Kotlin code
 * without them.
 */
data class MyBetData(
    @SerializedName("id")
    var id: String?,
    @SerializedName("l")
    var extendWagerItemList: List<MySingleBetData> = ArrayList(),
    @SerializedName("t")
    var title: String?,
    @SerializedName("cn")
    var competitionName: String?,
    @SerializedName("nr")
    var needRed: Boolean?,
    @SerializedName("nc")
    var needCancel: Boolean?,
    @SerializedName("st")
    var statusMessage: String?,
    @SerializedName("s")
    var outputStake: String?,
    @SerializedName("ep")
    var estPayout: String?,
    @SerializedName("rtep")
    var includeStakeEstPayout: String?,
    @SerializedName("c")
    var isCombo: Boolean?,
    @SerializedName("pdt")
    var placeBetDateTime: String?,
    @SerializedName("ldt")
    val lastUpdateTime: String? = null,
    @SerializedName("sd")
    val settleDate: String?,
    @SerializedName("wr")
    var wagerReason: String?,
    @SerializedName("tf")
    var totalReturnF: String?,
    @SerializedName("tra")
    var totalReturnAmount: String?,
    @SerializedName("d")
    var isDanger: Boolean?,
    @SerializedName("wt")
    var wagerTag: String = "",
    @SerializedName("wty")
    val wagerType: Int = 0,
    @SerializedName("isEpm")
    val isEpmType: Boolean?,
    @SerializedName("isEps")
    val isEpsType: Boolean?,
    @SerializedName("dt")
    val epmDisplayType: EpmDispType?,
    @SerializedName("iscc")
    val isCrossCompetition: Boolean?,
    @SerializedName("ril")
    val epmReferInfoList: List<EpmReferenceInfo>?,
    @SerializedName("dil")
    val epmDisplayInfoList: List<String>?,
    @SerializedName("ip")
    val isInplay: Boolean?,
    @SerializedName("idr")
    var isDangerReject: Boolean?,
    @SerializedName("col")
    val cashOutDetails: List<CashOutDetail>?,
    @SerializedName("dcoubs")
    var cashOutDataStatus: CashOutDataStatus?,
    @SerializedName("stkre")
    val remainingStake: BigDecimal?,
    @SerializedName("stk")
    val totalStake: BigDecimal?,
    @SerializedName("cost")
    var cashOutAvailableAmount: BigDecimal?,
    @SerializedName("dst")
    val deductStake: BigDecimal = BigDecimal.ZERO,
    @SerializedName("wid")
    val wagerId: Long = 0,
    @SerializedName("isfb")
    val isPlaceByFreeBet: Boolean?,
    @SerializedName("shl")
    var settlementHistoryList: List<SettlementHistory>?,
) {
    // These four properties are declared in the body, so they are left out of the generated
    // equals, hashCode, copy and toString. Two bets that differ only here therefore compare equal.
    var datePlaceBetDateTime: Date? = null
    // Holds a Date beside the settleDate string; it starts as null, and this class never converts
    // between the two.
    var dateSettleDateTime: Date? = null
    var dateLastUpdateTime: Date? = null
    var minBet: BigDecimal? = null
}
