/*
 * Base row that mirrors its selected flag onto the root view's selected state on each bind;
 * changing the flag shows only after the row is bound again.
 */
package app.ui.selection;

import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.databinding.BindableItem;
import kotlin.jvm.internal.Intrinsics;

public abstract class SelectableItem extends BindableItem {
    public boolean selected = false;
    @Override
    public void bind(ViewDataBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        viewBinding.getRoot().setSelected(selected);
    }
}
