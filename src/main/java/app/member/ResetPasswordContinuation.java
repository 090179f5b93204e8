/*
 * Resumption frame for SignupUseCase.invoke, with slots for the use case and two Strings.
 */
package app.member;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetPasswordContinuation extends ContinuationImpl {
    public SignupUseCase L$0;
    public String L$1;
    public String L$2;
    public int label;
    public Object result;
    public final /* synthetic */ SignupUseCase this$0;

    public ResetPasswordContinuation(SignupUseCase signupUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = signupUseCase;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // All five ordinary arguments are null here; the frame, its label flagged by the sign bit,
        // is what carries the call forward.
        return this.this$0.invoke(null, null, null, null, null, this);
    }
}
