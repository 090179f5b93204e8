/*
 * Suspend lambda that turns a WithdrawalInfoResponse into payment methods through
 * PaymentOptionMapper.toPaymentMethods, passing the currency, true and the payment option list.
 * create copies the owning WithdrawalInfoUseCase and the response into a fresh instance, which
 * invoke then runs immediately.
 */
package app.withdrawal2;

import app.banking.usecase.PaymentOptionMapper;

import com.v9.app.data.services.model.response.withdrawal.WithdrawalInfoResponse;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class WithdrawalInfoMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WithdrawalInfoUseCase owner;
    public Object response;

    public WithdrawalInfoMapper(WithdrawalInfoUseCase withdrawalInfoUseCase, Continuation continuation) {
        super(2, continuation);
        this.owner = withdrawalInfoUseCase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WithdrawalInfoMapper) create((WithdrawalInfoResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same owner, so each run maps with the use case that built this
        // lambda.
        WithdrawalInfoMapper withdrawalInfoMapper = new WithdrawalInfoMapper(this.owner, continuation);
        withdrawalInfoMapper.response = obj;
        return withdrawalInfoMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String currency;
        kotlin.ResultKt.throwOnFailure(obj);
        WithdrawalInfoResponse withdrawalInfoResponse = (WithdrawalInfoResponse) this.response;
        // A null response gives a null option list and, below, an empty currency, instead of
        // ending the mapping early.
        List paymentOptionList = withdrawalInfoResponse != null ? withdrawalInfoResponse.getPaymentOptionList() : null;
        if (withdrawalInfoResponse == null || (currency = withdrawalInfoResponse.getCurrency()) == null) {
            currency = "";
        }
        // getClass() here only throws NullPointerException when owner is null; its result is
        // discarded, and the mapping itself is a static call.
        this.owner.getClass();
        return PaymentOptionMapper.toPaymentMethods(currency, true, paymentOptionList);
    }
}
