/*
 * Coroutine body started by CampaignViewModel.setPaused. It holds the view model and a boolean.
 * Each invoke uses create to build a fresh copy bound to the given continuation, then runs
 * invokeSuspend once with Unit. That call returns at once, without suspending.
 */
package app.campaign2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CampaignFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean flag;
    public final CampaignViewModel viewModel;

    public CampaignFlagUpdater(CampaignViewModel viewModel, boolean flag, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((CampaignFlagUpdater) this.create(arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies both captured fields into a new instance, so each launch runs with its own
        // continuation; the scope passed as the first argument is not stored.
        return new CampaignFlagUpdater(this.viewModel, this.flag, continuation);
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
