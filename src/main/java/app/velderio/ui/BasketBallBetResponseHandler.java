/*
 * Turns each API result for a basketball event-detail screen into changes on the fragment: toasts,
 * dialogs, loading and animation visibility, the window's touch flag, and delayed follow-up
 * requests. One instance serves one response stream, chosen by the type given to the constructor.
 * invoke unwraps one-shot holders and passes the Resource to handle, which switches on that type;
 * type 9 goes on to handleParlayPlaceBet. Branches read the Resource status the same way: status 1
 * carries data, status 2 a message to toast, and status 4, where handled, an sbk error code for
 * showErrorState. All shared state, such as balance, pending wager IDs, dialogs, poll handlers and
 * flags like balanceRefused and isRefreshing, lives on the fragment, so the place-bet branches set
 * flags that the balance and pending-status branches act on later.
 */
package app.velderio.ui;

import app.util.ResourceHolder;
import app.lobby.events.ResourceEvents;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.view.WindowManager;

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
import com.n8.sbk.view.sportbook.BasketBallSportDetailsFragment;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import analytics.AppHelper;
import app.databinding.EventListBinding;
import app.util.BetState;
import app.util.BetErrorCode;
import app.util.SharedUtils;
import app.util.ToastManager;
import app.util.FloatingPlayer;
import app.util.Resource;
import app.util.UiHelper;
import app.util.UiTaskRunner;
import jalvedor.JalveDorResultDialog;
import jalvedor.ParlayJalveDorFragment;
import jalvedor.ParlayDialog;
import jalvedor.JalveDorSuccessFragment;
import jalvedor.SingleJalveDorDialog;
import app.util.UnboxedEnums;
import jalvedor.StakeMath;
import kotlin.text.StringsKt;
import app.util.Views;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.jalvedor.MarketListAdapter;

/**
 * Observer for the API results of {@link BasketBallSportDetailsFragment}; {@code type} selects which result is handled.
 */
public final class BasketBallBetResponseHandler extends Lambda implements Function1 {
    /**
     * Set once in the constructor and never changed. Both invoke and handle switch on it: the
     * values 0 to 10 each pick their own branch, and any other value falls to the default branch,
     * which handles an add-favourite response.
     */
    public final int type;
    /**
     * Every piece of state this handler reads or writes is a field of this fragment, so several
     * handlers built on the same fragment see each other's flags, lists, dialogs and handlers.
     */
    public final BasketBallSportDetailsFragment fragment;
    /**
     * Per instance, so only the type 3 handler uses it. It is set on the first 501 reply, which
     * triggers one automatic re-fetch. Any non-501 reply clears it, so each new run of 501 replies
     * again gets exactly one retry.
     */
    private boolean noAccessRetried;

