/*
 * Lookup table indexed by BiometricType ordinal. ENABLE_BIOMETRIC maps to 1 and every other
 * constant maps to 0; a missing constant also leaves 0.
 */
package login;

import com.v9.app.domain.type.BiometricType;

public abstract class BiometricSwitchMap {
   public static final int[] $SwitchMap$com$v9$app$domain$type$BiometricType;

   static {
      int[] biometricMap = new int[BiometricType.values().length];
      try {
         biometricMap[BiometricType.ENABLE_BIOMETRIC.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$v9$app$domain$type$BiometricType = biometricMap;
   }
}
