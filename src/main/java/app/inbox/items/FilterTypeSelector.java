/*
 * Serves as the two callbacks FilterMailMessageItem gives the filter view, choosing one by kind.
 * Kind 0 maps a FilterMailMessageType to its FilterData row, and any other kind handles a tapped
 * type. Both read state from the owning item.
 */
package app.inbox.items;

import com.v9.app.domain.type.FilterMailMessageType;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.ui.input.FilterData;
import app.databinding2.FilterViewBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class FilterTypeSelector extends Lambda implements Function1 {
    public final int kind;
    public final FilterMailMessageItem filterItem;

    public FilterTypeSelector(FilterMailMessageItem filterMailMessageItem, int kind) {
        super(1);
        this.kind = kind;
        this.filterItem = filterMailMessageItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 casts filterItem.binding, so it relies on the item being bound; updateCounts
        // submits filters only while a binding exists.
        switch (this.kind) {
            case 0:
                FilterMailMessageType it = (FilterMailMessageType) obj;
                Intrinsics.checkNotNullParameter(it, "");
                // The filter row's label is the type's title, read through the bound row's context.
                return new FilterData(it, ((FilterViewBinding2) this.filterItem.binding).getRoot().getContext().getString(it.getTitleRes()), null, null, it == this.filterItem.selectedFilter, null, null);
        }
        FilterMailMessageType it2 = (FilterMailMessageType) obj;
        Intrinsics.checkNotNullParameter(it2, "");
        // A tap on the current filter does nothing; any other type goes to onFilterSelected, and
        // selectedFilter itself is not changed here.
        if (it2 != this.filterItem.selectedFilter) {
            this.filterItem.onFilterSelected.invoke(it2);
        }
        return Unit.INSTANCE;
    }
}
