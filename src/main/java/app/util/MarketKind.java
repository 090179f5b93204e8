package app.util;

import java.util.Collections;
import java.util.List;

/**
 * The BB market kinds whose lines carry a handicap or a total, with the BB market type ids ({@code mty}) of each. The
 * ids are lost: not in the tree, so the lists are empty and no BB market is taken for one of them.
 */
public enum MarketKind {
    OU,
    HANDICAP;

    /** lost: not in the tree. */
    public final List<Integer> ids = Collections.emptyList();
}
