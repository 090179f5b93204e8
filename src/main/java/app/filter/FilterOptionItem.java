/*
 * Renders one option of a game filter as a Groupie row and tells the list differ when two rows
 * show the same option. bind fills in the title, a radio or checkbox selector chosen by the filter
 * type, an optional icon and a new-marker from the GameFilterOption. isSameAs compares option ids,
 * so a row keeps its identity when, for example, its selection changes.
 */
package app.filter;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.domain.entity.GameFilterOption;
import com.v9.app.domain.type.GameFilterType;
import com.selvenia.v9.R;

import app.databinding2.ImageTextBinding;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.Item;

import com.xwray.groupie.databinding.BindableItem;

public final class FilterOptionItem extends BindableItem {
    public final GameFilterType filterType;
    public final GameFilterOption filterOption;

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        ImageTextBinding imageTextBinding = (ImageTextBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(imageTextBinding, "viewBinding");
        // Prefer the localized title resource, falling back to the plain title
        Number titleRes = this.filterOption.getTitleRes();
        String title;
        if (titleRes != null) {
            title = imageTextBinding.getRoot().getContext().getString(titleRes.intValue());
            if (title == null) {
                title = this.filterOption.getTitle();
            }
        } else {
            title = this.filterOption.getTitle();
        }
        imageTextBinding.subtitleText.setText(title);
        // Radio-type filters get the radio selector and all others get the check selector.
        // setSelected then picks the drawable state that shows whether the option is chosen.
        int drawableRes = this.filterType.isRadioType() ? R.drawable.selector_radio : R.drawable.selector_check;
        imageTextBinding.bottomImage.setImageResource(drawableRes);
        imageTextBinding.bottomImage.setSelected(this.filterOption.isSelected());
        Number icon = this.filterOption.getIcon();
        // The image is replaced only when an icon exists; without one the view is hidden below
        // instead, so a reused row may still hold an old image while it is gone.
        if (icon != null) {
            imageTextBinding.topImage.setImageResource(icon.intValue());
        }
        ImageView imageView = imageTextBinding.topImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivOption");
        imageView.setVisibility(this.filterOption.getIcon() != null ? View.VISIBLE : View.GONE);
        View tvNew = imageTextBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(tvNew, "tvNew");
        tvNew.setVisibility(this.filterOption.isNew() ? View.VISIBLE : View.GONE);
    }

    /**
     * filterType is not null-checked here, but bind calls isRadioType on it, so it must be
     * non-null before binding.
     */
    public FilterOptionItem(GameFilterOption filterOption, GameFilterType filterType) {
        Intrinsics.checkNotNullParameter(filterOption, "filterOption");
        this.filterType = filterType;
        this.filterOption = filterOption;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_filter_list_option;
    }

    @Override
    public final boolean isSameAs(Item diffableItem) {
        FilterOptionItem filterOptionItem;
        Intrinsics.checkNotNullParameter(diffableItem, "other");
        if (diffableItem instanceof FilterOptionItem) {
            filterOptionItem = (FilterOptionItem) diffableItem;
        } else {
            filterOptionItem = null;
        }
        // Intrinsics.areEqual treats two null ids as equal. Items of any other type fall back to
        // the superclass comparison.
        if (filterOptionItem != null) {
            return Intrinsics.areEqual(filterOptionItem.filterOption.getId(), this.filterOption.getId());
        }
        return super.isSameAs(diffableItem);
    }
}
