package app.jackpot

import com.v9.app.domain.entity.Jackpot
import java.util.Locale

/**
 * The amount of the jackpot with this id, with thousands separators and two decimals; null when the
 * id is null or no jackpot has it.
 */
fun List<Jackpot>.getJackpot(jackpotId: String?): String? {
    val jackpot = firstOrNull { jackpotId != null && it.jackpotId == jackpotId } ?: return null
    return String.format(Locale.US, "%,.2f", jackpot.jackpotAmount)
}
