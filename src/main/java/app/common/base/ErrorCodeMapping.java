/*
 * Maps ErrorCode constants by ordinal to the case numbers 1 to 4 used by switch statements on
 * ErrorCode; ordinals of all other constants stay 0.
 */
package app.common.base;

import com.v9.app.data.services.model.base.ErrorCode;

public abstract class ErrorCodeMapping {
   public static final int[] $SwitchMap$com$v9$app$data$services$model$base$ErrorCode;

   static {
      // Sized to the enum's constant count so any ordinal is a valid index; if SsoTokenInvalid had
      // ordinal 5, slot 5 would hold 2.
      int[] ordinals = new int[ErrorCode.values().length];
      // a constant missing at runtime is skipped
      try {
         ordinals[ErrorCode.ForbiddenAccess.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[ErrorCode.SsoTokenInvalid.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[ErrorCode.SsoTokenKickedOut.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[ErrorCode.SsoTokenExpired.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$v9$app$data$services$model$base$ErrorCode = ordinals;
   }
}
