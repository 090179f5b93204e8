/*
 * Shows the footer at the end of a product list: either the end-of-list message or a no-data
 * panel, chosen once by the noData flag.
 */
package app.product.item;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import app.databinding2.CardBaseBinding;

import app.util.Views;

import kotlin.jvm.internal.Intrinsics;


public final class ListEndItem extends com.xwray.groupie.databinding.BindableItem implements org.koin.core.component.KoinComponent {
    /**
     * Decided in the constructor and read on every bind.
     */
    public boolean noData;

    @Override
    public int getLayout() {
        return R.layout.item_product_list_end;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, int i) {
        CardBaseBinding cardBaseBinding = (CardBaseBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(cardBaseBinding, "viewBinding");
        // With no data, the image is a 120dp square placed 96dp below the top; otherwise it is
        // 40dp with a 63dp margin. Top, start and end constraints of 0 tie it to the parent, which
        // centres it horizontally.
        int dpToPx = Views.dpToPx(this.noData ? 120 : 40);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(dpToPx, dpToPx);
        layoutParams.topToTop = 0;
        layoutParams.endToEnd = 0;
        layoutParams.startToStart = 0;
        layoutParams.topMargin = Views.dpToPx(this.noData ? 96 : 63);
        cardBaseBinding.imageView.setLayoutParams(layoutParams);
        V9TextView textView = cardBaseBinding.textView;
        textView.setText(textView.getContext().getString(R.string.label_home_end_msg));
        ConstraintLayout constraintLayout = cardBaseBinding.firstLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "clItemProductListEnd");
        // Exactly one of the two layouts is shown for each value of the flag.
        Views.showIf(constraintLayout, !this.noData);
        ConstraintLayout constraintLayout2 = cardBaseBinding.secondLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "clNoData");
        Views.showIf(constraintLayout2, this.noData);
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    public ListEndItem(int flags) {
        // Bit 1 of the flags selects the no-data variant
        boolean isNoData = true;
        // Example: flags of 2 or 3 give the no-data footer, and 0 or 1 give the end-of-list one.
        if ((flags & 2) == 0) {
            isNoData = false;
        }
        this.noData = isNoData;
    }
}
