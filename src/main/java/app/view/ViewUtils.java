package app.view;

/**
 * The score and odds checks the sportsbook rows share: a missing score counts as 0, and a price can be offered only
 * when it is above 0 (the rows lock or disable an option otherwise).
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isValidOdds(Double odds) {
        return odds != null && odds > 0.0;
    }

    public static boolean isPositive(Integer count) {
        return count != null && count > 0;
    }

    public static String toDisplayText(Integer score) {
        return String.valueOf(score != null ? score : 0);
    }
}
