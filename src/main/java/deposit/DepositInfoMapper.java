/*
 * Suspend lambda that turns a DepositInfoResponse into payment methods. invoke calls create to
 * build a fresh instance holding the response, then runs invokeSuspend on that instance.
 * invokeSuspend reads the option list and currency and passes them to
 * PaymentOptionMapper.toPaymentMethods with false as the flag.
 */
package deposit;

import app.banking.usecase.PaymentOptionMapper;

import kotlin.ResultKt;
import com.v9.app.data.services.model.response.deposit.DepositInfoResponse;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class DepositInfoMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final DepositInfoLoader repository;

    /**
     * Arity 2 matches the two-argument invoke: the response and the continuation.
     */
    public DepositInfoMapper(DepositInfoLoader depositInfoLoader, Continuation continuation) {
        super(2, continuation);
        this.repository = depositInfoLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Building a new instance per call keeps each invocation's bound response separate from
        // the template instance.
        DepositInfoMapper depositInfoMapper = new DepositInfoMapper(this.repository, continuation);
        depositInfoMapper.response = obj;
        return depositInfoMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DepositInfoMapper depositInfoMapper = (DepositInfoMapper) create((DepositInfoResponse) obj, (Continuation) obj2);
        return depositInfoMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed Result; invoke passes Unit, so a direct call
        // goes straight on.
        ResultKt.throwOnFailure(obj);
        DepositInfoResponse depositInfoResponse = (DepositInfoResponse) this.response;
        // A null response does not throw: it gives a null option list here and an empty currency
        // just below, and both go to the mapper.
        List paymentOptionList = depositInfoResponse != null ? depositInfoResponse.getPaymentOptionList() : null;
        String currency = depositInfoResponse != null ? depositInfoResponse.getCurrency() : null;
        if (currency == null) {
            currency = "";
        }
        this.repository.getClass();
        return PaymentOptionMapper.toPaymentMethods(currency, false, paymentOptionList);
    }
}
