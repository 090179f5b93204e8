/*
 * Renders one preset amount chip for the amount picker. bind writes the amount through
 * formatAmount into the text view and copies the selected flag onto the view's selected state, so
 * the layout can style the picked chip. Both values are fixed at construction, so a new selection
 * means building new items.
 */
package app.banking.ui;

import androidx.databinding.ViewDataBinding;

import app.databinding2.V9TextBinding;
import formatting.AmountFormatKt;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.databinding.BindableItem;

public final class AmountChoiceItem extends BindableItem<V9TextBinding> {
    public final double amount;
    public final boolean selected;

    public AmountChoiceItem(double d, boolean z) {
        this.amount = d;
        this.selected = z;
    }

    @Override
    public final void bind(V9TextBinding v9TextBinding, int i) {
        Intrinsics.checkNotNullParameter(v9TextBinding, "viewBinding");
        V9TextView v9TextView = v9TextBinding.text;
        v9TextView.setText(AmountFormatKt.formatAmount(this.amount));
        v9TextView.setSelected(this.selected);
    }

    @Override
    public final int getLayout() {
        return R.layout.item_banking_amount;
    }
}
