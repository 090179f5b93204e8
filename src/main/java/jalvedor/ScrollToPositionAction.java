/*
 * Scrolls the dialog's bet list to a fixed position as a Kotlin Function0 action, animated or
 * immediate depending on the flag given at construction.
 */
package jalvedor;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final JalveDorDialog fragment;
    public final boolean $smoothScroll;
    public final int $itemPositionToScroll;

    public ScrollToPositionAction(JalveDorDialog generalBetParlayDialog, boolean z, int i) {
        super(0);
        this.fragment = generalBetParlayDialog;
        this.$smoothScroll = z;
        this.$itemPositionToScroll = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The list is read from the binding when the action runs, not when it is built.
        RecyclerView recyclerView = this.fragment.getBinding().rvParlayDetails;
        if (this.$smoothScroll) {
            recyclerView.smoothScrollToPosition(this.$itemPositionToScroll);
        } else {
            recyclerView.scrollToPosition(this.$itemPositionToScroll);
        }
        return kotlin.Unit.INSTANCE;
    }
}
