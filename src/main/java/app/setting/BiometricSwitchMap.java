/*
 * Builds a table indexed by BiometricType ordinal that holds 1 for ENABLE_BIOMETRIC and 0 for
 * every other constant.
 */
package app.setting;

import com.v9.app.domain.type.BiometricType;

public abstract class BiometricSwitchMap {
    public static final int[] $SwitchMap$com$v9$app$domain$type$BiometricType;

    static {
        int[] map = new int[BiometricType.values().length];
        try {
            map[BiometricType.ENABLE_BIOMETRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$v9$app$domain$type$BiometricType = map;
    }
}
