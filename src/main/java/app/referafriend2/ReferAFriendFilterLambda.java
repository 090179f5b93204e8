/*
 * One Function1 class serves two roles, chosen by index, and both read state from the owning
 * ReferAFriendFilterItem. Index 0 maps a filter item to FilterData; any other index reports the
 * item's filter type to the owner's callback and returns Unit.
 */
package app.referafriend2;

import com.v9.app.domain.type.FilterReferAFriendStatusType;

import kotlin.Unit;

import app.ui.input.FilterData;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ReferAFriendFilterLambda extends Lambda implements Function1 {
    public final int index;
    public final ReferAFriendFilterItem owner;

    @Override
    public final Object invoke(Object obj) {
        Integer num;
        int i = this.index;
        ReferAFriendFilterItem filterOwner = this.owner;
        switch (i) {
            case 0:
                app.referafriend.ReferAFriendFilterItem item = (app.referafriend.ReferAFriendFilterItem) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                boolean selected = item.selected;
                FilterReferAFriendStatusType status = item.filterType;
                Integer titleRes = status.getTitleRes();
                // The third FilterData value is set only for selected items. It is the owner's
                // titleResByStatus entry, or 0 when there is no entry. For example, a selected
                // Pending with the initial empty map gives 0, and an unselected item gives null.
                if (item.selected) {
                    Integer labelRes = (Integer) filterOwner.titleResByStatus.get(status);
                    num = labelRes != null ? labelRes.intValue() : 0;
                } else {
                    num = null;
                }
                return new FilterData(selected, titleRes, num);
            default:
                app.referafriend.ReferAFriendFilterItem item2 = (app.referafriend.ReferAFriendFilterItem) obj;
                Intrinsics.checkNotNullParameter(item2, "it");
                filterOwner.onStatusSelected.invoke(item2.filterType);
                return Unit.INSTANCE;
        }
    }

    public ReferAFriendFilterLambda(ReferAFriendFilterItem referAFriendFilterItem, int i) {
        // Arity 1 matches Function1.
        super(1);
        this.index = i;
        this.owner = referAFriendFilterItem;
    }
}
