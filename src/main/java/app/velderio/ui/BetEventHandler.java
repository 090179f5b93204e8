/*
 * Routes the soccer event-detail screen's view-model results to the handler chosen by caseIndex.
 * invoke unwraps a one-shot ResourceHolder and passes the Resource to handleResult; indexes above
 * 11 instead take an OnBackPressedCallback and navigate back. The handlers read and write the
 * fragment's fields directly: bet slips, per-feature Handlers, dangerousWagerIds and the balance
 * flags. So the cases depend on each other. Place-bet results (cases 6 and 9) can set a refusal
 * flag that case 7 consumes, and can record dangerous wagers that case 5 polls. Bet-info and
 * favourites results replace their Handler and post a follow-up action to the fragment after a
 * delay.
 */
package app.velderio.ui;

import app.util.ResourceHolder;
import app.lobby.events.ResourceEvents;
import app.jalvedor.MarketAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.n8.sbk.model.appmodel.auth.ResponseMemberBalance;
import com.n8.sbk.model.appmodel.product.SbkLordeToResModel;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.ComboSelection;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.GetPendingWagerStatusModel;
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel;
import com.n8.sbk.model.sbkmodel.im.PendingWagerStatus;
import com.n8.sbk.model.sbkmodel.im.PlaceBetWagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseAddFavEventModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseGetFavEventsModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseRemoveFavEventModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment;
import com.selvenia.v9.R;

import analytics.AppHelper;
import jalvedor.JalveDorResultDialog;
import jalvedor.JalveDorSuccessFragment;
import jalvedor.ParlayJalveDorFragment;
import jalvedor.ParlayDialog;
import jalvedor.SingleJalveDorDialog;
import app.util.UnboxedEnums;
import app.databinding.EventListBinding;
import jalvedor.StakeMath;
import kotlin.text.StringsKt;
import app.util.Views;
import jalvedor.ShownBalance;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.BetState;
import app.util.BetErrorCode;
import app.util.SharedUtils;
import app.util.UiTaskRunner;
import app.util.FloatingPlayer;
import app.util.Resource;
import app.util.ToastManager;
import app.util.UiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/* Observer callbacks of SoccerSportDetailsFragment, selected by caseIndex. */
public final class BetEventHandler extends Lambda implements Function1 {
    /**
     * Picks the branch in both invoke and handleResult. Values 0 to 11 select a Resource handler
     * (0 to 10 in the switch, 11 through its default); any other value makes invoke treat its
     * argument as a back-press callback.
     */
    public final int caseIndex;
    /**
     * Every handler reads and mutates this fragment's fields in place, so all instances built for
     * one fragment share that state.
     */
    public final SoccerSportDetailsFragment fragment;

    /**
     * super(1) gives the Kotlin Lambda an arity of one, matching the single argument of invoke.
     */
    public BetEventHandler(SoccerSportDetailsFragment soccerSportDetailsFragment, int i) {
        super(1);
        this.caseIndex = i;
        this.fragment = soccerSportDetailsFragment;
    }

