/*
 * Defers one of several follow-up actions on an OtherSportsDetailsFragment, chosen by an integer
 * code fixed at construction. Codes 0, 1 and any unlisted code request selected-event info, while
 * 2, 5, 6 and 10 refresh event details and 12 and 13 reload data. Codes 7 to 9 re-request single
 * bet info only while the fragment's parlayBusy flag is set. OtherSportsBetRunnable sets that flag
 * once it has shown a single bet. The instance holds no state beyond the fragment and the code.
 */
package app.velderio.ui;

import android.widget.AdapterView;

import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.view.sportbook.OtherSportsDetailsFragment;

import app.databinding.EventListBinding;
import app.util.FloatingPlayer;

public final class OtherSportsActionRunnable implements Runnable {
    /**
     * Final and read on every run, so posting the same instance again repeats the same action.
     */
    public final int action;
    /**
     * Held strongly for as long as the runnable itself is referenced.
     */
    public final OtherSportsDetailsFragment fragment;

    public OtherSportsActionRunnable(OtherSportsDetailsFragment otherSportsDetailsFragment, int i) {
        this.action = i;
        this.fragment = otherSportsDetailsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                // Every branch first checks the fragment with the Kotlin intrinsic, which throws
                // rather than letting a null target go further.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requestSelectedEventInfo();
                return;
            }
            case 1: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requestSelectedEventInfo();
                return;
            }
            case 2: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // updateEventDetails is static and takes the fragment as its argument, unlike the
                // instance calls in the other branches.
                OtherSportsDetailsFragment.updateEventDetails(fragment);
                return;
            }
            case 3: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The league spinner moves only when both the binding and its spinner exist; with
                // a null binding the run skips straight to enabling switching below.
                EventListBinding eventListBinding = fragment.binding;
                AdapterView spinner;
                if (eventListBinding != null && (spinner = eventListBinding.leagueSpinner) != null) {
                    // The selection index comes from the player's streamIndex; an unset
                    // liveStreamUtils throws UninitializedPropertyAccessException instead of
                    // skipping.
                    FloatingPlayer floatingPlayer = fragment.liveStreamUtils;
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
            case 4: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requestPendingWagerStatus();
                return;
            }
            case 5: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                OtherSportsDetailsFragment.updateEventDetails(fragment);
                return;
            }
            case 6: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                OtherSportsDetailsFragment.updateEventDetails(fragment);
                return;
            }
            case 7: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Runs only while a single bet is marked busy; a null eventParlay then throws from
                // checkNotNull, and an unset requestWagerSelection throws
                // UninitializedPropertyAccessException.
                if (fragment.parlayBusy) {
                    EventParlay eventParlay = fragment.eventParlay;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(eventParlay);
                    WagerSelectionInfo wagerSelectionInfo = fragment.requestWagerSelection;
                    if (wagerSelectionInfo == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                        throw null;
                    }
                    // Codes 8 and 9 repeat this branch unchanged, so any of the three codes
                    // requests bet info for the stored parlay and selection.
                    fragment.requestBetInfo(eventParlay, wagerSelectionInfo);
                }
                return;
            }
            case 8: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.parlayBusy) {
                    EventParlay eventParlay = fragment.eventParlay;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(eventParlay);
                    WagerSelectionInfo wagerSelectionInfo = fragment.requestWagerSelection;
                    if (wagerSelectionInfo == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                        throw null;
                    }
                    fragment.requestBetInfo(eventParlay, wagerSelectionInfo);
                }
                return;
            }
            case 9: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.parlayBusy) {
                    EventParlay eventParlay = fragment.eventParlay;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(eventParlay);
                    WagerSelectionInfo wagerSelectionInfo = fragment.requestWagerSelection;
                    if (wagerSelectionInfo == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                        throw null;
                    }
                    fragment.requestBetInfo(eventParlay, wagerSelectionInfo);
                }
                return;
            }
            case 10: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                OtherSportsDetailsFragment.updateEventDetails(fragment);
                return;
            }
            case 11: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Parlay bet info is requested only while jalveDorDialog is added to its host and
                // parlayLocked is false; otherwise the run has no effect.
                if (fragment.jalveDorDialog.isAdded() && !fragment.parlayLocked) {
                    fragment.requestParlayBetInfo();
                    return;
                }
                return;
            }
            case 12: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Codes 12 and 13 both reload the fragment's data.
                fragment.reloadData();
                return;
            }
            case 13: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.reloadData();
                return;
            }
            default: {
                OtherSportsDetailsFragment fragment = this.fragment;
                int initFlag = OtherSportsDetailsFragment.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any code outside 0 to 13, negatives included, behaves like codes 0 and 1.
                fragment.requestSelectedEventInfo();
                return;
            }
        }
    }
}
