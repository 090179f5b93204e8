/*
 * Shows one promotion notification as a row: its formatted time, its description, a remove icon
 * and an optional divider. bind stores the binding and gives the remove icon a single-click
 * listener built from SwitchDispatcher code 25 and this item, with an interval argument of 500.
 * onRemoveClick is held on the item for the code that handles the tap. As a KoinComponent, the
 * item reaches the global Koin container through getKoin.
 */
package app.profile2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import app.databinding2.ImageTextRowBinding;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import app.dispatch3.SwitchDispatcher;
import kotlin.jvm.functions.Function1;
import app.profile.ProfileFragmentHandler;
import app.sbk.util.SbkUtils;
import app.ui.support.SingleClickKt;
import kotlin.jvm.internal.Intrinsics;
import com.v9.app.domain.entity.PromoNotificationDetail;
import com.selvenia.v9.R;
import app.util.Views;

public final class PromoNotificationItem extends DataBindingItem implements KoinComponent {

    public final boolean showDivider;
    public final PromoNotificationDetail detail;
    public final Function1 onRemoveClick;

    public PromoNotificationItem(boolean showDivider, PromoNotificationDetail detail, ProfileFragmentHandler onRemoveClick) {
        this.showDivider = showDivider;
        this.detail = detail;
        this.onRemoveClick = onRemoveClick;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_profile_promotion_notifcation;
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        ImageTextRowBinding rowBinding = (ImageTextRowBinding) viewBinding;
        Intrinsics.checkNotNullParameter(rowBinding, "viewBinding");
        this.binding = rowBinding;
        ImageView removeView = rowBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(removeView, "ivRemove");
        SingleClickKt.setOnSingleClickListener(removeView, 500, null, (kotlin.jvm.functions.Function1) new SwitchDispatcher(25, this));
        PromoNotificationDetail detail = this.detail;
        // A null detail leaves both texts untouched, and only the listener and the divider are
        // applied.
        if (detail != null) {
            String promoTime = SbkUtils.formatDateOrKeep(detail.getPromoTime());
            // The formatted time goes to descView and the description to titleView.
            rowBinding.descView.setText(promoTime);
            rowBinding.titleView.setText(detail.getPromoDescription());
        }

        View divider = rowBinding.divider;
        Intrinsics.checkNotNullExpressionValue(divider, "line");
        // The divider's visibility follows showDivider on every bind, so a recycled row does not
        // keep the previous state.
        Views.showIf(divider, this.showDivider);
    }

    @Override
    public final Koin getKoin() {
        // GlobalContext.get throws IllegalStateException when Koin has not been started, so this
        // must run after startup.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

}
