package sbk;

import java.util.List;

/**
 * The sport groups of the sportsbook with their sport ids per provider (IM and BB). The groups and their ids are
 * lost: not in the tree, so there are none and no sport id is grouped.
 */
public enum SportGroup {
    ;

    public final List<Integer> imIds;
    public final List<Integer> bbIds;

    SportGroup(List<Integer> imIds, List<Integer> bbIds) {
        this.imIds = imIds;
        this.bbIds = bbIds;
    }
}
