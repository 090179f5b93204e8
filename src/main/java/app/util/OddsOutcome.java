/*
 * Three outcome groups, each holding a fixed list of integer codes. No code appears in two lists,
 * so a code belongs to at most one group, and an unlisted code belongs to none.
 */
package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

public enum OddsOutcome {
    GREATER(CollectionsKt.listOf(new Integer[]{17, 22, 23, 27, 28, 29, 32, 33, 34, 35, 37, 614, 619, 620, 624, 625, 626, 629, 630, 631, 632})),
    DRAW(CollectionsKt.listOf(new Integer[]{12, 18, 24, 30, 36, 439, 609, 615, 621, 627, 633, 634})),
    LOWER(CollectionsKt.listOf(new Integer[]{13, 14, 15, 16, 19, 20, 21, 25, 26, 31, 38, 610, 611, 612, 613, 616, 617, 618, 622, 623, 628}));

    public final List codes;

    OddsOutcome(List codes) {
        this.codes = codes;
    }
}
