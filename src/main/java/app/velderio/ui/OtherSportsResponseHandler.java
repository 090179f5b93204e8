/*
 * Routes view-model results for an event-detail screen back into its fragment; each instance is
 * bound to one response kind by index, and handleResult switches first on that kind and then on
 * the Resource status. The kinds cover removing, adding and listing favourite events, event info,
 * member balance, single and parlay bet info, pending wager status, and single and parlay bet
 * placement. All shared state lives on the fragment: handlers that hold delayed follow-up tasks,
 * dialog references, shown and placing flags, the stored requests and responses, and the dangerous
 * wager id list. Placement failures set balanceRefused or parlayBalanceRefused and call
 * loadBalance, and the balance kind consumes those flags when a balance arrives. Wagers awaiting
 * confirmation are written to preferences and startPendingWagerPolling is called; the
 * pending-status kind clears them as they resolve.
 */
package app.velderio.ui;

import app.util.ResourceHolder;
import app.lobby.events.ResourceEvents;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.n8.sbk.model.appmodel.auth.ResponseMemberBalance;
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
import com.n8.sbk.view.sportbook.OtherSportsDetailsFragment;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import analytics.AppHelper;
import app.databinding.EventListBinding;
import app.util.ToastManager;
import app.util.BetState;
import app.util.BetErrorCode;
import app.misc.CommonUtils2;
import app.util.FloatingPlayer;
import app.util.Resource;
import app.util.UiHelper;
import app.util.UiTaskRunner;
import jalvedor.JalveDorResultDialog;
import jalvedor.ParlayJalveDorFragment;
import jalvedor.ParlayDialog;
import jalvedor.JalveDorSuccessFragment;
import jalvedor.SingleJalveDorDialog;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import app.util.SharedUtils;
import app.util.UnboxedEnums;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import jalvedor.StakeMath;
import kotlin.text.StringsKt;
import app.util.Views;

/**
 * Acts as a one-argument Kotlin function so it can be passed wherever a Function1 observer is
 * expected; it keeps no state besides index and fragment and writes all results onto the fragment.
 */
public final class OtherSportsResponseHandler extends Lambda implements Function1 {
    // Selects which kind of response this callback handles.
    public final int index;
    /**
     * Every flag, handler, dialog and stored request or response read or written below belongs to
     * this fragment, so two instances with different indexes share that state through it.
     */
    public final OtherSportsDetailsFragment fragment;

    /**
     * super(1) declares arity one for Lambda; the index is fixed here and never changes, so one
     * instance always handles the same response kind.
     */
    public OtherSportsResponseHandler(OtherSportsDetailsFragment ibdMapper, int i) {
        super(1);
        this.index = i;
        this.fragment = ibdMapper;
    }

