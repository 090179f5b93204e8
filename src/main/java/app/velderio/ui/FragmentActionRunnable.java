package app.velderio.ui;

import android.widget.AdapterView;

import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.view.sportbook.BasketBallSportDetailsFragment;

import app.databinding.EventListBinding;
import app.ui.support.RuntimeChecks;
import app.util.FloatingPlayer;

/**
 * Runnable that dispatches one fragment action by type; several types deliberately share the same
 * action.
 */
public final class FragmentActionRunnable implements Runnable {
    public final int type;
    public final BasketBallSportDetailsFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        // Read but not used by any case below.
        int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
        BasketBallSportDetailsFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                // Restores the league spinner to the player's stream index before re-enabling
                // switching, so the selection change happens while switching is still off.
                EventListBinding bottomNavBinding = (EventListBinding) fragment.binding;
                if (bottomNavBinding != null) {
                    AdapterView spinner = bottomNavBinding.leagueSpinner;
                    if (spinner != null) {
                        FloatingPlayer player = fragment.liveStreamUtils;
                        if (player == null) {
                            RuntimeChecks.throwUninitializedProperty("liveStreamUtils");
                            throw null;
                        }
                        spinner.setSelection(player.streamIndex);
                    }
                }
                // liveStreamUtils must be initialised even when the binding or spinner is absent;
                // otherwise this throws.
                FloatingPlayer streamUtils = fragment.liveStreamUtils;
                if (streamUtils != null) {
                    streamUtils.switchEnabled = true;
                    return;
                } else {
                    RuntimeChecks.throwUninitializedProperty("liveStreamUtils");
                    throw null;
                }
            }
            case 1:
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                fragment.fetchSelectedEventInfo();
                return;
            case 2:
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                fragment.fetchSelectedEventInfo();
                return;
            case 3:
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                BasketBallSportDetailsFragment.fetchFavoriteEvents(fragment);
                return;
            case 4:
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                BasketBallSportDetailsFragment.fetchFavoriteEvents(fragment);
                return;
            case 5:
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                // Bet info is only requested while the bet slip dialog is attached and no bet is
                // being submitted.
                if (fragment.jalveDorDialog.isAdded() && !fragment.isBetSubmitting) {
                    fragment.requestParlayBetInfo();
                    return;
                }
                return;
            case 6: {
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                // Re-fetches bet info only while a refresh is active; pendingParlayEvent must then
                // be non-null and pendingWagerSelectionInfo set, or this throws.
                if (fragment.isRefreshing) {
                    EventParlay eventParlay = fragment.pendingParlayEvent;
                    RuntimeChecks.checkNotNull(eventParlay);
                    WagerSelectionInfo wagerSelectionInfo = fragment.pendingWagerSelectionInfo;
                    if (wagerSelectionInfo != null) {
                        fragment.fetchBetInfo(eventParlay, wagerSelectionInfo);
                        return;
                    } else {
                        RuntimeChecks.throwUninitializedProperty("requestWagerSelection");
                        throw null;
                    }
                }
                return;
            }
            case 7:
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                fragment.fetchPendingWagerStatus();
                return;
            case 8:
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                BasketBallSportDetailsFragment.fetchFavoriteEvents(fragment);
                return;
            case 9: {
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                if (fragment.isRefreshing) {
                    EventParlay eventParlay = fragment.pendingParlayEvent;
                    RuntimeChecks.checkNotNull(eventParlay);
                    WagerSelectionInfo wagerSelectionInfo = fragment.pendingWagerSelectionInfo;
                    if (wagerSelectionInfo != null) {
                        fragment.fetchBetInfo(eventParlay, wagerSelectionInfo);
                        return;
                    } else {
                        RuntimeChecks.throwUninitializedProperty("requestWagerSelection");
                        throw null;
                    }
                }
                return;
            }
            case 10: {
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                if (fragment.isRefreshing) {
                    EventParlay eventParlay = fragment.pendingParlayEvent;
                    RuntimeChecks.checkNotNull(eventParlay);
                    WagerSelectionInfo wagerSelectionInfo = fragment.pendingWagerSelectionInfo;
                    if (wagerSelectionInfo != null) {
                        fragment.fetchBetInfo(eventParlay, wagerSelectionInfo);
                        return;
                    } else {
                        RuntimeChecks.throwUninitializedProperty("requestWagerSelection");
                        throw null;
                    }
                }
                return;
            }
            case 11:
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                fragment.refreshMarketData();
                return;
            case 12:
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                fragment.fetchSelectedEventInfo();
                return;
            case 13:
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                fragment.refreshMarketData();
                return;
            // Any unlisted type, like 1, 2 and 12, fetches the selected event info.
            default:
                RuntimeChecks.checkParameterNotNull(fragment, "this$0");
                fragment.fetchSelectedEventInfo();
                return;
        }
    }

    public FragmentActionRunnable(BasketBallSportDetailsFragment basketBallSportDetailsFragment, int type) {
        this.type = type;
        this.fragment = basketBallSportDetailsFragment;
    }
}
