/*
 * Suspension frame for DepositSubmitter.submitDeposit. It keeps the payment method and label
 * across a suspension, and on resume stores the result and calls submitDeposit again with itself
 * as the continuation.
 */
package deposit;

import com.v9.app.data.services.model.response.PaymentMethod;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DepositOrderContinuation extends ContinuationImpl {
    public PaymentMethod paymentMethod;
    public Object result;
    public final DepositSubmitter owner;
    public int label;

    public DepositOrderContinuation(DepositSubmitter depositSubmitter, Continuation continuation) {
        super(continuation);
        this.owner = depositSubmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption; every argument but the continuation is passed
        // as null, so submitDeposit must take its state from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitDeposit(null, null, null, null, this);
    }
}
