/*
 * Click handler that closes an ImagePreviewDialog when a view is tapped; the dialog and an integer
 * mode are fixed when the listener is constructed.
 */
package app.mail;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {

    public final int mode;

    public final ImagePreviewDialog dialog;

    @Override
    public final void onClick(View view) {
        // Both branches do the same work, a null check on the dialog and then dismiss, so mode 0
        // and any other value all close the dialog.
        switch (this.mode) {
            case 0:
                ImagePreviewDialog imagePreviewDialog = this.dialog;
                int i = ImagePreviewDialog.DEFAULT_STATE;
                Intrinsics.checkParameterIsNotNull(imagePreviewDialog, "this$0");
                imagePreviewDialog.dismiss();
                return;
            default:
                ImagePreviewDialog imagePreviewDialog2 = this.dialog;
                int i2 = ImagePreviewDialog.DEFAULT_STATE;
                Intrinsics.checkParameterIsNotNull(imagePreviewDialog2, "this$0");
                imagePreviewDialog2.dismiss();
                return;
        }
    }

    public DismissClickListener(ImagePreviewDialog imagePreviewDialog, int i) {
        this.mode = i;
        this.dialog = imagePreviewDialog;
    }
}
