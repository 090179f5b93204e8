package app.inbox.items;

import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.FilterView;
import com.v9.app.domain.type.FilterMailMessageType;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.List;

import app.common.base.DataBindingItem;

import app.databinding2.FilterViewBinding2;

import kotlin.jvm.functions.Function1;

import app.mail.MessageCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the mail filter row and redraws it when message counts change. bind keeps the binding and
 * calls updateCounts. updateCounts stores the counts and, only when a binding exists, submits the
 * filter options and counts to the FilterView. The two FilterTypeSelector instances build each
 * option's display data and handle taps, and they read selectedFilter and onFilterSelected from
 * this item.
 */
public final class FilterMailMessageItem extends DataBindingItem {

    public final Function1 onFilterSelected;
    public final List filterOptions;
    /**
     * Compared by FilterTypeSelector to mark the chosen option and to ignore taps on it.
     */
    public FilterMailMessageType selectedFilter;
    public List messageCounts;

    public FilterMailMessageItem(ArrayList arrayList, FilterMailMessageType filterMailMessageType, ArrayList arrayList2, MessageCallback messageCallback) {
        Intrinsics.checkNotNullParameter(filterMailMessageType, "isSelected");
        this.filterOptions = arrayList;
        this.selectedFilter = filterMailMessageType;
        this.messageCounts = arrayList2;
        this.onFilterSelected = messageCallback;
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        FilterViewBinding2 v2 = (FilterViewBinding2) viewBinding;
        Intrinsics.checkNotNullParameter(v2, "viewBinding");
        // Keeping the binding lets updateCounts redraw later without a rebind.
        this.binding = v2;
        updateCounts(messageCounts);
    }

    public final void updateCounts(List messageListCount) {
        Intrinsics.checkNotNullParameter(messageListCount, "messageListCount");
        // Counts are stored even when no binding exists yet, so the next bind draws them.
        messageCounts = messageListCount;
        FilterViewBinding2 viewBinding = (FilterViewBinding2) this.binding;
        if (viewBinding != null) {
            FilterView filterView = viewBinding.filterView;
            Intrinsics.checkNotNullExpressionValue(filterView, "fvFilterStatus");
            // Selector kind 0 turns each type into FilterData for display, and kind 1 handles a
            // tapped type.
            FilterView.submitFilters(filterView, filterOptions, messageListCount, new FilterTypeSelector(this, 0), false,  false, new FilterTypeSelector(this, 1), 24);
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.item_filter_message_type;
    }
}
