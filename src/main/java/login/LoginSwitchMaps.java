/*
 * Lookup tables indexed by enum ordinal. Home in LoginJourneyType maps to 1. LoginAttemptOver and
 * InvalidLoginAttempt in ErrorCode map to 1 and 2. Every other constant maps to 0.
 */
package login;

import com.v9.app.data.services.model.base.ErrorCode;
import com.v9.app.domain.type.LoginJourneyType;

public abstract class LoginSwitchMaps {
   public static final int[] $SwitchMap$com$v9$app$domain$type$LoginJourneyType;
   public static final int[] $SwitchMap$com$v9$app$data$services$model$base$ErrorCode;

   static {
      int[] journeyMap = new int[LoginJourneyType.values().length];
      try {
         journeyMap[LoginJourneyType.Home.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$v9$app$domain$type$LoginJourneyType = journeyMap;
      // Each entry is set in its own try block, so a missing ErrorCode constant leaves only that
      // slot at 0.
      int[] errorMap = new int[ErrorCode.values().length];
      try {
         errorMap[ErrorCode.LoginAttemptOver.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         errorMap[ErrorCode.InvalidLoginAttempt.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$v9$app$data$services$model$base$ErrorCode = errorMap;
   }
}
