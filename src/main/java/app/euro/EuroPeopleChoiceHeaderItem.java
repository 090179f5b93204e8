/*
 * Binds a header row for the people's-choice section: a title text plus an info container whose
 * visibility depends on the tab type. Only the tab type is checked for null at construction, so
 * the title may be null. getKoin returns the global Koin instance from GlobalContext.
 */
package app.euro;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.v9.app.domain.type.EuroPeopleChoiceTabType;
import com.selvenia.v9.R;

import app.common.base.DataBindingItem;
import app.databinding2.HeaderBinding;
import app.util.Views;
import kotlin.jvm.internal.Intrinsics;

public final class EuroPeopleChoiceHeaderItem extends DataBindingItem implements org.koin.core.component.KoinComponent {

    public final EuroPeopleChoiceTabType tabType;
    public final String title;

    public EuroPeopleChoiceHeaderItem(String title, EuroPeopleChoiceTabType peopleChoiceTabType) {
        super();
        Intrinsics.checkNotNullParameter(peopleChoiceTabType, "peopleChoiceTabType");
        this.title = title;
        this.tabType = peopleChoiceTabType;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_event_euro_match_pc_header;
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final void bind(ViewDataBinding binding, int position) {
        HeaderBinding headerBinding = (HeaderBinding) binding;
        Intrinsics.checkNotNullParameter(headerBinding, "viewBinding");
        this.binding = headerBinding;
        headerBinding.titleText.setText(this.title);
        LinearLayoutCompat linearLayoutCompat = headerBinding.container;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "llInfo");
        // Passes true only for ASIAN_HANDICAP and OVER_UNDER; ONE_X_TWO or any other tab type
        // passes false to Views.showIf.
        Views.showIf(linearLayoutCompat, this.tabType ==
                EuroPeopleChoiceTabType.ASIAN_HANDICAP || this.tabType == EuroPeopleChoiceTabType.OVER_UNDER);
    }
}
