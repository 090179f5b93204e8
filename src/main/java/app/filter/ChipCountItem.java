/*
 * Shows a number as a chip in a Groupie list, using the item_filter_chip_view layout bound as a
 * CaptionTextBinding.
 */
package app.filter;

import android.view.View;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

import app.databinding2.CaptionTextBinding;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.databinding.BindableItem;

public final class ChipCountItem extends BindableItem {
    public final int count;

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        // The cast assumes the layout's binding class is CaptionTextBinding; any other binding
        // throws ClassCastException.
        CaptionTextBinding captionTextBinding = (CaptionTextBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(captionTextBinding, "viewBinding");
        int i2 = this.count;
        // Example: a count of 3 shows the text 3, while a count of 0 sets the text but hides the
        // view.
        captionTextBinding.textView.setText(String.valueOf(i2));
        // A zero or negative count removes the chip from the layout.
        captionTextBinding.textView.setVisibility(i2 > 0 ? View.VISIBLE : View.GONE);
    }

    public ChipCountItem(int i) {
        this.count = i;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_filter_chip_view;
    }
}
