/*
 * Suspend lambda that maps a PendingWithdrawalResponse to a CreateWithdrawalOrderResponse wrapping
 * its transaction content. invoke builds a fresh instance through create, which stores the
 * response, and then runs invokeSuspend with Unit.
 */
package app.withdrawal2;

import com.v9.app.data.services.model.response.CreateWithdrawalOrderResponse;
import com.v9.app.data.services.model.response.withdrawal.PendingWithdrawalResponse;
import com.v9.app.data.services.model.response.withdrawal.TransactionContent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PendingWithdrawalMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create and read once by invokeSuspend; each call gets its own instance, so calls
     * never share it.
     */
    public Object response;

    public PendingWithdrawalMapper(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException when the first argument is not a
        // PendingWithdrawalResponse; null passes the cast.
        return ((PendingWithdrawalMapper) create((PendingWithdrawalResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PendingWithdrawalMapper pendingWithdrawalMapper = new PendingWithdrawalMapper(continuation);
        pendingWithdrawalMapper.response = obj;
        return pendingWithdrawalMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TransactionContent transactionContent;
        kotlin.ResultKt.throwOnFailure(obj);
        PendingWithdrawalResponse pendingWithdrawalResponse = (PendingWithdrawalResponse) this.response;
        // Null is returned both for a null response and for a response without transaction
        // content, so callers never receive a wrapper around missing content.
        if (pendingWithdrawalResponse == null || (transactionContent = pendingWithdrawalResponse.getTransactionContent()) == null) {
            return null;
        }
        return new CreateWithdrawalOrderResponse(transactionContent);
    }
}
