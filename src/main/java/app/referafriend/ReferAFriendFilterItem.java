/*
 * A status filter option for the refer-a-friend list: a fixed filter type paired with a selected
 * flag that starts true, so a new item counts as chosen.
 */
package app.referafriend;

import kotlin.jvm.internal.Intrinsics;

import com.v9.app.domain.type.FilterReferAFriendStatusType;

public final class ReferAFriendFilterItem {

    public final FilterReferAFriendStatusType filterType;
    /**
     * Flipped in place by ToggleFilterSuspendLambda rather than replaced.
     */
    public boolean selected;

    public ReferAFriendFilterItem(FilterReferAFriendStatusType filterReferAFriendStatusType) {
        Intrinsics.checkNotNullParameter(filterReferAFriendStatusType, "type");
        this.filterType = filterReferAFriendStatusType;
        this.selected = true;
    }
}
