/*
 * Holds one upload item's views: the card, an uploading overlay, a circular progress view, and
 * delete and receipt images. They are set once by the protected constructor. It matches the
 * receipt upload binding without the upload icon.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.v9.app.common.view.CircleProgressBarView;

/** Base of the generated binding UploadItemBindingImpl: the views it hands up, named by their ids. */
public abstract class UploadItemBinding extends ViewDataBinding {
    public final MaterialCardView cvUpload;
    public final FrameLayout flUploading;
    /**
     * ivDelete and ivReceipt share the ImageView type, so swapping them in the subclass call still
     * compiles.
     */
    public final ImageView ivDelete;
    public final ImageView ivReceipt;
    public final CircleProgressBarView scProgress;

    protected UploadItemBinding(Object bindingComponent, View root, MaterialCardView cvUpload, FrameLayout flUploading, ImageView ivDelete, ImageView ivReceipt, CircleProgressBarView scProgress) {
        // A local field count of 0 means nothing is observed here.
        super(bindingComponent, root, 0);
        this.cvUpload = cvUpload;
        this.flUploading = flUploading;
        this.ivDelete = ivDelete;
        this.ivReceipt = ivReceipt;
        this.scProgress = scProgress;
    }
}
