/*
 * Click handler for three buttons of a success dialog, picked by kind. Each plays click feedback
 * and dismisses the dialog if present; kind 0 also removes the selectedParley preference and
 * reports false, kind 1 reports true, and any other kind only closes.
 */
package jalvedor;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.util.BetPreferences;
import app.util.UiHelper;

public final class DialogButtonClickListener implements View.OnClickListener {
    public DialogButtonClickListener(JalveDorSuccessFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch(this.kind){
            case 0: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                UiHelper.performClickFeedback();
                ((BetPreferences) this.owner.betPreferences$delegate.getValue()).removeKey("selectedParley");
                Dialog dialog = this.owner.getDialog();
                if(dialog != null) {
                    dialog.dismiss();
                }

                ((SelectedParleyListener) this.owner.placedBetListener).onParleyChoice(false);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                UiHelper.performClickFeedback();
                Dialog dialog = this.owner.getDialog();
                if(dialog != null) {
                    dialog.dismiss();
                }

                ((SelectedParleyListener) this.owner.placedBetListener).onParleyChoice(true);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                UiHelper.performClickFeedback();
                Dialog dialog = this.owner.getDialog();
                if(dialog != null) {
                    dialog.dismiss();
                }
            }
        }

    }

    public final int kind;
    public final JalveDorSuccessFragment owner;
}
