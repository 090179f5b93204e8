/*
 * Resumption frame for LogoutUseCase2.logout: it stores the result, sets the label's sign bit to
 * mark a resume, and calls logout again with itself.
 */
package app.member;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OtpSendContinuation extends ContinuationImpl {
    public LogoutUseCase2 L$0;
    public int label;
    public Object result;
    public final /* synthetic */ LogoutUseCase2 this$0;

    public OtpSendContinuation(LogoutUseCase2 logoutUseCase2, Continuation continuation) {
        super(continuation);
        this.this$0 = logoutUseCase2;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.logout(this);
    }
}