    /**
     * Handles a parlay place-bet response. On data, it closes the parlay sheet and looks only at
     * the first wager selection info. From there it shows the success sheet, starts the
     * pending-wager poll with the dangerous-bet dialog, asks the balance again for the
     * insufficient-funds path, or toasts an error. Each data path ends in hideLoadingState.
     */
    private final void handleParlayPlaceBet(Resource it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The status is shifted by one so that c 0 is status 1 (data), c 1 is status 2 (message)
        // and c 3 is status 4 (error code). Status 3, and any other value, falls through every
        // test and changes nothing.
        int c = it.status - 1;
        BasketBallSportDetailsFragment fragment = this.fragment;
        int i = 1;
        if (c != 0) {
            if (c != 1) {
                if (c == 3) {
                    Integer errorCode = it.sbkErrorCode;
                    // A status-4 resource must carry an sbkErrorCode; a null one makes
                    // checkNotNull throw before showErrorState is reached.
                    Intrinsics.checkNotNull(errorCode);
                    int intValue = errorCode;
                    int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                    fragment.showErrorState(intValue);
                }
            } else {
                // Clearing the not-touchable window flag gives touch input back to the
                // activity, so a failed request does not leave the screen frozen.
                fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                UiHelper.showToast(UiHelper.instance, String.valueOf(it.message), 3, 48);
            }
        } else {
            Object data = it.data;
            if (data != null) {
                ResponsePlaceBet bet = (ResponsePlaceBet) data;
                // isBetSubmitting is cleared here because the type 8 bet-info branch ignores
                // responses while it is true. Clearing it as soon as the place-bet answer arrives
                // lets later parlay bet-info refreshes update betInfoModel again.
                fragment.jalveDorDialog.dismissDialog();
                fragment.isBetSubmitting = false;
                AppHelper.getMainHandler();
                int statusCode = bet.getStatusCode();
                // Only the first selection decides the outcome. A null or empty list gives a null
                // info, which can never meet the success test below, so such a reply takes the
                // non-success paths.
                List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = bet.getWagerSelectionInfos();
                PlaceBetWagerSelectionInfo info;
                if (wagerSelectionInfos != null) {
                    info = CollectionsKt.firstOrNull(wagerSelectionInfos);
                } else {
                    info = null;
                }
                // The response is kept on the fragment before branching, so the type 6
                // pending-status branch can later map a failed wager ID back to its
                // comboSelectionId through it.
                fragment.lastPlaceBetResponse = bet;
                // Success needs both checks. With status 100 and the first info's confirmation
                // status 2, the success sheet opens. With status 100 but confirmation 1, the reply
                // goes on to the pending path below.
                if (statusCode == 100 && (info != null && info.getBetConfirmationStatus() == 2 ? 1 : 0) != 0) {
                    if (bet.getStatusCode() == 100) {
                        // The balance is asked again after a win of the bet slot. When it arrives,
                        // type 4 stores it; parlayBalanceRefused is still false on this path, so
                        // no insufficient-funds dialog follows.
                        fragment.loadBalance();
                        RequestPlaceBetModel request = fragment.parlayPlaceBetRequest;
                        GetBetInfoModel betInfoModel = fragment.betInfoModel;
                        List list = betInfoModel != null ? betInfoModel.getWagerSelectionInfos() : null;
                        String total = fragment.currentParlayBetTotal;
                        // currentParlayBetTotal has to be set before the parlay bet is placed. If
                        // it is still null, this throws instead of opening a success sheet with no
                        // total.
                        if (total == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentParlayBetTotal");
                            throw null;
                        }
                        new JalveDorSuccessFragment(bet, request, list, total, fragment)
                                .show(fragment.getChildFragmentManager(), "ParlaySuccessBet");
                        // The first argument is true only on this parlay success path; the
                        // single-bet and pending-status branches pass false.
                        fragment.logPlaceBetResult(true, bet, statusCode);
                    }
                } else {
                    // Status 1103, or a negative cached balance, leads to the insufficient-funds
                    // dialog, shown once type 4 answers the balance asked again, instead of the
                    // error handling here.
                    if (statusCode != 1103 && !(fragment.balance < 0.0)) {
                        String betStatusMessage;
                        Integer messageCode;
                        // The status message is parsed as an integer. Text that is not a number
                        // gives null, so, for example, "1107" reaches the odds-changed toast but
                        // "odds changed" does not.
                        if (info != null && (betStatusMessage = info.getBetStatusMessage()) != null) {
                            messageCode = StringsKt.toIntOrNull(betStatusMessage);
                        } else {
                            messageCode = null;
                        }
                        // Reaching this test needs info to be non-null, which came from a non-null
                        // list, so placedInfos below is never null here.
                        if ((info != null && info.getBetConfirmationStatus() == 1 ? 1 : 0) != 0) {
                            // The pending IDs are replaced by the IDs of this response. For
                            // example, a parlay of three legs stores three wager IDs. They go both
                            // to pendingWagerIds, which the type 6 branch matches against, and to
                            // the preferences, whose emptiness decides whether that branch polls
                            // again.
                            ArrayList wagerIds = fragment.pendingWagerIds;
                            if (!wagerIds.isEmpty()) {
                                wagerIds.clear();
                            }
                            Iterable placedInfos = bet.getWagerSelectionInfos();
                            int capacity = CollectionsKt.collectionSizeOrDefault(placedInfos, 10);
                            ArrayList list = new ArrayList<>(capacity);
                            for (PlaceBetWagerSelectionInfo placedInfo : (Iterable<PlaceBetWagerSelectionInfo>) placedInfos) {
                                list.add(placedInfo.getWagerId());
                            }
                            wagerIds.addAll(list);
                            fragment.getPreferences().addDangerousBalls(wagerIds);
                            // Starts the first pending-status request. Its reply arrives in type
                            // 6, which keeps rescheduling itself until no dangerous ball is left.
                            fragment.fetchPendingWagerStatus();
                            RequestPlaceBetModel request = fragment.parlayPlaceBetRequest;
                            String total = fragment.currentParlayBetTotal;
                            if (total == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currentParlayBetTotal");
                                throw null;
                            }
                            (fragment.parlayDangerousErrorDialog = new ParlayDialog(bet, request, total, fragment))
                                    .show(fragment.getChildFragmentManager(), "DangerousBet");
                            // The flag tells type 6 to report each leg's outcome to
                            // parlayDangerousErrorDialog; without it, pending results for this
                            // parlay would not reach the dialog.
                            fragment.hasParlayDangerous = true;
                        } else {
                            UiHelper uiHelper;
                            String message;
                            // The checks run in a fixed order: a 1107 message first, then a
                            // REJECTED confirmation on the first info, then status 1000. A reply
                            // that matches none of them shows no toast but still hides the
                            // animation and gives touch back.
                            if (messageCode == null || messageCode.intValue() != 1107) {
                                // i is 1 here, so the expression is 1 only when info exists and
                                // its confirmation code equals BetState.REJECTED.code. That case
                                // shows the rejected toast; any other confirmation leads to the
                                // status-1000 check.
                                if ((info == null || info.getBetConfirmationStatus() != BetState.REJECTED.code ? 0 : i) == 0) {
                                    if (bet.getStatusCode() == 1000) {
                                        UiHelper helper = UiHelper.instance;
                                        UiHelper.showToast(helper, helper.getString(R.string.n8sbk_bet_placement_error), 3, 32);
                                        // notifyMainActivity runs only with the generic
                                        // placement-error toast, not with the rejected or
                                        // odds-changed ones.
                                        fragment.notifyMainActivity();
                                    }
                                } else {
                                    uiHelper = UiHelper.instance;
                                    message = uiHelper.getString(R.string.n8sbk_place_bet_rejected);
                                    UiHelper.showToast(uiHelper, message, 3, 32);
                                }
                            } else {
                                uiHelper = UiHelper.instance;
                                message = BetErrorCode.ODDS_CHANGED.getMessage();
                                UiHelper.showToast(uiHelper, message, 3, 32);
                            }
                        }
                        // Every non-success path that does not go to the balance check hides the
                        // Lottie animation and clears FLAG_NOT_TOUCHABLE, whether or not a dialog
                        // or toast appeared.
                        EventListBinding binding = fragment.binding;
                        if (binding != null) {
                            LottieAnimationView view = binding.lottieView;
                            if (view != null) {
                                Views.hide(view);
                            }
                        }
                        fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    } else {
                        // the amount missing is shown against the balance asked again for the
                        // refusal (type 4): the one the slip was opened with may be behind
                        fragment.parlayBalanceRefused = true;
                        // No error toast is shown on this path. The dialog comes only from type 4,
                        // after the balance reply, where parlayBalanceRefused is checked and
                        // cleared.
                        fragment.loadBalance();
                    }
                }
                // Runs for every reply with data, the success sheet included. A status-1 resource
                // with null data skips it and leaves the loading state as it was.
                fragment.hideLoadingState();
            }
        }
    }

