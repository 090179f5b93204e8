/*
 * Resumption frame for ForgetPasswordUseCase.forgetPassword with one Object slot.
 */
package app.member;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OtpVerifyContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final /* synthetic */ ForgetPasswordUseCase this$0;

    public OtpVerifyContinuation(ForgetPasswordUseCase forgetPasswordUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = forgetPasswordUseCase;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The three ordinary arguments are null on re-entry, so the resumed call relies on this
        // frame and its sign-flagged label.
        return this.this$0.forgetPassword(null, null, null, this);
    }
}
