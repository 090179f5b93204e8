/*
 * Resumption frame for ResetPasswordUseCase.resetPassword. It keeps no values of its own beyond
 * the result and the label.
 */
package app.member;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final /* synthetic */ ResetPasswordUseCase this$0;

    public SessionContinuation(ResetPasswordUseCase resetPasswordUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = resetPasswordUseCase;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both ordinary arguments are null on re-entry; the label's sign bit was just set to mark
        // a resume.
        return this.this$0.resetPassword(null, null, this);
    }
}
