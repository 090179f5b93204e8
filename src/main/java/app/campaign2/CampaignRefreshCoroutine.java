package app.campaign2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Refresh coroutine whose body does nothing beyond the result check and a view-model null check.
 */
public final class CampaignRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean flag;
    public final CampaignViewModel viewModel;

    public CampaignRefreshCoroutine(CampaignViewModel viewModel, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so any other type fails here with a
        // ClassCastException.
        return ((CampaignRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CampaignRefreshCoroutine(this.viewModel, this.flag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure
        kotlin.ResultKt.throwOnFailure(obj);
        // Only a null check on the view model; the flag is not used
        this.viewModel.getClass();
        return Unit.INSTANCE;
    }
}