    /**
     * Unwraps the argument, then dispatches on caseIndex. Every index from 0 to 11 makes the same
     * handleResult call, which switches on caseIndex again, so this switch only separates the
     * Resource cases from the back-press case. Always yields Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        // the view models post a Resource or a one-shot ResourceHolder (ResourceEvents)
        if (obj instanceof ResourceHolder) {
            // An empty holder gives null here, and the early return means no handler runs for that
            // emission.
            obj = ResourceEvents.take(obj);
            if (obj == null) return Unit.INSTANCE;
        }
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                handleResult((Resource) obj);
                return unit;
            case 1:
                handleResult((Resource) obj);
                return unit;
            case 2:
                handleResult((Resource) obj);
                return unit;
            case 3:
                handleResult((Resource) obj);
                return unit;
            case 4:
                handleResult((Resource) obj);
                return unit;
            case 5:
                handleResult((Resource) obj);
                return unit;
            case 6:
                handleResult((Resource) obj);
                return unit;
            case 7:
                handleResult((Resource) obj);
                return unit;
            case 8:
                handleResult((Resource) obj);
                return unit;
            case 9:
                handleResult((Resource) obj);
                return unit;
            case 10:
                handleResult((Resource) obj);
                return unit;
            case 11:
                handleResult((Resource) obj);
                return unit;
            default:
                // For the back-press case the argument must be a non-null OnBackPressedCallback. A
                // null throws from checkNotNullParameter, and any other type throws
                // ClassCastException before navigateBack runs.
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                this.fragment.navigateBack();
                return unit;
        }
    }

    /**
     * Handles the parlay place-bet result (caseIndex 9). The data branch ends in one of four
     * outcomes: the success dialog, the dangerous-bet ParlayDialog with pending-wager polling, a
     * toast, or the balance refusal passed on to case 7. It then hides loading.
     */
    private final void handleParlayPlaceBet(Resource resource) {
        Intrinsics.checkNotNullParameter(resource, "it");
        // Resource status is shifted down by one. State 0 reads data, 1 shows the message, 3 shows
        // the error code, and any other value does nothing here.
        int state = resource.status - 1;
        SoccerSportDetailsFragment soccerSportDetailsFragment = this.fragment;
        if (state != 0) {
            if (state != 1) {
                if (state == 3) {
                    Integer errorCode = resource.sbkErrorCode;
                    // State 3 requires a non-null sbkErrorCode; checkNotNull throws rather than
                    // passing a missing code to showErrorState.
                    Intrinsics.checkNotNull(errorCode);
                    int intValue = errorCode;
                    soccerSportDetailsFragment.showErrorState(intValue);
                }
            } else {
                // Clears the not-touchable window flag so the screen takes touches again
                // after a failed request. A missing message is shown as the text "null".
                soccerSportDetailsFragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
            }
        } else {
            Object data = resource.data;
            // With null data nothing at all happens: the slip stays, placingParlayBet stays set,
            // and loading is not hidden.
            if (data != null) {
                ResponsePlaceBet responsePlaceBet = (ResponsePlaceBet) data;
                // The slip is dismissed and placingParlayBet released before the status is inspected,
                // so later parlay bet-info responses (case 8) are processed again.
                soccerSportDetailsFragment.parlayJalveDor.dismissDialog();
                soccerSportDetailsFragment.placingParlayBet = false;
                AppHelper.getMainHandler();
                int statusCode = responsePlaceBet.getStatusCode();
                List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = responsePlaceBet.getWagerSelectionInfos();
                PlaceBetWagerSelectionInfo placeBetWagerSelectionInfo;
                if (wagerSelectionInfos != null) {
                    // Only the first selection's confirmation status and message are inspected,
                    // even when the response lists several selections.
                    placeBetWagerSelectionInfo = CollectionsKt.firstOrNull(wagerSelectionInfos);
                } else {
                    placeBetWagerSelectionInfo = null;
                }
                // Kept on the fragment so case 5 can log or look up wager ids against this
                // response when the pending status arrives.
                soccerSportDetailsFragment.placeBetResponse = responsePlaceBet;
                // Success needs both status 100 and a first selection with confirmation status 2.
                // A status-100 response whose first selection has status 1 therefore falls to the
                // else branch below.
                if (statusCode == 100 && placeBetWagerSelectionInfo != null
                        && placeBetWagerSelectionInfo.getBetConfirmationStatus() == 2) {
                    if (responsePlaceBet.getStatusCode() == 100) {
                        soccerSportDetailsFragment.reloadData();
                        RequestPlaceBetModel parlayBetRequest = soccerSportDetailsFragment.parlayBetRequest;
                        GetBetInfoModel parlayBetInfo = soccerSportDetailsFragment.betInfo;
                        List selections = parlayBetInfo != null ? parlayBetInfo.getWagerSelectionInfos() : null;
                        String currentParlayBetTotal = soccerSportDetailsFragment.parlayBetLabel;
                        if (currentParlayBetTotal == null) {
                            // parlayBetLabel is a lateinit-style property: if it was never set,
                            // this throws UninitializedPropertyAccessException instead of opening
                            // the success dialog.
                            Intrinsics.throwUninitializedPropertyAccessException("currentParlayBetTotal");
                            throw null;
                        }
                        new JalveDorSuccessFragment(responsePlaceBet, parlayBetRequest, selections, currentParlayBetTotal,
                                soccerSportDetailsFragment).show(soccerSportDetailsFragment.getChildFragmentManager(), "ParlaySuccessBet");
                        // The first argument is true for this parlay path and false in the
                        // single-bet paths of cases 5 and 6.
                        soccerSportDetailsFragment.sendLordeTo(true, responsePlaceBet, statusCode);
                    }
                } else {
                    // Status 1103 or a negative balance goes to the insufficient-balance dialog,
                    // shown once case 7 answers the balance asked again. Every other response is
                    // treated as a placement outcome.
                    if (responsePlaceBet.getStatusCode() != 1103 && !(soccerSportDetailsFragment.balance < 0.0)) {
                        String betStatusMessage;
                        Integer message;
                        if (placeBetWagerSelectionInfo != null
                                && (betStatusMessage = placeBetWagerSelectionInfo.getBetStatusMessage()) != null) {
                            // toIntOrNull turns a non-numeric message into null, which the 1107
                            // test below treats like any other non-1107 value. For example "1107"
                            // gives 1107, and "x" gives null.
                            message = StringsKt.toIntOrNull(betStatusMessage);
                        } else {
                            message = null;
                        }
                        // Confirmation status 1 takes the dangerous-bet path. Each wager id from
                        // the response is recorded and persisted, and pending-status polling
                        // starts.
                        if (placeBetWagerSelectionInfo != null && placeBetWagerSelectionInfo.getBetConfirmationStatus() == 1) {
                            ArrayList dangerousWagerIds = soccerSportDetailsFragment.dangerousWagerIds;
                            // The list is emptied first so it holds only this response's wager
                            // ids. Case 5 matches later status updates against exactly these ids.
                            if (!dangerousWagerIds.isEmpty()) {
                                dangerousWagerIds.clear();
                            }
                            Iterable wagerSelectionInfos2 = responsePlaceBet.getWagerSelectionInfos();
                            // Sizes the id list from the selection collection. The 10 is only the
                            // fallback capacity when the iterable is not a Collection.
                            int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(wagerSelectionInfos2, 10);
                            ArrayList wagerIds = new ArrayList<>(size);
                            for (PlaceBetWagerSelectionInfo selectionInfo : (Iterable<PlaceBetWagerSelectionInfo>) wagerSelectionInfos2) {
                                wagerIds.add(selectionInfo.getWagerId());
                            }
                            dangerousWagerIds.addAll(wagerIds);
                            // The persisted ids drive case 5's polling: it keeps reposting while
                            // preferences still hold any dangerous id.
                            soccerSportDetailsFragment.getPreferences().addDangerousBalls(dangerousWagerIds);
                            soccerSportDetailsFragment.requestPendingWagerStatus();
                            RequestPlaceBetModel parlayBetRequest = soccerSportDetailsFragment.parlayBetRequest;
                            String currentParlayBetTotal = soccerSportDetailsFragment.parlayBetLabel;
                            if (currentParlayBetTotal == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currentParlayBetTotal");
                                throw null;
                            }
                            (soccerSportDetailsFragment.parlayDangerousErrorDialog = new ParlayDialog(responsePlaceBet,
                                    parlayBetRequest, currentParlayBetTotal, soccerSportDetailsFragment))
                                    .show(soccerSportDetailsFragment.getChildFragmentManager(), "DangerousBet");
                            // Tells case 5 that parlayDangerousErrorDialog is showing, so accepted
                            // or rejected wagers are reported into that dialog.
                            soccerSportDetailsFragment.parlayResultOpen = true;
                        } else if (message == null || message.intValue() != 1107) {
                            if (placeBetWagerSelectionInfo != null && placeBetWagerSelectionInfo.getBetConfirmationStatus()
                                    == BetState.REJECTED.code) {
                                UiHelper instance = UiHelper.instance;
                                UiHelper.showToast(instance, instance.getString(R.string.n8sbk_place_bet_rejected), 3, 32);
                            } else if (responsePlaceBet.getStatusCode() == 1000) {
                                UiHelper instance = UiHelper.instance;
                                UiHelper.showToast(instance, instance.getString(R.string.n8sbk_bet_placement_error), 3, 32);
                                soccerSportDetailsFragment.resetBetState();
                            }
                        } else {
                            UiHelper.showToast(UiHelper.instance, BetErrorCode.ODDS_CHANGED.getMessage(), 3, 32);
                        }
                    } else {
                        // the amount missing is shown against the balance asked again for the
                        // refusal (case 7): the one the slip was opened with may be behind
                        soccerSportDetailsFragment.parlayBalanceRefused = true;
                        soccerSportDetailsFragment.refreshBalance();
                    }
                }
                // Runs after every branch of a non-null response, including success. Compare case
                // 6, whose success path returns before hiding loading.
                soccerSportDetailsFragment.hideLoadingState();
            }
        }
    }

