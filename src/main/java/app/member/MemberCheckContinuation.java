/*
 * Resumption frame for RefreshMemberBalanceUseCase.refreshBalance, with an Object slot and a
 * Member slot.
 */
package app.member;

import com.v9.app.domain.entity.Member;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MemberCheckContinuation extends ContinuationImpl {
    public Object L$0;
    public Member L$1;
    public int label;
    public Object result;
    public final /* synthetic */ RefreshMemberBalanceUseCase this$0;

    public MemberCheckContinuation(RefreshMemberBalanceUseCase refreshMemberBalanceUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = refreshMemberBalanceUseCase;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the ordinary argument and this frame as the continuation, after
        // the label's sign bit is set to mark a resume.
        return this.this$0.refreshBalance(null, this);
    }
}
