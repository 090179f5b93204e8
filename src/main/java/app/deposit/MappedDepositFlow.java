/*
 * Wraps an upstream flow so that each collect sends its values through a fresh
 * UploadResultCollector. That collector holds the downstream collector, the receipt view model and
 * the checkbox list. collect returns the suspension marker when upstream suspends and Unit
 * otherwise, as a suspend function must.
 */
package app.deposit;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class MappedDepositFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;
    public final ReceiptUploadViewModel viewModel;
    public final List checkboxes;

    public MappedDepositFlow(kotlinx.coroutines.flow.Flow upstream, ReceiptUploadViewModel viewModel, List checkboxes) {
        this.upstream = upstream;
        this.viewModel = viewModel;
        this.checkboxes = checkboxes;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation completion) {
        UploadResultCollector depositFlowSubject = new UploadResultCollector(collector, this.viewModel, this.checkboxes);
        Object coroutine = this.upstream.collect(depositFlowSubject, completion);
        return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutine : Unit.INSTANCE;
    }
}
