/*
 * Resumption frame for UpdateMemberContactUseCase.updateContact, with one Object slot.
 */
package app.member;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionValueContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final /* synthetic */ UpdateMemberContactUseCase this$0;

    public SessionValueContinuation(UpdateMemberContactUseCase updateMemberContactUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = updateMemberContactUseCase;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Four null arguments go in with this frame as the continuation, so resumed state comes
        // only through the frame and its flagged label.
        return this.this$0.updateContact(null, null, null, null, this);
    }
}
