/*
 * Enumerates the six stages a campaign can be in, from scheduled to not eligible.
 */
package com.v9.app.domain.type;

public enum CampaignStageType {
    NEXT_SCHEDULE,
    STARTING_IN,
    ON_GOING,
    ENDED,
    CLAIMED,
    NOT_ELIGIBLE
}
