/*
 * Passes a bet info result into a SoccerSportDetailsFragment's dialogs. Its codes run the other
 * way from OtherSportsBetRunnable: code 0 feeds the parlay dialog. Any other code shows the single
 * bet dialog and sets jalveDorOpen, the flag that lets SoccerSportsActionRunnable codes 7, 8 and
 * 10 request that bet again.
 */
package app.velderio.ui;

import jalvedor.SingleJalveDorDialog;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment;

public final class SoccerParleyBetRunnable implements Runnable {
    public final GetBetInfoModel betInfo;
    public final int action;
    public final SoccerSportDetailsFragment fragment;

    public SoccerParleyBetRunnable(SoccerSportDetailsFragment soccerSportDetailsFragment, GetBetInfoModel getBetInfoModel, int i) {
        this.action = i;
        this.fragment = soccerSportDetailsFragment;
        this.betInfo = getBetInfoModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.betInfo, "$parleyBetInfoData");
                // Loading is hidden before the parlay bet info is shown.
                fragment.parlayJalveDor.hideLoading();
                fragment.parlayJalveDor.showBetInfo(this.betInfo);
                return;
            }
            default: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.betInfo, "$betInfoData");
                SingleJalveDorDialog singleJalveDorDialog = fragment.singleJalveDor;
                // The fragment is made the listener before the null checks, so it remains the
                // listener even when the dialog is dismissed.
                singleJalveDorDialog.listener = fragment;
                EventParlay eventParlay = fragment.selectedEventParlay;
                if (eventParlay != null) {
                    JalveDorSelectedDetails jalveDorSelectedDetails = fragment.selectedDetails;
                    if (jalveDorSelectedDetails != null) {
                        singleJalveDorDialog.showBetInfo(this.betInfo, eventParlay, jalveDorSelectedDetails);
                        fragment.jalveDorOpen = true;
                        return;
                    }
                }
                // A missing parlay or missing details dismisses the dialog and leaves jalveDorOpen
                // as it was.
                singleJalveDorDialog.dismiss();
                return;
            }
        }
    }
}
