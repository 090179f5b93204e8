package app.payment;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ImageOnlyBinding;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.SwitchDispatcher;
import kotlin.jvm.functions.Function0;
import com.xwray.groupie.databinding.BindableItem;
import app.ui.support.SingleClickKt;
import kotlin.jvm.internal.Intrinsics;
import com.selvenia.v9.R;

/**
 * Header row for a payment-method list, holding a single help icon that can be hidden and tinted.
 */
public final class PaymentMethodHeaderItem extends BindableItem {
    /**
     * Not final, so it can be changed before a rebind to switch between the purple and default
     * help icons.
     */
    public boolean usePurpleIcon;
    public final boolean showDetail;
    public final Function0 onDetailClick;

    public PaymentMethodHeaderItem(boolean usePurpleIcon, boolean showDetail, ActionDispatcher onDetailClick) {
        this.usePurpleIcon = usePurpleIcon;
        this.showDetail = showDetail;
        this.onDetailClick = onDetailClick;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int position) {
        ImageOnlyBinding imageOnlyBinding = (ImageOnlyBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(imageOnlyBinding, "viewBinding");
        ImageView imageView = imageOnlyBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "tvDetail");
        // INVISIBLE, not GONE, so the help icon keeps its space and the header
        // layout does not shift when detail is hidden.
        imageView.setVisibility(this.showDetail ? View.VISIBLE : View.INVISIBLE);
        // The drawable is set on every bind, so a recycled view picks up this item's colour
        // choice.
        imageView.setImageResource(this.usePurpleIcon ? R.drawable.ic_help_purple : R.drawable.ic_help);
        // The listener is attached on every bind through setOnSingleClickListener, with 500 as its
        // interval argument and a SwitchDispatcher built from case 16 and this item.
        SingleClickKt.setOnSingleClickListener(imageView, 500, null, (kotlin.jvm.functions.Function1) new SwitchDispatcher(16, this));
    }

    @Override
    public final int getLayout() {
        return R.layout.item_payment_method_option_header;
    }
}
