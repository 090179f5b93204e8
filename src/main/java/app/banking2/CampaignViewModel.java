/*
 * Gives campaign code a CampaignApi and runs requests through the shared RequestExecutor helper.
 * It passes itself as the executor, so repository calls reuse that common request wrapping.
 */
package app.banking2;

import kotlin.jvm.internal.Intrinsics;

import service.CampaignApi;
import app.common.base.RequestExecutor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CampaignViewModel extends RequestExecutor implements CampaignRepository {
    public final CampaignApi campaignService;

    public CampaignViewModel(CampaignApi campaignService) {
        Intrinsics.checkNotNullParameter(campaignService, "campaignService");
        this.campaignService = campaignService;
    }

    @Override
    public final CampaignApi getCampaignService() {
        return this.campaignService;
    }

    @Override
    public final Object executeForSuccess(Object input, Function2 request, Continuation continuation) {
        return RequestExecutor.Companion.executeForSuccess(this, input, request, continuation);
    }
}
