/*
 * Writes the captured flag to app-lock preferences when the coroutine runs, but only for the
 * ENABLE_BIOMETRIC type. Other types fall to default and write nothing. invoke builds a fresh copy
 * through create, with the same type, view model and flag, then runs it once with Unit.
 */
package app.setting;

import com.v9.app.domain.type.BiometricType;

import data.prefs.AppLockPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BiometricToggleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BiometricType type;
   public final SettingsViewModel viewModel;
   public final boolean enabled;

   public BiometricToggleLambda(BiometricType type, SettingsViewModel viewModel, boolean enabled, Continuation continuation) {
      super(2, continuation);
      this.type = type;
      this.viewModel = viewModel;
      this.enabled = enabled;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      SettingsViewModel viewModel = this.viewModel;
      boolean enabled = this.enabled;
      return new BiometricToggleLambda(this.type, viewModel, enabled, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      BiometricToggleLambda lambda = (BiometricToggleLambda) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // Only ENABLE_BIOMETRIC has a branch, so adding a new BiometricType constant silently stores
      // nothing until a case is added.
      switch (this.type) {
         case ENABLE_BIOMETRIC: {
            AppLockPreferences preferences = this.viewModel.authenticationUseCase;
            String key = preferences.enableBiometricKey;
            // The flag is boxed so it can pass through the generic putValue, which takes the raw
            // preferences store and the key owned by the same AppLockPreferences.
            Boolean value = this.enabled;
            data.prefs.PreferenceValues.putValue(preferences.preferences, key, value);
            break;
         }
         default:
            break;
      }
      return Unit.INSTANCE;
   }
}
