/*
 * Handles the two result buttons of a JalveDorSuccessFragment: each click gives click feedback,
 * dismisses the fragment's dialog if it has one, and then reports to placedBetListener, with mode
 * 0 reporting false and any other mode true.
 */
package jalvedor;

import android.app.Dialog;
import android.view.View;

import app.util.UiHelper;
import com.n8.sbk.view.sportbook.OutrightDetailsFragment;

public final class OutrightDialogClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; only 0 reports false.
     */
    public final int mode;
    /**
     * Its placedBetListener must be a non-null OutrightDetailsFragment, or the cast or the
     * onBetResult call throws.
     */
    public final JalveDorSuccessFragment fragment;

    public OutrightDialogClickListener(JalveDorSuccessFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                JalveDorSuccessFragment jalveDorSuccessFragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jalveDorSuccessFragment, "this$0");
                UiHelper.performClickFeedback();
                Dialog dialog = jalveDorSuccessFragment.getDialog();
                // The dialog is dismissed before the result is reported, and a fragment without a
                // dialog still reports.
                if (dialog != null) {
                    dialog.dismiss();
                }
                Object outrightDetailsHost = jalveDorSuccessFragment.placedBetListener;
                ((OutrightDetailsFragment) outrightDetailsHost).onBetResult(false);
                return;
            default:
                JalveDorSuccessFragment jalveDorSuccessFragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jalveDorSuccessFragment2, "this$0");
                UiHelper.performClickFeedback();
                Dialog dialog2 = jalveDorSuccessFragment2.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                Object outrightDetailsHost2 = jalveDorSuccessFragment2.placedBetListener;
                ((OutrightDetailsFragment) outrightDetailsHost2).onBetResult(true);
                return;
        }
    }
}
