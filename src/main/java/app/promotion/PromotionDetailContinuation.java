/*
 * Holds the suspended state of RefreshPromotionUseCase.getPromotion, with a slot for a Promotion
 * and other saved state; invokeSuspend stores the resumed value, sets the resume bit in label and
 * calls getPromotion again with itself.
 */
package app.promotion;

import com.v9.app.domain.entity.Promotion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PromotionDetailContinuation extends ContinuationImpl {
   public final RefreshPromotionUseCase useCase;
   public Object savedState;
   public Object result;
   public Promotion promotion;
   public int label;

   public PromotionDetailContinuation(RefreshPromotionUseCase useCase, Continuation completion) {
      super(completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.useCase.getPromotion(null, this);
   }
}
