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
import com.n8.sbk.model.sbkmodel.im.requests.RequestFavEventModel;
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
import app.velderio.ui.BasketBallBetResponseHandler;
import app.velderio.ui.FragmentActionRunnable;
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
 * The IM basketball details screen (the lobby opens it with "selectedEvent", "selectedSport" 2, "selectedLeague" and
 * "selectedGamePlay"). The event's market lines are listed by bet type (MarketListAdapter, which hands the taps
 * here: selectEventForParlay, onWagerOdds, clear); a tapped price opens the single slip (SingleJalveDorDialog,
 * spelled insufficientBalanceSheet by its callers) whose bet info is polled, and the IM parlay has its own slip
 * (ParlayJalveDorFragment, spelled jalveDorDialog). The answers arrive in BasketBallBetResponseHandler, one kind
 * per LiveData; the timed steps are FragmentActionRunnable's codes.
 */
public final class BasketBallSportDetailsFragment extends BasePlayerFragment implements ViewActionListener, PlaceBetListener,
        JalveDorActions, ConfirmationListener, BooleanResultCallback, ActionCallback, ParlayResultListener,
        SelectedParleyListener, AmountListener, BalanceDialog, ViewCallback {
    public static final int DEFAULT_SPORT_ID = 2;
    /** Delay between two reloads of the event. */
    public static final long RELOAD_INTERVAL = 10000L;

    public final Lazy imViewModel;

    public int selectedEventId;
    public int selectedSportId;
    public int selectedLeagueId;
    public int selectedGamePlayId;
    public FloatingPlayer liveStreamUtils;
    public Event event;

    // The market lines by bet type, and the list that shows them.
    public final ArrayList marketGroups = new ArrayList();
    public final ArrayList marketItems = new ArrayList();
    public Map collapsedItems = new LinkedHashMap();
    public int selectedBetTypeId;
    public MarketListAdapter betTypeAdapter;
    public boolean shouldClearMarkets;
    public boolean isSelectionChanged;

    public Handler getFavEventsHandler;
    public Handler betInfoHandler;
    public Handler parlayBetInfoHandler;
    public Handler eventInfoHandler;
    public final Handler pendingWagerHandler = new Handler(Looper.getMainLooper());
    public Job eventInfoJob;

    public boolean isFavoritesLoading;
    public boolean isDataLoaded;
    public boolean isEventInfoLoaded;

    // The single slip: the tapped price, its bet info poll and the bet.
    public SingleJalveDorDialog insufficientBalanceSheet = new SingleJalveDorDialog();
    /** Set while the single slip shows bet info: the bet info poll then runs. */
    public boolean isRefreshing;
    public EventParlay pendingParlayEvent;
    public JalveDorSelectedDetails selectedJalveDorDetails;
    public WagerSelectionInfo requestWagerSelection;
    public RequestPlaceBetModel singlePlaceBetRequest;
    public boolean isPlacingBet;
    public ResponsePlaceBet lastPlaceBetResponse;
    public double balance;
    // a bet refused for want of balance waits for the balance asked again (BasketBallBetResponseHandler kinds 7 and 4)
    public boolean balanceRefused;
    // a parlay's the same way (kinds 9 and 4)
    public boolean parlayBalanceRefused;

    // The parlay slip.
    public ParlayJalveDorFragment jalveDorDialog = new ParlayJalveDorFragment();
    /** The parlay button's count of legs. */
    public BadgeView parlayBadge;
    public boolean parlaySheetAdded;
    /** Set while a parlay bet is being placed: the parlay bet info poll pauses. */
    public boolean isBetSubmitting;
    public GetBetInfoModel betInfoModel;
    public RequestPlaceBetModel parlayPlaceBetRequest;
    public String currentParlayBetTotal = "";

    // Bets the provider holds as "dangerous" (pending).
    public JalveDorResultDialog dangerousErrorDialog;
    public boolean hasSingleDangerous;
    public ParlayDialog parlayDangerousErrorDialog;
    public boolean hasParlayDangerous;
    public final ArrayList pendingWagerIds = new ArrayList();

    public BasketBallSportDetailsFragment() {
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
        selectedEventId = arguments.getInt("selectedEvent");
        selectedSportId = arguments.getInt("selectedSport", DEFAULT_SPORT_ID);
        selectedLeagueId = arguments.getInt("selectedLeague");
        selectedGamePlayId = arguments.getInt("selectedGamePlay");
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
        streamArgs.putInt("selectedEvent", selectedEventId);
        streamArgs.putInt("selectedSport", selectedSportId);
        streamArgs.putInt("selectedLeague", selectedLeagueId);
        streamArgs.putInt("selectedGamePlay", selectedGamePlayId);
        liveStreamUtils.extras.putAll(streamArgs);
        // the match's streams, as the lobby's live-stream list keeps them
        Map<Integer, List<StreamVideo>> streams = getPreferences().getLiveStreams(ProductCategory.IM).get(selectedSportId);
        List<Uri> urls = new ArrayList<>();
        for (StreamVideo video : streams != null && streams.containsKey(selectedEventId) ? streams.get(selectedEventId) : new ArrayList<StreamVideo>()) {
            urls.add(Uri.parse(video.getUrl()));
        }
        liveStreamUtils.setStreamUrls(urls);
        if (!getPreferences().prefs.getBoolean("isStatementNav", false)) {
            getPreferences().putInt(selectedGamePlayId, "prevSelectedGamePlay");
            getPreferences().putInt(selectedSportId, "prevSelectedSport");
        }
        SbkIMViewModel viewModel = imViewModel();
        observe(viewModel.getResultsLiveData(), 0);
        observe(viewModel.pendingWagerLiveData, 3);
        observe(getViewModel().getResult(), 4);
        observe(viewModel.getLeaguesLiveData(), 5);
        observe(viewModel.getEventsLiveData(), 6);
        observe(viewModel.getStatusLiveData(), 7);
        observe(viewModel.getOddsLiveData(), 8);
        observe(viewModel.getMarketsLiveData(), 9);
        observe(viewModel.getSelectionsLiveData(), 10);
        observe(viewModel.eventResultLiveData, 11);
        if (binding != null) {
            binding.refreshLayout.setOnRefreshListener(new RefreshCallback(this, 0));
            // the binding's click listener hands the taps of its views to onViewShown
            binding.bindViewModel(this);
            // the star sits on the bet types' row, which this screen leaves empty: the market list would take its touches
            binding.iconSecond.bringToFront();
            parlayBadge = new BadgeView(requireContext());
            parlayBadge.attachTo(binding.oddsLayout);
            updateParlayBadge();
        }
        loadBalance();
        fetchFavoriteEvents(this);
        view.postDelayed(new FragmentActionRunnable(this, 1), 500L);
        if (!getPreferences().getDangerousBalls().isEmpty()) {
            fetchPendingWagerStatus();
        }
    }

    private void observe(androidx.lifecycle.LiveData liveData, int kind) {
        ResourceEvents.observe(liveData, getViewLifecycleOwner(), new BasketBallBetResponseHandler(this, kind));
    }

    /** The member's balance (the insufficient-balance check of the slips; kind 4). */
    public final void loadBalance() {
        if (binding != null) {
            Views.show(binding.lottieView);
        }
        getViewModel().postRequest(UiHelper.buildRequest());
    }

    /** Asks for the event (kind 3); reloads every 10 s while the screen lives, and on pull-to-refresh. */
    public final void fetchSelectedEventInfo() {
        eventInfoHandler.removeCallbacksAndMessages(null);
        RequestSelectedEventInfoModel request = new RequestSelectedEventInfoModel(CollectionsKt.listOf(selectedEventId), true, "",
                getPreferences().getOddsValue(ProductCategory.IM), selectedSportId, null, SbkUtils.buildEncryptedToken(), token(),
                AppConfig.getLangCode(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        if (eventInfoJob != null) {
            eventInfoJob.cancel(null);
        }
        eventInfoJob = imViewModel().fetchSelectedEventInfo(request);
        eventInfoHandler.postDelayed(new FragmentActionRunnable(this, 2), RELOAD_INTERVAL);
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        fetchSelectedEventInfo();
    }

    /** The member's favourite events (kind 10 marks the event's star). */
    public static void fetchFavoriteEvents(BasketBallSportDetailsFragment fragment) {
        fragment.isFavoritesLoading = true;
        fragment.getFavEventsHandler.removeCallbacksAndMessages(null);
        List empty = CollectionsKt.emptyList();
        RequestGetFavEventsModel request = new RequestGetFavEventsModel(empty, empty, false, AppConfig.getLangCode(), "", empty,
                fragment.loginName(), fragment.getPreferences().getOddsValue(ProductCategory.IM), 1, empty, empty,
                CollectionsKt.listOf(fragment.selectedSportId), SbkUtils.buildEncryptedToken(), fragment.token());
        fragment.imViewModel().fetchFavEvents(request);
    }

    /** The favourites answer was not usable: it is asked for again in 500 ms. */
    public final void scheduleRefreshTimers() {
        getFavEventsHandler.removeCallbacksAndMessages(null);
        getFavEventsHandler.postDelayed(new FragmentActionRunnable(this, 3), 500L);
    }

    /** The star: the event leaves the member's favourites if it is one, else joins them (kinds 0 and 11). */
    public final void toggleFavourite() {
        boolean favourite = false;
        List favourites = getPreferences().getSportFavEvents().get(selectedSportId);
        if (favourites != null) {
            for (Object item : favourites) {
                favourite |= ((Event) item).getEventId() == selectedEventId;
            }
        }
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        RequestFavEventModel request = new RequestFavEventModel(CollectionsKt.listOf(selectedEventId), AppConfig.getLangCode(),
                loginName(), selectedSportId, SbkUtils.buildEncryptedToken(), token());
        if (favourite) {
            imViewModel().removeFavEvent(request);
        } else {
            imViewModel().addFavEvent(request);
        }
    }

    /** The event's answer: header and the market lines by bet type. */
    public final void handleSelectedEventInfo(GetSelectedEventInfoModel model) {
        Event found = null;
        List<IMSport> sports = model != null ? model.getSports() : null;
        if (sports != null) {
            for (IMSport sport : sports) {
                for (Event candidate : sport.getEvents()) {
                    if (candidate.getEventId() == selectedEventId) {
                        found = candidate;
                    }
                }
            }
        }
        EventListBinding binding = this.binding;
        if (found == null || binding == null) {
            hideLoadingState();
            return;
        }
        event = found;
        showMatchHeader(found);
        List oldMarketLines = new ArrayList(marketItems);
        marketItems.clear();
        marketItems.addAll(found.getMarketLines());
        marketGroups.clear();
        marketGroups.addAll(SbkUtils.toBetTypeDetails(found.getMarketLines()));
        ArrayList events = new ArrayList();
        events.add(found);
        // the full-time lines (period 1): MarketListAdapter's mode 1, the constructor taking its BalanceDialog host (mode 0
        // shows the halves/quarters' periods 2 and 3)
        betTypeAdapter = new MarketListAdapter(marketItems, marketGroups, events, selectedSportId, (BalanceDialog) this, collapsedItems,
                oldMarketLines, selectedBetTypeId);
        if (binding.marketRecycler.getLayoutManager() == null) {
            binding.marketRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        binding.marketRecycler.setItemAnimator(null);
        binding.marketRecycler.setAdapter(betTypeAdapter);
        // the stream's Watch, for a match that has a stream
        Views.showIf(binding.noticeText, !liveStreamUtils.getStreamUrls().isEmpty());
        hideLoadingState();
    }

    /** The streams' picker shows the saved stream again (FragmentActionRunnable 0). */
    public final void updateStreamSpinner() {
        new Handler(Looper.getMainLooper()).post(new FragmentActionRunnable(this, 0));
    }

    /** The market lines are gone (no access, or an empty answer): the list empties. */
    public final void clearMarketData(boolean clearGroups) {
        marketItems.clear();
        if (clearGroups) {
            marketGroups.clear();
        }
        if (betTypeAdapter != null) {
            betTypeAdapter.notifyDataSetChanged();
        }
        if (binding != null) {
            Views.showIf(binding.noticeText, !liveStreamUtils.getStreamUrls().isEmpty());
        }
    }

    /** The list shows the stored market lines again (FragmentActionRunnable 11/13). */
    public final void refreshMarketData() {
        if (betTypeAdapter != null) {
            betTypeAdapter.notifyItemRangeChanged(0, betTypeAdapter.getItemCount());
        }
    }

    // What MarketListAdapter hands over.

    /** A price was tapped: its bet info (kind 5) and the balance are asked for (as the soccer screen's selectWager); the single slip then shows and polls it. */
    public final void selectEventForParlay(Event event, int marketlineId, WagerSelectionInfo info, JalveDorSelectedDetails details) {
        UiHelper.performClickFeedback();
        selectedJalveDorDetails = details;
        fetchBetInfo(ParlayEvents.toEventParlay(event), info);
        loadBalance();
    }

    /** The collapse state of the bet type's market lines. */
    public final void onWagerOdds(int betTypeId, Map collapsed) {
        selectedBetTypeId = betTypeId;
        collapsedItems = collapsed;
    }

    /** The tapped price is let go. */
    public final void clear() {
        if (betInfoHandler != null) {
            betInfoHandler.removeCallbacksAndMessages(null);
        }
        isRefreshing = false;
        pendingParlayEvent = null;
        selectedJalveDorDetails = null;
        updateParlayBadge();
    }

    public final void fetchBetInfo(EventParlay parlay, WagerSelectionInfo wagerSelection) {
        if (betInfoHandler != null) {
            betInfoHandler.removeCallbacksAndMessages(null);
        }
        pendingParlayEvent = parlay;
        requestWagerSelection = wagerSelection;
        RequestBetInfoModel request = new RequestBetInfoModel(AppConfig.getLangCode(), loginName(), SbkUtils.buildEncryptedToken(),
                token(), CollectionsKt.listOf(wagerSelection), 1);
        imViewModel().fetchBetInfo(request);
    }

    /** The stored parlay legs still open for parlays: their bet info (kind 8), every 5 s while the slip is open. */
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

    /** The dangerous bets still pending (kind 6). */
    public final void fetchPendingWagerStatus() {
        RequestGetPendingWagerStatusModel request = new RequestGetPendingWagerStatusModel(AppConfig.getLangCode(), loginName(),
                SbkUtils.buildEncryptedToken(), token(), getPreferences().getDangerousBalls());
        imViewModel().fetchPendingWagerStatus(request);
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
        singlePlaceBetRequest = request;
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        imViewModel().placeBet(request);
    }

    /** The slip's leg goes into the IM parlay instead (one leg per event), then the parlay's bet info is asked for. */
    @Override
    public void onParlaySelected(EventParlay parlay, WagerSelectionInfo selectionInfo) {
        if (parlay == null || selectionInfo == null || selectedJalveDorDetails == null) {
            return;
        }
        SelectedParley leg = new SelectedParley(parlay, selectionInfo.getMarketlineId(), selectedSportId, selectionInfo,
                selectedJalveDorDetails, AppConfig.getLangCode());
        UiHelper.showParlayResult(getPreferences().addParley(leg, parlay.getOpenParlay()));
        closeSingleSlip();
        requestParlayBetInfo();
    }

    @Override
    public void setButtonsEnabled(boolean enabled, boolean selected) {
        // the slip closed: its bet info poll stops, and Add to parlay (enabled) keeps its leg for the IM parlay
        isRefreshing = false;
        if (enabled && pendingParlayEvent != null) {
            UiHelper.showParlayResult(getPreferences().addParley(new SelectedParley(pendingParlayEvent, requestWagerSelection.getMarketlineId(),
                    selectedSportId, requestWagerSelection, selectedJalveDorDetails, AppConfig.getLangCode()), selected));
        }
        updateParlayBadge();
    }

    /** The slip's new handicap text for the leg. */
    @Override
    public void showMessage(String message) {
        if (selectedJalveDorDetails != null) {
            selectedJalveDorDetails.setWagerPoint(message);
        }
    }

    /** The single slip is done with (placed, refused or closed). */
    public final void closeSingleSlip() {
        clear();
        if (insufficientBalanceSheet.isAdded()) {
            insufficientBalanceSheet.dismissDialog();
        }
        isPlacingBet = false;
        singlePlaceBetRequest = null;
    }

    /** What the placed bet gave, in the log. */
    public final void logPlaceBetResult(boolean parlay, ResponsePlaceBet response, int statusCode) {
        android.util.Log.d("BasketBallBet", (parlay ? "parlay " : "single ") + statusCode + " " + new com.google.gson.Gson().toJson(response));
    }

    // The parlay slip (ParlayJalveDorFragment's listener).

    @Override
    public void onParleySelected(SelectedParley parley, int index) {
        getPreferences().removeSelectedParley(parley);
        requestParlayBetInfo();
    }

    @Override
    public void submitBet(RequestPlaceBetModel request, String total) {
        if (isBetSubmitting) {
            return;
        }
        isBetSubmitting = true;
        if (parlayBetInfoHandler != null) {
            parlayBetInfoHandler.removeCallbacksAndMessages(null);
        }
        parlayPlaceBetRequest = request;
        currentParlayBetTotal = total;
        imViewModel().submitBet(request);
    }

    @Override
    public void setPlacingBet(boolean placing) {
        isBetSubmitting = placing;
    }

    @Override
    public void onJalveDorCleared() {
        if (getPreferences().hasKey("selectedParley") && !isBetSubmitting) {
            requestParlayBetInfo();
        }
    }

    // The result dialogs.

    /** The dangerous single bet's dialog closed: with a yes the same price is asked for again. */
    @Override
    public void onPendingChoice(boolean confirmed) {
        hasSingleDangerous = false;
        if (confirmed && pendingParlayEvent != null && requestWagerSelection != null) {
            fetchBetInfo(pendingParlayEvent, requestWagerSelection);
        } else {
            closeSingleSlip();
        }
    }

    /** The single bet's success dialog closed: bet again on the same price, or let it go. */
    @Override
    public void onResult2(boolean result) {
        if (result && pendingParlayEvent != null && requestWagerSelection != null) {
            fetchBetInfo(pendingParlayEvent, requestWagerSelection);
        } else {
            closeSingleSlip();
        }
    }

    @Override
    public void onAction() {
        new Handler(Looper.getMainLooper()).postDelayed(new FragmentActionRunnable(this, 12), 500L);
    }

    /** The dangerous parlay's dialog closed. */
    @Override
    public void onResult(boolean retry) {
        hasParlayDangerous = false;
        parlayPlaceBetRequest = null;
        isBetSubmitting = false;
        if (retry && getPreferences().hasKey("selectedParley")) {
            requestParlayBetInfo();
        }
    }

    /** The parlay's success dialog closed. */
    @Override
    public void onParleyChoice(boolean confirmed) {
        parlayPlaceBetRequest = null;
        betInfoModel = null;
        isBetSubmitting = false;
        if (confirmed && getPreferences().hasKey("selectedParley")) {
            requestParlayBetInfo();
        }
        updateParlayBadge();
    }

    @Override
    public void dismissParley() {
        new Handler(Looper.getMainLooper()).postDelayed(new FragmentActionRunnable(this, 12), 500L);
    }

    /** The insufficient-balance dialog's deposit: the slips close and the deposit page opens. */
    @Override
    public void onAmountConfirmed() {
        closeSingleSlip();
        parlayPlaceBetRequest = null;
        if (getListener() != null) {
            ((com.v9.app.MainActivity) getListener()).showBankingLeftPage(com.v9.app.domain.type.LeftPageActionType.Deposit);
        }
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
            fetchSelectedEventInfo();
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
