/*
 * Runnable that runs one deferred action on a BasketBallSportDetailsFragment, chosen by the
 * integer type fixed at construction. Several codes lead to the same call. Codes 1, 2, 12 and the
 * default fetch selected event info; 3, 4 and 8 fetch favourite events; 11 and 13 refresh market
 * data. Codes 6, 9 and 10 re-request bet info, but only while the fragment's isRefreshing flag is
 * set. The fragment's fields are read when run() executes, not when the runnable is built, so the
 * result depends on the fragment's state at that moment.
 */
package app.velderio.ui;

import android.widget.AdapterView;

import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.view.sportbook.BasketBallSportDetailsFragment;

import app.databinding.EventListBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.FloatingPlayer;

public final class FragmentActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 13 have their own cases, and any other value,
     * including negatives, takes the default.
     */
    public final int type;
    public final BasketBallSportDetailsFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
        BasketBallSportDetailsFragment fragment = this.fragment;
        // Every branch starts by checking that the captured fragment is non-null, so a null
        // fragment throws before any action.
        switch (this.type) {
            // Code 0 moves the league spinner to the floating player's current stream index, then
            // sets switchEnabled on that player.
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EventListBinding bottomNavBinding = fragment.binding;
                // If the binding or its spinner is null, only the selection step is skipped.
                // liveStreamUtils is still required below, and a null value there throws
                // UninitializedPropertyAccessException on both paths.
                if (bottomNavBinding != null) {
                    AdapterView spinner = bottomNavBinding.leagueSpinner;
                    if (spinner != null) {
                        FloatingPlayer player = fragment.liveStreamUtils;
                        if (player == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                            throw null;
                        }
                        // streamIndex is used directly as the spinner position, so it has to fall
                        // within the spinner's item range.
                        spinner.setSelection(player.streamIndex);
                    }
                }
                FloatingPlayer streamUtils = fragment.liveStreamUtils;
                if (streamUtils != null) {
                    streamUtils.switchEnabled = true;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                    throw null;
                }
            }
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.fetchSelectedEventInfo();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.fetchSelectedEventInfo();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BasketBallSportDetailsFragment.fetchFavoriteEvents(fragment);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BasketBallSportDetailsFragment.fetchFavoriteEvents(fragment);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Bet info is requested only while the dialog is added and no bet is being
                // submitted. Otherwise the run does nothing.
                if (fragment.jalveDorDialog.isAdded() && !fragment.isBetSubmitting) {
                    fragment.requestParlayBetInfo();
                    return;
                }
                return;
            case 6: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The re-fetch runs only while isRefreshing is set. ParleyBetInfoRunnable sets
                // that flag after it shows bet info on the insufficient-balance sheet.
                if (fragment.isRefreshing) {
                    EventParlay eventParlay = fragment.pendingParlayEvent;
                    // A null pending parlay event throws here. A missing requestWagerSelection
                    // throws an uninitialized-property exception instead of fetching.
                    Intrinsics.checkNotNull(eventParlay);
                    WagerSelectionInfo wagerSelectionInfo = fragment.requestWagerSelection;
                    if (wagerSelectionInfo != null) {
                        fragment.fetchBetInfo(eventParlay, wagerSelectionInfo);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                        throw null;
                    }
                }
                return;
            }
            case 7:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.fetchPendingWagerStatus();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BasketBallSportDetailsFragment.fetchFavoriteEvents(fragment);
                return;
            case 9: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isRefreshing) {
                    EventParlay eventParlay = fragment.pendingParlayEvent;
                    Intrinsics.checkNotNull(eventParlay);
                    WagerSelectionInfo wagerSelectionInfo = fragment.requestWagerSelection;
                    if (wagerSelectionInfo != null) {
                        fragment.fetchBetInfo(eventParlay, wagerSelectionInfo);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                        throw null;
                    }
                }
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isRefreshing) {
                    EventParlay eventParlay = fragment.pendingParlayEvent;
                    Intrinsics.checkNotNull(eventParlay);
                    WagerSelectionInfo wagerSelectionInfo = fragment.requestWagerSelection;
                    if (wagerSelectionInfo != null) {
                        fragment.fetchBetInfo(eventParlay, wagerSelectionInfo);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                        throw null;
                    }
                }
                return;
            }
            case 11:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.refreshMarketData();
                return;
            case 12:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.fetchSelectedEventInfo();
                return;
            case 13:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.refreshMarketData();
                return;
            // Any unlisted code lands here and fetches selected event info, the same call as codes
            // 1, 2 and 12.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.fetchSelectedEventInfo();
                return;
        }
    }

    /**
     * The fragment and type are stored as given; nothing is checked until run().
     */
    public FragmentActionRunnable(BasketBallSportDetailsFragment basketBallSportDetailsFragment, int type) {
        this.type = type;
        this.fragment = basketBallSportDetailsFragment;
    }
}
