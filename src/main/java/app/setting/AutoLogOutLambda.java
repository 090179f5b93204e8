/*
 * Stores the captured flag as the auto-lock setting when the coroutine runs: invokeSuspend passes
 * it to setAutoLockEnabled on the view model's AppLockPreferences. invoke first builds a fresh
 * copy through create, carrying over the view model and flag with the new continuation, then runs
 * that copy once with Unit and returns Unit.
 */
package app.setting;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AutoLogOutLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SettingsViewModel viewModel;
   public final boolean enabled;

   public AutoLogOutLambda(SettingsViewModel viewModel, boolean enabled, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.enabled = enabled;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new AutoLogOutLambda(this.viewModel, this.enabled, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      AutoLogOutLambda lambda = (AutoLogOutLambda) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here, before anything is written, so a failure never changes
      // the stored setting.
      kotlin.ResultKt.throwOnFailure(result);
      this.viewModel.authenticationUseCase.setAutoLockEnabled(this.enabled);
      return Unit.INSTANCE;
   }
}
