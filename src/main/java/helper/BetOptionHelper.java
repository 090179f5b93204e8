package helper;

import app.util.ProductCategory;

/**
 * Preference keys of the sportsbook products.
 */
public final class BetOptionHelper {
    private BetOptionHelper() {
    }

    /** Key of a product's stored login token, e.g. "tokenIM" (read by LoginIMUseCase and CashOutApi). */
    public static String getKey(ProductCategory category) {
        return "token" + category.name();
    }

    /** Key of a product's saved parlay selections (a JSON list), e.g. "parleyBB" (read by OddsFormatter.getSavedParlays). */
    public static String parlayKey(ProductCategory category) {
        return "parley" + category.name();
    }
}
