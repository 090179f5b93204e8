/*
 * Kotlin no-argument callback for SingleJalveDorDialog. invoke runs resetSwipe, so the mode fixed
 * at construction chooses between dismissing the dialog and closing the swipe items (0) or only
 * closing the items.
 */
package jalvedor;

import android.app.Dialog;

import app.ui.swipe.RevealSwipeCallback;
import app.util.UiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same behaviour as DismissSwipeCallback, for SingleJalveDorDialog.
 */
public final class ResetSwipeCallback extends Lambda implements Function0 {
    /**
     * 0 adds click feedback and dialog dismissal before the swipe items close; any other value
     * only closes them.
     */
    public final int mode;
    public final SingleJalveDorDialog fragment;

    public final void resetSwipe() {
        switch (mode) {
            case 0:
                UiHelper.performClickFeedback();
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }

                // When swipeHelper is still null, the Kotlin intrinsic throws
                // UninitializedPropertyAccessException after any mode-0 dismissal has already
                // happened; the throw null after it is never reached.
                RevealSwipeCallback swipe = fragment.swipeHelper;
                if (swipe != null) {
                    swipe.closePendingItems();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("swipeHelper");
                    throw null;
                }
                break;
            default:
                RevealSwipeCallback helper = fragment.swipeHelper;
                if (helper != null) {
                    helper.closePendingItems();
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
                resetSwipe();
                break;
            default:
                resetSwipe();
                break;
        }
        return unit;
    }

    public ResetSwipeCallback(SingleJalveDorDialog fragment, int mode) {
        // super(0) gives the Lambda base an arity of zero, matching invoke().
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }
}
