/*
 * List row for one receipt attachment in a mail upload strip. bind sets the row's start margin
 * from a per-position provider, loads the thumbnail with Glide, greys it out and hides delete once
 * uploaded, and shows a circular progress spinner while uploading. The spinner's angle lives in
 * ReceiptToUpload: bind starts the spinner from getUploadStartAngle, and recycleBinding writes the
 * current angle back, so a rebound row continues where it stopped.
 */
package app.mail2;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import app.databinding2.UploadItemBinding;
import kotlin.jvm.functions.Function1;
import com.xwray.groupie.databinding.GroupieViewHolder;
import app.ui.clicks.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.v9.app.common.view.CircleProgressBarView;
import com.v9.app.domain.entity.ReceiptToUpload;
import com.selvenia.v9.R;

public final class MailUploadAttachmentItem extends DataBindingItem {
    public static final int defaultPosition = 0;
    public ReceiptToUpload receiptToUpload;
    /**
     * Called with the adapter position and expected to return a Number used as the start margin.
     */
    public final Function1 marginStartProvider;
    public final Function1 onDeleteClick;

    public MailUploadAttachmentItem(ReceiptToUpload receiptToUpload, Function1 marginStartProvider, Function1 onDeleteClick) {
        this.receiptToUpload = receiptToUpload;
        this.marginStartProvider = marginStartProvider;
        this.onDeleteClick = onDeleteClick;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int position) {
        UploadItemBinding uploadItemBinding = (UploadItemBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(uploadItemBinding, "viewBinding");
        // Stored in the inherited binding field because the rest of bind, further down, reads it
        // back from there.
        this.binding = uploadItemBinding;
        View root = uploadItemBinding.getRoot();
        ViewGroup.LayoutParams layoutParams = uploadItemBinding.getRoot().getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) layoutParams
                : null;
        // Only MarginLayoutParams can carry a start margin, so other layout params skip the margin
        // step.
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginStart(((Number) this.marginStartProvider.invoke(position)).intValue());
        }
        root.setLayoutParams(marginLayoutParams);
        ReceiptToUpload receiptToUpload = this.receiptToUpload;
        this.receiptToUpload = receiptToUpload;
        UploadItemBinding boundBinding = (UploadItemBinding) this.binding;
        if (boundBinding != null) {
            View cvUpload = boundBinding.cvUpload;
            // With no receipt, only the upload card is made visible, and no image, delete button
            // or spinner is touched.
            if (receiptToUpload == null) {
                Intrinsics.checkNotNullExpressionValue(cvUpload, "cvUpload");
                cvUpload.setVisibility(View.VISIBLE);
            } else {
                String downloadPath = receiptToUpload.getDownloadPath();
                ImageView imageView = boundBinding.ivReceipt;
                (downloadPath != null ? Glide.with(imageView).load(receiptToUpload.getDownloadPath())
                        : Glide.with(imageView).load(receiptToUpload.getUri())).into(imageView);
                Intrinsics.checkNotNullExpressionValue(cvUpload, "cvUpload");
                cvUpload.setVisibility(View.VISIBLE);
                boolean isUploaded = receiptToUpload.isUploaded();
                View ivDelete = boundBinding.ivDelete;
                Intrinsics.checkNotNullExpressionValue(ivDelete, "ivDelete");
                if (isUploaded) {
                    ivDelete.setVisibility(View.GONE);
                    // Uploaded attachments are shown in grayscale
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(0.0f);
                    imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                } else {
                    // Clearing the filter matters because a recycled ImageView could still carry
                    // the grey filter from an uploaded receipt bound earlier.
                    ivDelete.setVisibility(View.VISIBLE);
                    imageView.clearColorFilter();
                }
                // The click goes through ClickDispatcher with this item, case 19 and the receipt
                // bound in this pass.
                ivDelete.setOnClickListener(new ClickDispatcher(this, 19, receiptToUpload));
                View flUploading = boundBinding.flUploading;
                Intrinsics.checkNotNullExpressionValue(flUploading, "flUploading");
                flUploading.setVisibility(!receiptToUpload.isUploading() ? View.GONE : View.VISIBLE);
                // Any pending animationRunnable is removed before restarting, so a runnable posted
                // by an earlier bind does not run alongside the new one.
                if (receiptToUpload.isUploading()) {
                    int uploadStartAngle = receiptToUpload.getUploadStartAngle();
                    CircleProgressBarView circleProgressBarView = boundBinding.scProgress;
                    circleProgressBarView.currentAngle = uploadStartAngle;
                    circleProgressBarView.removeCallbacks(circleProgressBarView.animationRunnable);
                    circleProgressBarView.advanceAnimation();
                }
            }
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.item_mail_upload_attachment;
    }

    @Override
    public final void unbind(GroupieViewHolder holder) {
        // Routing unbind through recycleBinding saves the spinner angle whenever the holder is
        // released.
        recycleBinding(holder);
    }

    @Override
    public final void recycleBinding(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.recycleBinding(viewHolder);
        ReceiptToUpload receiptToUpload = this.receiptToUpload;
        // The angle is saved only while an upload is in progress, since otherwise no spinner is
        // running.
        if (receiptToUpload != null && receiptToUpload.isUploading()) {
            UploadItemBinding uploadItemBinding = (UploadItemBinding) viewHolder.binding;
            if (uploadItemBinding != null) {
                CircleProgressBarView circleProgressBarView = uploadItemBinding.scProgress;
                if (circleProgressBarView != null) {
                    // Remember where the spinner was so it resumes from the same angle
                    int currentAnimateStartAngle = circleProgressBarView.getCurrentAnimateStartAngle();
                    ReceiptToUpload receiptToUpload2 = this.receiptToUpload;
                    if (receiptToUpload2 != null) {
                        receiptToUpload2.setUploadStartAngle(currentAnimateStartAngle);
                    }
                }
            }
        }
    }
}
