/*
 * Resumes WithdrawalInfoUseCase.loadWithdrawalInfo: invokeSuspend saves the delivered value in
 * result and re-enters loadWithdrawalInfo with this same object.
 */
package app.withdrawal2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WithdrawalStatusContinuation extends ContinuationImpl {
    public final WithdrawalInfoUseCase owner;
    public Object result;
    public WithdrawalInfoUseCase source;
    public int state;

    public WithdrawalStatusContinuation(WithdrawalInfoUseCase withdrawalInfoUseCase, Continuation continuation) {
        super(continuation);
        this.owner = withdrawalInfoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit marks this object as being resumed rather than supplied by a new
        // caller.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadWithdrawalInfo(this);
    }
}
