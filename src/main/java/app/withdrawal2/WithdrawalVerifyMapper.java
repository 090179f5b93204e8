/*
 * Suspend lambda that reduces a WithdrawalVerifySubmitResponse to a Boolean success flag. invoke
 * builds a fresh instance through create, which stores the response, and then runs invokeSuspend
 * with Unit.
 */
package app.withdrawal2;

import com.v9.app.data.services.model.response.withdrawal.WithdrawalVerifySubmitResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class WithdrawalVerifyMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;

    public WithdrawalVerifyMapper(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets a new instance, so concurrent calls do not share the response field.
        return ((WithdrawalVerifyMapper) create((WithdrawalVerifySubmitResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WithdrawalVerifyMapper withdrawalVerifyMapper = new WithdrawalVerifyMapper(continuation);
        withdrawalVerifyMapper.response = obj;
        return withdrawalVerifyMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        WithdrawalVerifySubmitResponse withdrawalVerifySubmitResponse = (WithdrawalVerifySubmitResponse) this.response;
        // A null response maps to false rather than null, so callers get a Boolean that is true
        // only when getResult is true.
        return Boolean.valueOf(withdrawalVerifySubmitResponse != null && withdrawalVerifySubmitResponse.getResult());
    }
}
