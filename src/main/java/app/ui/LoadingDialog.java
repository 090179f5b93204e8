/*
 * Wraps an untitled Android Dialog built from the n8sbk_dialog_n8_loading layout, together with
 * the Lottie animation inside it, so that showing and closing the dialog also start and stop the
 * animation.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenia.v9.R;

public final class LoadingDialog {

    public final Dialog dialog;

    public final LottieAnimationView animationView;

    public LoadingDialog(Context ctx) {
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.n8sbk_dialog_n8_loading);

        Window window = dialog.getWindow();
        // getWindow can return null; the transparent background and 0.7 dim apply only when a
        // window exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.7f);
        }

        // Back press and outside taps cannot cancel it; it closes through dismiss.
        dialog.setCancelable(false);
        this.dialog = dialog;

        // Null if the layout has no view with this id, which is why show and dismiss check it.
        this.animationView = dialog.findViewById(R.id.lottieAnimationView);
    }

    /** Shows the dialog with its animation running. */
    public void show() {
        this.dialog.show();
        if (this.animationView != null) {
            this.animationView.playAnimation();
        }
    }

    /** Stops the animation and closes the dialog. */
    public void dismiss() {
        if (this.animationView != null) {
            this.animationView.cancelAnimation();
        }
        this.dialog.dismiss();
    }

    public void checkShowing() {
        this.dialog.isShowing();
    }
}
