/*
 * Carries the suspended state of VipProfileFetcher.fetchVipProfile between suspension points:
 * result holds the value delivered on resume, label records where to continue, and invokeSuspend
 * re-enters that method passing this object back in.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public VipProfileFetcher coroutine;
    public Object result;

    public int label;
    public final VipProfileFetcher owner;

    public SuspendingContinuation(VipProfileFetcher vipProfileFetcher, Continuation continuation) {
        super(continuation);
        this.owner = vipProfileFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspending method.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchVipProfile(this);
    }
}
