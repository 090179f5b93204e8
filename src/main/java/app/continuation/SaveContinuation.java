/*
 * Keeps the state of a suspended submitBuyBack call: the saved api, four string arguments, one
 * double, the last result and a label. On resume, invokeSuspend stores the result, flags the label
 * and calls submitBuyBack again with this continuation.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SaveContinuation extends ContinuationImpl {
    public CashOutApi savedApi;
    public String firstArg;
    public String secondArg;
    public String thirdArg;
    public String fourthArg;
    public double numberArg;
    public Object result;
    public int label;
    public final CashOutApi api;

    public SaveContinuation(CashOutApi cashOutApi, Continuation continuation) {
        super(continuation);
        this.api = cashOutApi;
    }

    @Override // app.coroutines.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null and zero arguments are not used on resumption; the values come from the saved
        // fields.
        return this.api.submitBuyBack(null, null, 0.0d, null, null, this);
    }
}
