package app.banking.ui;

import androidx.databinding.ViewDataBinding;

import app.databinding2.V9TextBinding;
import app.format.AppointmentFontStyler;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

import ro.a_2;

/**
 * Preset amount chip; selected drives the view's selected state for styling.
 */
public final class AmountChoiceItem extends a_2 {
    public final double amount;
    public final boolean selected;

    public AmountChoiceItem(double d, boolean z) {
        this.amount = d;
        this.selected = z;
    }

    @Override
    public final void m(ViewDataBinding viewDataBinding, int i) {
        V9TextBinding v9TextBinding = (V9TextBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(v9TextBinding, "viewBinding");
        V9TextView v9TextView = v9TextBinding.text;
        // The amount is formatted by the same helper the range hint uses, so chips and hint look
        // alike.
        v9TextView.setText(AppointmentFontStyler.formatAmount(this.amount, false, 1));
        v9TextView.setSelected(this.selected);
    }

    @Override
    public final int e() {
        return R.layout.item_banking_amount;
    }
}
