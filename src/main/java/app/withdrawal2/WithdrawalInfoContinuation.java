/*
 * Resumes MemberTokenUseCase.requestMemberToken by saving the delivered value in result and
 * calling requestMemberToken again with this object.
 */
package app.withdrawal2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WithdrawalInfoContinuation extends ContinuationImpl {
    public final MemberTokenUseCase owner;
    public Object result;
    public int state;

    public WithdrawalInfoContinuation(MemberTokenUseCase memberTokenUseCase, Continuation continuation) {
        super(continuation);
        this.owner = memberTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the other bits of state, marking the call as a resume.
        this.state = Integer.MIN_VALUE | this.state;
        return this.owner.requestMemberToken(this);
    }
}