    /**
     * Handles the add-favourite result (the default of handleResult, caseIndex 11). It mirrors
     * case 0: on status 100 it toasts and posts fragment action 9 after 500 ms on
     * getFavEventsHandler.
     */
    private final void handleAddFavouriteEvent(Resource resource) {
        Intrinsics.checkNotNullParameter(resource, "it");
        int state = resource.status - 1;
        SoccerSportDetailsFragment soccerSportDetailsFragment = this.fragment;
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    // the loading status: nothing to show (the call was the when-branch's Unit)
                }
            } else {
                soccerSportDetailsFragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
            }
        } else {
            Object data = resource.data;
            if (data != null) {
                ResponseAddFavEventModel responseAddFavEventModel = (ResponseAddFavEventModel) data;
                // Any status other than 100 is ignored: no toast, no follow-up action.
                if (responseAddFavEventModel.getStatusCode() == 100) {
                    Handler favEventsHandler = soccerSportDetailsFragment.getFavEventsHandler;
                    // Pending posts from an earlier favourite toggle are dropped, so quick
                    // add/remove responses leave only the newest action queued. The Handler is
                    // created once if missing.
                    if (favEventsHandler != null) {
                        favEventsHandler.removeCallbacksAndMessages(null);
                    } else {
                        soccerSportDetailsFragment.getFavEventsHandler = new Handler(Looper.getMainLooper());
                    }
                    ToastManager sharedInstance = AppHelper.getSharedInstance();
                    Context context;
                    String message;
                    // The toast text comes from the shared instance's activity. With no instance
                    // or no activity the text passed to showToast is null.
                    if (sharedInstance != null && (context = sharedInstance.activity) != null) {
                        message = context.getString(R.string.n8sbk_sport_event_fav_added);
                    } else {
                        message = null;
                    }
                    UiHelper.showToast(UiHelper.instance, message, 1, 32);
                    Handler favEventsHandler2 = soccerSportDetailsFragment.getFavEventsHandler;
                    // The field was set just above, so this throw only guards the lateinit-style
                    // access.
                    if (favEventsHandler2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("getFavEventsHandler");
                        throw null;
                    }
                    // Action 9 runs on the main looper 500 ms later, unless a later toggle cancels
                    // it first.
                    favEventsHandler2.postDelayed(new SoccerSportsActionRunnable(soccerSportDetailsFragment, 9), 500L);
                }
            }
        }
    }

    /**
     * Switches on caseIndex to the handler for that view-model result. Most cases share one shape:
     * status minus one selects data (0), message toast (1), no-op (2) and error code (3), though
     * not every case handles each state. Case 9 and the default delegate to the two private
     * handlers above.
     */
    public final void handleResult(Resource resource) {
        SoccerSportDetailsFragment soccerSportDetailsFragment = this.fragment;
        switch (this.caseIndex) {
            case 0: {
                // Case 0 is the remove-favourite result. It mirrors handleAddFavouriteEvent but
                // uses the removed text and posts action 6 instead of 9.
                Intrinsics.checkNotNullParameter(resource, "it");
                int state = resource.status - 1;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            // the loading status: nothing to show (the call was the when-branch's Unit)
                        }
                    } else {
                        soccerSportDetailsFragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                    }
                } else {
                    Object data = resource.data;
                    if (data != null) {
                        ResponseRemoveFavEventModel responseRemoveFavEventModel = (ResponseRemoveFavEventModel) data;
                        if (responseRemoveFavEventModel.getStatusCode() == 100) {
                            Handler favEventsHandler = soccerSportDetailsFragment.getFavEventsHandler;
                            if (favEventsHandler != null) {
                                favEventsHandler.removeCallbacksAndMessages(null);
                            } else {
                                soccerSportDetailsFragment.getFavEventsHandler = new Handler(Looper.getMainLooper());
                            }
                            ToastManager sharedInstance = AppHelper.getSharedInstance();
                            Context context;
                            String message;
                            if (sharedInstance != null && (context = sharedInstance.activity) != null) {
                                message = context.getString(R.string.n8sbk_sport_event_fav_removed);
                            } else {
                                message = null;
                            }
                            UiHelper.showToast(UiHelper.instance, message, 1, 32);
                            Handler favEventsHandler2 = soccerSportDetailsFragment.getFavEventsHandler;
                            if (favEventsHandler2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("getFavEventsHandler");
                                throw null;
                            }
                            favEventsHandler2.postDelayed(new SoccerSportsActionRunnable(soccerSportDetailsFragment, 6), 500L);
                        }
                    }
                }
                return;
            }
            case 1:
            {
                // Cases 1 and 2 handle SbkLordeToResModel results. On state 1 they hide the
                // loading state instead of clearing the window's touch flag; on data they only
                // call getBody.
                int state = resource.status - 1;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            // the loading status: nothing to show (the call was the when-branch's Unit)
                        }
                    } else {
                        soccerSportDetailsFragment.hideLoadingState();
                        UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                    }
                } else {
                    Object data = resource.data;
                    if (data != null) {
                        SbkLordeToResModel sbkLordeToResModel = (SbkLordeToResModel) data;
                        sbkLordeToResModel.getBody();
                    }
                }
                return;
            }
            case 2:
            {
                int state = resource.status - 1;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            // the loading status: nothing to show (the call was the when-branch's Unit)
                        }
                    } else {
                        soccerSportDetailsFragment.hideLoadingState();
                        UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                    }
                } else {
                    Object data = resource.data;
                    if (data != null) {
                        SbkLordeToResModel sbkLordeToResModel = (SbkLordeToResModel) data;
                        sbkLordeToResModel.getBody();
                    }
                }
                return;
            }
            case 3: {
                // Case 3 handles the selected-event info. Unlike most cases it also handles state
                // 2, the loading status, by toggling the loading and empty texts.
                int state = resource.status - 1;
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state == 3) {
                                Integer errorCode = resource.sbkErrorCode;
                                Intrinsics.checkNotNull(errorCode);
                                int intValue = errorCode;
                                soccerSportDetailsFragment.showErrorState(intValue);
                            }
                        } else {
                            MarketAdapter marketAdapter = soccerSportDetailsFragment.marketAdapter;
                            // The loading text appears only while there are no markets to show (no
                            // adapter or zero items) and the live stream is not playing. That way
                            // a loading indicator is never drawn over content.
                            if (marketAdapter == null || marketAdapter.getItemCount() == 0) {
                                FloatingPlayer liveStreamUtils = soccerSportDetailsFragment.liveStreamUtils;
                                // liveStreamUtils must be initialised before any loading status
                                // arrives; otherwise this throws
                                // UninitializedPropertyAccessException.
                                if (liveStreamUtils == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                                    throw null;
                                }
                                if (!liveStreamUtils.playing) {
                                    EventListBinding binding = soccerSportDetailsFragment.binding;
                                    if (binding != null) {
                                        AppCompatTextView loadingText = binding.pointText;
                                        if (loadingText != null) {
                                            Views.show(loadingText);
                                        }
                                    }
                                    EventListBinding binding2 = soccerSportDetailsFragment.binding;
                                    if (binding2 != null) {
                                        AppCompatTextView emptyText = binding2.totalText;
                                        if (emptyText != null) {
                                            Views.hide(emptyText);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        soccerSportDetailsFragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                    }
                } else {
                    Object data = resource.data;
                    if (data != null) {
                        // Set on any non-null data, including the 501 path that navigates away.
                        soccerSportDetailsFragment.eventInfoLoaded = true;
                        boolean refreshing = soccerSportDetailsFragment.isRefreshing;
                        ArrayList marketList = soccerSportDetailsFragment.marketList;
                        // marketList is emptied only while refreshing, but marketGroupList always
                        // is. So outside a refresh, old market entries survive into the no-markets
                        // test below.
                        if (refreshing && !marketList.isEmpty()) {
                            marketList.clear();
                        }
                        ArrayList marketGroupList = soccerSportDetailsFragment.marketGroupList;
                        if (!marketGroupList.isEmpty()) {
                            marketGroupList.clear();
                        }
                        GetSelectedEventInfoModel getSelectedEventInfoModel = (GetSelectedEventInfoModel) data;
                        // A 501 is acted on only until access has once been granted. After
                        // eventAccessGranted is true, a later 501 takes the else branch like any
                        // other status.
                        if (getSelectedEventInfoModel.getStatusCode() == 501 && !soccerSportDetailsFragment.eventAccessGranted) {
                            UiHelper.showToast(UiHelper.instance,
                                    BetErrorCode.MEMBER_DOES_NOT_HAVE_PERMISSION_TO_ACCESS.getMessage(), 0, 40);
                            soccerSportDetailsFragment.navigateBack();
                            // eventAccessGranted is still false on this path, so
                            // showNoMarkets(true) always runs here after navigateBack.
                            if (!soccerSportDetailsFragment.eventAccessGranted) {
                                soccerSportDetailsFragment.showNoMarkets(true);
                            }
                        } else {
                            soccerSportDetailsFragment.eventAccessGranted = true;
                            if (getSelectedEventInfoModel.getStatusCode() == 380) {
                                // With status 380 the screen counts as having no markets only when
                                // both lists are empty. For example, after a non-refresh load with
                                // old entries left in marketList, noMarkets is false and
                                // handleEventInfo runs.
                                boolean noMarkets = marketList.isEmpty() && marketGroupList.isEmpty();
                                soccerSportDetailsFragment.noMarkets = noMarkets;
                                if (noMarkets) {
                                    soccerSportDetailsFragment.showNoMarkets(true);
                                    // Shows the empty state, then posts action 15 after one second
                                    // and hides loading at once.
                                    UiTaskRunner.postDelayed(new SoccerSportsActionRunnable(soccerSportDetailsFragment, 15), 1000L);
                                    soccerSportDetailsFragment.hideLoadingState();
                                } else {
                                    soccerSportDetailsFragment.handleEventInfo(getSelectedEventInfoModel);
                                }
                            } else {
                                // Any status other than 380 (and other than an early 501) hands
                                // the whole resource to a UiTaskRunner task with index 4, run 500
                                // ms later on the UI side.
                                UiTaskRunner.postDelayed(new UiTaskRunner(soccerSportDetailsFragment, 4, resource), 500L);
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                // Case 4 handles the single-bet info that backs SingleJalveDorDialog. It updates
                // or opens the dialog, then usually polls again through a fresh
                // getSingleBetInfoHandler after 5 s.
                Intrinsics.checkNotNullParameter(resource, "it");
                int state = resource.status - 1;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 3) {
                            Integer errorCode = resource.sbkErrorCode;
                            Intrinsics.checkNotNull(errorCode);
                            int intValue = errorCode;
                            soccerSportDetailsFragment.showErrorState(intValue);
                        }
                    } else {
                        soccerSportDetailsFragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                    }
                } else {
                    Object data = resource.data;
                    if (data != null) {
                        GetBetInfoModel getBetInfoModel = (GetBetInfoModel) data;
                        soccerSportDetailsFragment.hideLoadingState();
                        Handler singleBetHandler = soccerSportDetailsFragment.getSingleBetInfoHandler;
                        if (singleBetHandler != null) {
                            // Cancels any poll still queued from the previous response, so at most
                            // one follow-up is pending after this one is handled.
                            singleBetHandler.removeCallbacksAndMessages(null);
                        }
                        List<ResponseWagerSelectionInfo> wagerSelectionInfos = getBetInfoModel.getWagerSelectionInfos();
                        ResponseWagerSelectionInfo responseWagerSelectionInfo;
                        if (wagerSelectionInfos != null) {
                            responseWagerSelectionInfo = CollectionsKt.firstOrNull(wagerSelectionInfos);
                        } else {
                            responseWagerSelectionInfo = null;
                        }
                        // jalveDorOpen is resynced from the dialog's isAdded state on every
                        // response, so the branches below see whether the slip is really attached.
                        boolean isAdded = soccerSportDetailsFragment.jalveDorOpen = soccerSportDetailsFragment.singleJalveDor.isAdded();
                        // Without a first selection the slip is dismissed if shown, and no poll is
                        // posted, so polling stops here.
                        if (responseWagerSelectionInfo == null) {
                            if (isAdded) {
                                soccerSportDetailsFragment.singleJalveDor.dismiss();
                            }
                        } else {
                            Handler handler;
                            SoccerSportsActionRunnable refreshRunnable;
                            // Status 100, or status 1000 with selection status 381, takes the else
                            // branch that shows the bet info. Status 350 is handled next, and any
                            // other status ends in an error toast.
                            if (getBetInfoModel.getStatusCode() != 100
                                    && (getBetInfoModel.getStatusCode() != 1000 || responseWagerSelectionInfo.getStatus() != 381)) {
                                if (getBetInfoModel.getStatusCode() != 350) {
                                    int statusCode = getBetInfoModel.getStatusCode();
                                    String errorMessage = "";
                                    // Looks up the toast text by status code. The last matching
                                    // BetErrorCode wins, and with no match the toast gets the
                                    // empty string.
                                    for (BetErrorCode betErrorCode : BetErrorCode.values()) {
                                        if (betErrorCode.code == statusCode) {
                                            errorMessage = betErrorCode.getMessage();
                                        }
                                    }
                                    UiHelper.showToast(UiHelper.instance, errorMessage, 0, 56);
                                    if (soccerSportDetailsFragment.jalveDorOpen) {
                                        soccerSportDetailsFragment.singleJalveDor.dismiss();
                                        soccerSportDetailsFragment.jalveDorOpen = false;
                                    }
                                    // Returns without reposting, so an error status ends the
                                    // polling for this slip.
                                    return;
                                }
                                if (soccerSportDetailsFragment.jalveDorOpen) {
                                    AppHelper.getMainHandler();
                                    SingleJalveDorDialog singleJalveDor = soccerSportDetailsFragment.singleJalveDor;
                                    WagerSelectionInfo requestWagerSelection = soccerSportDetailsFragment.requestWagerSelection;
                                    if (requestWagerSelection == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                                        throw null;
                                    }
                                    // Status 350 with the slip open passes the new selection and
                                    // the requested selection to the dialog. requestWagerSelection
                                    // must already be set, or this throws.
                                    singleJalveDor.onWagerStatusChanged(responseWagerSelectionInfo, requestWagerSelection);
                                } else if (soccerSportDetailsFragment.selectedEventParlay != null
                                        && soccerSportDetailsFragment.selectedDetails != null) {
                                    (soccerSportDetailsFragment.singleJalveDor = new SingleJalveDorDialog())
                                            .show(soccerSportDetailsFragment.getChildFragmentManager(), "Jalvedor");
                                    // show() commits its fragment transaction asynchronously. The
                                    // bet info is therefore handed over by a BetInfoStatusTask
                                    // (index 8) posted 500 ms later, not directly.
                                    UiTaskRunner.postDelayed(new BetInfoStatusTask(soccerSportDetailsFragment, getBetInfoModel, 8,
                                            responseWagerSelectionInfo), 500L);
                                }
                                // Selection status 380 together with marketline status 2 stops
                                // polling: queued posts are removed and nothing new is scheduled.
                                if (responseWagerSelectionInfo.getStatus() == 380
                                        && responseWagerSelectionInfo.getMarketlineStatusId() == 2) {
                                    Handler singleBetHandler2 = soccerSportDetailsFragment.getSingleBetInfoHandler;
                                    if (singleBetHandler2 != null) {
                                        singleBetHandler2.removeCallbacksAndMessages(null);
                                    }
                                    return;
                                }
                                // A new Handler replaces the field. The old one's posts were
                                // already removed above, so only this 5 s action (8) stays queued.
                                handler = new Handler(Looper.getMainLooper());
                                soccerSportDetailsFragment.getSingleBetInfoHandler = handler;
                                refreshRunnable = new SoccerSportsActionRunnable(soccerSportDetailsFragment, 8);
                            } else {
                                if (soccerSportDetailsFragment.jalveDorOpen) {
                                    AppHelper.getMainHandler();
                                    SingleJalveDorDialog singleJalveDor = soccerSportDetailsFragment.singleJalveDor;
                                    EventParlay selectedParlay = soccerSportDetailsFragment.selectedEventParlay;
                                    // In this branch the selected parlay and details must be
                                    // non-null while the slip is open; checkNotNull throws
                                    // otherwise.
                                    Intrinsics.checkNotNull(selectedParlay);
                                    JalveDorSelectedDetails selectedDetails = soccerSportDetailsFragment.selectedDetails;
                                    Intrinsics.checkNotNull(selectedDetails);
                                    singleJalveDor.showBetInfo(getBetInfoModel, selectedParlay, selectedDetails);
                                } else {
                                    (soccerSportDetailsFragment.singleJalveDor = new SingleJalveDorDialog())
                                            .show(soccerSportDetailsFragment.getChildFragmentManager(), "Jalvedor");
                                    // The freshly shown dialog gets the bet info 500 ms later
                                    // through SoccerParleyBetRunnable with index 1.
                                    UiTaskRunner.postDelayed(new SoccerParleyBetRunnable(soccerSportDetailsFragment, getBetInfoModel, 1), 500L);
                                }
                                handler = new Handler(Looper.getMainLooper());
                                soccerSportDetailsFragment.getSingleBetInfoHandler = handler;
                                refreshRunnable = new SoccerSportsActionRunnable(soccerSportDetailsFragment, 7);
                            }
                            // Both non-error branches end here: the chosen action (7 or 8) runs on
                            // the main looper after 5 s.
                            handler.postDelayed(refreshRunnable, 5000L);
                        }
                    }
                }
                return;
            }
            case 5: {
                // Case 5 handles the pending status of dangerous wagers. It reports each outcome
                // into whichever result dialog is open, removes finished ids from preferences, and
                // polls again every 5 s while any id remains.
                Intrinsics.checkNotNullParameter(resource, "it");
                int state = resource.status - 1;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 3) {
                            Integer errorCode = resource.sbkErrorCode;
                            Intrinsics.checkNotNull(errorCode);
                            int intValue = errorCode;
                            soccerSportDetailsFragment.showErrorState(intValue);
                        }
                    } else {
                        soccerSportDetailsFragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                    }
                } else {
                    Object data = resource.data;
                    if (data != null) {
                        GetPendingWagerStatusModel getPendingWagerStatusModel = (GetPendingWagerStatusModel) data;
                        // Status 370 drops the whole dangerousBall entry at once and posts
                        // nothing, so polling stops.
                        if (getPendingWagerStatusModel.getStatusCode() == 370) {
                            soccerSportDetailsFragment.getPreferences().removeKey("dangerousBall");
                        } else {
                            Collection pendingWagerStatusList = getPendingWagerStatusModel.getPendingWagerStatusList();
                            // A null or empty status list does nothing and schedules no further
                            // poll.
                            if (pendingWagerStatusList != null && !pendingWagerStatusList.isEmpty()) {
                                // Every wager accepted (status 2)
                                boolean allAccepted = true;
                                for (PendingWagerStatus pendingWagerStatus : getPendingWagerStatusModel.getPendingWagerStatusList()) {
                                    if (pendingWagerStatus.getBetConfirmationStatus() != 2) {
                                        allAccepted = false;
                                        break;
                                    }
                                }
                                if (allAccepted) {
                                    UiHelper.instance.getString(R.string.n8sbk_wager_success_content);
                                    // Logged against placeBetResponse, which is whichever
                                    // single or parlay bet was placed last.
                                    ResponsePlaceBet lastPlaceBetResponse = soccerSportDetailsFragment.placeBetResponse;
                                    // The log entry uses the stored place-bet response. With none
                                    // stored nothing is sent.
                                    if (lastPlaceBetResponse != null) {
                                        soccerSportDetailsFragment.sendLordeTo(false, lastPlaceBetResponse,
                                                lastPlaceBetResponse.getStatusCode());
                                    }
                                } else {
                                    // Any wager failed (status 3 or 4)
                                    boolean anyFailed = false;
                                    for (PendingWagerStatus pendingWagerStatus : getPendingWagerStatusModel.getPendingWagerStatusList()) {
                                        if (pendingWagerStatus.getBetConfirmationStatus() == 3
                                                || pendingWagerStatus.getBetConfirmationStatus() == 4) {
                                            anyFailed = true;
                                            break;
                                        }
                                    }
                                    if (anyFailed) {
                                        UiHelper.instance.getString(R.string.n8sbk_wager_failed_content);
                                        if (soccerSportDetailsFragment.parlayResultOpen) {
                                            // Finds the first wager with status 3 or 4. anyFailed
                                            // already proved one exists, so the
                                            // NoSuchElementException branch is not reached on this
                                            // path.
                                            Iterator<PendingWagerStatus> iterator = getPendingWagerStatusModel
                                                    .getPendingWagerStatusList().iterator();
                                            PendingWagerStatus failedStatus;
                                            do {
                                                if (!iterator.hasNext()) {
                                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                                }
                                                failedStatus = iterator.next();
                                            } while (failedStatus.getBetConfirmationStatus() != 3
                                                    && failedStatus.getBetConfirmationStatus() != 4);
                                            String wagerID = failedStatus.getWagerID();
                                            ResponsePlaceBet lastPlaceBetResponse = soccerSportDetailsFragment.placeBetResponse;
                                            Integer comboSelectionId;
                                            if (lastPlaceBetResponse != null) {
                                                List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = lastPlaceBetResponse.getWagerSelectionInfos();
                                                if (wagerSelectionInfos != null) {
                                                    PlaceBetWagerSelectionInfo matchingInfo = null;
                                                    for (PlaceBetWagerSelectionInfo placeBetWagerSelectionInfo : wagerSelectionInfos) {
                                                        // The failed wager id is matched against the stored
                                                        // place-bet response to recover its combo selection
                                                        // id. With no response, no list or no match the id
                                                        // stays null.
                                                        if (Intrinsics.areEqual(placeBetWagerSelectionInfo.getWagerId(), wagerID)) {
                                                            matchingInfo = placeBetWagerSelectionInfo;
                                                            break;
                                                        }
                                                    }
                                                    if (matchingInfo != null) {
                                                        comboSelectionId = matchingInfo.getComboSelectionId();
                                                    } else {
                                                        comboSelectionId = null;
                                                    }
                                                } else {
                                                    comboSelectionId = null;
                                                }
                                            } else {
                                                comboSelectionId = null;
                                            }
                                            String comboName = "";
                                            if (comboSelectionId != null) {
                                                int selectionId = comboSelectionId;
                                                // Maps the combo selection id to a name by comparing
                                                // it with each code's ordinal. The last match wins,
                                                // and with no match comboName stays empty.
                                                for (int comboType : SharedUtils.createCodes19()) {
                                                    if (UnboxedEnums.ordinal(comboType) == selectionId) {
                                                        comboName = UiHelper.instance.getString(SharedUtils.getComboNameRes(comboType));
                                                    }
                                                }
                                            }
                                            // A non-empty name is substituted into the
                                            // insert-failed template; otherwise the generic failed
                                            // text is read instead.
                                            if (comboName.length() > 0) {
                                                String failedMessage = String.format(
                                                        UiHelper.instance.getString(R.string.n8sbk_wager_insert_failed_content),
                                                        Arrays.copyOf(new Object[]{comboName}, 1));
                                                Intrinsics.checkNotNullExpressionValue(failedMessage, "format(format, *args)");
                                            } else {
                                                UiHelper.instance.getString(R.string.n8sbk_wager_failed_content);
                                            }
                                        }
                                    }
                                }
                                // Settles each listed wager. Status 2 updates the open result
                                // dialogs and removes its id; status 3 or 4 removes its id and,
                                // for a single bet, shows rejection; any other status leaves the
                                // id for the next poll.
                                for (PendingWagerStatus pendingWagerStatus : getPendingWagerStatusModel.getPendingWagerStatusList()) {
                                    if (pendingWagerStatus.getBetConfirmationStatus() == 2) {
                                        boolean singleDangerousShown = soccerSportDetailsFragment.singleResultOpen;
                                        ArrayList dangerousWagerIds = soccerSportDetailsFragment.dangerousWagerIds;
                                        // The single-bet dialog reports success only for the first
                                        // recorded dangerous id, since case 6 records exactly one
                                        // id there.
                                        if (singleDangerousShown && !dangerousWagerIds.isEmpty()
                                                && Intrinsics.areEqual(dangerousWagerIds.get(0), pendingWagerStatus.getWagerID())) {
                                            JalveDorResultDialog dangerousErrorDialog = soccerSportDetailsFragment.dangerousErrorDialog;
                                            if (dangerousErrorDialog == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("dangerousErrorDialog");
                                                throw null;
                                            }
                                            dangerousErrorDialog.showSuccessStatus(pendingWagerStatus.getWagerID());
                                        }
                                        // The parlay dialog reports success for any recorded id,
                                        // since handleParlayPlaceBet records every selection's
                                        // wager id.
                                        if (soccerSportDetailsFragment.parlayResultOpen && !dangerousWagerIds.isEmpty()
                                                && dangerousWagerIds.contains(pendingWagerStatus.getWagerID())) {
                                            ParlayDialog parlayDangerousErrorDialog = soccerSportDetailsFragment.parlayDangerousErrorDialog;
                                            if (parlayDangerousErrorDialog == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("parlayDangerousErrorDialog");
                                                throw null;
                                            }
                                            parlayDangerousErrorDialog.showSuccess(pendingWagerStatus.getWagerID());
                                        }
                                        soccerSportDetailsFragment.getPreferences().removeDangerousBall(pendingWagerStatus.getWagerID());
                                        continue;
                                    }
                                    // Only statuses 3 and 4 go past this point; other non-accepted
                                    // statuses are skipped and stay in preferences.
                                    if (pendingWagerStatus.getBetConfirmationStatus() != 3
                                            && pendingWagerStatus.getBetConfirmationStatus() != 4) {
                                        continue;
                                    }
                                    soccerSportDetailsFragment.getPreferences().removeDangerousBall(pendingWagerStatus.getWagerID());
                                    // The rejection is shown whenever the single-bet result is
                                    // open, without matching against dangerousWagerIds as the
                                    // success path does.
                                    if (soccerSportDetailsFragment.singleResultOpen) {
                                        JalveDorResultDialog dangerousErrorDialog = soccerSportDetailsFragment.dangerousErrorDialog;
                                        if (dangerousErrorDialog == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("dangerousErrorDialog");
                                            throw null;
                                        }
                                        dangerousErrorDialog.showRejectedStatus(pendingWagerStatus.getWagerID());
                                    }
                                }
                                // The parlay dialog gets one rejected state for the whole bet if
                                // any wager failed, rather than one per wager.
                                if (soccerSportDetailsFragment.parlayResultOpen) {
                                    boolean rejected = false;
                                    for (PendingWagerStatus pendingWagerStatus : getPendingWagerStatusModel.getPendingWagerStatusList()) {
                                        if (pendingWagerStatus.getBetConfirmationStatus() == 3
                                                || pendingWagerStatus.getBetConfirmationStatus() == 4) {
                                            rejected = true;
                                            break;
                                        }
                                    }
                                    if (rejected) {
                                        ParlayDialog parlayDangerousErrorDialog = soccerSportDetailsFragment.parlayDangerousErrorDialog;
                                        if (parlayDangerousErrorDialog == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("parlayDangerousErrorDialog");
                                            throw null;
                                        }
                                        parlayDangerousErrorDialog.showRejected();
                                    }
                                }
                                // Polling repeats while preferences still hold an id. For example,
                                // of two ids one accepted and one still status 1 leaves one id, so
                                // action 2 is posted again after 5 s.
                                if (!soccerSportDetailsFragment.getPreferences().getDangerousBalls().isEmpty()) {
                                    soccerSportDetailsFragment.pendingWagerHandler.postDelayed(new SoccerSportsActionRunnable(soccerSportDetailsFragment, 2), 5000L);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 6: {
                // Case 6 handles the single-bet place result. A 1000 status with the slip open
                // keeps the slip and handles odds changes. Anything else closes the slip and shows
                // success, a result dialog or the balance refusal.
                Intrinsics.checkNotNullParameter(resource, "it");
                int state = resource.status - 1;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 3) {
                            Integer errorCode = resource.sbkErrorCode;
                            Intrinsics.checkNotNull(errorCode);
                            int intValue = errorCode;
                            soccerSportDetailsFragment.showErrorState(intValue);
                        }
                    } else {
                        soccerSportDetailsFragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                    }
                } else {
                    Object data = resource.data;
                    if (data != null) {
                        ResponsePlaceBet responsePlaceBet = (ResponsePlaceBet) data;
                        // Cleared before any inspection, so the slip can place again whichever
                        // branch follows.
                        soccerSportDetailsFragment.placingSingleBet = false;
                        // Stored for case 5, which logs and looks up wager ids against the last
                        // placed response.
                        soccerSportDetailsFragment.placeBetResponse = responsePlaceBet;
                        if (responsePlaceBet.getStatusCode() == 1000 && soccerSportDetailsFragment.jalveDorOpen) {
                            List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = responsePlaceBet.getWagerSelectionInfos();
                            PlaceBetWagerSelectionInfo placeBetWagerSelectionInfo;
                            if (wagerSelectionInfos != null) {
                                placeBetWagerSelectionInfo = CollectionsKt.firstOrNull(wagerSelectionInfos);
                            } else {
                                placeBetWagerSelectionInfo = null;
                            }
                            Integer message = null;
                            if (placeBetWagerSelectionInfo != null) {
                                String betStatusMessage = placeBetWagerSelectionInfo.getBetStatusMessage();
                                if (betStatusMessage != null) {
                                    message = StringsKt.toIntOrNull(betStatusMessage);
                                }
                            }
                            // Message 381 or 1107 means the slip is updated with the new odds. Any
                            // other value, including a non-numeric or missing message, shows the
                            // placement error and resets. For example "381" updates odds, and null
                            // resets.
                            if ((message == null || message.intValue() != 381) && (message == null || message.intValue() != 1107)) {
                                UiHelper instance = UiHelper.instance;
                                UiHelper.showToast(instance, instance.getString(R.string.n8sbk_bet_placement_error), 3, 32);
                                soccerSportDetailsFragment.resetBetState();
                            } else {
                                soccerSportDetailsFragment.singleJalveDor.handleOddsChange(responsePlaceBet.getUpdatedWagerSelectionInfos());
                            }
                            // Runs on both sub-branches. Action 10 is posted after 5 s on a new
                            // singleBetHandler, after the previous handler's pending posts are cancelled.
                            soccerSportDetailsFragment.singleJalveDor.resetPendingState();
                            Handler previousSingleBetHandler = soccerSportDetailsFragment.getSingleBetInfoHandler;
                            if (previousSingleBetHandler != null) {
                                previousSingleBetHandler.removeCallbacksAndMessages(null);
                            }
                            (soccerSportDetailsFragment.getSingleBetInfoHandler = new Handler(Looper.getMainLooper()))
                                    .postDelayed(new SoccerSportsActionRunnable(soccerSportDetailsFragment, 10), 5000L);
                        } else {
                            // Every other response first closes the slip and clears jalveDorOpen,
                            // so case 4 opens a new slip on its next response.
                            soccerSportDetailsFragment.singleJalveDor.dismissDialog();
                            soccerSportDetailsFragment.jalveDorOpen = false;
                            AppHelper.getMainHandler();
                            if (responsePlaceBet.getStatusCode() == 100) {
                                List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = responsePlaceBet.getWagerSelectionInfos();
                                PlaceBetWagerSelectionInfo placeBetWagerSelectionInfo;
                                // Success needs status 100 and a first selection with confirmation
                                // status 2. A status-100 response with any other first status
                                // continues to the checks below.
                                if (wagerSelectionInfos != null
                                        && (placeBetWagerSelectionInfo = CollectionsKt.firstOrNull(wagerSelectionInfos)) != null
                                        && placeBetWagerSelectionInfo.getBetConfirmationStatus() == 2) {
                                    soccerSportDetailsFragment.reloadData();
                                    JalveDorSelectedDetails selectedDetails = soccerSportDetailsFragment.selectedDetails;
                                    Intrinsics.checkNotNull(selectedDetails);
                                    RequestPlaceBetModel singleBetRequest = soccerSportDetailsFragment.singleBetRequest;
                                    new JalveDorResultDialog(selectedDetails, responsePlaceBet, singleBetRequest,
                                            soccerSportDetailsFragment, soccerSportDetailsFragment)
                                            .show(soccerSportDetailsFragment.getChildFragmentManager(), "SuccessBet");
                                    soccerSportDetailsFragment.sendLordeTo(false, responsePlaceBet, responsePlaceBet.getStatusCode());
                                    // The early return skips hideLoadingState below, so on this
                                    // path loading is left for other code to hide.
                                    return;
                                }
                            }
                            // As in the parlay handler, status 1103 or a negative balance goes
                            // to the insufficient-balance dialog.
                            if (responsePlaceBet.getStatusCode() != 1103 && !(soccerSportDetailsFragment.balance < 0.0)) {
                                List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = responsePlaceBet.getWagerSelectionInfos();
                                // Any non-empty selection list opens the result dialog and marks
                                // singleResultOpen, whatever the confirmation status. Only status
                                // 1 also records the wager as dangerous and starts polling.
                                if (wagerSelectionInfos != null && !wagerSelectionInfos.isEmpty()) {
                                    JalveDorSelectedDetails selectedDetails = soccerSportDetailsFragment.selectedDetails;
                                    Intrinsics.checkNotNull(selectedDetails);
                                    RequestPlaceBetModel singleBetRequest = soccerSportDetailsFragment.singleBetRequest;
                                    (soccerSportDetailsFragment.dangerousErrorDialog = new JalveDorResultDialog(selectedDetails,
                                            singleBetRequest, responsePlaceBet, soccerSportDetailsFragment))
                                            .show(soccerSportDetailsFragment.getChildFragmentManager(), "DangerousBet");
                                    soccerSportDetailsFragment.singleResultOpen = true;
                                    // first() would throw on an empty list, but the check above
                                    // guarantees at least one element.
                                    PlaceBetWagerSelectionInfo firstInfo = CollectionsKt.first(
                                            responsePlaceBet.getWagerSelectionInfos());
                                    if (firstInfo.getBetConfirmationStatus() == 1) {
                                        ArrayList dangerousWagerIds = soccerSportDetailsFragment.dangerousWagerIds;
                                        if (!dangerousWagerIds.isEmpty()) {
                                            // dangerousWagerIds holds exactly one id for a single
                                            // bet. Case 5 compares only its first element.
                                            dangerousWagerIds.clear();
                                        }
                                        dangerousWagerIds.add(firstInfo.getWagerId());
                                        soccerSportDetailsFragment.getPreferences().addDangerousBall(firstInfo.getWagerId());
                                        soccerSportDetailsFragment.requestPendingWagerStatus();
                                    }
                                } else {
                                    UiHelper instance = UiHelper.instance;
                                    UiHelper.showToast(instance, instance.getString(R.string.n8sbk_bet_placement_error), 3, 32);
                                    // A null or empty selection list counts as a failed placement:
                                    // error toast and bet state reset.
                                    soccerSportDetailsFragment.resetBetState();
                                }
                            } else {
                                // the amount missing is shown against the balance asked again for the
                                // refusal (case 7): the one the slip was opened with may be behind
                                soccerSportDetailsFragment.balanceRefused = true;
                                soccerSportDetailsFragment.refreshBalance();
                            }
                            // Reached after the result dialog, the error toast or the balance
                            // request, but not after the success return above.
                            soccerSportDetailsFragment.hideLoadingState();
                        }
                    }
                }
                return;
            }
            case 7: {
                // Case 7 handles the member balance. It stores the new balance, shows the
                // insufficient-amount dialog for whichever place-bet refusal is pending, and hides
                // the animation view.
                Intrinsics.checkNotNullParameter(resource, "it");
                int state = resource.status - 1;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            // the loading status: nothing to show (the call was the when-branch's Unit)
                        }
                    } else {
                        soccerSportDetailsFragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                    }
                } else {
                    Object data = resource.data;
                    if (data != null) {
                        ResponseMemberBalance responseMemberBalance = (ResponseMemberBalance) data;
                        // balance changes only when the code equals "GNR00001". Otherwise the
                        // previous value is kept, but the animation is still hidden.
                        if (Intrinsics.areEqual(responseMemberBalance.getCode(), "GNR00001")) {
                            // The balance is updated before either refusal dialog is built, so
                            // those dialogs format against the newly fetched value.
                            soccerSportDetailsFragment.balance = responseMemberBalance.getBody().getBalance();
                        }
                        if (soccerSportDetailsFragment.balanceRefused) {
                            // The flag is cleared before the dialog is built, so each refusal from
                            // case 6 produces exactly one dialog even if later balance responses
                            // arrive.
                            soccerSportDetailsFragment.balanceRefused = false;
                            Object stakeAmount = null;
                            // the request as placed (the slip's, dropped when the slip closed)
                            RequestPlaceBetModel singleBetRequest = soccerSportDetailsFragment.keepPlaceBetLog;
                            if (singleBetRequest != null) {
                                List<ComboSelection> comboSelections = singleBetRequest.getComboSelections();
                                if (comboSelections != null) {
                                    // Only the first combo selection's stake is used. An empty
                                    // list makes first() throw NoSuchElementException, while a
                                    // null element leaves stakeAmount null.
                                    ComboSelection comboSelection = CollectionsKt.first(comboSelections);
                                    if (comboSelection != null) {
                                        stakeAmount = StakeMath.calculate(comboSelection.getStakeAmount(), 1,
                                                ShownBalance.of(soccerSportDetailsFragment.balance));
                                    }
                                }
                            }
                            // String.valueOf turns a missing request or selection into the text
                            // "null" for the dialog.
                            String content = String.valueOf(stakeAmount);
                            new InsufficientAmountDialog(content, soccerSportDetailsFragment)
                                    .show(soccerSportDetailsFragment.getChildFragmentManager(), "Insufficient");
                        }
                        if (soccerSportDetailsFragment.parlayBalanceRefused) {
                            // Consumed once here, just as balanceRefused is. If both flags are
                            // set, both dialogs are shown.
                            soccerSportDetailsFragment.parlayBalanceRefused = false;
                            double stakeTotal = 0.0;
                            RequestPlaceBetModel parlayBetRequest = soccerSportDetailsFragment.parlayBetRequest;
                            List<ComboSelection> comboSelections;
                            Double totalStake;
                            // Sums the stakes of all combo selections. For example, 10.0 and 5.5 give
                            // 15.5, which is then formatted with decimal places derived from
                            // balance.
                            if (parlayBetRequest != null && (comboSelections = parlayBetRequest.getComboSelections()) != null) {
                                for (ComboSelection comboSelection : comboSelections) {
                                    stakeTotal += comboSelection.getStakeAmount();
                                }
                                totalStake = stakeTotal;
                            } else {
                                totalStake = null;
                            }
                            // Without a request or selection list the dialog receives the text
                            // "null"; otherwise it gets the formatted total.
                            String content = String.valueOf(totalStake != null
                                    ? Double.valueOf(StakeMath.calculate(totalStake.doubleValue(), 1,
                                            ShownBalance.of(soccerSportDetailsFragment.balance)))
                                    : null);
                            new InsufficientAmountDialog(content, soccerSportDetailsFragment)
                                    .show(soccerSportDetailsFragment.getChildFragmentManager(), "Insufficient");
                        }
                        // Runs for every non-null balance response, whether or not the code
                        // matched or a dialog was shown.
                        EventListBinding binding = soccerSportDetailsFragment.binding;
                        if (binding != null) {
                            LottieAnimationView lottieAnimationView = binding.lottieView;
                            if (lottieAnimationView != null) {
                                Views.hide(lottieAnimationView);
                            }
                        }
                    }
                }
                return;
            }
            case 8: {
                // Case 8 handles the parlay bet info. It acts only while preferences hold the
                // selectedParley key, and then opens or updates the parlay slip and polls every 5
                // s.
                Intrinsics.checkNotNullParameter(resource, "it");
                int state = resource.status - 1;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 3) {
                            Integer errorCode = resource.sbkErrorCode;
                            Intrinsics.checkNotNull(errorCode);
                            int intValue = errorCode;
                            soccerSportDetailsFragment.showErrorState(intValue);
                        }
                    } else {
                        soccerSportDetailsFragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                    }
                } else {
                    Object data = resource.data;
                    if (data != null) {
                        // Without the selectedParley key the response is dropped entirely, and
                        // even loading stays visible.
                        if (soccerSportDetailsFragment.getPreferences().hasKey("selectedParley")) {
                            GetBetInfoModel getBetInfoModel = (GetBetInfoModel) data;
                            soccerSportDetailsFragment.hideLoadingState();
                            // While placingParlayBet is set, only progress is hidden: nothing is
                            // stored and polling is not rescheduled.
                            if (!soccerSportDetailsFragment.placingParlayBet) {
                                // betInfo is read by handleParlayPlaceBet, whose success dialog
                                // takes its selections from here.
                                soccerSportDetailsFragment.betInfo = getBetInfoModel;
                                Handler parlayBetHandler = soccerSportDetailsFragment.getParlayBetInfoHandler;
                                if (parlayBetHandler != null) {
                                    // Removes the queued poll before deciding whether to post a
                                    // new one, so at most one is pending.
                                    parlayBetHandler.removeCallbacksAndMessages(null);
                                }
                                // Only statuses 100, 380 and 350 keep the slip going. Any other
                                // status shows the looked-up error text (empty if unknown) and
                                // posts no further poll.
                                if (getBetInfoModel.getStatusCode() != 100 && getBetInfoModel.getStatusCode() != 380
                                        && getBetInfoModel.getStatusCode() != 350) {
                                    int statusCode = getBetInfoModel.getStatusCode();
                                    String errorMessage = "";
                                    for (BetErrorCode betErrorCode : BetErrorCode.values()) {
                                        if (betErrorCode.code == statusCode) {
                                            errorMessage = betErrorCode.getMessage();
                                        }
                                    }
                                    UiHelper.showToast(UiHelper.instance, errorMessage, 0, 56);
                                    // The dialog dismissed here is singleJalveDor under
                                    // jalveDorOpen, not parlayJalveDor.
                                    if (soccerSportDetailsFragment.jalveDorOpen) {
                                        soccerSportDetailsFragment.singleJalveDor.dismiss();
                                        soccerSportDetailsFragment.jalveDorOpen = false;
                                    }
                                } else {
                                    soccerSportDetailsFragment.parlayJalveDorShowing = soccerSportDetailsFragment.parlayJalveDor.isAdded();
                                    List<ResponseWagerSelectionInfo> wagerSelectionInfos = getBetInfoModel.getWagerSelectionInfos();
                                    // A null or empty selection list posts nothing, so parlay
                                    // polling stops.
                                    if (wagerSelectionInfos != null && !wagerSelectionInfos.isEmpty()) {
                                        // A new parlay slip is created only when none is attached.
                                        // Its listener is the fragment, and the bet info reaches
                                        // it through the runnable posted below.
                                        if (!soccerSportDetailsFragment.parlayJalveDorShowing) {
                                            (soccerSportDetailsFragment.parlayJalveDor = new ParlayJalveDorFragment())
                                                    .show(soccerSportDetailsFragment.getChildFragmentManager(), "ParlayJalveDor");
                                            ParlayJalveDorFragment jalveDorDialog = soccerSportDetailsFragment.parlayJalveDor;
                                            jalveDorDialog.parlayListener = soccerSportDetailsFragment;
                                        }
                                        // show() commits asynchronously, so the bet info is handed
                                        // to the slip by SoccerParleyBetRunnable (index 0) 500 ms
                                        // later. The same happens when the slip is already
                                        // showing.
                                        UiTaskRunner.postDelayed(new SoccerParleyBetRunnable(soccerSportDetailsFragment, getBetInfoModel, 0), 500L);
                                        (soccerSportDetailsFragment.getParlayBetInfoHandler = new Handler(Looper.getMainLooper()))
                                                .postDelayed(new SoccerSportsActionRunnable(soccerSportDetailsFragment, 3), 5000L);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 9:
                // Case 9 is the parlay place-bet result; see handleParlayPlaceBet.
                handleParlayPlaceBet(resource);
                return;
            case 10: {
                // Case 10 handles the favourite-events list. On status 100 it saves the list and
                // sets the favourite icon; otherwise it posts action 5 after 500 ms.
                Intrinsics.checkNotNullParameter(resource, "it");
                int state = resource.status - 1;
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            // the loading status: nothing to show (the call was the when-branch's Unit)
                        }
                    } else {
                        soccerSportDetailsFragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                    }
                } else {
                    Object data = resource.data;
                    if (data != null) {
                        // Pending is cleared for any non-null response, before its status is
                        // checked.
                        soccerSportDetailsFragment.setPending(false);
                        ResponseGetFavEventsModel responseGetFavEventsModel = (ResponseGetFavEventsModel) data;
                        if (responseGetFavEventsModel.getStatusCode() == 100) {
                            soccerSportDetailsFragment.getPreferences().saveSportFavEvents(responseGetFavEventsModel.getSports());
                            // The saved favourites are keyed by sport. A sport with no entry gives
                            // null, which leaves the icon unselected.
                            List favouriteEvents = (List) soccerSportDetailsFragment.getPreferences().getSportFavEvents()
                                    .get(soccerSportDetailsFragment.sportId);
                            EventListBinding binding = soccerSportDetailsFragment.binding;
                            ImageView iconSecond = binding != null ? binding.iconSecond : null;
                            // With no binding (no view) the icon is skipped, but loading is still
                            // hidden.
                            if (iconSecond != null) {
                                boolean isFavourite = false;
                                if (favouriteEvents != null && !favouriteEvents.isEmpty()) {
                                    for (Object event : favouriteEvents) {
                                        // The icon is selected only if an event in this sport has
                                        // the fragment's eventId. For example favourites with ids
                                        // 7 and 9 and eventId 9 give true.
                                        if (((Event) event).getEventId() == soccerSportDetailsFragment.eventId) {
                                            isFavourite = true;
                                            break;
                                        }
                                    }
                                }
                                iconSecond.setSelected(isFavourite);
                            }
                            soccerSportDetailsFragment.hideLoadingState();
                        } else {
                            // A non-100 status cancels queued favourites actions and posts action
                            // 5 after 500 ms. Loading is not hidden on this path.
                            Handler favEventsHandler = soccerSportDetailsFragment.getFavEventsHandler;
                            if (favEventsHandler != null) {
                                favEventsHandler.removeCallbacksAndMessages(null);
                            } else {
                                soccerSportDetailsFragment.getFavEventsHandler = new Handler(Looper.getMainLooper());
                            }
                            Handler favEventsHandler2 = soccerSportDetailsFragment.getFavEventsHandler;
                            if (favEventsHandler2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("getFavEventsHandler");
                                throw null;
                            }
                            favEventsHandler2.postDelayed(new SoccerSportsActionRunnable(soccerSportDetailsFragment, 5), 500L);
                        }
                    }
                }
                return;
            }
            default:
                // Reached with caseIndex 11 from invoke, since invoke sends higher indexes to the
                // back-press branch instead.
                handleAddFavouriteEvent(resource);
                return;
        }
    }
}
