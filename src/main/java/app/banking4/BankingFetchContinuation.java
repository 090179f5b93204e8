/*
 * Keeps the state of a suspended AddBankCardUseCase.addBankCard call. When resumed it stores the
 * incoming result, sets the resumed flag on state and calls addBankCard again with itself, so the
 * use case can read result and state and continue from where it stopped.
 */
package app.banking4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BankingFetchContinuation extends ContinuationImpl {
   public AddBankCardUseCase service;
   public Object result;
   public int state;
   public final AddBankCardUseCase useCase;

   public BankingFetchContinuation(AddBankCardUseCase repository, Continuation completion) {
      super(completion);
      this.useCase = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the continuation as resumed before re-entering the suspend call.
      this.state |= Integer.MIN_VALUE;
      return this.useCase.addBankCard(0, null, false, false, this);
   }
}
