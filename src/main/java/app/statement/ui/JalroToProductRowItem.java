/*
 * A list row that shows an icon, a title and an amount, and styles itself by where it sits in its
 * parent group. bind fills the text from the constructor values, then asks the parent NestedGroup
 * for its item count and this item's position to choose the divider, bottom margin and background
 * drawable.
 */
package app.statement.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ItemAmountBinding;
import formatting.AmountFormatKt;

import androidx.core.content.ContextCompat;

import com.v9.app.common.view.V9TextView;
import com.v9.app.domain.type.Product;
import com.v9.app.domain.type.ProductType;
import com.selvenia.v9.R;

import app.util.Views;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.GroupDataObserver;
import com.xwray.groupie.NestedGroup;
import com.xwray.groupie.databinding.BindableItem;

import org.koin.core.context.GlobalContext;

public final class JalroToProductRowItem extends BindableItem implements org.koin.core.component.KoinComponent {
    public final ProductType productType;
    public final Product product;
    public final Double amount;
    public final boolean compactAmount;

    /**
     * productType must be non-null; product and amount may be null, and a null amount is formatted
     * as 0.0.
     */
    public JalroToProductRowItem(ProductType productType, Product product, Double d, boolean z) {
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.productType = productType;
        this.product = product;
        this.amount = d;
        this.compactAmount = z;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        ItemAmountBinding itemAmountBinding = (ItemAmountBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(itemAmountBinding, "viewBinding");
        boolean z = false;
        int i2 = 1;
        int i3 = 0;
        int i4 = 8;
        boolean z2 = this.product == null;
        ImageView imageView = itemAmountBinding.ivIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivIcon");
        // The icon is shown only when there is no product; the productType image is set either
        // way.
        imageView.setVisibility(z2 ? View.VISIBLE : View.GONE);
        imageView.setImageResource(this.productType.getProductImage());
        itemAmountBinding.title.setText(itemAmountBinding.getRoot().getContext().getString(this.product != null ? this.product.getProductName() : this.productType.getProductName()));
        // Both branches format the amount the same way; only the non-compact branch sets the text
        // colour to white, while the compact branch leaves the colour as the layout or an earlier
        // bind left it.
        if (this.compactAmount) {
            V9TextView v9TextView = itemAmountBinding.amount;
            Intrinsics.checkNotNullExpressionValue(v9TextView, "tvAmount");
            Double d = this.amount;
            v9TextView.setText(AmountFormatKt.formatAmount(d != null ? d.doubleValue() : 0.0d));
        } else {
            V9TextView v9TextView2 = itemAmountBinding.amount;
            v9TextView2.setTextColor(ContextCompat.getColor(itemAmountBinding.getRoot().getContext(), R.color.white));
            Double d2 = this.amount;
            v9TextView2.setText(AmountFormatKt.formatAmount(d2 != null ? d2.doubleValue() : 0.0d));
        }
        // Row position inside the parent section decides divider, margin and background.
        GroupDataObserver parent = this.parentDataObserver;
        NestedGroup parentGroup = parent instanceof NestedGroup ? (NestedGroup) parent : null;
        int i5 = 0;
        // Without a NestedGroup parent both count and position are 0, so the row counts as first
        // but not last, since 0 differs from 0 - 1.
        int h = parentGroup != null ? parentGroup.getItemCount() : 0;
        GroupDataObserver parent2 = this.parentDataObserver;
        NestedGroup parentGroup2 = parent2 instanceof NestedGroup ? (NestedGroup) parent2 : null;
        if (parentGroup2 != null) {
            i5 = parentGroup2.getPosition(this);
        }
        z = i5 == 0;
        // Example: in a group of 3 rows, position 0 is first, position 2 is last and position 1 is
        // neither.
        if (i5 != h - 1) {
            i2 = 0;
        }
        View view = itemAmountBinding.vDivider;
        Intrinsics.checkNotNullExpressionValue(view, "vDivider");
        // i4 starts as 8, View.GONE, so the divider is hidden on the first row and visible, 0, on
        // every other.
        if (!z) {
            i4 = 0;
        }
        view.setVisibility(i4);
        View root = itemAmountBinding.getRoot();
        ViewGroup.LayoutParams layoutParams = itemAmountBinding.getRoot().getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = null;
        }
        if (marginLayoutParams != null) {
            // Only the last row gets a 10dp bottom margin; the others are set back to 0, which
            // matters when views are reused.
            marginLayoutParams.bottomMargin = i2 != 0 ? Views.dpToPx(10) : i3;
        }
        root.setLayoutParams(marginLayoutParams);
        // First is checked before last, so a single-row group uses the top drawable while still
        // getting the last row's margin.
        itemAmountBinding.getRoot().setBackgroundResource(z ? R.drawable.bg_statement_row_top : i2 != 0 ? R.drawable.bg_statement_row_bottom : R.drawable.bg_statement_row_middle);
    }

    @Override
    public final int getLayout() {
        return R.layout.item_statement_summary_product_row;
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
