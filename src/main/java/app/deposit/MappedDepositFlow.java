package app.deposit;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class MappedDepositFlow implements kotlinx.coroutines.flow.d_2 {
    public final kotlinx.coroutines.flow.d_2 upstream;
    public final ReceiptUploadViewModel viewModel;
    public final List checkboxes;

    public MappedDepositFlow(kotlinx.coroutines.flow.d_2 upstream, ReceiptUploadViewModel viewModel, List checkboxes) {
        this.upstream = upstream;
        this.viewModel = viewModel;
        this.checkboxes = checkboxes;
    }

    @Override
    public final Object a(kotlinx.coroutines.flow.e_2 collector, Continuation completion) {
        UploadResultCollector depositFlowSubject = new UploadResultCollector(collector, this.viewModel, this.checkboxes);
        // Wraps the downstream collector so each upstream value goes through
        // UploadResultCollector, then passes suspension straight through.
        Object coroutine = this.upstream.a(depositFlowSubject, completion);
        return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutine : Unit.INSTANCE;
    }
}