    /**
     * Handles the favourite-events list: on data it saves the sports map to preferences, reads
     * back this sport's list and marks the favourite icon; on any other status code it schedules a
     * retry.
     */
    private final void onGetFavEventsResult(Resource resource) {
        OtherSportsDetailsFragment ibdMapper = this.fragment;
        // Resource status is shifted down by one, so status 1 carries data, 2 an error message, 3
        // is loading, and any other value falls to default and does nothing.
        switch ((resource.status - 1)) {
            case 0: {
                Object data = resource.data;
                if (data != null) {
                    // Cleared whenever data arrives, before the status code is checked, so a
                    // non-100 response also ends the loading state even though it triggers a
                    // retry.
                    ibdMapper.isLoadingFavEvents = false;
                    ResponseGetFavEventsModel responseGetFavEventsModel = (ResponseGetFavEventsModel) data;
                    ImageView favIcon = null;
                    if (responseGetFavEventsModel.getStatusCode() == 100) {
                        ibdMapper.getPreferences().saveSportFavEvents(responseGetFavEventsModel.getSports());
                        // The list is read back from preferences keyed by the fragment's sportId,
                        // so it reflects the map saved on the line above; a sport missing from
                        // that map yields null and the icon is left unselected.
                        List list = (List) ibdMapper.getPreferences().getSportFavEvents().get(ibdMapper.sportId);
                        EventListBinding eventListBinding = ibdMapper.binding;
                        if (eventListBinding != null) {
                            favIcon = eventListBinding.iconSecond;
                        }
                        if (favIcon != null) {
                            // Selected when the current event is among the sport's favourite events
                            boolean isFavourite = false;
                            if (list != null && !list.isEmpty()) {
                                // Matches by event id only; for example, with eventId 42 and
                                // favourites holding ids 17 and 42, the loop stops at the second
                                // element and the icon becomes selected.
                                for (Object event : list) {
                                    if (((Event) event).getEventId() == ibdMapper.eventId) {
                                        isFavourite = true;
                                        break;
                                    }
                                }
                            }
                            favIcon.setSelected(isFavourite);
                        }
                        // Progress is hidden only on the status-100 path; the retry path leaves it
                        // showing while action 10 is pending.
                        ibdMapper.hideProgress();
                    } else {
                        // Reuses the fragment's handler when one exists and drops its queued
                        // tasks, so at most one delayed task from this handler is pending;
                        // otherwise creates a main-looper handler and stores it for later calls to
                        // reuse.
                        Handler handler = ibdMapper.getFavEventsHandler;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        } else {
                            ibdMapper.getFavEventsHandler = new Handler(Looper.getMainLooper());
                        }
                        Handler handler2 = ibdMapper.getFavEventsHandler;
                        // Action 10 runs 500 ms later and is posted again by each non-100
                        // response, so repeated failures keep rescheduling it.
                        handler2.postDelayed(new OtherSportsActionRunnable(ibdMapper, 10), 500L);
                    }
                }
                break;
            }
            case 1:
                // Clearing the not-touchable window flag makes the screen touchable
                // again after a failed request.
                ibdMapper.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // String.valueOf turns a null message into the text null, so the toast always has
                // a string to show.
                UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                break;
            case 2:
                // the loading status: nothing to show (the call was the when-branch's Unit)
                break;
            default:
                break;
        }
    }

    /**
     * Handles the add-favourite response: only status 100 with data produces a toast and a
     * follow-up task; any other status code leaves the screen unchanged and silent.
     */
    private final void onAddFavEventResult(Resource resource) {
        OtherSportsDetailsFragment ibdMapper = this.fragment;
        switch ((resource.status - 1)) {
            case 0: {
                Object data = resource.data;
                if (data != null) {
                    ResponseAddFavEventModel responseAddFavEventModel = (ResponseAddFavEventModel) data;
                    if (responseAddFavEventModel.getStatusCode() == 100) {
                        // Same reuse-or-create step as the list handler, so the task posted below
                        // replaces any task still queued on the favourites handler.
                        Handler handler = ibdMapper.getFavEventsHandler;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        } else {
                            ibdMapper.getFavEventsHandler = new Handler(Looper.getMainLooper());
                        }
                        UiHelper uiHelper = UiHelper.INSTANCE;
                        // The toast text is looked up through the shared instance's activity; when
                        // there is no instance or no activity, the string stays null and is passed
                        // to showToast as null.
                        ToastManager holder = AppHelper.getSharedInstance();
                        Context context;
                        String string;
                        if (holder != null && (context = holder.activity) != null) {
                            string = context.getString(R.string.n8sbk_sport_event_fav_added);
                        } else {
                            string = null;
                        }
                        UiHelper.showToast(uiHelper, string, 1, 32);
                        Handler handler2 = ibdMapper.getFavEventsHandler;
                        // Action 5 is posted 500 ms after the confirmation toast on the shared
                        // favourites handler.
                        handler2.postDelayed(new OtherSportsActionRunnable(ibdMapper, 5), 500L);
                    }
                }
                break;
            }
            case 1:
                ibdMapper.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                break;
            case 2:
                // the loading status: nothing to show (the call was the when-branch's Unit)
                break;
            default:
                break;
        }
    }

    /**
     * Two-level dispatch: the outer switch picks the response kind from index, the inner one picks
     * the Resource status; each kind returns after its own branch, and kinds 8 and above or below
     * zero go to the two helper methods.
     */
    public final void handleResult(Resource resource) {
        int i = this.index;
        OtherSportsDetailsFragment ibdMapper = this.fragment;
        switch (i) {
            // Kind 0 handles a favourite removal, mirroring onAddFavEventResult but with the
            // removed-message string and action 6.
            case 0: {
                switch ((resource.status - 1)) {
                    case 0: {
                        Object data = resource.data;
                        if (data != null) {
                            ResponseRemoveFavEventModel responseRemoveFavEventModel = (ResponseRemoveFavEventModel) data;
                            // Only status 100 acts; any other code leaves the favourite icon and
                            // handler untouched.
                            if (responseRemoveFavEventModel.getStatusCode() == 100) {
                                Handler handler = ibdMapper.getFavEventsHandler;
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null);
                                } else {
                                    ibdMapper.getFavEventsHandler = new Handler(Looper.getMainLooper());
                                }
                                UiHelper uiHelper = UiHelper.INSTANCE;
                                ToastManager holder = AppHelper.getSharedInstance();
                                Context context;
                                String string;
                                if (holder != null && (context = holder.activity) != null) {
                                    string = context.getString(R.string.n8sbk_sport_event_fav_removed);
                                } else {
                                    string = null;
                                }
                                UiHelper.showToast(uiHelper, string, 1, 32);
                                Handler handler2 = ibdMapper.getFavEventsHandler;
                                // Posted on the same favourites handler, so it also cancels any
                                // add or list task queued there by the reset above.
                                handler2.postDelayed(new OtherSportsActionRunnable(ibdMapper, 6), 500L);
                            }
                        }
                        break;
                    }
                    case 1:
                        ibdMapper.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                        break;
                    case 2:
                        // the loading status: nothing to show (the call was the when-branch's Unit)
                        break;
                    default:
                        break;
                }
                return;
            }
            // Kind 1 handles selected-event info, deciding between a no-permission screen, showing
            // the info, leaving for a missing market, or a delayed UiTaskRunner.
            case 1: {
                switch ((resource.status - 1)) {
                    case 0: {
                        Object data = resource.data;
                        if (data != null) {
                            // Set on every data response, whatever its status code, so the loaded
                            // flag only records that a response with data came back.
                            ibdMapper.isEventInfoLoaded = true;
                            GetSelectedEventInfoModel getSelectedEventInfoModel = (GetSelectedEventInfoModel) data;
                            // Status 501 shows the permission toast and the no-permission view,
                            // and does not set isEventInfoAvailable.
                            if (getSelectedEventInfoModel.getStatusCode() == 501) {
                                UiHelper.showToast(UiHelper.INSTANCE, BetErrorCode.MEMBER_DOES_NOT_HAVE_PERMISSION_TO_ACCESS.getMessage(), 0, 40);
                                ibdMapper.showNoPermission();
                                // Navigation back happens only if no earlier response set
                                // isEventInfoAvailable, so a screen that already showed info stays
                                // open with the no-permission view.
                                if (!ibdMapper.isEventInfoAvailable) {
                                    ibdMapper.navigateBack();
                                }
                            } else {
                                // Any code other than 501 marks info as available, which stops
                                // later 501 responses from navigating back.
                                ibdMapper.isEventInfoAvailable = true;
                                if (getSelectedEventInfoModel.getStatusCode() == 380) {
                                    // With status 380 and no market line selected (id 0) the info
                                    // is shown directly; with a market line selected the screen is
                                    // left, the market-not-available toast shows, and action 14 is
                                    // posted 1000 ms later.
                                    if (ibdMapper.selectedMarketLineId == 0) {
                                        OtherSportsDetailsFragment.showEventInfo(ibdMapper, getSelectedEventInfoModel);
                                    } else {
                                        ibdMapper.navigateBack();
                                        UiHelper.showToast(UiHelper.INSTANCE, BetErrorCode.MARKET_NOT_AVAILABLE.getMessage(), 3, 48);
                                        new Handler(Looper.getMainLooper()).postDelayed(new OtherSportsActionRunnable(ibdMapper, 14), 1000L);
                                        // Progress is hidden here because this branch returns from
                                        // the screen without going through showEventInfo.
                                        ibdMapper.hideProgress();
                                    }
                                } else {
                                    // Any other status code hides the closing text and passes the
                                    // whole resource to UiTaskRunner kind 2 after 500 ms, rather
                                    // than handling the data here.
                                    EventListBinding b = ibdMapper.binding;
                                    if (b != null) {
                                        AppCompatTextView appCompatTextView = b.closingText;
                                        if (appCompatTextView != null) {
                                            Views.hide(appCompatTextView);
                                        }
                                    }
                                    new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunner(ibdMapper, 2, resource), 500L);
                                }
                            }
                        }
                        break;
                    }
                    case 1:
                        ibdMapper.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                        break;
                    case 2: {
                        // During loading, the notice text is shown only when the adapter is
                        // missing or has no items and the floating player has no stream; otherwise
                        // the current content stays visible.
                        RecyclerView.Adapter jalveDorAdapter = ibdMapper.jalveDorAdapter;
                        if (jalveDorAdapter == null || jalveDorAdapter.getItemCount() == 0) {
                            FloatingPlayer player = ibdMapper.liveStreamUtils;
                            if (!player.hasStream) {
                                EventListBinding noticeBinding = ibdMapper.binding;
                                if (noticeBinding != null) {
                                    AppCompatTextView noticeText = noticeBinding.noticeText;
                                    if (noticeText != null) {
                                        Views.show(noticeText);
                                    }
                                }
                                EventListBinding closingBinding = ibdMapper.binding;
                                if (closingBinding != null) {
                                    AppCompatTextView closingText = closingBinding.closingText;
                                    if (closingText != null) {
                                        Views.hide(closingText);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Status 4 carries an SBK error code instead of data or a message; the
                        // fragment's handleSbkError decides what to show for it.
                        int code = resource.sbkErrorCode;
                        ibdMapper.handleSbkError(code);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            // Kind 2 handles the member balance: it stores the new balance, then opens an
            // insufficient-amount dialog for each placement flagged as refused, and hides the
            // lottie view.
            case 2: {
                switch ((resource.status - 1)) {
                    case 0: {
                        Object data = resource.data;
                        if (data != null) {
                            ResponseMemberBalance responseMemberBalance = (ResponseMemberBalance) data;
                            // memberBalance changes only when the response code equals this
                            // constant; otherwise the old balance stays and the dialogs below are
                            // computed from it.
                            if (Objects.equals(responseMemberBalance.getCode(), "GNR00001")) {
                                ibdMapper.memberBalance = responseMemberBalance.getBody().getBalance();
                            }
                            // The flag is cleared before the dialog is built, so a later balance
                            // response does not open the dialog a second time.
                            if (ibdMapper.balanceRefused) {
                                ibdMapper.balanceRefused = false;
                                RequestPlaceBetModel placeBetRequest = ibdMapper.placeBetRequest;
                                Double shortfall = null;
                                if (placeBetRequest != null) {
                                    List<ComboSelection> comboSelections = placeBetRequest.getComboSelections();
                                    if (comboSelections != null) {
                                        // Kotlin's first throws on an empty list, so a request
                                        // whose combo selections are empty fails here; a null
                                        // request or null list leaves shortfall null.
                                        ComboSelection comboSelection = CollectionsKt.first(comboSelections);
                                        if (comboSelection != null) {
                                            // Only the first combo selection's stake is used for a
                                            // single bet, passed with 1 and the member balance to
                                            // StakeMath.calculate.
                                            shortfall = StakeMath.calculate(comboSelection.getStakeAmount(), 1, ibdMapper.memberBalance);
                                        }
                                    }
                                }
                                // A null shortfall becomes the text null through String.valueOf,
                                // and that text is what the dialog receives.
                                String amount = String.valueOf(shortfall);
                                new InsufficientAmountDialog(amount, ibdMapper).show(ibdMapper.getChildFragmentManager(), "Insufficient");
                            }
                            // Checked independently of the single-bet flag, so if both flags are
                            // set one response opens two dialogs.
                            if (ibdMapper.parlayBalanceRefused) {
                                ibdMapper.parlayBalanceRefused = false;
                                RequestPlaceBetModel parlayRequest = ibdMapper.parlayPlaceBetRequest;
                                List<ComboSelection> comboSelections;
                                Double totalStake;
                                if (parlayRequest != null && (comboSelections = parlayRequest.getComboSelections()) != null) {
                                    // Sums every combo stake; for example stakes of 10.0 and 15.5
                                    // give 25.5, which is then passed with 1 and the balance to
                                    // StakeMath.calculate.
                                    double stakeSum = 0.0;
                                    for (ComboSelection comboSelection : comboSelections) {
                                        stakeSum = comboSelection.getStakeAmount() + stakeSum;
                                    }
                                    totalStake = stakeSum;
                                } else {
                                    totalStake = null;
                                }
                                // When the parlay request or its selections are null, totalStake
                                // is null, the calculation is skipped and the dialog gets the text
                                // null.
                                String amount = String.valueOf(totalStake != null
                                        ? Double.valueOf(StakeMath.calculate(totalStake.doubleValue(), 1, ibdMapper.memberBalance))
                                        : null);
                                new InsufficientAmountDialog(amount, ibdMapper).show(ibdMapper.getChildFragmentManager(), "Insufficient");
                            }
                            // The lottie view is hidden on every data response of this kind,
                            // whether or not a dialog was opened.
                            EventListBinding findOneListingBiCondition = ibdMapper.binding;
                            if (findOneListingBiCondition != null) {
                                LottieAnimationView lottieView = findOneListingBiCondition.lottieView;
                                if (lottieView != null) {
                                    Views.hide(lottieView);
                                }
                            }
                        }
                        break;
                    }
                    case 1:
                        ibdMapper.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                        break;
                    case 2:
                        // the loading status: nothing to show (the call was the when-branch's Unit)
                        break;
                    default:
                        break;
                }
                return;
            }
            // Kind 3 handles single-bet info: it updates or opens the single slip dialog from the
            // first wager selection and decides whether to schedule action 8 or 9 again on
            // betInfoHandler.
            case 3: {
                switch ((resource.status - 1)) {
                    case 0: {
                        Object data = resource.data;
                        if (data != null) {
                            GetBetInfoModel getSingleTransformer = (GetBetInfoModel) data;
                            ibdMapper.hideProgress();
                            // Any task already queued on betInfoHandler is dropped first, so each
                            // response leaves at most one newly scheduled task behind.
                            Handler handler = ibdMapper.betInfoHandler;
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }
                            // Only the first wager selection is examined; a null or empty list
                            // gives a null wagerInfo.
                            List<ResponseWagerSelectionInfo> b = getSingleTransformer.getWagerSelectionInfos();
                            ResponseWagerSelectionInfo wagerInfo;
                            if (b != null) {
                                wagerInfo = CollectionsKt.firstOrNull(b);
                            } else {
                                wagerInfo = null;
                            }
                            // isJalveDorShown is re-read from the dialog's attached state on every
                            // response, so a slip the user closed is not updated as if it were
                            // still visible.
                            boolean isAdded2 = ibdMapper.isJalveDorShown = ibdMapper.jalveDorDialog.isAdded();
                            // With no wager selection, an attached slip is dismissed and nothing
                            // is rescheduled, so the cycle on betInfoHandler ends here.
                            if (wagerInfo == null) {
                                if (isAdded2) {
                                    ibdMapper.jalveDorDialog.dismiss();
                                }
                            } else {
                                Handler pollHandler;
                                OtherSportsActionRunnable pollTask;
                                // The else branch below is taken for status 100, or for 1000 when
                                // the wager's status is 381; status 350 goes to the next block,
                                // and any other code falls into the error toast and return.
                                if (getSingleTransformer.getStatusCode() != 100
                                        && (getSingleTransformer.getStatusCode() != 1000 || wagerInfo.getStatus() != 381)) {
                                    if (getSingleTransformer.getStatusCode() != 350) {
                                        UiHelper uiHelper = UiHelper.INSTANCE;
                                        int statusCode = getSingleTransformer.getStatusCode();
                                        String message7 = "";
                                        // The scan keeps the last matching BetErrorCode; when no
                                        // code matches, the toast shows an empty string, for
                                        // example for a status code that no enum entry carries.
                                        for (BetErrorCode betErrorCode : BetErrorCode.values()) {
                                            if (betErrorCode.code == statusCode) {
                                                message7 = betErrorCode.getMessage();
                                            }
                                        }
                                        UiHelper.showToast(uiHelper, message7, 0, 56);
                                        if (ibdMapper.isJalveDorShown) {
                                            ibdMapper.jalveDorDialog.dismiss();
                                            ibdMapper.isJalveDorShown = false;
                                        }
                                        // Returning here skips the rescheduling at the end, so an
                                        // unknown status code stops further bet-info tasks.
                                        return;
                                    }
                                    // For status 350 an attached slip is told the wager status
                                    // changed, compared against the stored requestWagerSelection;
                                    // an unattached slip is opened only when both eventParlay and
                                    // jalveDorSelectedDetails are set.
                                    if (ibdMapper.isJalveDorShown) {
                                        AppHelper.getMainHandler();
                                        SingleJalveDorDialog jalveDorDetailsDialog = ibdMapper.jalveDorDialog;
                                        WagerSelectionInfo requestWagerSelection = ibdMapper.requestWagerSelection;
                                        jalveDorDetailsDialog.onWagerStatusChanged(wagerInfo, requestWagerSelection);
                                    } else if (ibdMapper.eventParlay != null && ibdMapper.jalveDorSelectedDetails != null) {
                                        (ibdMapper.jalveDorDialog = new SingleJalveDorDialog()).show(ibdMapper.getChildFragmentManager(), "Jalvedor");
                                        // The 500 ms delay lets the newly shown dialog attach
                                        // before the BetInfoStatusTask hands it data.
                                        new Handler(Looper.getMainLooper()).postDelayed(new BetInfoStatusTask(ibdMapper, getSingleTransformer, 7, wagerInfo), 500L);
                                    }
                                    // Wager status 380 with market-line status 2 cancels
                                    // betInfoHandler and returns without rescheduling; every other
                                    // 350 case schedules action 9.
                                    if (wagerInfo.getStatus() == 380 && wagerInfo.getMarketlineStatusId() == 2) {
                                        Handler handler2 = ibdMapper.betInfoHandler;
                                        if (handler2 != null) {
                                            handler2.removeCallbacksAndMessages(null);
                                        }
                                        return;
                                    }
                                    // A new handler replaces betInfoHandler, so a later response
                                    // cancels this task through the stored field.
                                    pollHandler = new Handler(Looper.getMainLooper());
                                    ibdMapper.betInfoHandler = pollHandler;
                                    pollTask = new OtherSportsActionRunnable(ibdMapper, 9);
                                } else {
                                    // An attached slip receives the bet info directly; otherwise a
                                    // new slip is shown and OtherSportsBetRunnable kind 0 hands it
                                    // the data 500 ms later.
                                    if (ibdMapper.isJalveDorShown) {
                                        AppHelper.getMainHandler();
                                        SingleJalveDorDialog singleJalveDorDialog = ibdMapper.jalveDorDialog;
                                        EventParlay eventParlay = ibdMapper.eventParlay;
                                        JalveDorSelectedDetails selectedDetails = ibdMapper.jalveDorSelectedDetails;
                                        singleJalveDorDialog.showBetInfo(getSingleTransformer, eventParlay, selectedDetails);
                                    } else {
                                        (ibdMapper.jalveDorDialog = new SingleJalveDorDialog()).show(ibdMapper.getChildFragmentManager(), "Jalvedor");
                                        new Handler(Looper.getMainLooper()).postDelayed(new OtherSportsBetRunnable(ibdMapper, getSingleTransformer, 0), 500L);
                                    }
                                    pollHandler = new Handler(Looper.getMainLooper());
                                    ibdMapper.betInfoHandler = pollHandler;
                                    pollTask = new OtherSportsActionRunnable(ibdMapper, 8);
                                }
                                // Both branches that reach here share this post, so the chosen
                                // action runs 5000 ms after the response on the handler just
                                // stored in betInfoHandler.
                                pollHandler.postDelayed(pollTask, 5000L);
                            }
                        }
                        break;
                    }
                    case 1:
                        ibdMapper.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                        break;
                    case 3: {
                        int code = resource.sbkErrorCode;
                        ibdMapper.handleSbkError(code);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            // Kind 4 handles pending wager status: it shows the outcome of wagers in the dangerous
            // dialogs, removes resolved wagers from preferences, and restarts pending polling
            // while any remain.
            case 4: {
                switch ((resource.status - 1)) {
                    case 0: {
                        Object data = resource.data;
                        if (data != null) {
                            GetPendingWagerStatusModel getPendingWagerStatusModel = (GetPendingWagerStatusModel) data;
                            // Status 370 removes the whole dangerousBall key and skips the
                            // per-wager work and the restart of polling.
                            if (getPendingWagerStatusModel.getStatusCode() == 370) {
                                ibdMapper.getPreferences().removeKey("dangerousBall");
                            } else {
                                Collection pendingWagerStatusList = getPendingWagerStatusModel.getPendingWagerStatusList();
                                // A null or empty status list does nothing at all, including the
                                // final check that would restart polling.
                                if (pendingWagerStatusList != null && !pendingWagerStatusList.isEmpty()) {
                                    // All-confirmed means every entry has confirmation status 2; a
                                    // single entry with any other status sends the flow to the
                                    // failure check.
                                    boolean allConfirmed = true;
                                    for (PendingWagerStatus pendingWagerStatus : getPendingWagerStatusModel.getPendingWagerStatusList()) {
                                        if (pendingWagerStatus.getBetConfirmationStatus() != 2) {
                                            allConfirmed = false;
                                            break;
                                        }
                                    }
                                    if (allConfirmed) {
                                        UiHelper.INSTANCE.getString(R.string.n8sbk_wager_success_content);
                                        ResponsePlaceBet placeBetResponse = ibdMapper.placeBetResponse;
                                        if (placeBetResponse != null) {
                                            // The stored placeBetResponse is logged as a
                                            // non-parlay placement with its own status code;
                                            // nothing is logged when no response was stored.
                                            ibdMapper.logBetPlaced(false, placeBetResponse, placeBetResponse.getStatusCode());
                                        }
                                    } else {
                                        // A failure is any entry with confirmation status 3 or 4;
                                        // entries still at other values count as neither confirmed
                                        // nor failed.
                                        boolean anyFailed = false;
                                        for (PendingWagerStatus pendingWagerStatus : getPendingWagerStatusModel.getPendingWagerStatusList()) {
                                            if (pendingWagerStatus.getBetConfirmationStatus() == 3 || pendingWagerStatus.getBetConfirmationStatus() == 4) {
                                                anyFailed = true;
                                                break;
                                            }
                                        }
                                        if (anyFailed) {
                                            UiHelper.INSTANCE.getString(R.string.n8sbk_wager_failed_content);
                                            if (ibdMapper.isParlayDangerousDialogShown) {
                                                // Finds the first failed entry so its wager id can
                                                // be mapped back to a combo selection of the stored
                                                // place-bet response.
                                                PendingWagerStatus failedStatus = null;
                                                for (PendingWagerStatus next : getPendingWagerStatusModel.getPendingWagerStatusList()) {
                                                    if (next.getBetConfirmationStatus() == 3 || next.getBetConfirmationStatus() == 4) {
                                                        failedStatus = next;
                                                        break;
                                                    }
                                                }
                                                if (failedStatus == null) {
                                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                                }
                                                String wagerID = failedStatus.getWagerID();
                                                ResponsePlaceBet placeBetResponse = ibdMapper.placeBetResponse;
                                                Integer comboSelectionId = null;
                                                if (placeBetResponse != null) {
                                                    List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = placeBetResponse.getWagerSelectionInfos();
                                                    if (wagerSelectionInfos != null) {
                                                        // Matches the failed wager id against the stored
                                                        // response's selections; when nothing matches, or no
                                                        // response is stored, comboSelectionId stays null.
                                                        PlaceBetWagerSelectionInfo matchingInfo = null;
                                                        for (PlaceBetWagerSelectionInfo selectionInfo : wagerSelectionInfos) {
                                                            if (Objects.equals(selectionInfo.getWagerId(), wagerID)) {
                                                                matchingInfo = selectionInfo;
                                                                break;
                                                            }
                                                        }
                                                        if (matchingInfo != null) {
                                                            comboSelectionId = matchingInfo.getComboSelectionId();
                                                        }
                                                    }
                                                }
                                                String comboName = "";
                                                if (comboSelectionId != null) {
                                                    int comboId = comboSelectionId;
                                                    // Scans the codes from createCodes19 and keeps the
                                                    // name of the last code whose ordinal equals the
                                                    // combo id, so comboName stays empty when no id was
                                                    // found or no code matches.
                                                    for (int comboSelection : SharedUtils.createCodes19()) {
                                                        if (UnboxedEnums.ordinal(comboSelection) == comboId) {
                                                            comboName = UiHelper.INSTANCE.getString(SharedUtils.getComboNameRes(comboSelection));
                                                        }
                                                    }
                                                }
                                                if (comboName.length() > 0) {
                                                    String.format(UiHelper.INSTANCE.getString(R.string.n8sbk_wager_insert_failed_content), comboName);
                                                } else {
                                                    UiHelper.INSTANCE.getString(R.string.n8sbk_wager_failed_content);
                                                }
                                            }
                                        }
                                    }
                                    // Each wager is resolved on its own: status 2 is a success, 3
                                    // or 4 a rejection, and any other status stays in preferences
                                    // for the next round.
                                    for (PendingWagerStatus pendingWagerStatus2 : getPendingWagerStatusModel.getPendingWagerStatusList()) {
                                        if (pendingWagerStatus2.getBetConfirmationStatus() == 2) {
                                            boolean dangerousDialogShown = ibdMapper.isDangerousDialogShown;
                                            ArrayList dangerousWagerIds = ibdMapper.dangerousWagerIds;
                                            // The single dangerous dialog tracks only the first id
                                            // in dangerousWagerIds, so only a confirmation of that
                                            // exact wager updates it.
                                            if (dangerousDialogShown && !dangerousWagerIds.isEmpty()
                                                    && Objects.equals(dangerousWagerIds.get(0), pendingWagerStatus2.getWagerID())) {
                                                ibdMapper.dangerousErrorDialog.showSuccessStatus(pendingWagerStatus2.getWagerID());
                                            }
                                            // The parlay dialog accepts any id in
                                            // dangerousWagerIds, so each confirmed leg of a parlay
                                            // reports success separately.
                                            if (ibdMapper.isParlayDangerousDialogShown && !dangerousWagerIds.isEmpty()
                                                    && dangerousWagerIds.contains(pendingWagerStatus2.getWagerID())) {
                                                ibdMapper.parlayDangerousErrorDialog.showSuccess(pendingWagerStatus2.getWagerID());
                                            }
                                            // Confirmed wagers leave preferences, which shrinks
                                            // the set checked at the end of this branch.
                                            ibdMapper.getPreferences().removeDangerousBall(pendingWagerStatus2.getWagerID());
                                            continue;
                                        }
                                        if (pendingWagerStatus2.getBetConfirmationStatus() != 3
                                                && pendingWagerStatus2.getBetConfirmationStatus() != 4) {
                                            continue;
                                        }
                                        // Rejected wagers leave preferences too, but only the
                                        // single dangerous dialog gets a per-wager rejection; the
                                        // parlay dialog is handled once below.
                                        ibdMapper.getPreferences().removeDangerousBall(pendingWagerStatus2.getWagerID());
                                        if (ibdMapper.isDangerousDialogShown) {
                                            ibdMapper.dangerousErrorDialog.showRejectedStatus(pendingWagerStatus2.getWagerID());
                                        }
                                    }
                                    // One rejected or failed leg is enough to mark the whole
                                    // parlay rejected, and showRejected runs once per response,
                                    // not once per leg.
                                    if (ibdMapper.isParlayDangerousDialogShown) {
                                        boolean parlayFailed = false;
                                        for (PendingWagerStatus pendingWagerStatus3 : getPendingWagerStatusModel.getPendingWagerStatusList()) {
                                            if (pendingWagerStatus3.getBetConfirmationStatus() == 3 || pendingWagerStatus3.getBetConfirmationStatus() == 4) {
                                                parlayFailed = true;
                                                break;
                                            }
                                        }
                                        if (parlayFailed) {
                                            ibdMapper.parlayDangerousErrorDialog.showRejected();
                                        }
                                    }
                                    // Keep polling while wagers are still pending
                                    if (!ibdMapper.getPreferences().getDangerousBalls().isEmpty()) {
                                        // For example, wager A at status 2 and wager B at status
                                        // 1: A is removed from preferences, B remains, so the set
                                        // is not empty and polling is started again.
                                        ibdMapper.startPendingWagerPolling();
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 1:
                        ibdMapper.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                        break;
                    case 3: {
                        int code = resource.sbkErrorCode;
                        ibdMapper.handleSbkError(code);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            // Kind 5 handles single-bet placement: it stores the response, then either updates an
            // open slip on status 1000, completes a success, reports a dangerous or failed bet, or
            // asks for the balance again.
            case 5: {
                switch ((resource.status - 1)) {
                    case 0: {
                        Object data = resource.data;
                        if (data != null) {
                            ResponsePlaceBet responsePlaceBet = (ResponsePlaceBet) data;
                            // The response is stored before any branch, so kind 4 can later log it
                            // and map failed wager ids back to combo selections.
                            ibdMapper.isPlacingBet = false;
                            ibdMapper.placeBetResponse = responsePlaceBet;
                            // The slip-update path needs both status 1000 and an open slip; either
                            // missing sends the response down the dismiss-and-report path.
                            if (responsePlaceBet.getStatusCode() == 1000 && ibdMapper.isJalveDorShown) {
                                List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = responsePlaceBet.getWagerSelectionInfos();
                                PlaceBetWagerSelectionInfo placeBetWagerSelectionInfo;
                                if (wagerSelectionInfos != null) {
                                    placeBetWagerSelectionInfo = CollectionsKt.firstOrNull(wagerSelectionInfos);
                                } else {
                                    placeBetWagerSelectionInfo = null;
                                }
                                Integer statusMessageCode = null;
                                if (placeBetWagerSelectionInfo != null) {
                                    String betStatusMessage = placeBetWagerSelectionInfo.getBetStatusMessage();
                                    if (betStatusMessage != null) {
                                        // toIntOrNull returns null for text that is not an
                                        // integer, so a message such as abc is treated the same as
                                        // a missing one.
                                        statusMessageCode = StringsKt.toIntOrNull(betStatusMessage);
                                    }
                                }
                                // Only message codes 381 and 1107 pass the updated selections to
                                // handleOddsChange; any other code, including none, shows the
                                // placement error and clears the slip.
                                if ((statusMessageCode == null || statusMessageCode.intValue() != 381)
                                        && (statusMessageCode == null || statusMessageCode.intValue() != 1107)) {
                                    UiHelper uiHelper7 = UiHelper.INSTANCE;
                                    UiHelper.showToast(uiHelper7, uiHelper7.getString(R.string.n8sbk_bet_placement_error), 3, 32);
                                    ibdMapper.clearJalveDor();
                                } else {
                                    ibdMapper.jalveDorDialog.handleOddsChange(responsePlaceBet.getUpdatedWagerSelectionInfos());
                                }
                                // Runs after both outcomes; the old betInfoHandler task is
                                // cancelled and action 7 is posted 5000 ms later on a new stored
                                // handler.
                                ibdMapper.jalveDorDialog.refreshMarketStatus();
                                if (ibdMapper.betInfoHandler != null) {
                                    ibdMapper.betInfoHandler.removeCallbacksAndMessages(null);
                                }
                                (ibdMapper.betInfoHandler = new Handler(Looper.getMainLooper())).postDelayed(new OtherSportsActionRunnable(ibdMapper, 7), 5000L);
                            } else {
                                // Every non-1000 result, or a 1000 result with no slip open,
                                // closes the slip and clears its shown flag before reporting.
                                ibdMapper.jalveDorDialog.dismissDialog();
                                ibdMapper.isJalveDorShown = false;
                                AppHelper.getMainHandler();
                                // Success needs status 100 and a first selection with confirmation
                                // status 2; it then runs onBetSuccess, opens the result dialog,
                                // logs the bet, and returns before hideProgress.
                                if (responsePlaceBet.getStatusCode() == 100) {
                                    List<PlaceBetWagerSelectionInfo> wagerSelectionInfos2 = responsePlaceBet.getWagerSelectionInfos();
                                    PlaceBetWagerSelectionInfo placeBetWagerSelectionInfo2;
                                    if (wagerSelectionInfos2 != null
                                            && (placeBetWagerSelectionInfo2 = CollectionsKt.firstOrNull(wagerSelectionInfos2)) != null
                                            && placeBetWagerSelectionInfo2.getBetConfirmationStatus() == 2) {
                                        ibdMapper.onBetSuccess();
                                        JalveDorSelectedDetails selectedDetails = ibdMapper.jalveDorSelectedDetails;
                                        RequestPlaceBetModel placeBetRequest = ibdMapper.placeBetRequest;
                                        new JalveDorResultDialog(selectedDetails, responsePlaceBet, placeBetRequest, ibdMapper, ibdMapper)
                                                .show(ibdMapper.getChildFragmentManager(), "SuccessBet");
                                        ibdMapper.logBetPlaced(false, responsePlaceBet, responsePlaceBet.getStatusCode());
                                        return;
                                    }
                                }
                                // Status 1103 or a negative member balance goes to the
                                // insufficient-balance dialog, shown once kind 2 answers the
                                // balance asked again. Every other non-success goes
                                // through the dangerous-bet path.
                                if (responsePlaceBet.getStatusCode() != 1103 && !(ibdMapper.memberBalance < 0.0)) {
                                    // With at least one selection the dangerous result dialog
                                    // opens and its shown flag is set; with none, the placement
                                    // error toast shows and the slip is cleared.
                                    List<PlaceBetWagerSelectionInfo> wagerSelectionInfos3 = responsePlaceBet.getWagerSelectionInfos();
                                    if (wagerSelectionInfos3 != null && !wagerSelectionInfos3.isEmpty()) {
                                        JalveDorSelectedDetails selectedDetails = ibdMapper.jalveDorSelectedDetails;
                                        RequestPlaceBetModel placeBetRequest = ibdMapper.placeBetRequest;
                                        (ibdMapper.dangerousErrorDialog = new JalveDorResultDialog(selectedDetails, placeBetRequest, responsePlaceBet, ibdMapper))
                                                .show(ibdMapper.getChildFragmentManager(), "DangerousBet");
                                        ibdMapper.isDangerousDialogShown = true;
                                        PlaceBetWagerSelectionInfo placeBetWagerSelectionInfo3 = CollectionsKt.first(responsePlaceBet.getWagerSelectionInfos());
                                        // Only confirmation status 1 starts tracking:
                                        // dangerousWagerIds is reduced to this one wager id, which
                                        // is also added to preferences before polling starts.
                                        if (placeBetWagerSelectionInfo3.getBetConfirmationStatus() == 1) {
                                            ArrayList dangerousWagerIds = ibdMapper.dangerousWagerIds;
                                            if (!dangerousWagerIds.isEmpty()) {
                                                dangerousWagerIds.clear();
                                            }
                                            dangerousWagerIds.add(placeBetWagerSelectionInfo3.getWagerId());
                                            ibdMapper.getPreferences().addDangerousBall(placeBetWagerSelectionInfo3.getWagerId());
                                            ibdMapper.startPendingWagerPolling();
                                        }
                                    } else {
                                        UiHelper uiHelper8 = UiHelper.INSTANCE;
                                        UiHelper.showToast(uiHelper8, uiHelper8.getString(R.string.n8sbk_bet_placement_error), 3, 32);
                                        ibdMapper.clearJalveDor();
                                    }
                                } else {
                                    // the amount missing is shown against the balance asked again for the
                                    // refusal (kind 2): the one the slip was opened with may be behind
                                    ibdMapper.balanceRefused = true;
                                    // loadBalance is called after the flag is set, so the balance
                                    // kind sees the flag when its response arrives.
                                    ibdMapper.loadBalance();
                                }
                                // Every non-success outcome of this path hides progress, including
                                // the balance-refused case.
                                ibdMapper.hideProgress();
                            }
                        }
                        break;
                    }
                    case 1:
                        ibdMapper.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                        break;
                    case 3: {
                        int code = resource.sbkErrorCode;
                        ibdMapper.handleSbkError(code);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            // Kind 6 handles parlay bet info: it stores the info, shows or refreshes the parlay
            // slip, and posts action 11 again; the response is ignored without the selectedParley
            // preference or while a parlay bet is being placed.
            case 6: {
                switch ((resource.status - 1)) {
                    case 0: {
                        Object data = resource.data;
                        if (data != null) {
                            if (ibdMapper.getPreferences().hasKey("selectedParley")) {
                                GetBetInfoModel getBetInfoModel = (GetBetInfoModel) data;
                                ibdMapper.hideProgress();
                                // While isPlacingParlayBet is true the response is dropped
                                // entirely, including the rescheduling of action 11.
                                if (!ibdMapper.isPlacingParlayBet) {
                                    // The stored info is what kind 7 later reads for the success
                                    // fragment's selection list.
                                    ibdMapper.parlayBetInfo = getBetInfoModel;
                                    Handler handler5 = ibdMapper.parlayBetInfoHandler;
                                    if (handler5 != null) {
                                        handler5.removeCallbacksAndMessages(null);
                                    }
                                    // Codes 100, 380 and 350 are accepted; any other code shows
                                    // the same last-match error lookup as kind 3 and dismisses the
                                    // single slip, not the parlay slip, without rescheduling.
                                    if (getBetInfoModel.getStatusCode() != 100 && getBetInfoModel.getStatusCode() != 380
                                            && getBetInfoModel.getStatusCode() != 350) {
                                        UiHelper uiHelper10 = UiHelper.INSTANCE;
                                        int statusCode3 = getBetInfoModel.getStatusCode();
                                        String message15 = "";
                                        for (BetErrorCode element : BetErrorCode.values()) {
                                            if (element.code == statusCode3) {
                                                message15 = element.getMessage();
                                            }
                                        }
                                        UiHelper.showToast(uiHelper10, message15, 0, 56);
                                        if (ibdMapper.isJalveDorShown) {
                                            ibdMapper.jalveDorDialog.dismiss();
                                            ibdMapper.isJalveDorShown = false;
                                        }
                                    } else {
                                        // The parlay flag is refreshed from the dialog's attached
                                        // state, so a closed parlay slip gets a new dialog below.
                                        ibdMapper.isParlayJalveDorShown = ibdMapper.parlayJalveDorDialog.isAdded();
                                        List<ResponseWagerSelectionInfo> b5 = getBetInfoModel.getWagerSelectionInfos();
                                        if (b5 != null && !b5.isEmpty()) {
                                            // A newly created parlay slip gets the fragment as its
                                            // listener right after show; an attached one keeps the
                                            // listener it already has.
                                            if (!ibdMapper.isParlayJalveDorShown) {
                                                (ibdMapper.parlayJalveDorDialog = new ParlayJalveDorFragment())
                                                        .show(ibdMapper.getChildFragmentManager(), "ParlayJalveDor");
                                                ParlayJalveDorFragment parlayJalveDorFragment = ibdMapper.parlayJalveDorDialog;
                                                parlayJalveDorFragment.parlayListener = ibdMapper;
                                            }
                                            // OtherSportsBetRunnable kind 1 hands the info over
                                            // 500 ms later, and action 11 is posted 5000 ms later
                                            // on a new parlayBetInfoHandler; an empty selection
                                            // list schedules neither.
                                            new Handler(Looper.getMainLooper()).postDelayed(new OtherSportsBetRunnable(ibdMapper, getBetInfoModel, 1), 500L);
                                            (ibdMapper.parlayBetInfoHandler = new Handler(Looper.getMainLooper())).postDelayed(new OtherSportsActionRunnable(ibdMapper, 11), 5000L);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 1:
                        ibdMapper.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                        break;
                    case 3: {
                        int code = resource.sbkErrorCode;
                        ibdMapper.handleSbkError(code);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            // Kind 7 handles parlay placement: the slip always closes, then a success fragment, a
            // dangerous parlay dialog, a toast, or a balance refresh follows depending on status
            // and the first selection.
            case 7: {
                switch ((resource.status - 1)) {
                    case 0: {
                        Object data = resource.data;
                        if (data != null) {
                            ResponsePlaceBet responseParlayBet = (ResponsePlaceBet) data;
                            ibdMapper.parlayJalveDorDialog.dismissDialog();
                            ibdMapper.isPlacingParlayBet = false;
                            AppHelper.getMainHandler();
                            int statusCode = responseParlayBet.getStatusCode();
                            List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = responseParlayBet.getWagerSelectionInfos();
                            PlaceBetWagerSelectionInfo placeBetWagerSelectionInfo;
                            if (wagerSelectionInfos != null) {
                                placeBetWagerSelectionInfo = CollectionsKt.firstOrNull(wagerSelectionInfos);
                            } else {
                                placeBetWagerSelectionInfo = null;
                            }
                            // Stored for kind 4, which maps failed wager ids back through this
                            // response's selections.
                            ibdMapper.placeBetResponse = responseParlayBet;
                            // Success needs status 100 and a first selection with confirmation
                            // status 2; a null first selection never counts as success.
                            if (statusCode == 100 && placeBetWagerSelectionInfo != null
                                    && placeBetWagerSelectionInfo.getBetConfirmationStatus() == 2) {
                                if (responseParlayBet.getStatusCode() == 100) {
                                    ibdMapper.onBetSuccess();
                                    RequestPlaceBetModel parlayRequest = ibdMapper.parlayPlaceBetRequest;
                                    GetBetInfoModel parlayBetInfo = ibdMapper.parlayBetInfo;
                                    List betInfoSelections = parlayBetInfo != null ? parlayBetInfo.getWagerSelectionInfos() : null;
                                    String currentParlayBetTotal = ibdMapper.currentParlayBetTotal;
                                    new JalveDorSuccessFragment(responseParlayBet, parlayRequest, betInfoSelections, currentParlayBetTotal, ibdMapper)
                                            .show(ibdMapper.getChildFragmentManager(), "ParlaySuccessBet");
                                    ibdMapper.logBetPlaced(true, responseParlayBet, statusCode);
                                }
                            } else if (statusCode != 1103 && !(ibdMapper.memberBalance < 0.0)) {
                                String betStatusMessage;
                                Integer statusMessageCode;
                                if (placeBetWagerSelectionInfo != null
                                        && (betStatusMessage = placeBetWagerSelectionInfo.getBetStatusMessage()) != null) {
                                    statusMessageCode = StringsKt.toIntOrNull(betStatusMessage);
                                } else {
                                    statusMessageCode = null;
                                }
                                // Confirmation status 1 tracks every leg: dangerousWagerIds is
                                // replaced by all wager ids of the response, stored in
                                // preferences, polling starts, and the parlay dangerous dialog
                                // opens.
                                if (placeBetWagerSelectionInfo != null && placeBetWagerSelectionInfo.getBetConfirmationStatus() == 1) {
                                    ArrayList dangerousWagerIds = ibdMapper.dangerousWagerIds;
                                    if (!dangerousWagerIds.isEmpty()) {
                                        dangerousWagerIds.clear();
                                    }
                                    List<PlaceBetWagerSelectionInfo> betSelections = responseParlayBet.getWagerSelectionInfos();
                                    // collectionSizeOrDefault uses the list's size as the initial
                                    // capacity, or 10 when the size is not known.
                                    ArrayList<String> wagerIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(betSelections, 10));
                                    for (PlaceBetWagerSelectionInfo selectionInfo : betSelections) {
                                        wagerIds.add(selectionInfo.getWagerId());
                                    }
                                    dangerousWagerIds.addAll(wagerIds);
                                    ibdMapper.getPreferences().addDangerousBalls(dangerousWagerIds);
                                    ibdMapper.startPendingWagerPolling();
                                    RequestPlaceBetModel parlayRequest = ibdMapper.parlayPlaceBetRequest;
                                    String currentParlayBetTotal = ibdMapper.currentParlayBetTotal;
                                    (ibdMapper.parlayDangerousErrorDialog = new ParlayDialog(responseParlayBet, parlayRequest, currentParlayBetTotal, ibdMapper))
                                            .show(ibdMapper.getChildFragmentManager(), "DangerousBet");
                                    ibdMapper.isParlayDangerousDialogShown = true;
                                } else {
                                    UiHelper uiHelper;
                                    String message;
                                    // Message code 1107 shows the odds-changed toast; otherwise a
                                    // rejected first selection shows the rejection toast, and
                                    // status 1000 shows the placement error and clears the slip.
                                    if (statusMessageCode == null || statusMessageCode.intValue() != 1107) {
                                        if (placeBetWagerSelectionInfo != null
                                                && placeBetWagerSelectionInfo.getBetConfirmationStatus() == BetState.REJECTED.code) {
                                            uiHelper = UiHelper.INSTANCE;
                                            message = uiHelper.getString(R.string.n8sbk_place_bet_rejected);
                                            UiHelper.showToast(uiHelper, message, 3, 32);
                                        } else if (responseParlayBet.getStatusCode() == 1000) {
                                            UiHelper errorHelper = UiHelper.INSTANCE;
                                            UiHelper.showToast(errorHelper, errorHelper.getString(R.string.n8sbk_bet_placement_error), 3, 32);
                                            ibdMapper.clearJalveDor();
                                        }
                                    } else {
                                        uiHelper = UiHelper.INSTANCE;
                                        message = BetErrorCode.ODDS_CHANGED.getMessage();
                                        UiHelper.showToast(uiHelper, message, 3, 32);
                                    }
                                }
                            } else {
                                // the amount missing is shown against the balance asked again for the
                                // refusal (kind 2): the one the slip was opened with may be behind
                                ibdMapper.parlayBalanceRefused = true;
                                // Same refresh as the single-bet path, using the parlay flag so
                                // the balance kind sums every leg's stake.
                                ibdMapper.loadBalance();
                            }
                            // Runs for every data response of this kind, including success, unlike
                            // the single-bet path, which returns before hiding progress.
                            ibdMapper.hideProgress();
                        }
                        break;
                    }
                    case 1:
                        ibdMapper.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        UiHelper.showToast(UiHelper.INSTANCE, String.valueOf(resource.message), 3, 48);
                        break;
                    case 3: {
                        int code = resource.sbkErrorCode;
                        ibdMapper.handleSbkError(code);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            // Kind 8 is the favourite-events list; kind 9 and any other index outside 0 to 8 go to
            // the add-favourite handler.
            case 8:
                onGetFavEventsResult(resource);
                return;
            default:
                onAddFavEventResult(resource);
                return;
        }
    }

    /**
     * Entry point for the observer: it unwraps a one-shot holder when given one, then passes the
     * Resource to handleResult, and always returns Unit.
     */
    @Override
    public final Object invoke(Object o) {
        // the view models post a Resource or a one-shot ResourceHolder (ResourceEvents)
        if (o instanceof ResourceHolder) {
            // ResourceEvents.take yields null once the event has been consumed, and that case
            // returns without handling, so a holder is processed at most once.
            o = ResourceEvents.take(o);
            if (o == null) return Unit.INSTANCE;
        }
        Unit result = Unit.INSTANCE;
        // Every index, including the default, makes the same cast and call; the branching by kind
        // happens inside handleResult.
        switch (this.index) {
            case 0:
                handleResult((Resource) o);
                return result;
            case 1:
                handleResult((Resource) o);
                return result;
            case 2:
                handleResult((Resource) o);
                return result;
            case 3:
                handleResult((Resource) o);
                return result;
            case 4:
                handleResult((Resource) o);
                return result;
            case 5:
                handleResult((Resource) o);
                return result;
            case 6:
                handleResult((Resource) o);
                return result;
            case 7:
                handleResult((Resource) o);
                return result;
            case 8:
                handleResult((Resource) o);
                return result;
            default:
                handleResult((Resource) o);
                return result;
        }
    }
}
