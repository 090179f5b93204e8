/*
 * Runnable that hands fetched bet info to one of the fragment's two sheets, chosen by the type
 * code. Code 0 shows the info in jalveDorDialog, and any other value uses
 * insufficientBalanceSheet. The model and fragment are captured at construction. The fragment's
 * pending parlay event and selected details are read only when run() executes.
 */
package app.velderio.ui;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.view.sportbook.BasketBallSportDetailsFragment;

import kotlin.jvm.internal.Intrinsics;
import jalvedor.SingleJalveDorDialog;

public final class ParleyBetInfoRunnable implements Runnable {
    public final GetBetInfoModel betInfo;
    public final int type;
    public final BasketBallSportDetailsFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
        int type = this.type;
        GetBetInfoModel getBetInfoModel = this.betInfo;
        BasketBallSportDetailsFragment basketBallSportDetailsFragment = this.fragment;
        switch (type) {
            // Code 0 clears the dialog's loading state first, then passes the model to it for
            // display.
            case 0:
                Intrinsics.checkNotNullParameter(basketBallSportDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(getBetInfoModel, "$parleyBetInfoData");
                basketBallSportDetailsFragment.jalveDorDialog.hideLoading();
                basketBallSportDetailsFragment.jalveDorDialog.showBetInfo(getBetInfoModel);
                return;
            default:
                Intrinsics.checkNotNullParameter(basketBallSportDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(getBetInfoModel, "$betInfoData");
                SingleJalveDorDialog singleJalveDorDialog = basketBallSportDetailsFragment.insufficientBalanceSheet;
                // getClass() forces a NullPointerException here if the sheet is null, before the
                // listener is assigned.
                singleJalveDorDialog.getClass();
                // The fragment is made the sheet's listener before the sheet is shown, so events
                // from this showing reach the fragment.
                singleJalveDorDialog.listener = basketBallSportDetailsFragment;
                EventParlay eventParlay = basketBallSportDetailsFragment.pendingParlayEvent;
                // Showing the sheet needs both the pending parlay event and the selected details.
                // If either is null, the sheet is dismissed instead and isRefreshing is not
                // changed.
                if (eventParlay != null) {
                    JalveDorSelectedDetails jalveDorSelectedDetails = basketBallSportDetailsFragment.selectedJalveDorDetails;
                    if (jalveDorSelectedDetails != null) {
                        basketBallSportDetailsFragment.insufficientBalanceSheet.showBetInfo(getBetInfoModel, eventParlay, jalveDorSelectedDetails);
                        // Setting isRefreshing lets FragmentActionRunnable codes 6, 9 and 10
                        // request bet info again later.
                        basketBallSportDetailsFragment.isRefreshing = true;
                        return;
                    }
                }
                basketBallSportDetailsFragment.insufficientBalanceSheet.dismiss();
                return;
        }
    }

    /**
     * Argument order is fragment, model, then type code.
     */
    public ParleyBetInfoRunnable(BasketBallSportDetailsFragment basketBallSportDetailsFragment, GetBetInfoModel getBetInfoModel, int type) {
        this.type = type;
        this.fragment = basketBallSportDetailsFragment;
        this.betInfo = getBetInfoModel;
    }
}
