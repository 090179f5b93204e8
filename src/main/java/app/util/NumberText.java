package app.util;

/** Number texts as the sportsbook shows them. */
public final class NumberText {
    private NumberText() {
    }

    /**
     * The number in a form BigDecimal reads: grouping commas and surrounding blanks dropped ("1,234.50" gives
     * "1234.50"); the price and amount formatters truncate it to two decimals after this.
     */
    public static String normalizeNumber(String number) {
        return number.replace(",", "").trim();
    }
}
