/*
 * Resumption frame for MemberTokenUseCase.getMemberToken: when awaited work completes, it records
 * the result and calls that method again with itself as the continuation.
 */
package app.member;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthFlowContinuation extends ContinuationImpl {
    public MemberTokenUseCase L$0;
    public int label;
    public Object result;
    public final /* synthetic */ MemberTokenUseCase this$0;

    public AuthFlowContinuation(MemberTokenUseCase memberTokenUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = memberTokenUseCase;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this frame as resumed before it is handed back.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMemberToken(this);
    }
}
