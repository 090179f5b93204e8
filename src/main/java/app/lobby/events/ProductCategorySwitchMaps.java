/*
 * Builds a table indexed by ProductCategory ordinal: ordinal 0 maps to 1, ordinal 1 to 2, and
 * every other ordinal stays 0.
 */
package app.lobby.events;

import app.util.ProductCategory;

public abstract class ProductCategorySwitchMaps {
    public static final int[] $SwitchMap$sbktypes$ProductCategory;

    static {
        int[] mapping = new int[ProductCategory.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$sbktypes$ProductCategory = mapping;
    }
}
