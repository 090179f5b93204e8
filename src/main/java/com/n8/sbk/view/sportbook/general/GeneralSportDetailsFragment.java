package com.n8.sbk.view.sportbook.general;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.n8.sbk.model.sbkmodel.ClockingTimer;
import com.n8.sbk.model.sbkmodel.GeneralBetMarketData;
import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralDetailModel;
import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.StreamVideoGroup;
import com.n8.sbk.model.sbkmodel.bb.BBMatchDetailDataModel;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel;
import com.n8.sbk.model.sbkmodel.im.StreamVideo;
import com.n8.sbk.model.sbkmodel.im.requests.RequestFavEventModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetFavEventsModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.betting.BbSessionController;
import app.betting.SbkBBViewModel;
import app.betting.SbkIMViewModel;
import app.databinding.EventListBinding;
import app.lobby.events.BetMarketAdapter;
import app.lobby.events.BetSectionAdapter;
import app.lobby.events.ClockTickLoopKt;
import app.lobby.events.DetailMarker;
import app.lobby.events.DetailsFragmentTask;
import app.lobby.events.EventTeams;
import app.lobby.events.EventTeamsLambda;
import app.lobby.events.EventsByLeagueDialog;
import app.lobby.events.ResourceEvents;
import app.lobby.events.SportDetailsSetupTask;
import app.lobby.events.TeamBindingAction;
import jalvedor.SbkBetPresenter;
import app.sbk.util.SbkUtils;
import app.ui.player.BasePlayerFragment;
import app.ui.player.FragmentSupplier;
import app.util.AppConfig;
import app.util.BetListFilter;
import app.util.BetPreferences;
import app.util.BetTypeTab;
import app.util.FloatingPlayer;
import app.util.ProductCategory;
import app.util.Resource;
import app.util.UiHelper;
import app.util.ViewActionListener;
import app.util.Views;
import app.velderio.ui.RefreshCallback;
import app.velderio.ui.SportDetailsUpdater;
import app.velderio.events.SessionHelper;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * The details screen of one event of a sport that has no screen of its own, for either provider (BB or IM). It
 * is opened with "generalNavData" (a GeneralDetailModel as JSON: provider, event type, event, sport, origin sport
 * and league ids). It shows the event's header (teams, live clock, stream), the bet type tabs and the markets of
 * the chosen tab; picks go into the provider's parlay slip. The data is reloaded every 10 s, on pull-to-refresh
 * and when an event of the league is picked in EventsByLeagueDialog.
 */
public final class GeneralSportDetailsFragment extends BasePlayerFragment implements DetailMarker, ViewActionListener {
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_SPORT_ID = 0;
    /** Delay between two reloads of the event while the screen is shown. */
    public static final long RELOAD_INTERVAL = 10000L;

    // What the screen was opened for (GeneralDetailModel), and the game play saved as the previous one.
    public ProductCategory productCategory;
    public BetListFilter currentEventType;
    public int eventId;
    public int sportId;
    public int originSportId;
    public int leagueId;
    public int selectedGamePlay;

    // The BB session (login and reload), the IM presenter and its context, made in setup step 1.
    public BbSessionController accountsController;
    public SbkBetPresenter betPresenter;
    public SessionHelper imContext;
    public final Lazy bbViewModel;
    public final Lazy imViewModel;

    // The provider's answers and what SportDetailsUpdater makes of them.
    public BBMatchDetailDataModel matchDetail;
    public GetSelectedEventInfoModel eventInfo;
    public GetSelectedEventInfoModel extraEventInfo;
    public GeneralEvent eventData;
    public List marketsData = new ArrayList();
    public List marketTypeIds = new ArrayList();
    public boolean isLive;
    public boolean hasLoaded;
    public int expandedIndex;
    public String ssoParam = "";
    public String langParam = "";

    // The live streams the lobby saved for this sport and the one of this event.
    public List streamVideoGroups = new ArrayList();
    public StreamVideoGroup selectedStreamGroup;
    public FloatingPlayer liveStreamUtils;
    public String homeTeamIconUrl;
    public String awayTeamIconUrl;

