/*
 * Holds the suspended state of UploadResultCollector.emit. When resumed, invokeSuspend saves the
 * result, sets the sign bit of label and calls emit again with this continuation, so emit can
 * carry on from the saved state.
 */
package app.deposit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DepositFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UploadResultCollector owner;

    public DepositFlowContinuation(UploadResultCollector depositFlowSubject, Continuation completion) {
        super(completion);
        this.owner = depositFlowSubject;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
