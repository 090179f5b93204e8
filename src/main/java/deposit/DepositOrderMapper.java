/*
 * Suspend lambda that turns a DepositSubmitResponse into a CreateDepositOrderResponse for the
 * payment method captured at construction. invoke binds the response to a fresh instance through
 * create, then runs invokeSuspend. invokeSuspend returns null for a null response. Otherwise it
 * copies the transaction number, process time, cashier page URL and countdown, and builds a
 * display string for the amount.
 */
package deposit;

import formatting.AmountFormatKt;

import kotlin.ResultKt;
import com.v9.app.data.services.model.response.CreateDepositOrderResponse;
import com.v9.app.data.services.model.response.PaymentMethod;
import com.v9.app.data.services.model.response.deposit.DepositSubmitResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class DepositOrderMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object submitResponse;
    public final PaymentMethod paymentMethod;

    /**
     * The captured payment method is copied into every instance made by create, and from there
     * into each result.
     */
    public DepositOrderMapper(PaymentMethod paymentMethod, Continuation continuation) {
        super(2, continuation);
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DepositOrderMapper depositOrderMapper = new DepositOrderMapper(this.paymentMethod, continuation);
        depositOrderMapper.submitResponse = obj;
        return depositOrderMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DepositOrderMapper depositOrderMapper = (DepositOrderMapper) create((DepositSubmitResponse) obj, (Continuation) obj2);
        return depositOrderMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DepositSubmitResponse depositSubmitResponse = (DepositSubmitResponse) this.submitResponse;
        // The amount text is formatAmount's output, then a space, then the currency in
        // parentheses. For example, if formatAmount returns 100.00 and the currency is USD, the
        // text is "100.00 (USD)".
        return depositSubmitResponse == null ? null : new CreateDepositOrderResponse(depositSubmitResponse.getTransactionContent().getTransactionNumber(), AmountFormatKt.formatAmount(depositSubmitResponse.getTransactionContent().getAmount()) + " (" + depositSubmitResponse.getTransactionContent().getCurrency() + ")", depositSubmitResponse.getTransactionContent().getProcessTime(), depositSubmitResponse.getCashierPageUrl(), this.paymentMethod, depositSubmitResponse.getCsCountDown());
    }
}
