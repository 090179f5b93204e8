package com.dramenia.sbk.mg.jalvedor.data

import com.dramenia.sbk.mg.common.format.AmountFormatter
import com.dramenia.sbk.mg.jalvedor.data.api.FreeBetToken

/**
 * What the member set by hand on one bet slip line (stake, each way, free bet token) and the line's last error,
 * kept by the bet slip while it is open; the line's views read it on every bind.
 */
class ManualBetData {

    var stake: String? = null

    var isSelected = false

    /** Position of the line and the number of lines, shown beside the stake. */
    var count = 0
    var total = 0

    private var eachWayChecked = false

    /** The free bet tokens the member may use on this line, in the currency [currencyCode]. */
    var freeBetTokens: List<FreeBetToken> = emptyList()
    var currencyCode: String? = null

    /** The token applied to the line, if any. */
    var appliedToken: FreeBetToken? = null

    var freeBetSelectorStatus = FreeBetSelectorStatus.Normal

    private var errorMessage: String? = null
    private var errorArgs: List<Pair<String, String>>? = null

    /** No tokens: no selector; one token: offered by name; more: a picker. */
    val freeBetSelectorType: FreeBetSelectorType
        get() = when (freeBetTokens.size) {
            0 -> FreeBetSelectorType.None
            1 -> FreeBetSelectorType.Single
            else -> FreeBetSelectorType.Multiple
        }

    /** Name and amount of the token offered on the single-token row. */
    val tokenName: String?
        get() = freeBetTokens.firstOrNull()?.name

    val amount: String
        get() = AmountFormatter.format(freeBetTokens.firstOrNull()?.amount, currencyCode)

    fun availableCount(): Int = freeBetTokens.size

    fun isEachWayChecked(): Boolean = eachWayChecked

    fun setEachWayChecked(checked: Boolean) {
        eachWayChecked = checked
    }

    /** Each way can't be changed while a token that does not support it is applied. */
    fun isEachWayLocked(): Boolean = appliedToken?.isSupportEachWay == false

    fun getErrorMessage(): String? = errorMessage

    fun getErrorArgs(): List<Pair<String, String>>? = errorArgs

    fun setError(message: String?, args: List<Pair<String, String>> = emptyList()) {
        errorMessage = message
        errorArgs = args
    }
}
