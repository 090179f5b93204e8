/*
 * Builds int tables indexed by enum ordinal, of the kind Java switches on enums use. The public
 * field receives the table sized by BetErrorCode.values(): ordinal 0 maps to 1, 22 to 2, 21 to 3,
 * and every other ordinal to 0.
 */
package jalvedor;

import app.util.BetErrorCode;
import app.util.ProductCategory;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$util$ProductCategory;

    // Switch lookup tables indexed by enum ordinal
    static {
        int[] categoryMap = new int[ProductCategory.values().length];
        try {
            categoryMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        int[] errorCodeMap = new int[BetErrorCode.values().length];
        try {
            errorCodeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodeMap[22] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorCodeMap[21] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$util$ProductCategory = errorCodeMap;
    }
}
