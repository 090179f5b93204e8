/*
 * Resumption frame for LoginUseCase.invoke, the largest one here: three Object slots, an
 * ApiResult, a MemberLoginResponse and two boolean slots.
 */
package app.member;

import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.data.services.model.response.member.MemberLoginResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MemberLoginContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ApiResult L$3;
    public MemberLoginResponse L$4;
    public boolean Z$0;
    public boolean Z$1;
    public int label;
    public Object result;
    public final /* synthetic */ LoginUseCase this$0;

    public MemberLoginContinuation(LoginUseCase loginUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = loginUseCase;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // On re-entry the references are null and both flags are false, so what the call works
        // from comes through this frame and its flagged label.
        return this.this$0.invoke(null, null, false, false, this);
    }
}
