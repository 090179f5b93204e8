/*
 * Kotlin no-argument callback tied to JalveDorDialogFragment. invoke runs onSwipeReset: in mode 0
 * it gives click feedback, dismisses the dialog if one exists and closes pending swipe items, and
 * in any other mode it only closes those items.
 */
package jalvedor;

import android.app.Dialog;

import app.ui.swipe.RevealSwipeCallback;
import app.util.UiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissSwipeCallback extends Lambda implements Function0 {
    public final int mode;
    public final JalveDorDialogFragment fragment;

    public final void onSwipeReset() {
        switch (mode) {
            case 0:
                UiHelper.performClickFeedback();
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }

                // In mode 0 the dialog is dismissed before swipeHelper is checked, so a null
                // helper still leaves the dialog dismissed.
                RevealSwipeCallback helper = fragment.swipeHelper;
                if (helper != null) {
                    helper.closePendingItems();
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("swipeHelper");
                    throw null;
                }
                break;
            default:
                RevealSwipeCallback swipe = fragment.swipeHelper;
                if (swipe != null) {
                    swipe.closePendingItems();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeHelper");
                    throw null;
                }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                onSwipeReset();
                break;
            default:
                onSwipeReset();
                break;
        }
        return unit;
    }

    public DismissSwipeCallback(JalveDorDialogFragment fragment, int mode) {
        // super(0) gives the Lambda base an arity of zero, matching invoke().
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }
}
