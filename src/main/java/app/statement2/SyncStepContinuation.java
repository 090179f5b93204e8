/*
 * Continuation for SellableWagerCounter.loadSellableCount, holding an untyped owner and the resume
 * result between suspensions.
 */
package app.statement2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncStepContinuation extends ContinuationImpl {
    public int flags;
    public Object owner;
    public final SellableWagerCounter repositoryOwner;
    public Object result;

    public SyncStepContinuation(SellableWagerCounter sellableWagerCounter, Continuation continuation) {
        super(continuation);
        this.repositoryOwner = sellableWagerCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the resume value and sets the top bit of flags, then re-enters loadSellableCount
        // with this object and returns its result unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.repositoryOwner.loadSellableCount(this);
    }
}
