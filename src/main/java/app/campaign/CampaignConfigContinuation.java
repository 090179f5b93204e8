/*
 * Holds the suspended state of CampaignViewModel.runCampaignFlow. It keeps the last resumed
 * result, a step counter, and slots for the view model, ApiResult and config response across
 * suspension.
 */
package app.campaign;

import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.data.services.model.response.campaign.CampaignConfigJsonResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CampaignConfigContinuation extends ContinuationImpl {
    public Object result;
    public final CampaignViewModel owner;
    public int state;
    public CampaignViewModel viewModel;
    public ApiResult apiResult;
    public CampaignConfigJsonResponse configResponse;

    public CampaignConfigContinuation(CampaignViewModel campaignViewModel, Continuation $completion) {
        super($completion);
        this.owner = campaignViewModel;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is added and the lower bits are kept; for example, state 2 becomes
        // Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return this.owner.runCampaignFlow(this);
    }
}
