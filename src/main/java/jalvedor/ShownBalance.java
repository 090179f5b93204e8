package jalvedor;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The balance as the slips show it: cut (not rounded) to two decimals, as PriceSpan prints amounts. The shortfall
 * dialogs subtract it from the stake (spelled BetOptionHelper.getDecimalPlaces/currencyScale/scaleStake and
 * CommonUtils.getDecimalPlaces by their callers).
 */
public final class ShownBalance {
    private ShownBalance() {
    }

    public static double of(double balance) {
        return BigDecimal.valueOf(balance).setScale(2, RoundingMode.DOWN).doubleValue();
    }
}
