package app.popup;

import com.v9.app.domain.type.CampaignStageType;

/**
 * The campaign banner's switch over its stage (CampaignResultHandler): 1 next schedule, 2 starting in, 3 on going,
 * 4 ended, 5 not eligible, 6 claimed; 0 (default branch) for any other.
 */
public final class CampaignStageSwitchMap {
    public static final int[] stageIndex = new int[CampaignStageType.values().length];

    static {
        stageIndex[CampaignStageType.NEXT_SCHEDULE.ordinal()] = 1;
        stageIndex[CampaignStageType.STARTING_IN.ordinal()] = 2;
        stageIndex[CampaignStageType.ON_GOING.ordinal()] = 3;
        stageIndex[CampaignStageType.ENDED.ordinal()] = 4;
        stageIndex[CampaignStageType.NOT_ELIGIBLE.ordinal()] = 5;
        stageIndex[CampaignStageType.CLAIMED.ordinal()] = 6;
    }

    private CampaignStageSwitchMap() {
    }
}
