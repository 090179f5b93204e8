/*
 * Handles the two buttons of the success dialog. Each click gives click feedback, dismisses the
 * owner's dialog if one exists, then reports to the owner's callback: false for choice 0 and true
 * for any other choice.
 */
package jalvedor;

import android.app.Dialog;
import android.view.View;

import app.util.UiHelper;

public final class ResultButtonClickListener implements View.OnClickListener {

    public final int choice;
    public final JalveDorResultDialog owner;

    @Override
    public final void onClick(View view) {
        int choice = this.choice;
        JalveDorResultDialog owner = this.owner;
        switch (choice) {
            case 0: {
                int mode = JalveDorResultDialog.ZERO_MODE;
                UiHelper.performClickFeedback();
                Dialog dialog = owner.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((BooleanResultCallback) owner.callback).onResult2(false);
                return;
            }
            default: {
                int mode = JalveDorResultDialog.ZERO_MODE;
                UiHelper.performClickFeedback();
                Dialog dialog = owner.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((BooleanResultCallback) owner.callback).onResult2(true);
                return;
            }
        }
    }

    /**
     * choice picks the branch in onClick. The owner's callback must be a BooleanResultCallback,
     * which only the mode 1 dialog constructor supplies.
     */
    public ResultButtonClickListener(JalveDorResultDialog owner, int choice) {
        this.choice = choice;
        this.owner = owner;
    }
}
