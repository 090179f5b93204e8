package app.banking3;

import com.v9.app.domain.entity.NorraNixDataMissing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Ref;

/**
 * Suspended state for checkNorraNixData. The loading state, fetched data and a pending value are
 * kept across suspension.
 */
public final class NorraNixContinuation extends ContinuationImpl {
    public final BankingViewModel viewModel;
    public Object result;
    public Ref.BooleanRef loadingState;
    public NorraNixDataMissing norraNixDataMissing;
    public int label;
    public Object pendingValue;

    public NorraNixContinuation(BankingViewModel bankingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = bankingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks re-entry so checkNorraNixData resumes from its label.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkNorraNixData(this);
    }
}
