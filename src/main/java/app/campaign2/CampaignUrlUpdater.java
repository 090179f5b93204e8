/*
 * Coroutine body started by CampaignViewModel.fetchBanners. It writes the captured URL into the
 * view model's stateSource, which drives uiState through switchMap. invoke uses create to copy the
 * instance onto the supplied continuation and runs it once with Unit.
 */
package app.campaign2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CampaignUrlUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CampaignViewModel viewModel;
    public final String url;

    public CampaignUrlUpdater(CampaignViewModel viewModel, String url, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((CampaignUrlUpdater) this.create(arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CampaignUrlUpdater(this.viewModel, this.url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure
        kotlin.ResultKt.throwOnFailure(obj);
        // LiveData.setValue must run on the main thread; the viewModelScope launch in fetchBanners
        // dispatches there. The URL is passed through unchecked, so null is posted as null.
        this.viewModel.stateSource.setValue(this.url);
        return Unit.INSTANCE;
    }
}
