/*
 * Groupie list item that shows the refer-a-friend status filters. bind hands the statuses list to
 * the FilterView together with two ReferAFriendFilterLambda instances. Index 0 turns each filter
 * into FilterData for display, and index 1 forwards a tapped filter's type to onStatusSelected.
 * titleResByStatus supplies the third FilterData value for selected filters.
 */
package app.referafriend2;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.FilterView;
import com.selvenia.v9.R;

import java.util.List;
import java.util.Map;

import app.databinding2.FilterBinding3;
import app.referafriend.ReferAFriendCallback;
import kotlin.jvm.internal.Intrinsics;


import com.xwray.groupie.databinding.BindableItem;

import kotlin.jvm.functions.Function1;

public final class ReferAFriendFilterItem extends BindableItem {
    public List statuses;
    public Map titleResByStatus;
    public final Function1 onStatusSelected;

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        FilterBinding3 filterBinding = (FilterBinding3) viewDataBinding;
        Intrinsics.checkNotNullParameter(filterBinding, "viewBinding");
        List list = this.statuses;
        // A null statuses list submits nothing and leaves the view as it was.
        if (list != null) {
            FilterView filterView = filterBinding.fvFilterStatus;
            Intrinsics.checkNotNullExpressionValue(filterView, "fvFilterStatus");
            FilterView.submitFilters(filterView, list, null, new ReferAFriendFilterLambda(this, 0), false, true, new ReferAFriendFilterLambda(this, 1), 10);
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.item_filter_refer_a_friend;
    }

    public ReferAFriendFilterItem(List list, ReferAFriendCallback referAFriendCallback) {
        Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        this.statuses = list;
        // Starts as an empty map; a selected status with no entry here shows 0.
        this.titleResByStatus = emptyMap;
        // The callback is stored as a Function1 and receives the FilterReferAFriendStatusType of
        // each chosen filter.
        this.onStatusSelected = referAFriendCallback;
    }
}
