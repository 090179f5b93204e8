package app.util;

/**
 * Price and odds texts for {@link java.math.BigDecimal}: the odds rows build a price text with String.valueOf (or
 * take it from the feed, where it may carry grouping separators) and parse it with new BigDecimal(...).
 */
public final class PriceNumbers {
    private PriceNumbers() {
    }

    /**
     * Keeps only what a plain decimal is made of (digits, sign, decimal point and an exponent such as "1.0E-4"):
     * "1,234.50" gives "1234.50". A text with no number left (null, "NaN") gives "", which BigDecimal refuses.
     */
    public static String toDecimalText(String text) {
        return text == null ? "" : text.replaceAll("[^0-9.eE+-]", "");
    }
}
