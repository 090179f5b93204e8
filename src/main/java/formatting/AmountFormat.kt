package formatting

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** A money amount for display: thousands grouped, two decimals (1234.5 gives "1,234.50"). */
fun formatAmount(amount: Double): String =
    DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount)

/** An amount as it is being typed: the whole part grouped by thousands, the point and the decimals kept as typed
 * ("12345" gives "12,345", "1234.5" gives "1,234.5", "0." stays "0."). */
fun formatTypedAmount(amount: String): String {
    val point = amount.indexOf('.')
    val whole = if (point < 0) amount else amount.substring(0, point)
    val grouped = whole.toBigIntegerOrNull()?.let { DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(it) } ?: whole
    return if (point < 0) grouped else grouped + amount.substring(point)
}
