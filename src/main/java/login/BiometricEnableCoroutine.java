/*
 * A one-shot state machine: invoke makes a fresh copy through create and runs invokeSuspend with
 * Unit, and label records whether the emit has already started.
 */
package login;

import com.v9.app.domain.type.BiometricType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of the login screen's auto prompt: for ENABLE_BIOMETRIC it emits the stored
 * biometric flag on navigationFlow, whose true value makes the screen show the biometric prompt.
 */
public final class BiometricEnableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BiometricType type;
   public final LoginViewModel viewModel;
   public int label;

   public BiometricEnableCoroutine(BiometricType type, LoginViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new BiometricEnableCoroutine(this.type, this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BiometricEnableCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.label) {
         case 0:
            // Rethrows a failure passed in as the resume result before any work is done.
            kotlin.ResultKt.throwOnFailure(result);
            // Every other type finishes without emitting.
            if (this.type != BiometricType.ENABLE_BIOMETRIC) return Unit.INSTANCE;
            // Set before the emit, so a resume after suspension enters case 1 instead of emitting
            // a second time.
            this.label = 1;
            Object emitted = this.viewModel.navigationFlow.emit(this.viewModel.authenticationUseCase.isBiometricEnabled(), this);
            // When emit hands back COROUTINE_SUSPENDED it is passed up so the caller parks the
            // coroutine; the later resume then finishes in case 1.
            if (emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return emitted;
            return Unit.INSTANCE;
         case 1:
            kotlin.ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
         default:
            // Reached only when label holds a value other than 0 or 1.
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
   }
}
