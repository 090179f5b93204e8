package formatting

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** A money amount for display: thousands grouped, two decimals (1234.5 gives "1,234.50"). */
fun formatAmount(amount: Double): String =
    DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount)
