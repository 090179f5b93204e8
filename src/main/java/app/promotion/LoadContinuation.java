/*
 * Holds the suspended state of GetPromotionNotificationsUseCase.fetchNotifications; invokeSuspend
 * saves the resumed value and calls that method again with this object, so it continues from
 * label.
 */
package app.promotion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
   public final GetPromotionNotificationsUseCase useCase;
   public GetPromotionNotificationsUseCase savedUseCase;
   public Object result;
   public int label;

   public LoadContinuation(GetPromotionNotificationsUseCase useCase, Continuation completion) {
      super(completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.useCase.fetchNotifications(this);
   }
}
