/*
 * Continuation state for ProductEventListViewModel.fetchMatchList, with fields for two list
 * references and a page number. On resume it records the result, sets the sign bit of label and
 * calls fetchMatchList again with zero and null arguments and this object.
 */
package app.euro.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LiveMatchContinuation extends ContinuationImpl {
    public ProductEventListViewModel matchList;
    public ProductEventListViewModel previousList;
    public int page;
    public Object result;
    public int label;
    public final ProductEventListViewModel viewModel;

    public LiveMatchContinuation(ProductEventListViewModel productEventListViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = productEventListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchMatchList(0, 0, null, 0, 0, this);
    }
}
