package app.home.item;

import com.v9.app.domain.type.OddsChangeType;

/**
 * Same ordinal-to-case table as OddsChangeTypeSwitchMap: UP is 1, DOWN is 2, NO_CHANGE is 3, and
 * any other constant stays 0.
 */
public abstract class OddsChangeSwitchMap {
    public static final int[] $SwitchMap$com$v9$app$domain$type$OddsChangeType;

    static {
        int[] iArr = new int[OddsChangeType.values().length];
        try {
            iArr[OddsChangeType.UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        try {
            iArr[OddsChangeType.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        try {
            iArr[OddsChangeType.NO_CHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave it unmapped.
        }
        $SwitchMap$com$v9$app$domain$type$OddsChangeType = iArr;
    }
}
