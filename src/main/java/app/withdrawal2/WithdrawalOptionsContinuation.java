/*
 * Resumes VerifyWithdrawalUseCase.verifyWithdrawal: invokeSuspend saves the delivered value in
 * result and re-enters verifyWithdrawal with this same object.
 */
package app.withdrawal2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WithdrawalOptionsContinuation extends ContinuationImpl {
    public final VerifyWithdrawalUseCase owner;
    public Object result;
    public int state;

    public WithdrawalOptionsContinuation(VerifyWithdrawalUseCase verifyWithdrawalUseCase, Continuation continuation) {
        super(continuation);
        this.owner = verifyWithdrawalUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit marks this object as being resumed rather than supplied by a new
        // caller.
        this.state |= Integer.MIN_VALUE;
        return this.owner.verifyWithdrawal(null, null, null, null, this);
    }
}
