/*
 * Single-constant enum holding two fixed integer lists, six market ids and two type ids, under the
 * name CORRECT_SCORES.
 */
package app.util;

import java.util.List;

public enum CorrectScoreMarket {
    CORRECT_SCORES(kotlin.collections.CollectionsKt.listOf(new Integer[]{1045, 1080, 1099, 1100, 1111, 1123}), kotlin.collections.CollectionsKt.listOf(new Integer[]{6, 158}));

    public final List marketIds;
    public final List typeIds;

    private CorrectScoreMarket(List marketIds, List typeIds) {
        this.marketIds = marketIds;
        this.typeIds = typeIds;
    }

}
