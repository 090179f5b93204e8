/*
 * A Groupie row for one tab. bind sets the row's selected state from the flag
 * TabBarLayout.selectTab keeps, the title from textProvider, and the icon from the item's product
 * image.
 */
package app.ui.input;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.domain.type.ProductType;

import com.selvenia.v9.R;

import app.databinding2.IconTitleBaseBinding;

public final class TabItem extends com.xwray.groupie.databinding.BindableItem {
    public final Object item;
    public final kotlin.jvm.functions.Function1 iconProvider;
    /**
     * Written by TabBarLayout.selectTab and read on the next bind; starts false.
     */
    public boolean selected;
    public final kotlin.jvm.functions.Function1 textProvider;

    public TabItem(Object item, TabType tabType, kotlin.jvm.functions.Function1 textProvider) {
        // The product's image (the merged lambda ProductLabelFunction.productImageMapper, kind 4).
        kotlin.jvm.functions.Function1<Object, Integer> productLabelFunction = product -> ((ProductType) product).getProductImage();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabType, "tabType");
        this.item = item;
        this.selected = false;
        this.textProvider = textProvider;
        this.iconProvider = productLabelFunction;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int position) {
        IconTitleBaseBinding iconTitleBinding = (IconTitleBaseBinding) viewDataBinding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconTitleBinding, "viewBinding");
        iconTitleBinding.getRoot().setSelected(this.selected);
        // textProvider must return a CharSequence for the item.
        iconTitleBinding.titleView.setText((CharSequence) this.textProvider.invoke(this.item));
        ImageView iconView = iconTitleBinding.iconView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconView, "ivIcon");
        kotlin.jvm.functions.Function1 iconCallback = this.iconProvider;
        // The constructor always installs an icon provider, so the icon is shown and set on each
        // bind. The item must therefore be a ProductType, or the cast in that provider throws.
        iconView.setVisibility(iconCallback != null ? View.VISIBLE : View.GONE);
        if (iconCallback != null) {
            iconView.setImageResource(((Number) iconCallback.invoke(this.item)).intValue());
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.item_v9_tab_view;
    }
}
