/*
 * Holds the suspended state of GetPromotionDetailsUseCase.getPromotionDetail; invokeSuspend keeps
 * the resumed value in result, sets the sign bit of label and calls getPromotionDetail again,
 * passing null for its first argument.
 */
package app.promotion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SessionContinuation extends ContinuationImpl {
   public final GetPromotionDetailsUseCase useCase;
   public Object result;
   public int label;

   public SessionContinuation(GetPromotionDetailsUseCase useCase, Continuation completion) {
      super(completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.useCase.getPromotionDetail(null, this);
   }
}
