/*
 * Keeps the suspended state of JobRegistry.fetchAndStore. On resume, invokeSuspend records the
 * result, sets the sign bit of label_ and re-enters fetchAndStore with placeholder arguments,
 * because the working state travels in this object.
 */
package app.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

// Continuation for JobRegistry.fetchAndStore()
public final class DepositLoadContinuation extends ContinuationImpl {
    public JobRegistry registry;
    public String key;
    public Object result_;
    public int label_;
    public final JobRegistry delegate;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result_ = obj;
        this.label_ |= Integer.MIN_VALUE;
        return this.delegate.fetchAndStore(null, null, null, null, null, null, null, false, null, this);
    }

    public DepositLoadContinuation(JobRegistry delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }
}
