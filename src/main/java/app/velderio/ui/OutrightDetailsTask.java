/*
 * Runs one of two fragment tasks chosen by action: 0 and 1 both re-request bet info for the
 * pending wager selection, but only while the fragment's dialog is shown; every other value
 * refreshes the outright list.
 */
package app.velderio.ui;

import com.n8.sbk.view.sportbook.OutrightDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OutrightDetailsTask implements Runnable {
   public final int action;
   public final OutrightDetailsFragment fragment;

   public OutrightDetailsTask(OutrightDetailsFragment fragment, int action) {
      super();
      this.action = action;
      this.fragment = fragment;
   }

   public final void run() {
      int current = this.action;
      if (current != 0) {
         if (current != 1) {
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            this.fragment.refreshOutrights();
         } else {
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            // When no dialog is shown, actions 0 and 1 do nothing.
            if (this.fragment.dialogShown) {
               OutrightDetailsFragment details = this.fragment;
               details.requestBetInfo(details.pendingWagerSelection);
            }

         }
      } else {
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         if (this.fragment.dialogShown) {
            OutrightDetailsFragment details = this.fragment;
            details.requestBetInfo(details.pendingWagerSelection);
         }

      }
   }
}
