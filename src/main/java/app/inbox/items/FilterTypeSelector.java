package app.inbox.items;

import com.v9.app.domain.type.FilterMailMessageType;

import app.functions.LambdaBase;

import app.functions.ResultCallback;

import app.types.EuroTabTypeDefaults;

import app.ui.input.FilterOption;

import app.ui.support.Intrinsics;

public final class FilterTypeSelector extends LambdaBase implements ResultCallback {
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
        return EuroTabTypeDefaults.INSTANCE;
    }
}
