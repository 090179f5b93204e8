/*
 * Runs one of four JalveDorDialog refresh steps, chosen by mode, when posted to a Handler or a
 * view's queue. Mode 0 hands BackgroundTasks a pre-draw hook for the list and a jump scroll, modes
 * 1 and 2 call updateTotals and onBetOptionsChanged, and any other mode calls updateBetOptions.
 */
package jalvedor;


public final class DelayedJalveDorTask implements Runnable {
    /**
     * Fixed at construction; any value above 2 falls through to updateBetOptions.
     */
    public final int mode;
    public final JalveDorDialog fragment;

    public DelayedJalveDorTask(JalveDorDialog generalBetParlayDialog, int i) {
        this.mode = i;
        this.fragment = generalBetParlayDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                JalveDorDialog generalBetParlayDialog = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(generalBetParlayDialog, "this$0");
                // The scroll target is betOptions.size(), read when the task runs; with 3 options
                // it is position 3, scrolled without animation.
                BackgroundTasks.runInBackground(new JalveDorUpdateAction(generalBetParlayDialog, 1), new ScrollToPositionAction(generalBetParlayDialog, false, generalBetParlayDialog.betOptions.size() + 0));
                return;
            case 1:
                JalveDorDialog generalBetParlayDialog2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(generalBetParlayDialog2, "this$0");
                generalBetParlayDialog2.updateTotals();
                return;
            case 2:
                JalveDorDialog generalBetParlayDialog3 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(generalBetParlayDialog3, "this$0");
                generalBetParlayDialog3.onBetOptionsChanged();
                return;
            default:
                JalveDorDialog generalBetParlayDialog4 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(generalBetParlayDialog4, "this$0");
                generalBetParlayDialog4.updateBetOptions();
                return;
        }
    }
}
