package app.inbox.items;

import com.v9.app.domain.type.FilterMailMessageType;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.ui.input.FilterOption;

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
        switch (this.kind) {
            case 0:
                FilterMailMessageType it = (FilterMailMessageType) obj;
                Intrinsics.checkNotNullParameter(it, "");
                return new FilterOption(it == this.filterItem.selectedFilter, Integer.valueOf(it.getTitleRes()), null, null, null, 64);
        }
        FilterMailMessageType it2 = (FilterMailMessageType) obj;
        Intrinsics.checkNotNullParameter(it2, "");
        if (it2 != this.filterItem.selectedFilter) {
            this.filterItem.onFilterSelected.invoke(it2);
        }
        return Unit.INSTANCE;
    }
}
