package app.campaign;

import kotlin.jvm.internal.Intrinsics;

import app.banking2.CampaignViewModel;

/**
 * Use case that only holds the campaign repository it is built with.
 */
public final class CampaignViewModel2 extends com.bumptech.glide.BaseUseCase {
    public final CampaignViewModel campaignRepository;

    public CampaignViewModel2(CampaignViewModel campaignRepository) {
        // Checked before super() so a null argument fails before construction.
        Intrinsics.checkNotNullParameter(campaignRepository,"campaignRepository");
        super();
        this.campaignRepository = campaignRepository;
    }
}
