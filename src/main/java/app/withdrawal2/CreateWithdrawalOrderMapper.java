/*
 * Suspend lambda that turns a WithdrawalSubmitResponse into a CreateWithdrawalOrderResponse built
 * from its transaction content, or into null when the response itself is null. invoke creates a
 * fresh copy holding the response and runs it immediately.
 */
package app.withdrawal2;

import com.v9.app.data.services.model.response.CreateWithdrawalOrderResponse;
import com.v9.app.data.services.model.response.withdrawal.WithdrawalSubmitResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class CreateWithdrawalOrderMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend runs; it holds the response to map.
     */
    public Object response;

    public CreateWithdrawalOrderMapper(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateWithdrawalOrderMapper) create((WithdrawalSubmitResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CreateWithdrawalOrderMapper createWithdrawalOrderMapper = new CreateWithdrawalOrderMapper(continuation);
        createWithdrawalOrderMapper.response = obj;
        return createWithdrawalOrderMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the delivered value is a failed Result; the Unit passed by invoke goes
        // straight through.
        kotlin.ResultKt.throwOnFailure(obj);
        WithdrawalSubmitResponse withdrawalSubmitResponse = (WithdrawalSubmitResponse) this.response;
        // A non-null response with null transaction content still yields a wrapper, unlike
        // PendingWithdrawalMapper, which returns null in that case.
        if (withdrawalSubmitResponse != null) {
            return new CreateWithdrawalOrderResponse(withdrawalSubmitResponse.getTransactionContent());
        }
        return null;
    }
}
