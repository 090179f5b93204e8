/*
 * Handles the three buttons of ParlayDialog, with the index picking the button. Index 0 clears the
 * stored "selectedParley" key and reports false, the same outcome as cancelling the dialog. Index
 * 1 reports true. Any other index only closes the dialog and reports nothing.
 */
package jalvedor;

import android.app.Dialog;
import android.view.View;

import app.util.BetPreferences;
import app.util.UiHelper;

public final class ParlayClickListener implements View.OnClickListener {
    public final int index;
    public final ParlayDialog owner;

    public ParlayClickListener(ParlayDialog owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ParlayDialog fragment = this.owner;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                UiHelper.performClickFeedback();
                ((BetPreferences) fragment.viewModel.getValue()).removeKey("selectedParley");
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                fragment.resultListener.onResult(false);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                UiHelper.performClickFeedback();
                // dismiss() does not trigger onCancel, so the "selectedParley" key stays stored on
                // this path.
                Dialog dialog2 = fragment.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                fragment.resultListener.onResult(true);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                UiHelper.performClickFeedback();
                Dialog dialog3 = fragment.getDialog();
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
        }
    }
}
