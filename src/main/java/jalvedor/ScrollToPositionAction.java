package jalvedor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls the parlay list to a fixed position, smoothly or at once, depending on the flag.
 */
public final class ScrollToPositionAction extends wp.h_2 implements vp.a_2 {
    public final GeneralBetParlayDialog fragment;
    public final boolean $smoothScroll;
    public final int $itemPositionToScroll;

    public ScrollToPositionAction(GeneralBetParlayDialog generalBetParlayDialog, boolean z, int i) {
        super(0);
        this.fragment = generalBetParlayDialog;
        this.$smoothScroll = z;
        this.$itemPositionToScroll = i;
    }

    @Override // vp.a_2
    public final Object invoke() {
        RecyclerView recyclerView = this.fragment.getBinding().rvParlayDetails;
        if (this.$smoothScroll) {
            recyclerView.smoothScrollToPosition(this.$itemPositionToScroll);
        } else {
            recyclerView.scrollToPosition(this.$itemPositionToScroll);
        }
        return kp.j_2.a;
    }
}
