package app.ui.input;

import android.view.ViewGroup;

import com.selvenia.v9.R;
import com.xwray.groupie.databinding.BindableItem;

import app.databinding2.FilterBinding2;

/**
 * One chip of a FilterView row (layout item_filter_chip_view). Shows the title, followed by the count when there is
 * one; the chip is selected while isSelected is set. FilterView sets itemWidth on each measure: an EqualChip row
 * shares its width equally, a fixed item width wins over both.
 */
public final class FilterItem extends BindableItem<FilterBinding2> {
    public final Object id;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final Integer icon;
    public boolean isSelected;
    public final Integer count;
    public final boolean showPosition;
    public final Object tag;
    public final TabType chipStyle;
    public final Float fixedItemWidth;
    public final Object data;
    public int itemWidth;

    public FilterItem(Object id, CharSequence title, CharSequence subtitle, Integer icon, boolean isSelected, Integer count, boolean showPosition, Object tag, TabType chipStyle, Float fixedItemWidth, Object data) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.isSelected = isSelected;
        this.count = count;
        this.showPosition = showPosition;
        this.tag = tag;
        this.chipStyle = chipStyle;
        this.fixedItemWidth = fixedItemWidth;
        this.data = data;
    }

    @Override
    public int getLayout() {
        return R.layout.item_filter_chip_view;
    }

    @Override
    public void bind(FilterBinding2 viewBinding, int position) {
        viewBinding.getRoot().setSelected(isSelected);
        CharSequence text = title == null ? "" : title;
        viewBinding.textView.setText(count == null ? text : text + " (" + count + ")");
        ViewGroup.LayoutParams params = viewBinding.getRoot().getLayoutParams();
        if (params != null) {
            if (fixedItemWidth != null) {
                params.width = fixedItemWidth.intValue();
            } else if (chipStyle == TabType.EqualChip && itemWidth > 0) {
                params.width = itemWidth;
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            viewBinding.getRoot().setLayoutParams(params);
        }
    }
}
