/*
 * Carries the suspended state of CampaignViewModel.delayThenRefresh, a resumed result and a step
 * counter, and re-enters that method with itself on resumption.
 */
package app.campaign;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CampaignPollContinuation extends ContinuationImpl {
    public Object result;
    public final CampaignViewModel viewModel;
    public int state;
    public CampaignViewModel owner;

    public CampaignPollContinuation(CampaignViewModel campaignViewModel, Continuation $completion) {
        super($completion);
        this.viewModel = campaignViewModel;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        // The delay passed here is 0L; this object stores no delay from the first call, so the
        // resumed call always receives zero.
        return this.viewModel.delayThenRefresh(0L, this);
    }
}
