/*
 * Resumption frame for UpdateMemberPasswordUseCase.updateMemberPassword, with typed slots for a
 * use case reference and a String.
 */
package app.member;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public UpdateMemberPasswordUseCase L$0;
    public String L$1;
    public int label;
    public Object result;
    public final /* synthetic */ UpdateMemberPasswordUseCase this$0;

    public LoginContinuation(UpdateMemberPasswordUseCase updateMemberPasswordUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = updateMemberPasswordUseCase;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both ordinary arguments are null on re-entry; only this frame, with its sign-flagged
        // label, carries state into the call.
        return this.this$0.updateMemberPassword(null, null, this);
    }
}
