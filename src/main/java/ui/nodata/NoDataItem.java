/*
 * Groupie list item that inflates item_no_data and, on bind, sets the container's layout height to
 * itemHeight; getKoin supplies the global Koin instance.
 */
package ui.nodata;

import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

import app.databinding2.SingleLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.context.GlobalContext;

/**
 * Item placeholder for no data item
 */
public final class NoDataItem extends com.xwray.groupie.databinding.BindableItem implements org.koin.core.component.KoinComponent {

    /**
     * Applied as LayoutParams.height, so it is in pixels or a constant such as MATCH_PARENT (-1).
     */
    public final int itemHeight;

    public NoDataItem(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_no_data;
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        // The cast comes before the null check, so item_no_data must inflate to a
        // SingleLayoutBinding or a ClassCastException is thrown.
        SingleLayoutBinding binding = (SingleLayoutBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        binding.container.getLayoutParams().height = itemHeight;
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
