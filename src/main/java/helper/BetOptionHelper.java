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

    /** Key of a product's parlay legs: "selectedParley" for IM (the key its screens test for parlay mode). */
    public static String getParlayKey(ProductCategory category) {
        return category == ProductCategory.IM ? "selectedParley" : "selectedParley" + category.name();
    }
}
