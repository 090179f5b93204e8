/*
 * Resumption frame for UpdateProfileUseCase.updateProfile: it records the result, flags the label
 * as resumed, and re-enters with three null arguments and itself.
 */
package app.member;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final /* synthetic */ UpdateProfileUseCase this$0;

    public TokenContinuation(UpdateProfileUseCase updateProfileUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = updateProfileUseCase;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateProfile(null, null, null, this);
    }
}
