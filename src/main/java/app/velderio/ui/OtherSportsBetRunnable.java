/*
 * Passes a bet info result back into an OtherSportsDetailsFragment's dialogs. Code 0 shows a
 * single bet in jalveDorDialog and sets parlayBusy, which lets OtherSportsActionRunnable codes 7
 * to 9 request that bet again. Any other code feeds the result to the parlay dialog. The bet info
 * is captured at construction and shown as given.
 */
package app.velderio.ui;

import jalvedor.SingleJalveDorDialog;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.view.sportbook.OtherSportsDetailsFragment;

public final class OtherSportsBetRunnable implements Runnable {
    public final GetBetInfoModel betInfo;
    public final int action;
    public final OtherSportsDetailsFragment fragment;

    public OtherSportsBetRunnable(OtherSportsDetailsFragment otherSportsDetailsFragment, GetBetInfoModel getBetInfoModel, int i) {
        this.action = i;
        this.fragment = otherSportsDetailsFragment;
        this.betInfo = getBetInfoModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.betInfo, "$betInfoData");
                SingleJalveDorDialog singleJalveDorDialog = fragment.jalveDorDialog;
                // The fragment is made the dialog's listener before the null checks, so it stays
                // registered even on the dismiss path.
                singleJalveDorDialog.listener = fragment;
                EventParlay eventParlay = fragment.eventParlay;
                if (eventParlay != null) {
                    JalveDorSelectedDetails jalveDorSelectedDetails = fragment.jalveDorSelectedDetails;
                    if (jalveDorSelectedDetails != null) {
                        singleJalveDorDialog.showBetInfo(this.betInfo, eventParlay, jalveDorSelectedDetails);
                        fragment.parlayBusy = true;
                        return;
                    }
                }
                // Without both a selected parlay and selected details there is nothing to show, so
                // the dialog is dismissed and parlayBusy keeps its earlier value.
                singleJalveDorDialog.dismiss();
                return;
            }
            default: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.betInfo, "$parleyBetInfoData");
                // Loading is hidden first, then the bet info is shown in its place.
                fragment.parlayJalveDorDialog.hideLoading();
                fragment.parlayJalveDorDialog.showBetInfo(this.betInfo);
                return;
            }
        }
    }
}
