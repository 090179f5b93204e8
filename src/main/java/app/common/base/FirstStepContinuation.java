/*
 * Holds the suspended state of RequestExecutor.executeSafely. On resume it stores the result, sets
 * the sign bit of label to mark a resumption, and calls executeSafely with itself so it continues
 * from the saved label.
 */
package app.common.base;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
   public RequestExecutor L$0;
   public Object result;
   public int label;
   public final RequestExecutor this$0;

   public FirstStepContinuation(RequestExecutor executor, Continuation completion) {
      super(completion);
      this.this$0 = executor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.executeSafely(null, null, this);
   }
}
