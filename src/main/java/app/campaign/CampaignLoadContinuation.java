/*
 * Carries the suspended state of GetCampaignUseCase.fetchCampaign, the last resumed result and a
 * step counter; invokeSuspend hands itself back to fetchCampaign to continue.
 */
package app.campaign;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CampaignLoadContinuation extends ContinuationImpl {
    public GetCampaignUseCase owner;
    public Object result;

    public final GetCampaignUseCase viewModel;
    public int state;

    public CampaignLoadContinuation(GetCampaignUseCase getCampaignUseCase, Continuation $completion) {
        super($completion);
        this.viewModel = getCampaignUseCase;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is added; lower bits already in state are kept, so 1 becomes
        // Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.fetchCampaign(this);
    }
}
