/*
 * Keeps the suspended state of PaymentMethodDetailsUseCase.execute, including one PaymentMethod
 * held across a suspension; resuming records the result, flags the label and re-enters execute
 * with null and this continuation.
 */
package app.banking.usecase;

import com.v9.app.data.services.model.response.PaymentMethod;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PaymentMethodListContinuation extends ContinuationImpl {
    public final PaymentMethodDetailsUseCase useCase;
    public Object result;
    public int label;
    /**
     * Keeps the PaymentMethod in progress so execute still has it after resuming.
     */
    public PaymentMethod paymentMethod;

    public PaymentMethodListContinuation(PaymentMethodDetailsUseCase paymentMethodDetailsUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = paymentMethodDetailsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
