/*
 * One receipt tile in the upload list. With no receipt the tile hides its card and the whole root
 * becomes clickable. With a receipt it loads the image from the receipt's URI, shows a delete icon
 * for receipts not yet uploaded, grays out uploaded ones and overlays a spinner while uploading.
 * The spinner angle is stored on the receipt: recycleBinding copies the running angle into it, and
 * the next bind restarts the animation from that angle, so scrolling does not reset the progress
 * ring. The start margin comes from marginProvider for each adapter position.
 */
package app.banking.ui;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import app.databinding2.ReceiptUploadBinding;
import app.model.FieldValidatorAdapter;
import app.ui.click.ClickAction;
import app.ui.clicks.ClickDispatcher;

import com.v9.app.common.view.CircleProgressBarView;
import com.v9.app.domain.entity.ReceiptToUpload;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ReceiptUploadItem extends DataBindingItem {
    public final Function1 marginProvider;
    public final Function1 onDeleteClick;
    public final Function1 onRetryClick;
    public ReceiptToUpload receipt;

    /**
     * Callbacks arrive in the order delete, margin, retry and are stored under those names.
     */
    public ReceiptUploadItem(ReceiptToUpload receiptToUpload, FieldValidatorAdapter fieldValidatorAdapter, FieldValidatorAdapter fieldValidatorAdapter2, FieldValidatorAdapter fieldValidatorAdapter3) {
        this.receipt = receiptToUpload;
        this.onDeleteClick = fieldValidatorAdapter;
        this.marginProvider = fieldValidatorAdapter2;
        this.onRetryClick = fieldValidatorAdapter3;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        ReceiptUploadBinding receiptUploadBinding = (ReceiptUploadBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(receiptUploadBinding, "viewBinding");
        this.binding = receiptUploadBinding;
        // marginProvider maps the adapter position to a start margin, so the margin can differ by
        // position; it is applied only when the root's params support margins.
        ViewGroup.LayoutParams layoutParams = receiptUploadBinding.getRoot().getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (layoutParams instanceof ViewGroup.MarginLayoutParams ? layoutParams : null);
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginStart(((Number) this.marginProvider.invoke(Integer.valueOf(i))).intValue());
        }
        receiptUploadBinding.getRoot().setLayoutParams(marginLayoutParams);
        ReceiptToUpload receiptToUpload = this.receipt;
        this.receipt = receiptToUpload;
        ReceiptUploadBinding receiptUploadBinding2 = (ReceiptUploadBinding) this.binding;
        if (receiptUploadBinding2 != null) {
            View cardView = receiptUploadBinding2.cvUpload;
            View view = receiptUploadBinding2.getRoot();
            // A null receipt is the empty slot: the card is hidden and taps on the root go to
            // ClickAction with this item.
            if (receiptToUpload == null) {
                Intrinsics.checkNotNullExpressionValue(cardView, "cvUpload");
                cardView.setVisibility(View.GONE);
                view.setOnClickListener(new ClickAction(28, this));
            } else {
                ImageView imageView = receiptUploadBinding2.ivReceipt;
                com.bumptech.glide.Glide.with(imageView).load(receiptToUpload.getUri()).into(imageView);
                Intrinsics.checkNotNullExpressionValue(cardView, "cvUpload");
                cardView.setVisibility(View.VISIBLE);
                // Clearing the root click when a receipt is present means only the empty slot
                // reacts to taps on the whole tile.
                view.setOnClickListener(null);
                // Uploaded receipts hide the delete icon. The else branch must clear the filter
                // because a reused ImageView may still be gray from an uploaded receipt bound
                // earlier.
                if (receiptToUpload.isUploaded()) {
                    ImageView imageView2 = receiptUploadBinding2.ivDelete;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "ivDelete");
                    imageView2.setVisibility(View.GONE);
                    // Uploaded receipts are shown in grayscale.
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(0.0f);
                    imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                } else {
                    ImageView imageView3 = receiptUploadBinding2.ivDelete;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "ivDelete");
                    imageView3.setVisibility(View.VISIBLE);
                    imageView.clearColorFilter();
                }
                // The delete listener is set in both branches, passing this item and the current
                // receipt to ClickDispatcher.
                receiptUploadBinding2.ivDelete.setOnClickListener(new ClickDispatcher(this, 13, receiptToUpload));
                View frameLayout = receiptUploadBinding2.flUploading;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "flUploading");
                frameLayout.setVisibility(receiptToUpload.isUploading() ? View.VISIBLE : View.GONE);
                if (receiptToUpload.isUploading()) {
                    // Restores the angle saved by recycleBinding; any posted step of the earlier
                    // animation is removed before advanceAnimation restarts it from that angle.
                    int uploadStartAngle = receiptToUpload.getUploadStartAngle();
                    CircleProgressBarView circleProgressBarView = receiptUploadBinding2.scProgress;
                    circleProgressBarView.currentAngle = uploadStartAngle;
                    circleProgressBarView.removeCallbacks(circleProgressBarView.animationRunnable);
                    circleProgressBarView.advanceAnimation();
                }
            }
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.item_banking_upload_receipt;
    }

    @Override
    public final void unbind(com.xwray.groupie.databinding.GroupieViewHolder itemHolder) {
        recycleBinding(itemHolder);
    }

    @Override
    public final void recycleBinding(com.xwray.groupie.databinding.GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // super runs first. The angle is then read from the holder's binding and saved on the
        // receipt only while it is uploading, for the next bind to resume from.
        super.recycleBinding(viewHolder);
        ReceiptToUpload receiptToUpload = this.receipt;
        if (receiptToUpload != null && receiptToUpload.isUploading()) {
            // Keep the spinner's current angle so a rebound view resumes from it.
            ReceiptUploadBinding receiptUploadBinding = (ReceiptUploadBinding) viewHolder.binding;
            if (receiptUploadBinding != null) {
                CircleProgressBarView circleProgressBarView = receiptUploadBinding.scProgress;
                if (circleProgressBarView != null) {
                    int currentAnimateStartAngle = circleProgressBarView.getCurrentAnimateStartAngle();
                    ReceiptToUpload receiptToUpload2 = this.receipt;
                    if (receiptToUpload2 != null) {
                        receiptToUpload2.setUploadStartAngle(currentAnimateStartAngle);
                    }
                }
            }
        }
    }
}
