/*
 * Holds the suspended state of ClaimPromotionUseCase.claimPromotion, including promotionId;
 * resuming stores the value in result and re-enters claimPromotion with this object.
 */
package app.promotion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PromotionClaimContinuation extends ContinuationImpl {
   public final ClaimPromotionUseCase useCase;
   public ClaimPromotionUseCase savedUseCase;
   public String promotionId;
   public Object result;
   public int label;

   public PromotionClaimContinuation(ClaimPromotionUseCase useCase, Continuation completion) {
      super(completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Both arguments are null here; on resume the method takes its state from this object's
      // fields instead.
      return this.useCase.claimPromotion(null, null, this);
   }
}
