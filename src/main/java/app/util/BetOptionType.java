/*
 * Enum whose constants each carry a one-element list of integer IDs, built with Kotlin's listOf
 * and read through getOptions.
 */
package app.util;

import kotlin.collections.CollectionsKt;

import java.util.List;

public enum BetOptionType {
    REPLACE_TEAM_NAME_BET_OPTION(CollectionsKt.listOf(1031)),
    PREVENT_HANDICAP_IDS(CollectionsKt.listOf(1115)),
    IS_HANDICAP_1X2(CollectionsKt.listOf(1002)),
    CORNER_HANDICAP(CollectionsKt.listOf(1011));

    /**
     * Raw List holding Integer elements.
     */
    public final List options;

    BetOptionType(List options) {
        this.options = options;
    }

    public final List getOptions() {
        return this.options;
    }
}
