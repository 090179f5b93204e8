package app.home.item;

import com.v9.app.domain.type.OddsChangeType;

/**
 * Maps each OddsChangeType ordinal to a stable case number, 1 to 3, so a switch keeps working if
 * the enum's constants are reordered; unmapped slots stay 0.
 */
public abstract class OddsChangeTypeSwitchMap {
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
