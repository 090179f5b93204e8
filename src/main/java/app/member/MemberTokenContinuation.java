/*
 * Resumption frame for GetMemberUseCase.getMember, with an Object slot, an ApiResult slot and a
 * boolean slot.
 */
package app.member;

import com.v9.app.data.services.model.base.ApiResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MemberTokenContinuation extends ContinuationImpl {
    public Object L$0;
    public ApiResult L$1;
    public boolean Z$0;
    public int label;
    public Object result;
    public final /* synthetic */ GetMemberUseCase this$0;

    public MemberTokenContinuation(GetMemberUseCase getMemberUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = getMemberUseCase;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null argument and false flag carry nothing. The resumed call gets its state from
        // this frame, whose label sign bit was just set.
        return this.this$0.getMember(null, false, this);
    }
}
