/*
 * Runs one of two bet-info updates on a SportBookLobbyFragment, chosen by action. A non-zero
 * action points the single-bet dialog's listener at the fragment. It then shows the bet info there
 * and marks the slip as showing, but only when the fragment has both a current parlay and selected
 * details; otherwise it dismisses that dialog. Action zero hands the bet info to the fragment's
 * second dialog instead.
 */
package app.velderio.ui;

import jalvedor.SingleJalveDorDialog;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;

import kotlin.jvm.internal.Intrinsics;

public final class JalveDorRunnable implements Runnable {
   public final int action;
   public final GetBetInfoModel betInfo;
   public final SportBookLobbyFragment fragment;

   public JalveDorRunnable(SportBookLobbyFragment fragment, GetBetInfoModel betInfo, int action) {
      super();
      this.action = action;
      this.fragment = fragment;
      this.betInfo = betInfo;
   }

   public final void run() {
      if (this.action != 0) {
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         Intrinsics.checkNotNullParameter(this.betInfo, "$betInfoData");
         SingleJalveDorDialog jalveDorDialog = this.fragment.singleJalveDorDialog;
         // The listener is assigned before the checks, so it is set even on the dismiss path.
         jalveDorDialog.listener = this.fragment;
         EventParlay parlay = this.fragment.currentParlay;
         if (parlay != null) {
            JalveDorSelectedDetails details = this.fragment.jalveDorDetails;
            if (details != null) {
               this.fragment.singleJalveDorDialog.showBetInfo(this.betInfo, parlay, details);
               this.fragment.isJalveDorShowing = true;
               return;
            }
         }

         // Reached when the parlay or the details is null; isJalveDorShowing keeps its old value.
         this.fragment.singleJalveDorDialog.dismiss();
      } else {
         Intrinsics.checkNotNullParameter(this.fragment, "this$0");
         Intrinsics.checkNotNullParameter(this.betInfo, "$parleyBetInfoData");
         // The parlay slip shows the new bet info in place of the previous one.
         this.fragment.jalveDorDialog2.showBetInfo(this.betInfo);
      }

   }
}
