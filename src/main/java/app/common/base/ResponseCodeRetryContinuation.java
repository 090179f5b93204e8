/*
 * Holds the suspended state of RequestExecutor.executeWithCodes, including the ResponseCode array
 * in L$1 kept across suspension. On resume it stores the result, sets the sign bit of label and
 * calls executeWithCodes with itself to continue.
 */
package app.common.base;

import com.v9.app.data.services.model.base.ResponseCode;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseCodeRetryContinuation extends ContinuationImpl {
   public RequestExecutor L$0;
   public ResponseCode[] L$1;
   public Object result;
   public int label;
   public final RequestExecutor this$0;

   public ResponseCodeRetryContinuation(RequestExecutor executor, Continuation completion) {
      super(completion);
      this.this$0 = executor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.executeWithCodes(null, null, this);
   }
}
