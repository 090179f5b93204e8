/*
 * Builds, once at class load, a table from each CampaignStageType ordinal to a case number from 1
 * to 6, which switch statements over the stage type index into.
 */
package app.campaign;

import com.v9.app.domain.type.CampaignStageType;

// Ordinal lookup table used by switches over CampaignStageType.
public abstract class CampaignStageMapping {
    public static final int[] $SwitchMap$com$v9$app$domain$type$CampaignStageType;

    static {
        // The array is sized to the enum as loaded at runtime, so the ordinal of any constant not
        // listed below stays 0, which matches no case.
        int[] mapping = new int[CampaignStageType.values().length];
        // Each assignment sits in its own try, so a constant absent from the enum at runtime skips
        // only its own entry instead of failing the whole initializer; for example, ON_GOING's
        // slot still gets 3.
        try {
            mapping[CampaignStageType.NEXT_SCHEDULE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CampaignStageType.STARTING_IN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CampaignStageType.ON_GOING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CampaignStageType.NOT_ELIGIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CampaignStageType.ENDED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CampaignStageType.CLAIMED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$v9$app$domain$type$CampaignStageType = mapping;
    }
}
