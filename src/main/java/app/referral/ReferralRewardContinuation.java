/*
 * Holds the suspended state of MemberTokenUseCase.fetchMemberToken: a saved MemberTokenUseCase,
 * the resume result and a label. Resuming it calls fetchMemberToken again with this object.
 */
package app.referral;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReferralRewardContinuation extends ContinuationImpl {
    public MemberTokenUseCase referral;
    public Object result;
    public int label;
    public final MemberTokenUseCase owner;

    public ReferralRewardContinuation(MemberTokenUseCase memberTokenUseCase, Continuation continuation) {
        super(continuation);
        this.owner = memberTokenUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result, flag the continuation as resumed and re-enter the suspended call
        this.result = obj;
        // The sign bit is set with OR, so the lower bits of label survive; a label of 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchMemberToken(this);
    }
}
