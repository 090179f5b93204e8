/*
 * Lists match timeline event kinds, each with the raw type string that identifies it and an
 * optional label string resource. toType turns an incoming type string back into a constant.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public enum TimelineEventType {
    MISSED_PENALTY("MISSED_PENALTY", null),
    GOAL_PENALTY("GOAL_PENALTY", null),
    /**
     * Some type strings use spaces instead of underscores, so "PENALTY KICK" matches PENALTY_KICK
     * but "PENALTY_KICK" matches nothing.
     */
    PENALTY_KICK("PENALTY KICK", Integer.valueOf(R.string.euro_pk)),
    EXTRA_TIME("EXTRA TIME", Integer.valueOf(R.string.euro_et)),
    FULL_TIME("FULL TIME", Integer.valueOf(R.string.euro_ft)),
    HALF_TIME_BREAK("HALF TIME BREAK", Integer.valueOf(R.string.euro_ht)),
    GOAL("GOAL", null),
    OWN_GOAL("OWN_GOAL", null),
    SUBSTITUTION("SUBSTITUTION", null),
    YELLOW_CARD("YELLOW_CARD", null),
    RED_CARD("RED_CARD", null),
    YELLOW_RED_CARD("YELLOW_RED_CARD", null);

    public static final Companion Companion = new Companion();
    private final String type;
    /**
     * Only PENALTY_KICK, EXTRA_TIME, FULL_TIME and HALF_TIME_BREAK carry a resource here; every
     * other constant holds null, so callers must check before using it.
     */
    private final Integer stringRes;

    TimelineEventType(String type, Integer stringRes) {
        this.type = type;
        this.stringRes = stringRes;
    }

    public final Integer getStringRes() {
        return this.stringRes;
    }

    public final String getType() {
        return this.type;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Compares the type string exactly and case-sensitively against each constant; input that
         * matches none returns null.
         */
        public final TimelineEventType toType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            for (TimelineEventType timelineEventType : values()) {
                if (Intrinsics.areEqual(timelineEventType.getType(), type))
                    return timelineEventType;
            }
            return null;
        }
    }
}
