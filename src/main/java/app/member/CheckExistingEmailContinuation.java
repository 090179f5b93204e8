/*
 * Resumption frame for LogoutUseCase.invoke: it saves the incoming result, sets the sign bit of
 * the label to mark a resume, and re-enters invoke with itself as the continuation.
 */
package app.member;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckExistingEmailContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final /* synthetic */ LogoutUseCase this$0;

    public CheckExistingEmailContinuation(LogoutUseCase logoutUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = logoutUseCase;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(this);
    }
}
