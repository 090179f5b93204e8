/*
 * Suspension frame for DepositInfoLoader.fetchDepositInfo. On resume it saves the result, sets the
 * sign bit of label to mark the resumption, and calls fetchDepositInfo again with itself.
 */
package deposit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDepositInfoContinuation extends ContinuationImpl {
    public DepositInfoLoader source;
    public Object result;
    public final DepositInfoLoader owner;
    public int label;

    public LoadDepositInfoContinuation(DepositInfoLoader depositInfoLoader, Continuation continuation) {
        super(continuation);
        this.owner = depositInfoLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDepositInfo(this);
    }
}
