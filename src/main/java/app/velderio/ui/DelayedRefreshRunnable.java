/*
 * Resets one of a view holder's two arrow animations through OddsArrows.resetArrow: target 0 picks
 * the up arrow, so an instance can be posted to run later.
 */
package app.velderio.ui;

import kotlin.jvm.internal.Intrinsics;
import app.jalvedor.OddsArrows;

public final class DelayedRefreshRunnable implements Runnable {
   public final int target;

   public final SelectedTeamViewHolder2 owner;

   public DelayedRefreshRunnable(SelectedTeamViewHolder2 owner, int target) {
      this.target = target;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int target = this.target;
      SelectedTeamViewHolder2 owner = this.owner;
      switch (target) {
         case 0:
            Intrinsics.checkNotNullParameter(owner, "this$0");
            OddsArrows.resetArrow(owner.lavUpArrow);
            return;
         // Any value other than 0, not just 1, selects the down arrow.
         default:
            Intrinsics.checkNotNullParameter(owner, "this$0");
            OddsArrows.resetArrow(owner.lavDownArrow);
            return;
      }
   }
}
