package com.dramenia.sbk.mg.common.format

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Money texts of the bet slip: two decimals with grouping, then the currency code (when there is one), e.g.
 * "1,234.50 CNY". A missing amount shows as zero.
 */
object AmountFormatter {

    fun format(amount: BigDecimal?, currency: String?, roundingMode: RoundingMode = RoundingMode.HALF_UP): String {
        val text = DecimalFormat("#,##0.00").apply { this.roundingMode = roundingMode }
            .format(amount ?: BigDecimal.ZERO)
        return if (currency.isNullOrEmpty()) text else "$text $currency"
    }

    /** The header's balance: the same text, rounded as the caller says (down, so it never shows more than held). */
    fun formatBalance(balance: BigDecimal?, currency: String?, roundingMode: RoundingMode): String =
        format(balance, currency, roundingMode)
}
