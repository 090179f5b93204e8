/*
 * Click handler for a result dialog's two buttons: it plays click feedback, dismisses the dialog
 * if one exists, and then reports the choice to the owner's callback.
 */
package jalvedor;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.util.UiHelper;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public ConfirmDialogClickListener(JalveDorResultDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch(this.kind){
            case 0: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                UiHelper.performClickFeedback();
                Dialog dialog = this.owner.getDialog();
                if(dialog != null) {
                    dialog.dismiss();
                }

                ((ConfirmationListener) this.owner.callback).onPendingChoice(false);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                UiHelper.performClickFeedback();
                Dialog dialog = this.owner.getDialog();
                if(dialog != null) {
                    dialog.dismiss();
                }

                ((ConfirmationListener) this.owner.callback).onPendingChoice(true);
            }
        }

    }

    public final int kind;
    public final JalveDorResultDialog owner;
}
