/*
 * Resumes CreateWithdrawalUseCase.createWithdrawal: invokeSuspend saves the delivered value in
 * result and re-enters createWithdrawal with this same object.
 */
package app.withdrawal2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WithdrawalCreateContinuation extends ContinuationImpl {
    public final CreateWithdrawalUseCase owner;
    public Object result;
    public int state;

    public WithdrawalCreateContinuation(CreateWithdrawalUseCase createWithdrawalUseCase, Continuation continuation) {
        super(continuation);
        this.owner = createWithdrawalUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit marks this object as being resumed rather than supplied by a new
        // caller.
        this.state |= Integer.MIN_VALUE;
        return this.owner.createWithdrawal(null, null, null, null, null, false, this);
    }
}
