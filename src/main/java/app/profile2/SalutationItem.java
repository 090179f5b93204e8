/*
 * Shows one salutation option in a selectable list. The base selectable item's bind runs first,
 * then the row text is set from the salutation type's name resource, resolved through the bound
 * root view's context.
 */
package app.profile2;

import androidx.databinding.ViewDataBinding;

import com.v9.app.domain.type.SalutationType;
import com.selvenia.v9.R;

import app.databinding2.TitleTextBinding;

import app.ui.selection.SelectableItem;

public final class SalutationItem extends SelectableItem {
    public final SalutationType salutationType;

    public SalutationItem(SalutationType salutationType2) {
        this.salutationType = salutationType2;
    }

    @Override
    public void bind(ViewDataBinding binding, int i11) {
        TitleTextBinding titleTextBinding = (TitleTextBinding) binding;
        super.bind(titleTextBinding, i11);
        titleTextBinding.textView.setText(titleTextBinding.getRoot().getContext().getString(this.salutationType.getNameRes()));
    }

    @Override
    public int getLayout() {
        return R.layout.item_category;
    }
}
