/*
 * Wraps a single campaign repository for use as a UseCase; the field's type is the
 * CampaignViewModel from app.banking2, not the one in this package.
 */
package app.campaign;

import kotlin.jvm.internal.Intrinsics;

import app.banking2.CampaignViewModel;

public final class CampaignViewModel2 extends app.common.base.UseCase {
    public final CampaignViewModel campaignRepository;

    public CampaignViewModel2(CampaignViewModel campaignRepository) {
        super();
        Intrinsics.checkNotNullParameter(campaignRepository,"campaignRepository");
        this.campaignRepository = campaignRepository;
    }
}
