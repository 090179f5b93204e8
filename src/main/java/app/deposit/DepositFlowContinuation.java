package app.deposit;

import np.Continuation;

import pp.SuspendContinuation;

public final class DepositFlowContinuation extends SuspendContinuation {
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
        // The sign bit marks a resumption, so emit continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
