/*
 * Suspended state of BankingViewModel.fetchPaymentMethodState, which keeps the MutableLiveData
 * being filled in targetData. On resume it stores the result, sets the label's sign bit and calls
 * the function again with null and itself.
 */
package app.banking3;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class DepositViewModelContinuation extends ContinuationImpl {
    public final BankingViewModel viewModel;
    public Object result;
    public int label;
    public MutableLiveData targetData;

    public DepositViewModelContinuation(BankingViewModel bankingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = bankingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchPaymentMethodState(null, this);
    }
}
