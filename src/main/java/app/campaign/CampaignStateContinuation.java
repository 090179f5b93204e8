/*
 * Carries the suspended state of GetCampaignRewardsUseCase.fetchCampaignRewards, the latest
 * resumed result and a step counter, and re-enters that method with itself on resumption.
 */
package app.campaign;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CampaignStateContinuation extends ContinuationImpl {
    public Object result;
    public final GetCampaignRewardsUseCase viewModel;
    public int state;

    public CampaignStateContinuation(GetCampaignRewardsUseCase getCampaignRewardsUseCase, Continuation $completion) {
        super($completion);
        this.viewModel = getCampaignRewardsUseCase;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit leaves the lower bits of state as they were; for example, 1 becomes
        // Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.fetchCampaignRewards(this);
    }
}
