/*
 * Renders one product tile with a screen-relative icon size and padding, the product name, a new
 * badge, and either the normal drawable or a maintenance drawable with a greyscale overlay. For
 * scheduled maintenance with a known end time, bind posts a UiTaskRunner to the root view and
 * keeps it in countDownRunnable. cancelCountDown removes that callback again. bind cancels any
 * earlier countdown before deciding anew, and unbind goes through recycleBinding, which cancels it
 * before calling the superclass.
 */
package app.product.item;

import app.screen.ScreenSize;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.domain.entity.ProductStatus;
import com.v9.app.domain.type.MaintenanceType;
import com.selvenia.v9.R;

import app.common.base.DataBindingItem;
import app.databinding2.BaseProductItemBinding;
import app.util.UiTaskRunner;


import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.util.Views;

/**
 * Product item for displaying in the product view.
 * This item handles the display of a single product with its status and maintenance information.
 *
 * Features:
 * - Product icon display
 * - Maintenance status overlay
 * - Countdown timer for scheduled maintenance
 * - New badge for new products
 */
public final class ProductItem extends DataBindingItem implements org.koin.core.component.KoinComponent {
    public final Function1 onMaintenanceCountDownEnd;
    /**
     * Non-null only while bind has a countdown posted; cancelCountDown resets it to null.
     */
    public UiTaskRunner countDownRunnable;
    public final ProductStatus productStatus;

    @Override
    public int getLayout() {
        return R.layout.item_product;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, int i) {
        BaseProductItemBinding baseProductItemBinding = (BaseProductItemBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(baseProductItemBinding, "viewBinding");
        // Stored in the inherited binding field so that cancelCountDown can reach the root view
        // later.
        this.binding = baseProductItemBinding;
        ImageView ivProduct = baseProductItemBinding.ivProduct;
        ViewGroup.LayoutParams layoutParams = ivProduct.getLayoutParams();
        Context context = baseProductItemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "root.context");
        // Example: on a 1080-px-wide screen the icon is 1080 × 0.20512821 ≈ 221.5, so it is 221 px
        // wide.
        float density = ScreenSize.getScreenSize(context).x * 0.20512821F;
        layoutParams.width = (int) density;
        ivProduct.setLayoutParams(layoutParams);

        // Set padding for product card
        View clProduct = baseProductItemBinding.clProduct;
        Intrinsics.checkNotNullExpressionValue(clProduct, "clProduct");
        Context context2 = baseProductItemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "root.context");
        // On the same 1080-px screen, 1080 × 0.025641026 ≈ 27.7, giving 27 px of padding on every
        // side.
        int i2 = (int) (ScreenSize.getScreenSize(context2).x * 0.025641026F);
        clProduct.setPadding(i2, i2, i2, i2);

        Context context3 = baseProductItemBinding.getRoot().getContext();
        ProductStatus productStatus = this.productStatus;
        // getProductName supplies a string resource id, which is resolved here with the view's
        // context.
        String string = context3.getString(productStatus.getProduct().getProductName());
        baseProductItemBinding.tvProduct.setText(string);
        View tvNew = baseProductItemBinding.tvNew;
        Intrinsics.checkNotNullExpressionValue(tvNew, "tvNew");
        tvNew.setVisibility(productStatus.isNew() ? View.VISIBLE : View.GONE);
        // Cancelling first means a rebound view never keeps an earlier countdown running next to
        // the one started below.
        cancelCountDown();

        if (productStatus.isMaintenance()) {
            ImageView ivMaintenance = baseProductItemBinding.ivMaintenance;
            Intrinsics.checkNotNullExpressionValue(ivMaintenance, "ivMaintenance");
            ivMaintenance.setVisibility(View.VISIBLE);
            GrayscaleIcons.showMaintenance(ivMaintenance, true);
            ivProduct.setImageResource(productStatus.getProduct().getProductMMDrawableRes());
            // Reads back the binding stored above, so this is the same binding and the null check
            // passes.
            BaseProductItemBinding baseProductItemBinding2 = (BaseProductItemBinding) this.binding;
            if (baseProductItemBinding2 != null) {
                // Case-insensitive match against the Scheduled type's value. Any other maintenance
                // type, or a missing end time, hides the countdown label.
                if (kotlin.text.StringsKt.equals(productStatus.getMaintenanceType(), MaintenanceType.Scheduled.getValue(), true) && productStatus.getMaintenanceScheduleEndTime() != null) {
                    // Start the scheduled-maintenance countdown on the item's root view
                    this.countDownRunnable = new UiTaskRunner(this, 13, baseProductItemBinding2);
                    // The runner receives this item and the binding; posting to the root queues it
                    // on the view's UI thread.
                    baseProductItemBinding2.getRoot().post(this.countDownRunnable);
                    View tvMaintenance = baseProductItemBinding2.tvMaintenance;
                    Intrinsics.checkNotNullExpressionValue(tvMaintenance, "tvMaintenance");
                    tvMaintenance.setVisibility(View.VISIBLE);
                } else {
                    View tvMaintenance2 = baseProductItemBinding2.tvMaintenance;
                    Intrinsics.checkNotNullExpressionValue(tvMaintenance2, "tvMaintenance");
                    tvMaintenance2.setVisibility(View.GONE);
                }
            }
        } else {
            // Resets the overlay and greyscale explicitly, because the view may come from a tile
            // that was under maintenance.
            ImageView ivMaintenance2 = baseProductItemBinding.ivMaintenance;
            Intrinsics.checkNotNullExpressionValue(ivMaintenance2, "ivMaintenance");
            ivMaintenance2.setVisibility(View.GONE);
            GrayscaleIcons.showMaintenance(ivMaintenance2, false);
            ivProduct.setImageResource(productStatus.getProduct().getProductDrawableRes());
            View tvMaintenance3 = baseProductItemBinding.tvMaintenance;
            Intrinsics.checkNotNullExpressionValue(tvMaintenance3, "tvMaintenance");
            tvMaintenance3.setVisibility(View.GONE);
        }
    }

    /**
     * Works even when nothing was posted, since removeCallbacks with a null runnable removes
     * nothing. When no binding is stored, no callback is removed, but the field is still cleared.
     */
    public void cancelCountDown() {
        Runnable runnable = this.countDownRunnable;
        BaseProductItemBinding baseProductItemBinding = (BaseProductItemBinding) this.binding;
        View root = null;
        if (baseProductItemBinding != null) {
            root = baseProductItemBinding.getRoot();
        }
        if (root != null) {
            root.removeCallbacks(runnable);
        }
        this.countDownRunnable = null;
    }

    public ProductItem(ProductStatus productStatus, Function1 onMaintenanceCountDownEnd) {
        Intrinsics.checkNotNullParameter(productStatus, "productStatus");
        Intrinsics.checkNotNullParameter(onMaintenanceCountDownEnd, "onMaintenanceCountDownEnd");
        this.productStatus = productStatus;
        this.onMaintenanceCountDownEnd = onMaintenanceCountDownEnd;
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    /**
     * Routing unbind through recycleBinding keeps a single place where the countdown is cancelled.
     */
    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder itemHolder) {
        recycleBinding((com.xwray.groupie.databinding.GroupieViewHolder) itemHolder);
    }

    @Override
    public void recycleBinding(com.xwray.groupie.databinding.GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Cancelled before calling the superclass, so the runner is removed from the root view it
        // was posted to.
        cancelCountDown();
        super.recycleBinding(viewHolder);
    }

    public static final int COUNTDOWN_TOKEN = 0;
}
