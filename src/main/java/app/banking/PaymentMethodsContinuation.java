/*
 * Saved state for a suspended handleResult call on the view model. When resumed, it stores the
 * outcome, sets the label's sign bit to flag a resumption, and calls handleResult again with this
 * continuation.
 */
package app.banking;

import com.v9.app.data.services.model.base.ApiResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PaymentMethodsContinuation extends ContinuationImpl {
    public BankingViewModel viewModel;
    public ApiResult result;
    public Object value;
    public int label;

    public PaymentMethodsContinuation(BankingViewModel owner, Continuation completion) {
        super(completion);
        this.source = owner;
    }

    public final Object invokeSuspend(Object outcome) {
        this.value = outcome;
        this.label |= 0x80000000;
        return this.source.handleResult(null, this);
    }

    public final BankingViewModel source;
}
