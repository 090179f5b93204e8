/*
 * A Groupie item that binds one FilterView. On each bind, every entry of items is cast to
 * PromotionCategory.PromotionCategoryList and mapped to a FilterData whose selected flag compares
 * the entry's id with categoryId. A click callback reports the tapped id. The item keeps no chip
 * state of its own.
 */
package adapter;

import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.v9.app.common.view.FilterView;
import com.v9.app.domain.entity.PromotionCategory;
import com.xwray.groupie.databinding.BindableItem;

import java.util.List;

import app.databinding2.ItemPromotionCategoryLayoutBinding;
import app.ui.input.FilterData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The promotion screen's category row: one chip per promotion category, the chip of categoryId selected; a click
 * hands the category's id to onCategorySelected. items and categoryId take effect at the next bind.
 */
public final class PromotionListAdapter extends BindableItem<ViewDataBinding> {
    public List items;
    /**
     * Starts at -2, so no chip is selected until this is set, unless some category's own id is -2.
     */
    public int categoryId = -2;
    public final Function1 onCategorySelected;

    public PromotionListAdapter(List items, Function1 onCategorySelected) {
        this.items = items;
        this.onCategorySelected = onCategorySelected;
    }

    @Override
    public int getLayout() {
        return R.layout.item_promotion_category_layout;
    }

    @Override
    public void bind(ViewDataBinding viewBinding, int position) {
        FilterView filterView = ((ItemPromotionCategoryLayoutBinding) viewBinding).filterView;
        FilterView.submitFilters(filterView, items, null, category -> {
            PromotionCategory.PromotionCategoryList it = (PromotionCategory.PromotionCategoryList) category;
            return new FilterData(it.getPromotionCategoryId(), it.getPromotionCategoryName(), null, null,
                    it.getPromotionCategoryId() == categoryId, null, null);
        }, false, false, category -> {
            // Only reports the id and leaves categoryId unchanged, so the highlighted chip moves
            // only after the caller sets it and the item binds again.
            onCategorySelected.invoke(((PromotionCategory.PromotionCategoryList) category).getPromotionCategoryId());
            return Unit.INSTANCE;
        }, 26);
    }
}
