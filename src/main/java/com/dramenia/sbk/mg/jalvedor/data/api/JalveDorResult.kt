/*
 * Gson-filled response carrying an error code and messages, balance and currency, single and combo
 * entries, and the chosen bet, odds and accept options.
 */
package com.dramenia.sbk.mg.jalvedor.data.api

import com.dramenia.sbk.mg.common.OddsType
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class JalveDorResult {

    /**
     * 錯誤碼
     */
    @SerializedName("berr")
    var betError = 0

    /**
     * 餘額
     */
    @SerializedName("bal")
    var balance: BigDecimal = BigDecimal.ZERO

    /**
     * Currency, betOption, oddsType and acceptOption stay null when their keys are absent, while
     * the other fields keep non-null defaults.
     */
    @SerializedName("cc")
    var currency: String? = null

    /**
     * 錯誤訊息
     */
    @SerializedName("infos")
    var errorInfos: List<String> = arrayListOf()

    @SerializedName("ko")
    var isKickOut = false

    @SerializedName("k")
    var isKeep = false

    @SerializedName("s")
    var singleInfos: List<JalveDorApiInfo> = arrayListOf()

    @SerializedName("c")
    var combos: List<Combo> = arrayListOf()

    @SerializedName("cinfo")
    var comboInfos: List<JalveDorInfo> = arrayListOf()

    /**
     * 是否已登入
     */
    @SerializedName("islog")
    var isLogin = true

    /**
     * An absent key reads as combos not allowed, whereas an absent isLogin reads as logged in.
     */
    @SerializedName("ac")
    var isAllowCombo = false

    /**
     * comboCount is read as its own key and is not derived here from combos or comboInfos.
     */
    @SerializedName("cno")
    var comboCount = 0

    @SerializedName("bo")
    var betOption: BetOption? = null

    @SerializedName("ot")
    var oddsType: OddsType? = null

    //接受賠率變動
    @SerializedName("ao")
    var acceptOption: AcceptOption? = null
}
