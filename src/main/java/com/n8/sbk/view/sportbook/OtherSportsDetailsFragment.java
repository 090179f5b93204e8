package com.n8.sbk.view.sportbook;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel;
import com.n8.sbk.model.sbkmodel.im.IMSport;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.StreamVideo;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.requests.RequestBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetFavEventsModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetPendingWagerStatusModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.betting.SbkIMViewModel;
import app.databinding.EventListBinding;
import app.jalvedor.BalanceDialog;
import app.jalvedor.MarketListAdapter;
import app.jalvedor.ParlayEvents;
import app.lobby.events.ResourceEvents;
import app.sbk.util.SbkUtils;
import app.ui.callback.ViewCallback;
import app.ui.player.BasePlayerFragment;
import app.ui.player.FragmentSupplier;
import app.util.AppConfig;
import app.util.BadgeView;
import app.util.BetPreferences;
import app.util.FloatingPlayer;
import app.util.ProductCategory;
import app.util.UiHelper;
import app.util.ViewActionListener;
import app.util.Views;
import app.velderio.ui.AmountListener;
import app.velderio.ui.OtherSportsActionRunnable;
import app.velderio.ui.OtherSportsResponseHandler;
import app.velderio.ui.RefreshCallback;
import jalvedor.ActionCallback;
import jalvedor.BooleanResultCallback;
import jalvedor.ConfirmationListener;
import jalvedor.JalveDorActions;
import jalvedor.JalveDorResultDialog;
import jalvedor.ParlayDialog;
import jalvedor.ParlayJalveDorFragment;
import jalvedor.ParlayResultListener;
import jalvedor.PlaceBetListener;
import jalvedor.SelectedParleyListener;
import jalvedor.SingleJalveDorDialog;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;

/**
 * The IM details screen of a sport other than soccer and basketball (the lobby opens it with "selectedEvent",
 * "selectedSport", "selectedLeague" and "selectedGamePlay"). It shows the event (header, stream, market lines),
 * keeps it fresh, and runs the single slip (SingleJalveDorDialog: bet info polled every 5 s, then the bet) and the
 * IM parlay (ParlayJalveDorFragment), with the dangerous-bet follow-up of pending wagers. The answers arrive in
 * OtherSportsResponseHandler, one kind per LiveData of SbkIMViewModel; the timed steps are
 * OtherSportsActionRunnable's codes.
 */
