/*
 * Fills an already shown single bet dialog on one of four sportsbook screens, chosen by kind, and
 * then hands it the wager status. Each branch casts the held screen to its fragment, makes that
 * fragment the dialog's listener, shows the bet info with the fragment's current parlay and
 * selected details, sets the fragment's open or refreshing flag and reads its wager request. After
 * the switch the request is checked once for all branches. The status is applied only after the
 * bet info, so the dialog is filled before its status changes.
 */
package app.velderio.ui;

import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.n8.sbk.view.sportbook.BasketBallSportDetailsFragment;
import com.n8.sbk.view.sportbook.OtherSportsDetailsFragment;
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;

import jalvedor.SingleJalveDorDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills a just-shown single bet slip with the bet info and the wager status, 500 ms after the
 * response handlers show it (kinds 5 basketball, 7 other sports, 8 soccer, 10 lobby; were
 * the chat dialog package's merged runnable's kinds of the same numbers).
 */
public final class BetInfoStatusTask implements Runnable {
    /**
     * Must be the fragment type that kind selects; any other object throws ClassCastException when
     * the task runs.
     */
    public final Object screen;
    public final GetBetInfoModel betInfo;
    public final int kind;
    public final ResponseWagerSelectionInfo wagerStatus;

    public BetInfoStatusTask(Object screen, GetBetInfoModel betInfo, int kind, ResponseWagerSelectionInfo wagerStatus) {
        this.screen = screen;
        this.betInfo = betInfo;
        this.kind = kind;
        this.wagerStatus = wagerStatus;
    }

    @Override
    public final void run() {
        // A null bet info throws here, before any dialog or fragment field is touched.
        Intrinsics.checkNotNullParameter(betInfo, "$betInfoData");
        SingleJalveDorDialog dialog;
        EventParlay parlay;
        JalveDorSelectedDetails details;
        WagerSelectionInfo requestWagerSelection;
        switch (kind) {
            case 5: {
                BasketBallSportDetailsFragment fragment = (BasketBallSportDetailsFragment) screen;
                dialog = fragment.insufficientBalanceSheet;
                // The listener is pointed at this fragment before the dialog is filled.
                dialog.listener = fragment;
                parlay = fragment.pendingParlayEvent;
                details = fragment.selectedJalveDorDetails;
                // Both must be set on the fragment by now; a null throws after the listener is
                // already set and before anything is shown.
                Intrinsics.checkNotNull(parlay);
                Intrinsics.checkNotNull(details);
                dialog.showBetInfo(betInfo, parlay, details);
                // The flag goes up only once showBetInfo has returned without throwing.
                fragment.isRefreshing = true;
                requestWagerSelection = fragment.requestWagerSelection;
                break;
            }
            case 7: {
                OtherSportsDetailsFragment fragment = (OtherSportsDetailsFragment) screen;
                dialog = fragment.jalveDorDialog;
                dialog.listener = fragment;
                parlay = fragment.eventParlay;
                details = fragment.jalveDorSelectedDetails;
                Intrinsics.checkNotNull(parlay);
                Intrinsics.checkNotNull(details);
                dialog.showBetInfo(betInfo, parlay, details);
                fragment.isRefreshing = true;
                requestWagerSelection = fragment.requestWagerSelection;
                break;
            }
            case 8: {
                SoccerSportDetailsFragment fragment = (SoccerSportDetailsFragment) screen;
                dialog = fragment.singleJalveDor;
                dialog.listener = fragment;
                parlay = fragment.selectedEventParlay;
                details = fragment.selectedDetails;
                Intrinsics.checkNotNull(parlay);
                Intrinsics.checkNotNull(details);
                dialog.showBetInfo(betInfo, parlay, details);
                // Soccer sets jalveDorOpen where the other sport screens set isRefreshing.
                fragment.jalveDorOpen = true;
                requestWagerSelection = fragment.requestWagerSelection;
                break;
            }
            // Every kind other than 5, 7 and 8 lands here, so an unexpected kind is handled as the
            // lobby.
            default: {
                SportBookLobbyFragment fragment = (SportBookLobbyFragment) screen;
                dialog = fragment.singleJalveDorDialog;
                dialog.listener = fragment;
                parlay = fragment.currentParlay;
                details = fragment.jalveDorDetails;
                Intrinsics.checkNotNull(parlay);
                Intrinsics.checkNotNull(details);
                dialog.showBetInfo(betInfo, parlay, details);
                fragment.isJalveDorShowing = true;
                requestWagerSelection = fragment.requestWagerSelection;
                break;
            }
        }
        // requestWagerSelection is a late-set field; reaching here before it is set throws.
        if (requestWagerSelection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
            throw null;
        }
        // Runs last, with the request read inside the branch, so the status reaches a dialog that
        // already shows the bet info.
        dialog.onWagerStatusChanged(wagerStatus, requestWagerSelection);
    }
}
