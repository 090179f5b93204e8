/*
 * Renders the Euro banner top-list row and makes its whole linear layout tappable. Binding stores
 * the view binding in the inherited field. It then attaches a debounced click handler whose action
 * is a SwitchDispatcher built with selector 21 and this item. The constructor requires a non-null
 * language type and fixes the banner source to ServiceProvider.TEN.
 */
package app.euro;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import app.betting.ServiceProvider;
import app.util.Views;
import app.databinding2.LinearLayoutBinding;
import app.dispatch3.SwitchDispatcher;
import kotlin.jvm.internal.Intrinsics;

import app.ui.support.SingleClickKt;

import com.selvenia.v9.R;

import language2.LanguageType;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import kotlin.jvm.functions.Function0;

public final class EuroBannerTopListItem extends DataBindingItem implements KoinComponent {
    /**
     * The constructor assigns ServiceProvider.TEN here, so that constant serves as this Function0.
     */
    public final Function0 bannerSource;

    public EuroBannerTopListItem(LanguageType languageType) {
        // A null language type throws a NullPointerException before any field is set.
        Intrinsics.checkNotNullParameter(languageType, "languageType");
        ServiceProvider bannerProvider = ServiceProvider.TEN;
        this.bannerSource = bannerProvider;
    }

    @Override
    public int getLayout() {
        return R.layout.item_event_euro_banner_top_list;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, int i) {
        LinearLayoutBinding linearLayoutBinding = (LinearLayoutBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(linearLayoutBinding, "viewBinding");
        this.binding = linearLayoutBinding;
        LinearLayoutCompat llTopList = linearLayoutBinding.linearLayout;
        Intrinsics.checkNotNullExpressionValue(llTopList, "llTopList");
        // The dispatcher gets this item, so the action it selects for code 21 can reach this
        // item's state. The interval argument is 500.
        SingleClickKt.setOnSingleClickListener(llTopList, 500, null, (kotlin.jvm.functions.Function1) new SwitchDispatcher(21, this));
    }

    @Override
    public Koin getKoin() {
        // Resolves from Koin's global context, which throws if Koin has not been started.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