public final class OtherSportsDetailsFragment extends BasePlayerFragment implements ViewActionListener, PlaceBetListener,
        JalveDorActions, ConfirmationListener, BooleanResultCallback, ActionCallback, ParlayResultListener,
        SelectedParleyListener, AmountListener, BalanceDialog, ViewCallback {
    public static final int DEFAULT_SPORT_ID = 0;
    public static final int INIT_FLAG = 0;
    /** Delay between two reloads of the event. */
    public static final long RELOAD_INTERVAL = 10000L;

    public final Lazy imViewModel;

    public int eventId;
    public int sportId;
    public int leagueId;
    public int selectedGamePlay;
    /** The market line the screen was opened for (0: the whole event). */
    public int selectedMarketLineId;
    public FloatingPlayer liveStreamUtils;
    public GetSelectedEventInfoModel eventInfo;
    public Event event;
    /** The event's market lines (the screen's list: MarketListAdapter's mode 1, as the basketball screen's). */
    public RecyclerView.Adapter jalveDorAdapter;
    public Map collapsedItems = new LinkedHashMap();
    public int selectedBetTypeId;

    public Handler getFavEventsHandler;
    public Handler betInfoHandler;
    public Handler parlayBetInfoHandler;
    public Handler eventInfoHandler;
    public final Handler pendingWagerHandler = new Handler(Looper.getMainLooper());
    public Job eventInfoJob;

    public boolean isLoadingFavEvents;
    public boolean isEventInfoLoaded;
    public boolean isEventInfoAvailable;
    public boolean isRefreshing;

    // The single slip: the tapped leg, its bet info request and the bet.
    public SingleJalveDorDialog jalveDorDialog = new SingleJalveDorDialog();
    public boolean isJalveDorShown;
    /** Set once the single slip shows bet info: the 5 s bet info poll then runs. */
    public boolean parlayBusy;
    public EventParlay eventParlay;
    public JalveDorSelectedDetails jalveDorSelectedDetails;
    public WagerSelectionInfo requestWagerSelection;
    public RequestPlaceBetModel placeBetRequest;
    public boolean isPlacingBet;
    public ResponsePlaceBet placeBetResponse;
    public double memberBalance;
    // a bet refused for want of balance waits for the balance asked again (OtherSportsResponseHandler kinds 5 and 2)
    public boolean balanceRefused;
    // a parlay's the same way (kinds 7 and 2)
    public boolean parlayBalanceRefused;

    // The parlay slip.
    public ParlayJalveDorFragment parlayJalveDorDialog = new ParlayJalveDorFragment();
    /** The parlay button's count of legs. */
    public BadgeView parlayBadge;
    public boolean isParlayJalveDorShown;
    /** Set while a parlay bet is being placed: the parlay bet info poll pauses. */
    public boolean parlayLocked;
    public GetBetInfoModel parlayBetInfo;
    public RequestPlaceBetModel parlayPlaceBetRequest;
    public boolean isPlacingParlayBet;
    public String currentParlayBetTotal = "";

    // Bets the provider holds as "dangerous" (pending): their dialogs and wager ids.
    public JalveDorResultDialog dangerousErrorDialog;
    public boolean isDangerousDialogShown;
    public ParlayDialog parlayDangerousErrorDialog;
    public boolean isParlayDangerousDialogShown;
    public final ArrayList dangerousWagerIds = new ArrayList();

    public OtherSportsDetailsFragment() {
        this.imViewModel = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SbkIMViewModel.class), null, new FragmentSupplier(this, 0), null, null, null);
    }

    public final BetPreferences getPreferences() {
        return (BetPreferences) getPrefsLazy().getValue();
    }

    private SbkIMViewModel imViewModel() {
        return (SbkIMViewModel) imViewModel.getValue();
    }

    private String loginName() {
        String loginName = getPreferences().prefs.getString("loginName", null);
        return loginName == null ? "" : loginName;
    }

    private String token() {
        String token = getPreferences().prefs.getString("tokenIM", null);
        return token == null ? "" : token;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateBinding(R.layout.n8sbk_fragment_general_sport_details, inflater, container);
        EventListBinding binding = this.binding;
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            navigateBack();
            return;
        }
        eventId = arguments.getInt("selectedEvent");
        sportId = arguments.getInt("selectedSport");
        leagueId = arguments.getInt("selectedLeague");
        selectedGamePlay = arguments.getInt("selectedGamePlay");
        getFavEventsHandler = new Handler(Looper.getMainLooper());
        eventInfoHandler = new Handler(Looper.getMainLooper());
        liveStreamUtils = new FloatingPlayer(requireActivity(), requireContext(), this, binding);
        // system back leaves as the close does, so the lobby shows the chosen sport again
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        });
        Bundle streamArgs = new Bundle();
        streamArgs.putInt("selectedEvent", eventId);
        streamArgs.putInt("selectedSport", sportId);
        streamArgs.putInt("selectedLeague", leagueId);
        streamArgs.putInt("selectedGamePlay", selectedGamePlay);
        liveStreamUtils.extras.putAll(streamArgs);
        // the match's streams, as the lobby's live-stream list keeps them
        Map<Integer, List<StreamVideo>> streams = getPreferences().getLiveStreams(ProductCategory.IM).get(sportId);
        List<Uri> urls = new ArrayList<>();
        for (StreamVideo video : streams != null && streams.containsKey(eventId) ? streams.get(eventId) : new ArrayList<StreamVideo>()) {
            urls.add(Uri.parse(video.getUrl()));
        }
        liveStreamUtils.setStreamUrls(urls);
        if (!getPreferences().prefs.getBoolean("isStatementNav", false)) {
            getPreferences().putInt(selectedGamePlay, "prevSelectedGamePlay");
            getPreferences().putInt(sportId, "prevSelectedSport");
        }
        SbkIMViewModel viewModel = imViewModel();
        observe(viewModel.getResultsLiveData(), 0);
        observe(viewModel.pendingWagerLiveData, 1);
        observe(getViewModel().getResult(), 2);
        observe(viewModel.getLeaguesLiveData(), 3);
        observe(viewModel.getEventsLiveData(), 4);
        observe(viewModel.getStatusLiveData(), 5);
        observe(viewModel.getOddsLiveData(), 6);
        observe(viewModel.getMarketsLiveData(), 7);
        observe(viewModel.getSelectionsLiveData(), 8);
        observe(viewModel.eventResultLiveData, 9);
        if (binding != null) {
            binding.refreshLayout.setOnRefreshListener(new RefreshCallback(this, 1));
            // the binding's click listener hands the taps of its views to onViewShown
            binding.bindViewModel(this);
            // the star sits on the bet types' row, which this screen leaves empty: the market list would take its touches
            binding.iconSecond.bringToFront();
            parlayBadge = new BadgeView(requireContext());
            parlayBadge.attachTo(binding.oddsLayout);
            updateParlayBadge();
        }
        loadBalance();
        updateEventDetails(this);
        view.postDelayed(new OtherSportsActionRunnable(this, 0), 500L);
        if (!getPreferences().getDangerousBalls().isEmpty()) {
            requestPendingWagerStatus();
        }
    }

    private void observe(androidx.lifecycle.LiveData liveData, int kind) {
        ResourceEvents.observe(liveData, getViewLifecycleOwner(), new OtherSportsResponseHandler(this, kind));
    }

    /** The member's balance (the insufficient-balance check of the slips). */
    public final void loadBalance() {
        if (binding != null) {
            Views.show(binding.lottieView);
        }
        getViewModel().postRequest(UiHelper.buildRequest());
    }

    /** Asks for the event; the answer comes to kind 1. Reloads every 10 s while the screen lives. */
    public final void requestSelectedEventInfo() {
        eventInfoHandler.removeCallbacksAndMessages(null);
        RequestSelectedEventInfoModel request = new RequestSelectedEventInfoModel(CollectionsKt.listOf(eventId), true, "",
                getPreferences().getOddsValue(ProductCategory.IM), sportId, null, SbkUtils.buildEncryptedToken(), token(),
                AppConfig.getLangCode(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        if (eventInfoJob != null) {
            eventInfoJob.cancel(null);
        }
        eventInfoJob = imViewModel().fetchSelectedEventInfo(request);
        eventInfoHandler.postDelayed(new OtherSportsActionRunnable(this, 1), RELOAD_INTERVAL);
    }

    /** Pull-to-refresh, or the screen coming back: the event and the balance again. */
    public final void reloadData() {
        isRefreshing = false;
        requestSelectedEventInfo();
        loadBalance();
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        reloadData();
    }

    /** The member's favourite events (kind 8 marks the event's star). */
    public static void updateEventDetails(OtherSportsDetailsFragment fragment) {
        fragment.isLoadingFavEvents = true;
        fragment.getFavEventsHandler.removeCallbacksAndMessages(null);
        List empty = CollectionsKt.emptyList();
        RequestGetFavEventsModel request = new RequestGetFavEventsModel(empty, empty, false, AppConfig.getLangCode(), "", empty,
                fragment.loginName(), fragment.getPreferences().getOddsValue(ProductCategory.IM), 1, empty, empty,
                CollectionsKt.listOf(fragment.sportId), SbkUtils.buildEncryptedToken(), fragment.token());
        fragment.imViewModel().fetchFavEvents(request);
    }

    /** The star: the event leaves the member's favourites if it is one, else joins them (kinds 0 and 9). */
    public final void toggleFavourite() {
        boolean favourite = false;
        List favourites = getPreferences().getSportFavEvents().get(sportId);
        if (favourites != null) {
            for (Object item : favourites) {
                favourite |= ((Event) item).getEventId() == eventId;
            }
        }
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        com.n8.sbk.model.sbkmodel.im.requests.RequestFavEventModel request = new com.n8.sbk.model.sbkmodel.im.requests.RequestFavEventModel(
                CollectionsKt.listOf(eventId), AppConfig.getLangCode(), loginName(), sportId, SbkUtils.buildEncryptedToken(), token());
        if (favourite) {
            imViewModel().removeFavEvent(request);
        } else {
            imViewModel().addFavEvent(request);
        }
    }

    /** The event's answer: header, stream and market lines. */
    public static void showEventInfo(OtherSportsDetailsFragment fragment, GetSelectedEventInfoModel model) {
        fragment.eventInfo = model;
        Event event = null;
        List<IMSport> sports = model.getSports();
        if (sports != null) {
            for (IMSport sport : sports) {
                for (Event candidate : sport.getEvents()) {
                    if (candidate.getEventId() == fragment.eventId) {
                        event = candidate;
                    }
                }
            }
        }
        List oldMarketLines = fragment.event != null ? fragment.event.getMarketLines() : new ArrayList();
        fragment.event = event;
        EventListBinding binding = fragment.binding;
        if (event == null || binding == null) {
            fragment.hideProgress();
            return;
        }
        fragment.showMatchHeader(event);
        ArrayList events = new ArrayList();
        events.add(event);
        fragment.jalveDorAdapter = new MarketListAdapter(event.getMarketLines(), SbkUtils.toBetTypeDetails(event.getMarketLines()),
                events, fragment.sportId, fragment, fragment.collapsedItems, oldMarketLines, fragment.selectedBetTypeId);
        if (binding.marketRecycler.getLayoutManager() == null) {
            binding.marketRecycler.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        }
        binding.marketRecycler.setItemAnimator(null);
        binding.marketRecycler.setAdapter(fragment.jalveDorAdapter);
        // the stream's Watch, for a match that has a stream
        Views.showIf(binding.noticeText, !fragment.liveStreamUtils.getStreamUrls().isEmpty());
        fragment.notifyAdaptersChanged();
        fragment.hideProgress();
    }

    /** The market lines changed: the list shows them again. */
    public final void notifyAdaptersChanged() {
        if (jalveDorAdapter != null) {
            jalveDorAdapter.notifyItemRangeChanged(0, jalveDorAdapter.getItemCount());
        }
    }

    /** A price of the list was tapped (MarketListAdapter): the leg's bet info and the balance are asked for (as the soccer screen's selectWager). */
    @Override
    public final void selectEventForParlay(Event event, int marketlineId, WagerSelectionInfo info, JalveDorSelectedDetails details) {
        UiHelper.performClickFeedback();
        jalveDorSelectedDetails = details;
        requestBetInfo(ParlayEvents.toEventParlay(event), info);
        loadBalance();
    }

    /** The collapse state of the bet type's market lines. */
    @Override
    public final void onWagerOdds(int betTypeId, Map collapsed) {
        selectedBetTypeId = betTypeId;
        collapsedItems = collapsed;
    }

    /** The tapped price is let go. */
    @Override
    public final void clear() {
        clearJalveDor();
        updateParlayBadge();
    }

    /** A leg was tapped: its bet info is asked for (kind 3), then the single slip shows it and polls it. */
    public final void requestBetInfo(EventParlay parlay, WagerSelectionInfo wagerSelection) {
        if (betInfoHandler != null) {
            betInfoHandler.removeCallbacksAndMessages(null);
        }
        eventParlay = parlay;
        requestWagerSelection = wagerSelection;
        RequestBetInfoModel request = new RequestBetInfoModel(AppConfig.getLangCode(), loginName(), SbkUtils.buildEncryptedToken(),
                token(), CollectionsKt.listOf(wagerSelection), 1);
        imViewModel().fetchBetInfo(request);
    }

    /** The stored parlay legs still open for parlays: their bet info (kind 6), every 5 s while the slip is open. */
    public final void requestParlayBetInfo() {
        updateParlayBadge();
        if (parlayBetInfoHandler != null) {
            parlayBetInfoHandler.removeCallbacksAndMessages(null);
        }
        List<WagerSelectionInfo> selections = new ArrayList<>();
        for (SelectedParley parley : getPreferences().getSelectedParleys()) {
            if (parley.getEvent().getOpenParlay() && !parley.getWagerSelectionInfo().getIsLocked()) {
                selections.add(parley.getWagerSelectionInfo());
            }
        }
        if (selections.isEmpty()) {
            return;
        }
        RequestBetInfoModel request = new RequestBetInfoModel(AppConfig.getLangCode(), loginName(), SbkUtils.buildEncryptedToken(),
                token(), selections, 2);
        imViewModel().loadBetInfo(request);
    }

    /** The parlay button shows while the parlay has legs, with their count (as on the soccer details). */
    public final void updateParlayBadge() {
        if (binding != null) {
            List legs = getPreferences().getSelectedParleys();
            parlayBadge.setBadgeText(String.valueOf(legs.size()));
            Views.showIf(binding.oddsLayout, !legs.isEmpty());
        }
    }

    /** The dangerous bets still pending (kind 4). */
    public final void requestPendingWagerStatus() {
        RequestGetPendingWagerStatusModel request = new RequestGetPendingWagerStatusModel(AppConfig.getLangCode(), loginName(),
                SbkUtils.buildEncryptedToken(), token(), getPreferences().getDangerousBalls());
        imViewModel().fetchPendingWagerStatus(request);
    }

    /** A bet went pending: its status is asked for again in 5 s. */
    public final void startPendingWagerPolling() {
        pendingWagerHandler.postDelayed(new OtherSportsActionRunnable(this, 4), 5000L);
    }

    // The single slip (SingleJalveDorDialog's listener).

    @Override
    public void submitBet(RequestPlaceBetModel request) {
        if (isPlacingBet) {
            return;
        }
        isPlacingBet = true;
        if (betInfoHandler != null) {
            betInfoHandler.removeCallbacksAndMessages(null);
        }
        placeBetRequest = request;
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        imViewModel().placeBet(request);
    }

    /** The slip's leg goes into the IM parlay instead (one leg per event), then the parlay's bet info is asked for. */
    @Override
    public void onParlaySelected(EventParlay parlay, WagerSelectionInfo selectionInfo) {
        if (parlay == null || selectionInfo == null || jalveDorSelectedDetails == null) {
            return;
        }
        SelectedParley leg = new SelectedParley(parlay, selectionInfo.getMarketlineId(), sportId, selectionInfo,
                jalveDorSelectedDetails, AppConfig.getLangCode());
        UiHelper.showParlayResult(getPreferences().addParley(leg, parlay.getOpenParlay()));
        clearJalveDor();
        requestParlayBetInfo();
    }

    @Override
    public void setButtonsEnabled(boolean enabled, boolean selected) {
        // the slip closed: its bet info poll stops, and Add to parlay (enabled) keeps its leg for the IM parlay
        parlayBusy = false;
        if (enabled && eventParlay != null) {
            UiHelper.showParlayResult(getPreferences().addParley(new SelectedParley(eventParlay, requestWagerSelection.getMarketlineId(),
                    sportId, requestWagerSelection, jalveDorSelectedDetails, AppConfig.getLangCode()), selected));
        }
        updateParlayBadge();
    }

    /** The slip's new handicap text for the leg. */
    @Override
    public void showMessage(String message) {
        if (jalveDorSelectedDetails != null) {
            jalveDorSelectedDetails.setWagerPoint(message);
        }
    }

    /** The single slip is done with (placed, refused or closed): its leg is forgotten and the poll stops. */
    public final void clearJalveDor() {
        if (betInfoHandler != null) {
            betInfoHandler.removeCallbacksAndMessages(null);
        }
        if (jalveDorDialog.isAdded()) {
            jalveDorDialog.dismissDialog();
        }
        isJalveDorShown = false;
        parlayBusy = false;
        isPlacingBet = false;
        eventParlay = null;
        jalveDorSelectedDetails = null;
        placeBetRequest = null;
    }

    /** A bet went through: the balance and the event are read again. */
    public final void onBetSuccess() {
        notifyMainActivity();
        loadBalance();
        requestSelectedEventInfo();
    }

    /** What the placed bet gave, in the log. */
    public final void logBetPlaced(boolean parlay, ResponsePlaceBet response, int statusCode) {
        android.util.Log.d("OtherSportsBet", (parlay ? "parlay " : "single ") + statusCode + " " + new com.google.gson.Gson().toJson(response));
    }

    // The parlay slip (ParlayJalveDorFragment's listener).

    @Override
    public void onParleySelected(SelectedParley parley, int index) {
        getPreferences().removeSelectedParley(parley);
        requestParlayBetInfo();
    }

    @Override
    public void submitBet(RequestPlaceBetModel request, String total) {
        if (isPlacingParlayBet) {
            return;
        }
        isPlacingParlayBet = true;
        parlayLocked = true;
        if (parlayBetInfoHandler != null) {
            parlayBetInfoHandler.removeCallbacksAndMessages(null);
        }
        parlayPlaceBetRequest = request;
        currentParlayBetTotal = total;
        imViewModel().submitBet(request);
    }

    @Override
    public void setPlacingBet(boolean placing) {
        isPlacingParlayBet = placing;
        parlayLocked = placing;
    }

    @Override
    public void onJalveDorCleared() {
        if (getPreferences().hasKey("selectedParley") && !isPlacingParlayBet) {
            requestParlayBetInfo();
        }
    }

    // The result dialogs.

    /** The dangerous single bet's dialog closed: with a yes the same leg is asked for again. */
    @Override
    public void onPendingChoice(boolean confirmed) {
        isDangerousDialogShown = false;
        if (confirmed && eventParlay != null && requestWagerSelection != null) {
            requestBetInfo(eventParlay, requestWagerSelection);
        } else {
            clearJalveDor();
        }
    }

    /** The single bet's success dialog closed: bet again on the same leg, or forget it. */
    @Override
    public void onResult2(boolean result) {
        if (result && eventParlay != null && requestWagerSelection != null) {
            requestBetInfo(eventParlay, requestWagerSelection);
        } else {
            clearJalveDor();
        }
    }

    @Override
    public void onAction() {
        new Handler(Looper.getMainLooper()).postDelayed(new OtherSportsActionRunnable(this, 12), 500L);
    }

    /** The dangerous parlay's dialog closed. */
    @Override
    public void onResult(boolean retry) {
        isParlayDangerousDialogShown = false;
        parlayPlaceBetRequest = null;
        parlayLocked = false;
        if (retry && getPreferences().hasKey("selectedParley")) {
            requestParlayBetInfo();
        }
    }

    /** The parlay's success dialog closed. */
    @Override
    public void onParleyChoice(boolean confirmed) {
        parlayPlaceBetRequest = null;
        parlayBetInfo = null;
        parlayLocked = false;
        if (confirmed && getPreferences().hasKey("selectedParley")) {
            requestParlayBetInfo();
        }
        updateParlayBadge();
    }

    @Override
    public void dismissParley() {
        new Handler(Looper.getMainLooper()).postDelayed(new OtherSportsActionRunnable(this, 12), 500L);
    }

    /** The insufficient-balance dialog's deposit: the slips close and the deposit page opens. */
    @Override
    public void onAmountConfirmed() {
        clearJalveDor();
        parlayPlaceBetRequest = null;
        if (getListener() != null) {
            ((com.v9.app.MainActivity) getListener()).showBankingLeftPage(com.v9.app.domain.type.LeftPageActionType.Deposit);
        }
    }

    // Screen state.

    public final void hideProgress() {
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
            Views.hide(binding.lottieView);
        }
        // an answer may come after back left the screen, with no activity to give the touches back to
        if (isAdded()) {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /** The member may not see this event (status 501). */
    public final void showNoPermission() {
        hideProgress();
        if (binding != null) {
            Views.showIf(binding.noticeText, !liveStreamUtils.getStreamUrls().isEmpty());
        }
    }

    /** A provider error code: 403/700 go to the activity, the rest is shown. */
    public final void handleSbkError(int code) {
        hideProgress();
        showErrorState(code);
    }

    /** The stream's watch button (0) opens or closes the player; the stream ending (1) resets the button. */
    @Override
    public void onViewAction(int actionType, View view) {
        if (actionType == 0) {
            liveStreamUtils.expanded = !liveStreamUtils.expanded;
            // the player shows the video only while it holds the Watch button
            liveStreamUtils.setActiveView(liveStreamUtils.expanded ? view : null);
            liveStreamUtils.dispatchAction(liveStreamUtils.expanded ? 1 : 2);
        }
        liveStreamUtils.updateButtons();
    }

    /** A finger on the binding's views: back, the star, reload, the parlay button, the stream's Watch, close, full screen and mute. */
    @Override
    public void onViewShown(View view) {
        if (view == binding.closeButton || view == binding.backButton) {
            navigateBack();
        } else if (view == binding.iconSecond) {
            toggleFavourite();
        } else if (view == binding.iconNinth) {
            reloadData();
        } else if (view == binding.oddsLayout) {
            requestParlayBetInfo();
        } else if (view == binding.noticeText || view == binding.eventLayout && liveStreamUtils.expanded) {
            onViewAction(0, binding.noticeText);
        } else if (view == binding.iconEighth || view == binding.overlayLayout) {
            liveStreamUtils.toggleFullscreen();
        } else if (view == binding.iconEnd) {
            liveStreamUtils.toggleMute();
        }
    }

    public final void navigateBack() {
        if (liveStreamUtils != null && liveStreamUtils.playing) {
            liveStreamUtils.dispatchAction(2);
        }
        getPreferences().putBoolean("isFromSportDetails", true);
        Bundle arguments = getArguments();
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
                .popBackStack(R.id.navSportBook, arguments != null && arguments.getBoolean("isPopClearStack"));
    }

    @Override
    public void releaseViews() {
        for (Handler handler : new Handler[]{getFavEventsHandler, betInfoHandler, parlayBetInfoHandler, eventInfoHandler, pendingWagerHandler}) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        if (binding != null) {
            releaseViews(binding.getRoot());
        }
    }
}
