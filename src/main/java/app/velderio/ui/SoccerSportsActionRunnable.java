/*
 * Defers one of several follow-up actions on a SoccerSportDetailsFragment, chosen by an integer
 * code fixed at construction. Codes 0, 12, 13 and any unlisted code request event info, 4 and 11
 * reload data, and 5, 6, 9 and 14 call the static requestFavEvents. Codes 7, 8 and 10 re-request
 * single bet info only while jalveDorOpen is set. SoccerParleyBetRunnable sets that flag once the
 * single bet dialog shows. The numbering differs from OtherSportsActionRunnable; for example, code
 * 1 moves the spinner here but requests selected-event info there.
 */
package app.velderio.ui;

import android.widget.AdapterView;

import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment;

import app.databinding.EventListBinding;
import app.util.FloatingPlayer;

public final class SoccerSportsActionRunnable implements Runnable {
    /**
     * Final and read on every run, so reposting the same instance repeats the same action.
     */
    public final int action;
    /**
     * Held strongly for as long as the runnable itself is referenced.
     */
    public final SoccerSportDetailsFragment fragment;

    public SoccerSportsActionRunnable(SoccerSportDetailsFragment soccerSportDetailsFragment, int i) {
        this.action = i;
        this.fragment = soccerSportDetailsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                // Each branch first checks the fragment with the Kotlin intrinsic, so a null
                // target throws before any call is made.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requestEventInfo();
                return;
            }
            case 1: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Code 1 moves the league spinner to the player's streamIndex only when the
                // binding and spinner exist; a null binding skips straight to enabling switching.
                EventListBinding eventListBinding = fragment.binding;
                AdapterView spinner;
                if (eventListBinding != null && (spinner = eventListBinding.leagueSpinner) != null) {
                    FloatingPlayer floatingPlayer = fragment.liveStreamUtils;
                    // An uninitialised liveStreamUtils throws UninitializedPropertyAccessException
                    // rather than skipping the selection.
                    if (floatingPlayer == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                        throw null;
                    }
                    spinner.setSelection(floatingPlayer.streamIndex);
                }
                // Checked again because this point is reached even when the spinner branch was
                // skipped; switchEnabled turns true only after any selection change.
                FloatingPlayer floatingPlayer = fragment.liveStreamUtils;
                if (floatingPlayer == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                    throw null;
                }
                floatingPlayer.switchEnabled = true;
                return;
            }
            case 2: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requestPendingWagerStatus();
                return;
            }
            case 3: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Parlay bet info is requested only while parlayJalveDor is added to its host and
                // placingParlayBet is false; otherwise the run has no effect.
                if (fragment.parlayJalveDor.isAdded() && !fragment.placingParlayBet) {
                    fragment.requestParlayBetInfo();
                    return;
                }
                return;
            }
            case 4: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Codes 4 and 11 both reload the fragment's data.
                fragment.reloadData();
                return;
            }
            case 5: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requestFavEvents is static and takes the fragment as its argument; codes 6, 9
                // and 14 make the same call.
                SoccerSportDetailsFragment.requestFavEvents(fragment);
                return;
            }
            case 6: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                SoccerSportDetailsFragment.requestFavEvents(fragment);
                return;
            }
            case 7: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Runs only while the single bet dialog is marked open; a null selectedEventParlay
                // then throws from checkNotNull, and an unset requestWagerSelection throws
                // UninitializedPropertyAccessException.
                if (fragment.jalveDorOpen) {
                    EventParlay eventParlay = fragment.selectedEventParlay;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(eventParlay);
                    WagerSelectionInfo wagerSelectionInfo = fragment.requestWagerSelection;
                    if (wagerSelectionInfo == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                        throw null;
                    }
                    // Codes 8 and 10 repeat this branch exactly, so any of the three requests
                    // single bet info for the stored parlay and selection.
                    fragment.requestSingleBetInfo(eventParlay, wagerSelectionInfo);
                    return;
                }
                return;
            }
            case 8: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.jalveDorOpen) {
                    EventParlay eventParlay = fragment.selectedEventParlay;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(eventParlay);
                    WagerSelectionInfo wagerSelectionInfo = fragment.requestWagerSelection;
                    if (wagerSelectionInfo == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                        throw null;
                    }
                    fragment.requestSingleBetInfo(eventParlay, wagerSelectionInfo);
                    return;
                }
                return;
            }
            case 9: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                SoccerSportDetailsFragment.requestFavEvents(fragment);
                return;
            }
            case 10: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.jalveDorOpen) {
                    EventParlay eventParlay = fragment.selectedEventParlay;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(eventParlay);
                    WagerSelectionInfo wagerSelectionInfo = fragment.requestWagerSelection;
                    if (wagerSelectionInfo == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                        throw null;
                    }
                    fragment.requestSingleBetInfo(eventParlay, wagerSelectionInfo);
                    return;
                }
                return;
            }
            case 11: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.reloadData();
                return;
            }
            case 12: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Codes 12 and 13 request event info in the same way as code 0.
                fragment.requestEventInfo();
                return;
            }
            case 13: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requestEventInfo();
                return;
            }
            case 14: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                SoccerSportDetailsFragment.requestFavEvents(fragment);
                return;
            }
            default: {
                SoccerSportDetailsFragment fragment = this.fragment;
                int initFlag = SoccerSportDetailsFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any code outside 0 to 14, negatives included, behaves like code 0.
                fragment.requestEventInfo();
                return;
            }
        }
    }
}