    /**
     * Dispatches on type; each case reads the status the same shifted way as handleParlayPlaceBet.
     * The locals declared first are shared by the cases: flag starts false and is used by the
     * search loops of types 3, 6 and 10, and by the test in type 7.
     */
    public final void handle(Resource resource) {
        int type = this.type;
        // Stays empty unless the type 6 combo lookup finds a name. Its length then decides which
        // failed-wager text is built.
        String s = "";
        BasketBallSportDetailsFragment fragment = this.fragment;
        ImageView view = null;
        Integer integer = null;
        Object value = null;
        boolean flag = false;
        int i = 1;
        switch (type) {
            // Handles a remove-favourite response. Only status 100 acts; any other code does
            // nothing, not even a toast.
            case 0:
                {
                    Intrinsics.checkNotNullParameter(resource, "it");
                    int c = resource.status - 1;
                    if (c != 0) {
                        if (c != 1) {
                            if (c == 2) {
                                // the loading status: nothing to show (the call was the when-branch's Unit)
                            }
                        } else {
                            fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                        }
                    } else {
                        Object data = resource.data;
                        if (data != null) {
                            ResponseRemoveFavEventModel response = (ResponseRemoveFavEventModel) data;
                            int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                            fragment.getClass();
                            if (response.getStatusCode() == 100) {
                                // The favourites handler is created lazily on first use and
                                // cleared on later ones. So two removals within 500 ms leave one
                                // pending follow-up rather than two.
                                Handler handler = fragment.getFavEventsHandler;
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null);
                                } else {
                                    Looper mainLooper = Looper.getMainLooper();
                                    fragment.getFavEventsHandler = new Handler(mainLooper);
                                }
                                UiHelper uiHelper = UiHelper.instance;
                                ToastManager holder = AppHelper.getSharedInstance();
                                Context context;
                                String string;
                                // The text comes from the shared holder's activity. If there is no
                                // holder or activity, showToast receives null.
                                if (holder != null && (context = holder.activity) != null) {
                                    string = context.getString(R.string.n8sbk_sport_event_fav_removed);
                                } else {
                                    string = null;
                                }
                                UiHelper.showToast(uiHelper, string, 1, 32);
                                Handler handler2 = fragment.getFavEventsHandler;
                                if (handler2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("getFavEventsHandler");
                                    throw null;
                                }
                                // After 500 ms, action 8 runs on the fragment, so the follow-up
                                // comes after the toast instead of at the same moment.
                                handler2.postDelayed(new FragmentActionRunnable(fragment, 8), 500L);
                            }
                        }
                    }
                    return;
                }
            // Types 1 and 2 share one shape. An error status hides the loading state and toasts
            // the message, but unlike most other types they leave the window's touch flag as it
            // is.
            case 1:
                {
                    int c = resource.status - 1;
                    if (c != 0) {
                        if (c != 1) {
                            if (c == 2) {
                                // the loading status: nothing to show (the call was the when-branch's Unit)
                            }
                        } else {
                            int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                            fragment.hideLoadingState();
                            UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                        }
                    } else {
                        Object data = resource.data;
                        if (data != null) {
                            SbkLordeToResModel response = (SbkLordeToResModel) data;
                            int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                            fragment.getClass();
                            response.getBody();
                        }
                    }
                    return;
                }
            case 2:
                {
                    int c = resource.status - 1;
                    if (c != 0) {
                        if (c != 1) {
                            if (c == 2) {
                                // the loading status: nothing to show (the call was the when-branch's Unit)
                            }
                        } else {
                            int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                            fragment.hideLoadingState();
                            UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                        }
                    } else {
                        Object data = resource.data;
                        if (data != null) {
                            SbkLordeToResModel response = (SbkLordeToResModel) data;
                            int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                            fragment.getClass();
                            response.getBody();
                        }
                    }
                    return;
                }
            // Handles the selected-event-info response that fills the market list. It also handles
            // the loading status: a notice is shown when there are no markets yet.
            case 3:
                {
                    int c = resource.status - 1;
                    if (c != 0) {
                        if (c != 1) {
                            if (c != 2) {
                                if (c == 3) {
                                    Integer errorCode = resource.sbkErrorCode;
                                    Intrinsics.checkNotNull(errorCode);
                                    int intValue = errorCode;
                                    int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                                    fragment.showErrorState(intValue);
                                }
                            } else {
                                MarketListAdapter adapter = fragment.betTypeAdapter;
                                // flag is still false here, so the condition is true when the
                                // adapter is missing or has no items. A list that is already
                                // filled keeps its current notice and closing text.
                                if (adapter == null || adapter.getItemCount() == 0 ? true : flag) {
                                    // liveStreamUtils must be set before the loading status
                                    // arrives; if it is not, this throws.
                                    FloatingPlayer player = fragment.liveStreamUtils;
                                    if (player == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                                        throw null;
                                    }
                                    // While the user has hidden the floating player, the notice
                                    // and closing texts are left unchanged.
                                    if (!player.hiddenByUser) {
                                        EventListBinding binding = fragment.binding;
                                        if (binding != null) {
                                            AppCompatTextView textView = binding.noticeText;
                                            if (textView != null) {
                                                Views.show(textView);
                                            }
                                        }
                                        EventListBinding binding2 = fragment.binding;
                                        if (binding2 != null) {
                                            AppCompatTextView textView = binding2.closingText;
                                            if (textView != null) {
                                                Views.hide(textView);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                        }
                    } else {
                        Object data = resource.data;
                        if (data != null) {
                            int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                            // marketItems is always emptied, but marketGroups only when
                            // shouldClearMarkets is set. So at the 380 test below, marketItems is
                            // always empty, and flag ends up true exactly when marketGroups is
                            // empty. With shouldClearMarkets set, that means always.
                            fragment.isDataLoaded = true;
                            boolean clearMarkets = fragment.shouldClearMarkets;
                            ArrayList marketGroups = fragment.marketGroups;
                            if (clearMarkets && !marketGroups.isEmpty()) {
                                marketGroups.clear();
                            }
                            ArrayList marketItems = fragment.marketItems;
                            if (!marketItems.isEmpty()) {
                                marketItems.clear();
                            }
                            GetSelectedEventInfoModel result = (GetSelectedEventInfoModel) data;
                            // Status 501 means no access: the event info is requested again once
                            // until a later load works, and markets are cleared only if no earlier
                            // load ever worked.
                            if (result.getStatusCode() == 501) {
                                // The toast shows on every 501 reply, the retried one included.
                                UiHelper.showToast(UiHelper.instance, BetErrorCode.MEMBER_DOES_NOT_HAVE_PERMISSION_TO_ACCESS.getMessage(), 0, 40);
                                if (!noAccessRetried) {
                                    noAccessRetried = true;
                                    fragment.fetchSelectedEventInfo();
                                } else {
                                    fragment.hideLoadingState();
                                }
                                // isEventInfoLoaded stays true once any non-501 reply arrives.
                                // After that, a 501 leaves the markets already shown in place.
                                if (!fragment.isEventInfoLoaded) {
                                    fragment.clearMarketData(true);
                                }
                            } else {
                                fragment.isEventInfoLoaded = true;
                                noAccessRetried = false;
                                if (result.getStatusCode() == 380) {
                                    if (marketGroups.isEmpty() && marketItems.isEmpty()) {
                                        flag = true;
                                    }
                                    // isSelectionChanged mirrors flag. Example: no groups kept
                                    // means flag is true, so the markets are cleared, action 14
                                    // runs after one second and loading hides. Kept groups instead
                                    // send the result to handleSelectedEventInfo.
                                    fragment.isSelectionChanged = flag;
                                    if (flag) {
                                        fragment.clearMarketData(true);
                                        new Handler(Looper.getMainLooper()).postDelayed(new FragmentActionRunnable(fragment, 14), 1000L);
                                        fragment.hideLoadingState();
                                    } else {
                                        fragment.handleSelectedEventInfo(result);
                                    }
                                } else {
                                    // Any other status is handed, with the whole resource, to
                                    // UiTaskRunner action 1 after 500 ms instead of being handled
                                    // here.
                                    new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunner(fragment, 1, resource), 500L);
                                }
                            }
                        }
                    }
                    return;
                }
            // Handles a member-balance reply. It also finishes the insufficient-funds paths of the
            // single bet (type 7) and the parlay bet (handleParlayPlaceBet), which set their flags
            // and then ask for this balance.
            case 4:
                {
                    Intrinsics.checkNotNullParameter(resource, "it");
                    int c = resource.status - 1;
                    if (c != 0) {
                        if (c != 1) {
                            if (c == 2) {
                                // the loading status: nothing to show (the call was the when-branch's Unit)
                            }
                        } else {
                            fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                        }
                    } else {
                        Object data = resource.data;
                        if (data != null) {
                            ResponseMemberBalance responseMemberBalance = (ResponseMemberBalance) data;
                            int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                            fragment.getClass();
                            // The stored balance changes only when the code equals this string.
                            // With any other code the old balance is kept, and the dialogs below
                            // still use that old value.
                            if (Intrinsics.areEqual(responseMemberBalance.getCode(), "GNR00001")) {
                                fragment.balance = responseMemberBalance.getBody().getBalance();
                            }
                            // The flag is cleared before the dialog is shown, so a later balance
                            // reply, for example after a successful bet, does not open the dialog
                            // again.
                            if (fragment.balanceRefused) {
                                fragment.balanceRefused = false;
                                RequestPlaceBetModel request = fragment.singlePlaceBetRequest;
                                if (request != null) {
                                    List<ComboSelection> comboSelections = request.getComboSelections();
                                    if (comboSelections != null) {
                                        // first throws NoSuchElementException on an empty combo
                                        // list. value stays null when there is no request or no
                                        // combo list.
                                        ComboSelection selection = CollectionsKt.first(comboSelections);
                                        if (selection != null) {
                                            value = StakeMath.calculate(selection.getStakeAmount(), 1, fragment.balance);
                                        }
                                    }
                                }
                                String amount = String.valueOf(value);
                                new InsufficientAmountDialog(amount, fragment).show(fragment.getChildFragmentManager(), "Insufficient");
                            }
                            if (fragment.parlayBalanceRefused) {
                                fragment.parlayBalanceRefused = false;
                                // Parlay stakes are summed across all combo selections; legs of
                                // 10.0 and 15.5 give 25.5, which goes to StakeMath.calculate
                                // together with the current balance.
                                double stakeTotal = 0.0;
                                Double noStake = null;
                                RequestPlaceBetModel request = fragment.parlayPlaceBetRequest;
                                Iterable comboSelections;
                                Double stake;
                                if (request != null && (comboSelections = request.getComboSelections()) != null) {
                                    for (ComboSelection selection : (Iterable<ComboSelection>) comboSelections) {
                                        stakeTotal += selection.getStakeAmount();
                                    }
                                    stake = stakeTotal;
                                } else {
                                    stake = null;
                                }
                                // A request without combo selections leaves stake null, so noStake
                                // (null) is turned into the dialog's text instead of a calculated
                                // amount.
                                String amount = String.valueOf(stake != null
                                        ? Double.valueOf(StakeMath.calculate(stake.doubleValue(), 1, fragment.balance)) : noStake);
                                new InsufficientAmountDialog(amount, fragment).show(fragment.getChildFragmentManager(), "Insufficient");
                            }
                            // The animation is hidden after every balance reply with data, whether
                            // or not a dialog was shown.
                            EventListBinding binding = fragment.binding;
                            if (binding != null) {
                                LottieAnimationView lottieView = binding.lottieView;
                                if (lottieView != null) {
                                    Views.hide(lottieView);
                                }
                            }
                        }
                    }
                    return;
                }
            // Handles single-bet info. It opens or updates the single-bet sheet and keeps polling
            // bet info every five seconds through betInfoHandler until an error or a closed market
            // ends the poll.
            case 5:
                {
                    Intrinsics.checkNotNullParameter(resource, "it");
                    int c = resource.status - 1;
                    if (c != 0) {
                        if (c != 1) {
                            if (c == 3) {
                                Integer errorCode = resource.sbkErrorCode;
                                Intrinsics.checkNotNull(errorCode);
                                int intValue = errorCode;
                                int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                                fragment.showErrorState(intValue);
                            }
                        } else {
                            fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                        }
                    } else {
                        Object data = resource.data;
                        if (data != null) {
                            GetBetInfoModel betInfoModel = (GetBetInfoModel) data;
                            int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                            fragment.hideLoadingState();
                            // Pending polls are cancelled first, so after this reply only the poll
                            // it schedules itself is left.
                            Handler handler = fragment.betInfoHandler;
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }
                            List<ResponseWagerSelectionInfo> wagerSelectionInfos = betInfoModel.getWagerSelectionInfos();
                            ResponseWagerSelectionInfo info;
                            if (wagerSelectionInfos != null) {
                                info = CollectionsKt.firstOrNull(wagerSelectionInfos);
                            } else {
                                info = null;
                            }
                            // isRefreshing records whether the sheet is already on screen. That
                            // decides whether the reply updates the sheet in place or opens a new
                            // one, and it is also read by type 7.
                            boolean sheetAdded = fragment.isRefreshing = fragment.insufficientBalanceSheet.isAdded();
                            // A reply without selection info closes the sheet if it is showing and
                            // schedules no further poll.
                            if (info == null) {
                                if (sheetAdded) {
                                    fragment.insufficientBalanceSheet.dismiss();
                                }
                            } else {
                                Handler refreshHandler;
                                FragmentActionRunnable refreshTask;
                                // The else-branch is taken for status 100, or for status 1000 when
                                // the first info's status is 381. Every other status goes to this
                                // branch, where 350 keeps the sheet and any other code ends in a
                                // toast.
                                if (betInfoModel.getStatusCode() != 100
                                        && (betInfoModel.getStatusCode() != 1000 || info.getStatus() != 381)) {
                                    if (betInfoModel.getStatusCode() != 350) {
                                        UiHelper uiHelper = UiHelper.instance;
                                        int statusCode = betInfoModel.getStatusCode();
                                        BetErrorCode[] errorCodes = BetErrorCode.values();
                                        String message = "";
                                        // The loop does not stop at a match, so the last
                                        // BetErrorCode with this code wins. With no match, the
                                        // toast text stays empty.
                                        for (BetErrorCode errorCode : errorCodes) {
                                            if (errorCode.code == statusCode) {
                                                message = errorCode.getMessage();
                                            }
                                        }
                                        UiHelper.showToast(uiHelper, message, 0, 56);
                                        if (fragment.isRefreshing) {
                                            fragment.insufficientBalanceSheet.dismiss();
                                            fragment.isRefreshing = false;
                                        }
                                        return;
                                    }
                                    // Status 350 either updates the open sheet with the new wager
                                    // status or, when both the parlay event and the selected
                                    // details exist, opens a new sheet and fills it 500 ms later.
                                    // If neither holds, no sheet is touched.
                                    if (fragment.isRefreshing) {
                                        AppHelper.getMainHandler();
                                        SingleJalveDorDialog sheet = fragment.insufficientBalanceSheet;
                                        WagerSelectionInfo requestWagerSelection = fragment.requestWagerSelection;
                                        if (requestWagerSelection == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                                            throw null;
                                        }
                                        // requestWagerSelection must have been set when the bet
                                        // slip was built; if it is not, this throws.
                                        sheet.onWagerStatusChanged(info, requestWagerSelection);
                                    } else if (fragment.pendingParlayEvent != null && fragment.selectedJalveDorDetails != null) {
                                        (fragment.insufficientBalanceSheet = new SingleJalveDorDialog())
                                                .show(fragment.getChildFragmentManager(), "Jalvedor");
                                        new Handler(Looper.getMainLooper()).postDelayed(new BetInfoStatusTask(fragment, betInfoModel, 5, info), 500L);
                                    }
                                    // A selection status of 380 with marketline status 2 cancels
                                    // polling and returns, so nothing is scheduled after this
                                    // reply.
                                    if (info.getStatus() == 380 && info.getMarketlineStatusId() == 2) {
                                        Handler handler2 = fragment.betInfoHandler;
                                        if (handler2 != null) {
                                            handler2.removeCallbacksAndMessages(null);
                                        }
                                        return;
                                    }
                                    // A new handler replaces the old one, so betInfoHandler always
                                    // points at the handler of the latest scheduled poll, which
                                    // the next reply or type 7 can cancel.
                                    Looper mainLooper = Looper.getMainLooper();
                                    refreshHandler = new Handler(mainLooper);
                                    fragment.betInfoHandler = refreshHandler;
                                    refreshTask = new FragmentActionRunnable(fragment, 10);
                                } else {
                                    if (fragment.isRefreshing) {
                                        AppHelper.getMainHandler();
                                        SingleJalveDorDialog sheet = fragment.insufficientBalanceSheet;
                                        EventParlay parlayEvent = fragment.pendingParlayEvent;
                                        // Both values must be set on this path; if either is null,
                                        // checkNotNull throws before the sheet is updated.
                                        Intrinsics.checkNotNull(parlayEvent);
                                        JalveDorSelectedDetails jalveDorSelectedDetails = fragment.selectedJalveDorDetails;
                                        Intrinsics.checkNotNull(jalveDorSelectedDetails);
                                        sheet.showBetInfo(betInfoModel, parlayEvent, jalveDorSelectedDetails);
                                    } else {
                                        (fragment.insufficientBalanceSheet = new SingleJalveDorDialog())
                                                .show(fragment.getChildFragmentManager(), "Jalvedor");
                                        // A new sheet needs time to attach before it can show
                                        // data, so it is filled 500 ms later by
                                        // ParleyBetInfoRunnable action 1.
                                        new Handler(Looper.getMainLooper()).postDelayed(new ParleyBetInfoRunnable(fragment, betInfoModel, 1), 500L);
                                    }
                                    Looper mainLooper = Looper.getMainLooper();
                                    refreshHandler = new Handler(mainLooper);
                                    fragment.betInfoHandler = refreshHandler;
                                    refreshTask = new FragmentActionRunnable(fragment, 9);
                                }
                                // Both branches reach this single post, so bet info is polled
                                // again five seconds later, with action 10 after status 350 or
                                // action 9 after success.
                                refreshHandler.postDelayed(refreshTask, 5000L);
                            }
                        }
                    }
                    return;
                }
            // Handles the pending-wager status poll started by the place-bet branches. It reports
            // each wager's final state to the open dangerous-bet dialogs, removes finished wagers
            // from the preferences, and polls again while any wager is left.
            case 6:
                {
                    Intrinsics.checkNotNullParameter(resource, "it");
                    int c = resource.status - 1;
                    if (c != 0) {
                        if (c != 1) {
                            if (c == 3) {
                                Integer errorCode = resource.sbkErrorCode;
                                Intrinsics.checkNotNull(errorCode);
                                int intValue = errorCode;
                                int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                                fragment.showErrorState(intValue);
                            }
                        } else {
                            fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                        }
                    } else {
                        Object data = resource.data;
                        if (data != null) {
                            GetPendingWagerStatusModel result = (GetPendingWagerStatusModel) data;
                            int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                            fragment.getClass();
                            // Status 370 drops the whole dangerousBall key and returns without
                            // rescheduling, so the poll ends.
                            if (result.getStatusCode() == 370) {
                                fragment.getPreferences().removeKey("dangerousBall");
                            } else {
                                Collection pendingWagerStatusList = result.getPendingWagerStatusList();
                                // A null or empty status list does nothing; that also skips the
                                // reschedule at the end, so the poll stops.
                                if ((pendingWagerStatusList != null && !pendingWagerStatusList.isEmpty() ? 0 : 1) == 0) {
                                    List<PendingWagerStatus> statusList = result.getPendingWagerStatusList();
                                    // 1 when every pending wager was confirmed (status 2)
                                    int allConfirmed;
                                    // allConfirmed is 1 only when every status is 2. The iterator
                                    // stops at the first other value. Example: [2, 2] gives 1, [2,
                                    // 1] gives 0. The list is known to be non-empty here.
                                    confirmedCheck: {
                                        noneLeft: {
                                            if (!(statusList instanceof Collection)
                                                    || !statusList.isEmpty()) {
                                                Iterator<PendingWagerStatus> iterator = statusList.iterator();
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        break noneLeft;
                                                    }
                                                } while ((iterator.next().getBetConfirmationStatus() == 2 ? 1 : 0) != 0);
                                                allConfirmed = 0;
                                                break confirmedCheck;
                                            }
                                        }
                                        allConfirmed = 1;
                                    }
                                    if (allConfirmed != 0) {
                                        UiHelper.instance.getString(R.string.n8sbk_wager_success_content);
                                        // The log uses the stored place-bet response with false as
                                        // the first argument, and runs only when every pending
                                        // wager is confirmed.
                                        ResponsePlaceBet lastResponse = fragment.lastPlaceBetResponse;
                                        if (lastResponse != null) {
                                            fragment.logPlaceBetResult(false, lastResponse, lastResponse.getStatusCode());
                                        }
                                    } else {
                                        List<PendingWagerStatus> statusList2 = result.getPendingWagerStatusList();
                                        // 1 when any pending wager was rejected or failed (status 3 or 4)
                                        int anyFailed;
                                        // anyFailed is 1 as soon as one status is 3 or 4. Example:
                                        // [2, 4] gives 1 and [1, 2] gives 0.
                                        failedCheck: {
                                            noFailure: {
                                                if (!(statusList2 instanceof Collection)
                                                        || !statusList2.isEmpty()) {
                                                    Iterator<PendingWagerStatus> iterator = statusList2.iterator();
                                                    PendingWagerStatus status;
                                                    do {
                                                        if (!iterator.hasNext()) {
                                                            break noFailure;
                                                        }
                                                        status = iterator.next();
                                                    } while ((status.getBetConfirmationStatus() != 3
                                                            && status.getBetConfirmationStatus() != 4 ? 0 : 1) == 0);
                                                    anyFailed = 1;
                                                    break failedCheck;
                                                }
                                            }
                                            anyFailed = 0;
                                        }
                                        if (anyFailed != 0) {
                                            UiHelper.instance.getString(R.string.n8sbk_wager_failed_content);
                                            if (fragment.hasParlayDangerous) {
                                                // anyFailed has already proved that a status of 3 or
                                                // 4 exists, so this search always stops on it. The
                                                // exception branch is not reached from here.
                                                Iterator<PendingWagerStatus> iterator = result.getPendingWagerStatusList()
                                                        .iterator();
                                                PendingWagerStatus status;
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                                    }
                                                    status = iterator.next();
                                                } while ((status.getBetConfirmationStatus() != 3
                                                        && status.getBetConfirmationStatus() != 4 ? 0 : 1) == 0);
                                                String wagerID = status.getWagerID();
                                                ResponsePlaceBet lastResponse = fragment.lastPlaceBetResponse;
                                                Integer comboSelectionId;
                                                // The failed wager is matched by wagerId against the
                                                // stored place-bet response. A missing response, a
                                                // missing list or no match leaves comboSelectionId
                                                // null.
                                                if (lastResponse != null) {
                                                    Iterable wagerSelectionInfos = lastResponse.getWagerSelectionInfos();
                                                    if (wagerSelectionInfos != null) {
                                                        Iterator infoIterator = wagerSelectionInfos.iterator();
                                                        Object match;
                                                        do {
                                                            if (!infoIterator.hasNext()) {
                                                                match = null;
                                                                break;
                                                            }
                                                            match = infoIterator.next();
                                                        } while (!Intrinsics.areEqual(((PlaceBetWagerSelectionInfo) match)
                                                                .getWagerId(), wagerID));
                                                        PlaceBetWagerSelectionInfo info = (PlaceBetWagerSelectionInfo) match;
                                                        if (info != null) {
                                                            comboSelectionId = info.getComboSelectionId();
                                                        } else {
                                                            comboSelectionId = null;
                                                        }
                                                    } else {
                                                        comboSelectionId = null;
                                                    }
                                                } else {
                                                    comboSelectionId = null;
                                                }
                                                if (comboSelectionId != null) {
                                                    int intValue = comboSelectionId;
                                                    // Each code from createCodes19 is compared through
                                                    // UnboxedEnums.ordinal with the combo selection ID.
                                                    // The loop keeps going, so the last match sets the
                                                    // name resource.
                                                    for (int combo : SharedUtils.createCodes19()) {
                                                        if (UnboxedEnums.ordinal(combo) == intValue) {
                                                            s = UiHelper.instance.getString(SharedUtils.getComboNameRes(combo));
                                                        }
                                                    }
                                                }
                                                // A non-empty combo name picks the formatted
                                                // insert-failed text; otherwise the generic failed
                                                // text is read.
                                                if ((s.length() > 0 ? 1 : 0) != 0) {
                                                    Intrinsics.checkNotNullExpressionValue(String.format(UiHelper.instance.getString(R.string.n8sbk_wager_insert_failed_content),
                                                            Arrays.copyOf(new Object[]{s}, 1)), "format(format, *args)");
                                                } else {
                                                    UiHelper.instance.getString(R.string.n8sbk_wager_failed_content);
                                                }
                                            }
                                        }
                                    }
                                    // Each status is handled on its own. Status 2 reports success
                                    // to the matching dialogs, status 3 or 4 reports rejection,
                                    // and both remove the wager from the preferences. Any other
                                    // status, for example 1, stays stored, so the poll continues
                                    // for it.
                                    for (PendingWagerStatus status : result.getPendingWagerStatusList()) {
                                        if (status.getBetConfirmationStatus() == 2) {
                                            boolean singleDangerous = fragment.hasSingleDangerous;
                                            ArrayList wagerIds = fragment.pendingWagerIds;
                                            // A single bet tracks one wager, so only the ID at
                                            // index 0 is compared. A parlay instead tests whether
                                            // the list contains the ID.
                                            if (singleDangerous && !wagerIds.isEmpty() && Intrinsics.areEqual(wagerIds.get(0), status.getWagerID())) {
                                                JalveDorResultDialog dangerousDialog = fragment.dangerousErrorDialog;
                                                // dangerousErrorDialog is set by type 7 before
                                                // hasSingleDangerous becomes true. An unset dialog
                                                // throws here.
                                                if (dangerousDialog == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("dangerousErrorDialog");
                                                    throw null;
                                                }
                                                dangerousDialog.showSuccessStatus(status.getWagerID());
                                            }
                                            if (fragment.hasParlayDangerous && !wagerIds.isEmpty() && wagerIds.contains(status.getWagerID())) {
                                                ParlayDialog parlayDialog = fragment.parlayDangerousErrorDialog;
                                                if (parlayDialog == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("parlayDangerousErrorDialog");
                                                    throw null;
                                                }
                                                parlayDialog.showSuccess(status.getWagerID());
                                            }
                                            fragment.getPreferences().removeDangerousBall(status.getWagerID());
                                            continue;
                                        }
                                        if (status.getBetConfirmationStatus() != 3
                                                && status.getBetConfirmationStatus() != 4) {
                                            continue;
                                        }
                                        // A rejected or failed wager is removed before the dialog
                                        // is told, so it is gone from the preferences even if the
                                        // dialog access throws.
                                        fragment.getPreferences().removeDangerousBall(status.getWagerID());
                                        if (fragment.hasSingleDangerous) {
                                            JalveDorResultDialog dangerousDialog = fragment.dangerousErrorDialog;
                                            if (dangerousDialog == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("dangerousErrorDialog");
                                                throw null;
                                            }
                                            dangerousDialog.showRejectedStatus(status.getWagerID());
                                        }
                                    }
                                    // showRejected is called at most once per reply, however many
                                    // legs of the parlay failed.
                                    if (fragment.hasParlayDangerous) {
                                        List<PendingWagerStatus> statusList3 = result.getPendingWagerStatusList();
                                        failureSearch: {
                                            if (!(statusList3 instanceof Collection)
                                                    || !statusList3.isEmpty()) {
                                                Iterator<PendingWagerStatus> iterator = statusList3.iterator();
                                                PendingWagerStatus status;
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        break failureSearch;
                                                    }
                                                    status = iterator.next();
                                                } while ((status.getBetConfirmationStatus() != 3
                                                        && status.getBetConfirmationStatus() != 4 ? 0 : 1) == 0);
                                                flag = true;
                                            }
                                        }
                                        if (flag) {
                                            ParlayDialog parlayDialog = fragment.parlayDangerousErrorDialog;
                                            if (parlayDialog == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("parlayDangerousErrorDialog");
                                                throw null;
                                            }
                                            parlayDialog.showRejected();
                                        }
                                    }
                                    // The next poll is scheduled on pendingWagerHandler five
                                    // seconds later only while a wager is still stored. Once the
                                    // last one is removed, polling stops.
                                    if (!fragment.getPreferences().getDangerousBalls().isEmpty()) {
                                        fragment.pendingWagerHandler.postDelayed(new FragmentActionRunnable(fragment, 7), 5000L);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            // Handles a single-bet place-bet response. A 1000 reply while the sheet is refreshing
            // keeps the sheet open for odds changes; other replies close it and then go to the
            // success, pending (dangerous), insufficient-funds or error path.
            case 7:
                {
                    Intrinsics.checkNotNullParameter(resource, "it");
                    int c = resource.status - 1;
                    if (c != 0) {
                        if (c != 1) {
                            if (c == 3) {
                                Integer errorCode = resource.sbkErrorCode;
                                Intrinsics.checkNotNull(errorCode);
                                int intValue = errorCode;
                                int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                                fragment.showErrorState(intValue);
                            }
                        } else {
                            fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                        }
                    } else {
                        Object data = resource.data;
                        if (data != null) {
                            ResponsePlaceBet bet = (ResponsePlaceBet) data;
                            // isPlacingBet is cleared on every reply with data, whichever path
                            // follows.
                            fragment.isPlacingBet = false;
                            fragment.lastPlaceBetResponse = bet;
                            if (bet.getStatusCode() == 1000 && fragment.isRefreshing) {
                                List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = bet.getWagerSelectionInfos();
                                PlaceBetWagerSelectionInfo info;
                                if (wagerSelectionInfos != null) {
                                    info = CollectionsKt.firstOrNull(wagerSelectionInfos);
                                } else {
                                    info = null;
                                }
                                if (info != null) {
                                    String betStatusMessage = info.getBetStatusMessage();
                                    if (betStatusMessage != null) {
                                        // value and integer hold the same parsed number. value
                                        // serves as the null test, so a non-numeric message leaves
                                        // both null.
                                        integer = StringsKt.toIntOrNull(betStatusMessage);
                                        value = integer;
                                    }
                                }
                                // Messages 381 and 1107 pass the new odds to the open sheet. Any
                                // other message, or none, shows the generic error. Example: "381"
                                // calls handleOddsChange, "abc" shows the toast.
                                if ((value == null || integer.intValue() != 381)
                                        && (value == null || integer.intValue() != 1107)) {
                                    UiHelper uiHelper = UiHelper.instance;
                                    UiHelper.showToast(uiHelper, uiHelper.getString(R.string.n8sbk_bet_placement_error), 3, 32);
                                    fragment.notifyMainActivity();
                                } else {
                                    fragment.insufficientBalanceSheet.handleOddsChange(bet.getUpdatedWagerSelectionInfos());
                                }
                                fragment.insufficientBalanceSheet.resetPendingState();
                                if (fragment.betInfoHandler != null) {
                                    fragment.betInfoHandler.removeCallbacksAndMessages(null);
                                }
                                Looper mainLooper = Looper.getMainLooper();
                                (fragment.betInfoHandler = new Handler(mainLooper)).postDelayed(new FragmentActionRunnable(fragment, 6), fragment.selectedGamePlayId == 0 ? 3000L : 20000L);
                            } else {
                                // Every other reply closes the sheet and clears isRefreshing, so a
                                // later type 5 reply opens a new sheet instead of updating this
                                // one.
                                fragment.insufficientBalanceSheet.dismissDialog();
                                fragment.isRefreshing = false;
                                AppHelper.getMainHandler();
                                if (bet.getStatusCode() == 100) {
                                    List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = bet.getWagerSelectionInfos();
                                    PlaceBetWagerSelectionInfo info;
                                    int confirmed;
                                    if (wagerSelectionInfos != null
                                            && (info = CollectionsKt.firstOrNull(wagerSelectionInfos))
                                            != null && info.getBetConfirmationStatus() == 2) {
                                        confirmed = 1;
                                    } else {
                                        confirmed = 0;
                                    }
                                    // Success returns early, so the hideLoadingState at the end of
                                    // this branch does not run on this path.
                                    if (confirmed != 0) {
                                        fragment.loadBalance();
                                        JalveDorSelectedDetails details = fragment.selectedJalveDorDetails;
                                        // selectedJalveDorDetails must be set when a single bet is
                                        // placed; if it is null, this throws.
                                        Intrinsics.checkNotNull(details);
                                        RequestPlaceBetModel request = fragment.singlePlaceBetRequest;
                                        new JalveDorResultDialog(details, bet, request, fragment, fragment)
                                                .show(fragment.getChildFragmentManager(), "ParlaySuccessBet");
                                        fragment.logPlaceBetResult(false, bet, bet.getStatusCode());
                                        return;
                                    }
                                }
                                if (bet.getStatusCode() != 1103 && !(fragment.balance < 0.0)) {
                                    Collection wagerSelectionInfos = bet.getWagerSelectionInfos();
                                    // flag is still false here, so the test is simply whether the
                                    // reply holds any selection infos. An empty list or a null one
                                    // shows the generic placement error.
                                    if (wagerSelectionInfos == null || wagerSelectionInfos.isEmpty() ? false : !flag) {
                                        JalveDorSelectedDetails details = fragment.selectedJalveDorDetails;
                                        Intrinsics.checkNotNull(details);
                                        RequestPlaceBetModel request = fragment.singlePlaceBetRequest;
                                        (fragment.dangerousErrorDialog = new JalveDorResultDialog(details, request, bet, fragment))
                                                .show(fragment.getChildFragmentManager(), "DangerousBet");
                                        // This flag tells type 6 to report status changes to
                                        // dangerousErrorDialog, which is assigned just above so
                                        // that it is ready first.
                                        fragment.hasSingleDangerous = true;
                                        PlaceBetWagerSelectionInfo info = CollectionsKt.first(bet.getWagerSelectionInfos());
                                        // The first info must have confirmation 1 for its wager ID
                                        // to become the only pending ID and for the status poll to
                                        // start. With another value, the dialog shows but nothing
                                        // is polled.
                                        if (info.getBetConfirmationStatus() == 1) {
                                            ArrayList wagerIds = fragment.pendingWagerIds;
                                            if (!wagerIds.isEmpty()) {
                                                wagerIds.clear();
                                            }
                                            wagerIds.add(info.getWagerId());
                                            fragment.getPreferences().addDangerousBall(info.getWagerId());
                                            fragment.fetchPendingWagerStatus();
                                        }
                                    } else {
                                        UiHelper uiHelper = UiHelper.instance;
                                        UiHelper.showToast(uiHelper, uiHelper.getString(R.string.n8sbk_bet_placement_error), 3, 32);
                                        fragment.notifyMainActivity();
                                    }
                                } else {
                                    // the amount missing is shown against the balance asked again for the
                                    // refusal (type 4): the one the slip was opened with may be behind
                                    fragment.balanceRefused = true;
                                    // Like the parlay branch, no toast is shown here. The
                                    // insufficient-funds dialog opens from type 4 once the new
                                    // balance arrives and balanceRefused is seen.
                                    fragment.loadBalance();
                                }
                                fragment.hideLoadingState();
                            }
                        }
                    }
                    return;
                }
            // Handles parlay bet info. It acts only while the preferences hold "selectedParley",
            // so a reply that arrives after the parlay selection is gone is ignored, loading
            // included.
            case 8:
                {
                    Intrinsics.checkNotNullParameter(resource, "it");
                    int c = resource.status - 1;
                    if (c != 0) {
                        if (c != 1) {
                            if (c == 3) {
                                Integer errorCode = resource.sbkErrorCode;
                                Intrinsics.checkNotNull(errorCode);
                                int intValue = errorCode;
                                int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                                fragment.showErrorState(intValue);
                            }
                        } else {
                            fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                        }
                    } else {
                        Object data = resource.data;
                        if (data != null) {
                            int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                            if (fragment.getPreferences().hasKey("selectedParley")) {
                                GetBetInfoModel betInfoModel = (GetBetInfoModel) data;
                                fragment.hideLoadingState();
                                // While a parlay bet is being submitted, the reply only hides
                                // loading. betInfoModel is not replaced and no poll is scheduled
                                // until handleParlayPlaceBet clears the flag.
                                if (!fragment.isBetSubmitting) {
                                    fragment.betInfoModel = betInfoModel;
                                    Handler handler = fragment.parlayBetInfoHandler;
                                    if (handler != null) {
                                        handler.removeCallbacksAndMessages(null);
                                    }
                                    // Statuses 100, 380 and 350 go on to the sheet. Any other code
                                    // toasts the last matching BetErrorCode message and ends
                                    // polling, since parlayBetInfoHandler was just cleared.
                                    if (betInfoModel.getStatusCode() != 100 && betInfoModel.getStatusCode() != 380
                                            && betInfoModel.getStatusCode() != 350) {
                                        UiHelper uiHelper = UiHelper.instance;
                                        int statusCode = betInfoModel.getStatusCode();
                                        BetErrorCode[] errorCodes = BetErrorCode.values();
                                        String message = "";
                                        for (BetErrorCode errorCode : errorCodes) {
                                            if (errorCode.code == statusCode) {
                                                message = errorCode.getMessage();
                                            }
                                        }
                                        UiHelper.showToast(uiHelper, message, 0, 56);
                                        if (fragment.isRefreshing) {
                                            fragment.insufficientBalanceSheet.dismiss();
                                            fragment.isRefreshing = false;
                                        }
                                    } else {
                                        // parlaySheetAdded records whether the parlay sheet is
                                        // already attached. A new sheet is created only when it is
                                        // not, and it gets the fragment as its listener at once.
                                        fragment.parlaySheetAdded = fragment.jalveDorDialog.isAdded();
                                        Collection wagerSelectionInfos = betInfoModel.getWagerSelectionInfos();
                                        // i is 1, so the test passes only for a non-empty
                                        // selection list. An empty list leaves the sheet as it is
                                        // and schedules no further poll.
                                        if ((wagerSelectionInfos != null && !wagerSelectionInfos.isEmpty() ? 0 : i) == 0) {
                                            if (!fragment.parlaySheetAdded) {
                                                (fragment.jalveDorDialog = new ParlayJalveDorFragment())
                                                        .show(fragment.getChildFragmentManager(), "ParlayJalveDor");
                                                ParlayJalveDorFragment parlayJalveDorFragment = fragment.jalveDorDialog;
                                                parlayJalveDorFragment.getClass();
                                                parlayJalveDorFragment.parlayListener = fragment;
                                            }
                                            // The sheet is filled 500 ms later by
                                            // ParleyBetInfoRunnable action 0, and action 5 polls
                                            // parlay bet info again after 5 s on a fresh handler.
                                            new Handler(Looper.getMainLooper()).postDelayed(new ParleyBetInfoRunnable(fragment, betInfoModel, 0), 500L);
                                            Looper mainLooper = Looper.getMainLooper();
                                            (fragment.parlayBetInfoHandler = new Handler(mainLooper)).postDelayed(new FragmentActionRunnable(fragment, 5), 5000L);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 9:
                // Type 9 has its own method. That method also checks that the resource is not
                // null, as the other cases do inline.
                handleParlayPlaceBet(resource);
                return;
            // Handles the favourite-events list. It stores the list and sets the favourite icon
            // for the current event.
            case 10:
                {
                    Intrinsics.checkNotNullParameter(resource, "it");
                    int c = resource.status - 1;
                    if (c != 0) {
                        if (c != 1) {
                            if (c == 2) {
                                // the loading status: nothing to show (the call was the when-branch's Unit)
                            }
                        } else {
                            fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                        }
                    } else {
                        Object data = resource.data;
                        if (data != null) {
                            int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                            // The loading flag is cleared on any reply with data, before the
                            // status is checked.
                            fragment.isFavoritesLoading = false;
                            ResponseGetFavEventsModel favEventsModel = (ResponseGetFavEventsModel) data;
                            if (favEventsModel.getStatusCode() == 100) {
                                fragment.getPreferences().saveSportFavEvents(favEventsModel.getSports());
                                // The saved map is read back from the preferences by
                                // selectedSportId, so the icon reflects what was stored, not the
                                // raw response.
                                List list = (List) fragment.getPreferences().getSportFavEvents().get(fragment.selectedSportId);
                                EventListBinding binding = fragment.binding;
                                if (binding != null) {
                                    view = binding.iconSecond;
                                    value = view;
                                }
                                if (value != null) {
                                    favoriteSearch: {
                                        // flag becomes true when any event in the list has
                                        // selectedEventId. Example: IDs [5, 9] with event 9
                                        // selected gives a selected icon; a null or empty list
                                        // gives an unselected one.
                                        if ((list != null && !list.isEmpty() ? 0 : 1) == 0
                                                && (!(list instanceof Collection) || !list.isEmpty())) {
                                            Iterator iterator = list.iterator();
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break favoriteSearch;
                                                }
                                            } while ((((Event) iterator.next()).getEventId() == fragment.selectedEventId ? 1 : 0) == 0);
                                            flag = true;
                                        }
                                    }
                                    view.setSelected(flag);
                                }
                                fragment.hideLoadingState();
                            } else {
                                // A non-100 status keeps the loading state and restarts the
                                // fragment's refresh timers instead.
                                fragment.scheduleRefreshTimers();
                            }
                        }
                    }
                    return;
                }
            // Any type outside 0 to 10 handles an add-favourite response. It follows the same
            // steps as type 0, but shows the added text and runs action 4 after 500 ms.
            default:
                {
                    Intrinsics.checkNotNullParameter(resource, "it");
                    int c = resource.status - 1;
                    if (c != 0) {
                        if (c != 1) {
                            if (c == 2) {
                                // the loading status: nothing to show (the call was the when-branch's Unit)
                            }
                        } else {
                            fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            UiHelper.showToast(UiHelper.instance, String.valueOf(resource.message), 3, 48);
                        }
                    } else {
                        Object data = resource.data;
                        if (data != null) {
                            ResponseAddFavEventModel response = (ResponseAddFavEventModel) data;
                            int defaultSportId = BasketBallSportDetailsFragment.DEFAULT_SPORT_ID;
                            fragment.getClass();
                            if (response.getStatusCode() == 100) {
                                Handler handler = fragment.getFavEventsHandler;
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null);
                                } else {
                                    Looper mainLooper = Looper.getMainLooper();
                                    fragment.getFavEventsHandler = new Handler(mainLooper);
                                }
                                UiHelper uiHelper = UiHelper.instance;
                                ToastManager holder = AppHelper.getSharedInstance();
                                Context context;
                                String string;
                                if (holder != null && (context = holder.activity) != null) {
                                    string = context.getString(R.string.n8sbk_sport_event_fav_added);
                                } else {
                                    string = null;
                                }
                                UiHelper.showToast(uiHelper, string, 1, 32);
                                Handler handler2 = fragment.getFavEventsHandler;
                                if (handler2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("getFavEventsHandler");
                                    throw null;
                                }
                                handler2.postDelayed(new FragmentActionRunnable(fragment, 4), 500L);
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Entry point called by observers. Every type ends up in handle, and each returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        // the view models post a Resource or a one-shot ResourceHolder (ResourceEvents)
        if (obj instanceof ResourceHolder) {
            // A holder that has already been consumed gives null and the call ends. Anything else
            // must be a Resource; the casts below throw ClassCastException otherwise.
            obj = ResourceEvents.take(obj);
            if (obj == null) return Unit.INSTANCE;
        }
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                handle((Resource) obj);
                return unit;
            case 1:
                handle((Resource) obj);
                return unit;
            case 2:
                handle((Resource) obj);
                return unit;
            case 3:
                handle((Resource) obj);
                return unit;
            case 4:
                handle((Resource) obj);
                return unit;
            case 5:
                handle((Resource) obj);
                return unit;
            case 6:
                handle((Resource) obj);
                return unit;
            case 7:
                handle((Resource) obj);
                return unit;
            case 8:
                handle((Resource) obj);
                return unit;
            case 9:
                handle((Resource) obj);
                return unit;
            case 10:
                handle((Resource) obj);
                return unit;
            default:
                handle((Resource) obj);
                return unit;
        }
    }

    /**
     * super(1) gives the lambda an arity of one, matching the single argument invoke takes.
     */
    public BasketBallBetResponseHandler(BasketBallSportDetailsFragment basketBallSportDetailsFragment, int i) {
        super(1);
        this.type = i;
        this.fragment = basketBallSportDetailsFragment;
    }
}
