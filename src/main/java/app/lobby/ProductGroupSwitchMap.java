/*
 * Maps each ProductGroupType ordinal to a switch case: Casino to 1, More to 2, any other constant
 * to 0.
 */
package app.lobby;

import com.v9.app.domain.type.ProductGroupType;

public abstract class ProductGroupSwitchMap {
    // lookup table from enum ordinal to switch case for ProductGroupType
    public static final int[] $SwitchMap$com$v9$app$domain$type$ProductGroupType;

    static {
        int[] is = new int[ProductGroupType.values().length];
        // A missing constant's NoSuchFieldError is ignored, leaving no entry set.
        try {
            is[ProductGroupType.Casino.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProductGroupType.More.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$v9$app$domain$type$ProductGroupType = is;
    }
}
