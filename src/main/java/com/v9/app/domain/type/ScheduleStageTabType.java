/*
 * Describes the tournament stages shown as schedule tabs, each with a short code, a numeric tab id
 * and a title string resource. toType resolves a stage back from its short code.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

public enum ScheduleStageTabType {
    /**
     * Tab ids run from 0 to 4 in declaration order, which equals each constant's ordinal.
     */
    GroupStage("GS", 0, R.string.stage_group),
    Round16("R16", 1, R.string.stage_round_16),
    QuarterFinal("QF", 2, R.string.stage_quarter_final),
    SemiFinal("SF", 3, R.string.stage_semi_final),
    Final("F", 4, R.string.stage_final);

    public static final Companion Companion = new Companion();
    private final String type;
    private final int tabTypeId;
    private final int stringRes;

    ScheduleStageTabType(String type, int tabTypeId, int stringRes) {
        this.type = type;
        this.tabTypeId = tabTypeId;
        this.stringRes = stringRes;
    }

    public final int getStringRes() {
        return this.stringRes;
    }

    public final int getTabTypeId() {
        return this.tabTypeId;
    }

    public final String getType() {
        return this.type;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Matching is exact and case-sensitive on the short code: "QF" gives QuarterFinal, while
         * "qf" or any unknown code falls through to null.
         */
        public final ScheduleStageTabType toType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            for (ScheduleStageTabType tabType : values()) {
                if (Intrinsics.areEqual(tabType.getType(), type))
                    return tabType;
            }
            return null;
        }
    }

}
