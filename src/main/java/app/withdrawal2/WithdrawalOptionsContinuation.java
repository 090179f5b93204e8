package app.withdrawal2;

import coroutine.Continuation;

import suspension.SuspendContinuation;

/**
 * Suspend state for verifyWithdrawal on resume.
 */
public final class WithdrawalOptionsContinuation extends SuspendContinuation {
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
        // The sign bit marks a resume; the null arguments are ignored because state lives in this
        // frame.
        this.state |= Integer.MIN_VALUE;
        return this.owner.verifyWithdrawal(null, null, null, null, this);
    }
}
