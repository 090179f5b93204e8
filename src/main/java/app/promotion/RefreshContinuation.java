/*
 * Holds the suspended state of GetPromotionCategoryListUseCase.getPromotionCategories;
 * invokeSuspend records the resumed value, flags label as resumed through its sign bit, and
 * re-enters getPromotionCategories with this object.
 */
package app.promotion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends ContinuationImpl {
   public final GetPromotionCategoryListUseCase useCase;
   public Object savedState;
   public Object result;
   public int label;

   public RefreshContinuation(GetPromotionCategoryListUseCase useCase, Continuation completion) {
      super(completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.useCase.getPromotionCategories(this);
   }
}