    // The parlay slip of the provider (GeneralBetOptionData), the tabs and the markets.
    public List betOptions = new ArrayList();
    public BetTypeTab selectedBetType = BetTypeTab.ALL;
    public final BetSectionAdapter betTypeAdapter = new BetSectionAdapter();
    public BetMarketAdapter marketAdapter;

    public Handler handler;
    public Handler clockHandler;
    public Job clockJob;
    public Job eventInfoJob;
    /** Set while a reload is under way: a second pull-to-refresh within it is ignored. */
    public boolean pendingRefresh;
    public boolean pendingReload;
    /** Set while the league's events dialog is open. */
    public boolean pendingSelect;

    public GeneralSportDetailsFragment() {
        this.bbViewModel = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SbkBBViewModel.class), null, new FragmentSupplier(this, 0), null, null, null);
        this.imViewModel = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SbkIMViewModel.class), null, new FragmentSupplier(this, 0), null, null, null);
    }

    public final BetPreferences getBetPreferences() {
        return (BetPreferences) getPrefsLazy().getValue();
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
        String navData = arguments != null ? arguments.getString("generalNavData") : null;
        if (navData == null) {
            navigateBack();
            return;
        }
        GeneralDetailModel model = new Gson().fromJson(navData, GeneralDetailModel.class);
        productCategory = model.getProvider();
        currentEventType = model.getEventType();
        eventId = model.getEventId();
        sportId = model.getSportId();
        originSportId = model.getOriginSportId();
        leagueId = model.getLeagueId();
        selectedGamePlay = currentEventType.id;
        handler = new Handler(Looper.getMainLooper());
        clockHandler = new Handler(Looper.getMainLooper());
        liveStreamUtils = new FloatingPlayer(requireActivity(), requireContext(), this, binding);
        // system back leaves as the close does, so an open stream stops with the screen
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        });
        // controllers and stream, then the observers (which show the footer 400 ms later)
        new SportDetailsSetupTask(this, 1).invoke();
        new SportDetailsSetupTask(this, 2).invoke();
        setupListeners();
        updateJalveDor();
        reloadFavEvents();
        fetchSelectedEventInfo();
    }

    /** The IM answer of the selected event (attached in setup step 2, with the favourites' answers). */
    public final void observeEventInfo() {
        ResourceEvents.observe(((SbkIMViewModel) imViewModel.getValue()).pendingWagerLiveData, getViewLifecycleOwner(), value -> {
            Resource resource = (Resource) value;
            if (resource.status == Resource.SUCCESS && resource.data != null) {
                hasLoaded = true;
                eventInfo = (GetSelectedEventInfoModel) resource.data;
                renderDetail(false);
            } else if (resource.status == Resource.ERROR || resource.status == Resource.SBK_ERROR) {
                hideLoading();
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Asks the provider for the event again (pull-to-refresh, a picked event, the 10 s reload). */
    public final void fetchSelectedEventInfo() {
        if (pendingRefresh) {
            finishRefresh();
            return;
        }
        pendingRefresh = true;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DetailsFragmentTask(this, 3), 1000L);
        if (productCategory == ProductCategory.BB) {
            if (accountsController != null) {
                accountsController.requestEventDetails(eventId);
            }
        } else if (productCategory == ProductCategory.IM) {
            BetPreferences prefs = getBetPreferences();
            String token = prefs.prefs.getString("tokenIM", null);
            RequestSelectedEventInfoModel request = new RequestSelectedEventInfoModel(CollectionsKt.listOf(eventId), true, "",
                    prefs.getOddsValue(ProductCategory.IM), sportId, null, SbkUtils.buildEncryptedToken(), token == null ? "" : token,
                    AppConfig.getLangCode(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
            if (eventInfoJob != null) {
                eventInfoJob.cancel(null);
            }
            eventInfoJob = ((SbkIMViewModel) imViewModel.getValue()).fetchSelectedEventInfo(request);
        }
        handler.postDelayed(new DetailsFragmentTask(this, 1), RELOAD_INTERVAL);
    }

    /** The periodic reload (DetailsFragmentTask 1). */
    public final void loadOdds() {
        if (isAdded() && !isHidden()) {
            fetchSelectedEventInfo();
        } else {
            pendingReload = true;
        }
    }

    /** The member's favourite IM events, which mark the event in the header. */
    public final void reloadFavEvents() {
        if (productCategory != ProductCategory.IM) {
            return;
        }
        BetPreferences prefs = getBetPreferences();
        String loginName = prefs.prefs.getString("loginName", null);
        String token = prefs.prefs.getString("tokenIM", null);
        List empty = CollectionsKt.emptyList();
        RequestGetFavEventsModel request = new RequestGetFavEventsModel(empty, empty, false, AppConfig.getLangCode(), "", empty,
                loginName == null ? "" : loginName, prefs.getOddsValue(ProductCategory.IM), 1, empty, empty,
                CollectionsKt.listOf(sportId), SbkUtils.buildEncryptedToken(), token == null ? "" : token);
        ((SbkIMViewModel) imViewModel.getValue()).fetchFavEvents(request);
    }

    /** The favourites changed: the event is converted again with them. */
    public final void refreshDetails() {
        renderDetail(true);
    }

    /** The BB login gave a new token: the event is asked for again. */
    public final void onLoginSucceed() {
        pendingRefresh = false;
        fetchSelectedEventInfo();
    }

    /**
     * Converts the provider's answer (SportDetailsUpdater) and shows it: a full render builds the header, tabs,
     * slip and stream again; a silent one only refreshes the markets.
     */
    public final void renderDetail(boolean silent) {
        new SportDetailsUpdater(2, this, silent).invoke();
        if (eventData == null) {
            showEmptyState(true);
            return;
        }
        showEmptyState(false);
        if (!silent) {
            new SportDetailsSetupTask(this, 4).invoke();
        }
        loadMarkets();
        hideLoading();
    }

    /** Team names and logos, the live clock. */
    public final void setupHeader() {
        GeneralEvent event = eventData;
        EventTeams.withTeams(event, new TeamBindingAction(this, 1, event));
        if (event.getHomeTeam() != null) {
            homeTeamIconUrl = event.getHomeTeam().getIconUrl();
        }
        if (event.getAwayTeam() != null) {
            awayTeamIconUrl = event.getAwayTeam().getIconUrl();
        }
        if (clockJob != null) {
            clockJob.cancel(null);
            clockJob = null;
        }
        ClockingTimer clock = event.getLiveClock();
        if (isLive && clock != null) {
            Ref.ObjectRef<String> timeText = new Ref.ObjectRef<>();
            timeText.element = event.getEventDateTime();
            clockJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getMain(),
                    CoroutineStart.DEFAULT, (scope, continuation) -> ClockTickLoopKt.runClockTick(scope, timeText, clock, this, continuation));
        } else if (binding != null) {
            binding.summaryText.setText(event.getEventDateTime());
        }
    }

    /** The bet type tabs: "all" and every type the event has markets of. */
    public final void setupTabs() {
        List tabs = new ArrayList();
        for (BetTypeTab tab : BetTypeTab.values()) {
            if (tab == BetTypeTab.ALL || marketTypeIds.contains(tab.id)) {
                tabs.add(tab);
            }
        }
        if (!tabs.contains(selectedBetType)) {
            selectedBetType = BetTypeTab.ALL;
        }
        betTypeAdapter.updateSelection(tabs, selectedBetType, this);
        RecyclerView tabList = binding.leagueRecycler;
        if (tabList.getAdapter() != betTypeAdapter) {
            tabList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            tabList.setAdapter(betTypeAdapter);
        }
    }

    /** The provider's parlay slip as stored. */
    public final void setupBetOptions() {
        betOptions = new ArrayList(getBetPreferences().getParleysByProvider(productCategory));
    }

    /** The event's live stream, when the lobby listed one for it. */
    public final void setupStream() {
        StreamVideoGroup group = selectedStreamGroup;
        liveStreamUtils.hasStream = group != null && !group.getSources().isEmpty();
        // the stream's Watch, for a match that has a stream to play
        Views.showIf(binding.noticeText, liveStreamUtils.hasStream);
        if (group == null) {
            return;
        }
        List<Uri> urls = new ArrayList<>();
        for (StreamVideo video : group.getSources()) {
            urls.add(Uri.parse(video.getUrl()));
        }
        liveStreamUtils.setStreamUrls(urls);
        liveStreamUtils.restoreState(eventId);
        liveStreamUtils.updateButtons();
        clockHandler.post(new DetailsFragmentTask(this, 0));
    }

    /** Close, pull-to-refresh, the league's events, reload and the stream's buttons. */
    public final void setupListeners() {
        EventListBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        binding.closeButton.setOnClickListener(v -> navigateBack());
        binding.refreshLayout.setOnRefreshListener(new RefreshCallback(this, 4));
        binding.headerLayout.setOnClickListener(v -> showLeagueEvents());
        // back, and the stream's Watch (a second finger closes it), full screen and mute, as on the basketball details
        binding.backButton.setOnClickListener(v -> navigateBack());
        binding.noticeText.setOnClickListener(v -> onViewAction(0, v));
        binding.iconEighth.setOnClickListener(v -> liveStreamUtils.toggleFullscreen());
        binding.iconEnd.setOnClickListener(v -> liveStreamUtils.toggleMute());
        // the stream's close (while it is open) and reload
        binding.eventLayout.setOnClickListener(v -> {
            if (liveStreamUtils.expanded) {
                onViewAction(0, binding.noticeText);
            }
        });
        binding.iconNinth.setOnClickListener(v -> fetchSelectedEventInfo());
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        fetchSelectedEventInfo();
    }

    /** The other events of the league, in a sheet; a picked one replaces this event. */
    public final void showLeagueEvents() {
        if (pendingSelect || productCategory == null) {
            return;
        }
        pendingSelect = true;
        new EventsByLeagueDialog(productCategory, leagueId, sportId, currentEventType, this, this, streamVideoGroups)
                .show(getChildFragmentManager(), "EventsByLeague");
    }

    /** The league's sheet closed or gave an event: a new reload may start at once. */
    public final void resetSelection() {
        pendingSelect = false;
        pendingRefresh = false;
    }

    /** A long press on an IM event of the league: it leaves the member's favourites if it is one, else joins them. */
    public final void toggleFavorite(int eventId, int sportId) {
        BetPreferences prefs = getBetPreferences();
        boolean favourite = false;
        List favourites = prefs.getSportFavEvents().get(sportId);
        if (favourites != null) {
            for (Object item : favourites) {
                if (((Event) item).getEventId() == eventId) {
                    favourite = true;
                }
            }
        }
        String loginName = prefs.prefs.getString("loginName", null);
        String token = prefs.prefs.getString("tokenIM", null);
        RequestFavEventModel request = new RequestFavEventModel(CollectionsKt.listOf(eventId), AppConfig.getLangCode(),
                loginName == null ? "" : loginName, sportId, SbkUtils.buildEncryptedToken(), token == null ? "" : token);
        SbkIMViewModel viewModel = (SbkIMViewModel) imViewModel.getValue();
        if (favourite) {
            viewModel.removeFavEvent(request);
        } else {
            viewModel.addFavEvent(request);
        }
    }

    /** The markets of the chosen tab. */
    public final void loadMarkets() {
        EventListBinding binding = this.binding;
        if (binding == null || eventData == null) {
            return;
        }
        List<GeneralBetMarketData> markets = new ArrayList<>();
        for (Object item : marketsData) {
            GeneralBetMarketData market = (GeneralBetMarketData) item;
            if (selectedBetType == BetTypeTab.ALL || market.getMarketTypeId() == selectedBetType.id) {
                markets.add(market);
            }
        }
        if (marketAdapter == null) {
            marketAdapter = new BetMarketAdapter(new ArrayList<>());
        }
        marketAdapter.event = eventData;
        marketAdapter.sportType = productCategory;
        marketAdapter.listener = this;
        marketAdapter.items = markets;
        RecyclerView marketList = binding.marketRecycler;
        if (marketList.getAdapter() != marketAdapter) {
            marketList.setLayoutManager(new LinearLayoutManager(requireContext()));
            marketList.setItemAnimator(null);
            marketList.setAdapter(marketAdapter);
        }
        marketAdapter.notifyDataSetChanged();
        Views.showIf(binding.emptyLayout, markets.isEmpty());
    }

    /** Brings the market group at the index into view. */
    public final void showBetGroup(int index) {
        if (binding != null && marketAdapter != null && index >= 0 && index < marketAdapter.getItemCount()) {
            binding.marketRecycler.scrollToPosition(index);
        }
    }

    /** The folded markets changed (BetMarketAdapter): the first unfolded one is the expanded group. */
    public final void onItemsChanged(List collapsedKeys) {
        expandedIndex = collapsedKeys.isEmpty() ? 0 : expandedIndex;
    }

    /** An option of a market was tapped: it is made into a slip leg titled "home vs away". */
    public final void selectBetOption(GeneralBetOption option, int marketId, boolean allowParlay) {
        UiHelper.performClickFeedback();
        // an option closed to parlays cannot join a slip that already has legs
        if (!allowParlay && !betOptions.isEmpty()) {
            UiHelper.showParlayResult(false);
            return;
        }
        if (eventData != null) {
            EventTeams.withTeams(eventData, new EventTeamsLambda(this, eventData, marketId, isLive, option));
        }
    }

    /**
     * A leg for the provider's parlay slip: the same selection again takes it out, another one of the same event
     * replaces that event's leg, a new event's leg is added.
     */
    public final void submitBetOption(GeneralBetOptionData option) {
        if (option == null || productCategory == null) {
            return;
        }
        boolean added = true;
        Iterator iterator = betOptions.iterator();
        while (iterator.hasNext()) {
            GeneralBetOptionData leg = (GeneralBetOptionData) iterator.next();
            if (leg.getEventId() == option.getEventId()) {
                added = leg.getMarketId() != option.getMarketId() || leg.getSelectionId() != option.getSelectionId();
                iterator.remove();
            }
        }
        if (added) {
            betOptions.add(option);
        }
        getBetPreferences().saveBetDataList(betOptions, productCategory);
        UiHelper.showParlayResult(added);
        updateJalveDor();
    }

    /** The slip changed: the stored legs are read again and the markets show them. */
    public final void updateJalveDor() {
        setupBetOptions();
        GeneralBetOptionData leg = null;
        for (Object item : betOptions) {
            if (((GeneralBetOptionData) item).getEventId() == eventId) {
                leg = (GeneralBetOptionData) item;
            }
        }
        if (marketAdapter != null) {
            marketAdapter.betOptionData = leg;
            marketAdapter.notifyItemRangeChanged(0, marketAdapter.getItemCount());
        }
    }

    /** Shown 400 ms after the observers are attached: the markets' panel. */
    public final void showFooter() {
        if (binding != null) {
            Views.show(binding.filterLayout);
        }
    }

    public final void showEmptyState(boolean empty) {
        EventListBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        Views.showIf(binding.emptyLayout, empty);
        Views.showIf(binding.marketRecycler, !empty);
        hideLoading();
    }

    public final void hideLoading() {
        finishRefresh();
        if (binding != null) {
            Views.hide(binding.lottieView);
            Views.hide(binding.loadingLayout);
        }
    }

    private void finishRefresh() {
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
        }
    }

    /** A provider error code: 403 and 700 go to the activity (BasePlayerFragment), the rest show it. */
    public final void showError(int code) {
        hideLoading();
        showErrorState(code);
        if (code != 403 && code != 700) {
            UiHelper.showToast(String.valueOf(code), 3);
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

    public final void navigateBack() {
        if (liveStreamUtils != null && liveStreamUtils.playing) {
            liveStreamUtils.dispatchAction(2);
        }
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public void releaseViews() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (clockHandler != null) {
            clockHandler.removeCallbacksAndMessages(null);
        }
        if (clockJob != null) {
            clockJob.cancel(null);
        }
        if (binding != null) {
            releaseViews(binding.getRoot());
        }
        marketAdapter = null;
    }
}
