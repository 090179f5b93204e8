/*
 * Two-argument suspendable function that turns a ResetPasswordResponse into a Boolean success
 * flag. invoke builds a fresh instance holding the response, then runs it to completion at once.
 */
package app.member;

import com.v9.app.data.services.model.response.ResetPasswordResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetPasswordSuccessMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public ResetPasswordSuccessMapper(Continuation continuation) {
        super(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object response, Object continuation) {
        return ((ResetPasswordSuccessMapper) create((ResetPasswordResponse) response, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here before the response is read.
        kotlin.ResultKt.throwOnFailure(result);
        ResetPasswordResponse resetPasswordResponse = (ResetPasswordResponse) this.L$0;
        // A null response gives false; otherwise the response's getResult() value is returned
        // boxed.
        return Boolean.valueOf(resetPasswordResponse != null ? resetPasswordResponse.getResult() : false);
    }

    @Override // BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> continuation) {
        // Each call gets its own instance, so concurrent invocations never share the stored
        // response.
        ResetPasswordSuccessMapper resetPasswordSuccessMapper = new ResetPasswordSuccessMapper(continuation);
        resetPasswordSuccessMapper.L$0 = value;
        return resetPasswordSuccessMapper;
    }
}
