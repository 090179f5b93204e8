/*
 * Drives the detail screen of one soccer event: a header with teams, scores, red cards, clock and
 * related scores, a row of bet-category tabs, a market list, a floating stream player, a favourite
 * toggle and the single and parlay bet flows. onViewCreated reads the ids from the arguments or
 * the player's saved picture-in-picture model and wires each LiveData to a BetEventHandler case.
 * handleEventInfo splits every event answer into per-category market-line lists and tab ids, and
 * onSelectionChanged builds the chosen tab's adapters from them. scheduleRefresh keeps the polls
 * running on main-looper handlers, which onPause and onDestroy cancel.
 */
package com.n8.sbk.view.sportbook;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



import app.ui.player.BasePlayerFragment;
import app.ui.player.FragmentSupplier;

import jalvedor.ConfirmationListener;
import jalvedor.JalveDorResultDialog;
import jalvedor.BooleanResultCallback;
import jalvedor.ParlayJalveDorFragment;
import jalvedor.JalveDorActions;
import jalvedor.SelectedParleyListener;
import jalvedor.ParlayDialog;
import jalvedor.ParlayResultListener;
import jalvedor.SingleJalveDorDialog;
import jalvedor.PlaceBetListener;
import jalvedor.ActionCallback;

import bettypes.BetTypeIds;

import app.databinding.EventListBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.n8.sbk.model.appmodel.product.BodySbkLordeToReq;
import com.n8.sbk.model.appmodel.product.ImSbkLordeToModel;
import com.n8.sbk.model.appmodel.product.SbkLordeToReqModel;
import com.n8.sbk.model.sbkmodel.PIPModel;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.BetTypeDetail;
import com.n8.sbk.model.sbkmodel.im.ComboSelection;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel;
import com.n8.sbk.model.sbkmodel.im.IMSport;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.PlaceBetWagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.RelatedScores;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.StreamVideo;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.requests.RequestBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestFavEventModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetFavEventsModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetPendingWagerStatusModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.v9.app.MainActivity;
import com.v9.app.domain.type.LeftPageActionType;
import com.selvenia.v9.R;

import app.util.BadgeView;
import app.util.BetTypeFilter;
import app.util.BetListFilter;
import app.util.FloatingPlayer;
import common.PeriodIds;
import app.util.BetErrorCode;
import app.util.AppConfig;
import common.SbkConfig;
import app.util.BetPreferences;
import app.util.ProductCategory;
import app.util.SportType;
import app.util.UiHelper;
import app.util.ViewActionListener;


import dates.DateFormatter;

import kotlin.Lazy;

import app.velderio.ui.BetTypeAdapter2;
import app.velderio.ui.SelectionCallback;
import app.velderio.ui.BetEventHandler;
import app.velderio.ui.SoccerSportsActionRunnable;
import app.velderio.ui.InsufficientAmountDialog;
import app.velderio.ui.AmountListener;
import app.velderio.ui.EventClickListener;
import app.velderio.ui.IndexCallback;
import app.velderio.ui.EventByLeagueDialog;
import app.velderio.ui.RefreshCallback;

import app.sbk.util2.OddsFormatter;

import app.util.Views;
import app.jalvedor.ParlayEvents;
import jalvedor.StakeMath;

import app.sbk.util.SbkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.jalvedor.MarketsAdapter2;
import app.jalvedor.JalveDorManager;
import app.jalvedor.MarketsAdapter3;
import app.jalvedor.CorrectScoreHost;
import app.jalvedor.HandicapOUHandler;
import app.jalvedor.MarketAdapter;
import app.jalvedor.DetailsHost;
import app.jalvedor.MarketsAdapter;
import app.jalvedor.ClickListener;
import app.jalvedor.MarketLineAdapter;
import app.jalvedor.FixturesBindingBase;
import app.jalvedor.MarketListAdapter2;
import app.jalvedor.MarketMarker;

import app.lordeto.ProductViewModel;

import app.ui.callback.ViewCallback;

import kotlin.jvm.internal.Ref;

import runnables.IdleRunnable;

import helper.ActivityHost;

import app.util.comparators.SortComparator;

import kotlin.text.StringsKt;


import jalvedor.ShownBalance;

import app.betting.SbkIMViewModel;

/**
 * Implements the callbacks of the market adapters, the tab row, the bet dialogs, the league dialog
 * and the player, so each of them reports back into this one object. onSelectionChanged hands it
 * to every market adapter as its listener or host. Most state lives in public fields, and the
 * BetEventHandler, SoccerSportsActionRunnable and RefreshCallback instances are built with this
 * fragment as their first argument.
 */
public final class SoccerSportDetailsFragment extends BasePlayerFragment implements ViewCallback, SelectionCallback,
        HandicapOUHandler, JalveDorManager, DetailsHost, CorrectScoreHost, ClickListener,
        PlaceBetListener, JalveDorActions, AmountListener, ConfirmationListener,
        SelectedParleyListener, BooleanResultCallback, ParlayResultListener, ActionCallback, ViewActionListener,
        EventClickListener, IndexCallback, FixturesBindingBase, MarketMarker {
    /**
     * Set to 0 by the static initializer below.
     */
    public static final int INITIAL_INDEX;
    /**
     * Competition id of the shown event. onViewCreated takes it from the selectedLeague argument
     * or the saved picture-in-picture model, onEventClick replaces it with the clicked event's
     * competition id, and tapping the league text passes it to EventByLeagueDialog.
     */
    public int leagueId;
    /**
     * Clock runnable last set by bindEventHeader: a MatchClockTick posted on matchTimeHandler
     * while the running time contains digits, or an IdleRunnable(3) once UiHelper reports the
     * timer disabled.
     */
    public Runnable matchTimeRunnable;
    /**
     * Game-play id from the selectedGamePlay argument or the saved model's event type. Every
     * market adapter receives it, and scheduleRefresh picks the poll period from it: 0 gives 3
     * seconds, any other value 20 seconds. It is also stored as prevSelectedGamePlay.
     */
    public int gamePlay;
    /**
     * Flipped by the stream toggle views in onViewShown. When it becomes true the tapped view
     * becomes the player's active view; when false the player gets null. Tapping the event layout
     * forces it back to false.
     */
    public boolean streamToggled;
    /**
     * Market value of the first event in the last bound answer, passed on to EventByLeagueDialog.
     */
    public int market;
    /**
     * Index of the chosen tab, handed to each BetTypeAdapter2 that is built; reset to 0 whenever
     * the tab id list is empty or a market-not-available answer resets the tabs.
     */
    public int betTypePosition;
    /**
     * Tab id whose markets are shown. onSelectionChanged, the collapse toggle,
     * refreshMarketAdapters and updateCollapsedState all branch on it: 0 shows every category at
     * once, 1, 2, 4, 5, 6, 8 and 9 show one category each, and any other value leaves the list
     * empty after the release.
     */
    public int selectedBetType;
    /**
     * Balance compared with the stake in both submitBet methods; a stake is sent only when the
     * balance is above 0 and at least the stake. Example: balance 50 with stake 80 is refused.
     */
    public double balance;
    // a bet refused for want of balance waits for the balance asked again (BetEventHandler cases 6 and 7)
    public boolean balanceRefused;
    // a parlay's the same way (cases 9 and 7)
    public boolean parlayBalanceRefused;
    /**
     * Label passed with the last parlay handed to submitBet(request, label).
     */
    public String parlayBetLabel;
    /**
     * Events of group type 2 from the last bound answer. handleEventInfo sets it before it fills
     * any corner or halves line list, so the adapters that read it only meet it after the first
     * bound answer; reading it earlier throws UninitializedPropertyAccessException.
     */
    public ArrayList cornerEvents;
    /**
     * Group-2 events followed by group-1 events. The halves and halves-corner adapters both
     * receive it, and after each build its value is also kept as shownHalvesEvents.
     */
    public ArrayList halvesEvents;
    /**
     * Tab-row adapter, rebuilt from betTypeIds whenever a bound answer has markets, or with the
     * single tab 0 when none are left.
     */
    public BetTypeAdapter2 betTypeAdapter;
    /**
     * One adapter per market category. onSelectionChanged builds the ones its tab needs, and
     * releaseViews swaps every field for an empty instance before each rebuild, so after the first
     * release none of them is null; the collapse toggle and refreshMarketAdapters reach the shown
     * list through these fields.
     */
    public app.jalvedor.BetTypeAdapter hcpOUAdapter;
    public MarketsAdapter2 cornerAdapter;
    public MarketsAdapter3 correctScoreAdapter;
    public MarketAdapter marketGoalsAdapter;
    public MarketsAdapter marketHalvesAdapter;
    public MarketLineAdapter marketPeriodsAdapter;
    public MarketsAdapter marketHalvesCornerAdapter;
    public MarketListAdapter2 marketSpecialAdapter;
    /**
     * Details of the selection being bet. showMessage writes a new handicap point into it,
     * selectWager sets it, and the one-selection parlay paths copy it from the saved selection;
     * every reset path sets it back to null.
     */
    public JalveDorSelectedDetails selectedDetails;
    /**
     * Single request handed to the view model by submitBet once the balance covers its stake;
     * cleared by resetBetState, a failed bet-info answer and the result dialogs when they do not
     * retry.
     */
    public RequestPlaceBetModel singleBetRequest;
    /**
     * Event of the selection in the single bet flow. The retry paths of onResult2 and
     * onPendingChoice call checkNotNull on it, so they throw if it was cleared.
     */
    public EventParlay selectedEventParlay;
    /**
     * Selection sent in the last single bet-info request. The retry paths send it again; before
     * the first request it is null and reading it there throws
     * UninitializedPropertyAccessException.
     */
    public WagerSelectionInfo requestWagerSelection;
    /**
     * Parlay request handed to the view model by submitBet(request, label) when the balance covers
     * the total stake; cleared when a parlay result or choice comes back.
     */
    public RequestPlaceBetModel parlayBetRequest;
    public ResponsePlaceBet placeBetResponse;
    /**
     * Selection waiting to join the saved parlay list. selectWager and onParleySelected build it;
     * setButtonsEnabled adds it through BetPreferences.addParley only when its bet-info answer
     * succeeds, and clears it either way.
     */
    public SelectedParley pendingParley;
    public GetBetInfoModel betInfo;
    /**
     * Last request passed to the single submitBet; sendLordeTo serializes its combo selections and
     * wager infos next to the placement answer.
     */
    public RequestPlaceBetModel keepPlaceBetLog;
    public ParlayDialog parlayDangerousErrorDialog;
    /**
     * Handlers for the favourite, single bet-info, parlay bet-info and event-info polls. Each
     * request path removes its own handler's callbacks before asking again, so a new request drops
     * any poll still waiting there, and onPause empties all four.
     */
    public Handler getFavEventsHandler;
    public Handler getSingleBetInfoHandler;
    public Handler getParlayBetInfoHandler;
    public Handler getEventInfoHandler;
    /**
     * Runs the match clock. bindEventHeader creates it for the first running time and empties it
     * on each rebind; onEventClick and onDestroy empty it too.
     */
    public Handler matchTimeHandler;
    /**
     * Posts action 12 of SoccerSportsActionRunnable. scheduleRefresh creates it on first use and
     * empties it before each post; onDestroy empties it, onPause does not.
     */
    public Handler timerRefreshHandlers;
    /**
     * Main-looper handler created with the fragment; onDestroy removes whatever it still holds.
     */
    public final Handler pendingWagerHandler = new Handler(Looper.getMainLooper());
    /**
     * Floating stream player, built in onViewCreated from the activity, the context, this fragment
     * and the binding. Almost every method that touches it throws
     * UninitializedPropertyAccessException when called before onViewCreated has run.
     */
    public FloatingPlayer liveStreamUtils;
    /**
     * Count badge attached to the parlay layout in onViewCreated; updateParlayBadge writes the
     * number of saved parlay selections into it and shows or hides it.
     */
    public BadgeView badgeView;
    /**
     * Cleared by resetBetState and setPlacingBet.
     */
    public boolean jalveDorOpen;
    /**
     * Cleared, like parlayResultOpen, when the matching result dialog reports back.
     */
    public boolean singleResultOpen;
    /**
     * While true, bet-info requests skip the loader and, for single requests, the touch block;
     * setButtonsEnabled sets it back to false when an answer arrives.
     */
    public boolean silentRefresh;
    public boolean parlayResultOpen;
    /**
     * State of the collapse-all arrow: rotated 180 degrees when every market of the shown tab is
     * collapsed. The arrow click flips it, and updateCollapsedState recomputes it from the
     * collapsed map.
     */
    public boolean allCollapsed;
    public boolean placingSingleBet;
    /**
     * True while the arrow click pushes the new state into the adapters. The special adapter calls
     * updateCollapsedState during that push, and this flag keeps that call from overwriting
     * allCollapsed and the arrow before the push ends.
     */
    public boolean collapsingAll;
    /**
     * Set by handleEventInfo when a market-not-available answer meets an empty cache; together
     * with an answer without markets it makes the tab row fall back to the single tab 0 and resets
     * the markets.
     */
    public boolean noMarkets;
    /**
     * Set when a bound answer has no events in its first sport; onPause hands it to the player's
     * handleVisibility.
     */
    public boolean eventEnded;
    /**
     * Guards submitBet(request, label) against a second parlay placement, and keeps parlay
     * bet-info requests from starting while one is being placed.
     */
    public boolean placingParlayBet;
    /** An event answer is being bound (setUpdating). */
    public boolean isRefreshing;
    /**
     * The market list the event answer handler checks (marketAdapter: the shown markets' adapter; marketList and
     * marketGroupList: the answer's market lines and groups). Which of the screen's per-tab adapters and lists they
     * were is not in the tree, so they stay unset and empty.
     */
    public MarketAdapter marketAdapter;
    public final ArrayList marketList = new ArrayList();
    public final ArrayList marketGroupList = new ArrayList();
    /** Whether the activity shows picture-in-picture (the system's callback sets it). */
    public boolean isPipMode;
    /**
     * Scroll state of the market list, saved at the start of handleEventInfo and restored by
     * onSelectionChanged after it swaps the adapter, so a rebuilt list keeps the user's place.
     */
    public Parcelable marketListState;
    /**
     * Event being shown: sent in event-info requests, used to look up its streams and to toggle
     * its favourite state, and replaced by onEventClick.
     */
    public int eventId;
    /**
     * Scroll state of the tab row, saved by handleEventInfo before it builds a new tab adapter and
     * restored right after.
     */
    public Parcelable betTypeListState;
    /**
     * Sport id from the selectedSport argument or the saved model; onEventClick sets it to 1. It
     * keys the stream map and the stored favourites and selects the SportType whose periods fill
     * sportSelection.
     */
    public int sportId;
    /**
     * Periods value of the SportType whose id equals sportId, or 0 when that value is null; stored
     * as prevSportSelection.
     */
    public int sportSelection;
    public JalveDorResultDialog dangerousErrorDialog;
    /** The wager ids of the bet the provider holds as pending ("dangerous"), polled until each is settled. */
    public final ArrayList dangerousWagerIds = new ArrayList();
    /** Set once an event info answer came; a 501 then closes the screen only while access was never granted. */
    public boolean eventInfoLoaded;
    public boolean eventAccessGranted;
    /** Whether the parlay slip was showing when its bet info came. */
    public boolean parlayJalveDorShowing;
    /** The running event info request; a new one cancels it. */
    public kotlinx.coroutines.Job eventInfoJob;
    /** Cleared once an event of the list was opened. */
    public boolean isFirstLoad = true;
    /**
     * Lazy SbkIMViewModel, resolved on first use by getSbkViewModel; the constructor builds it and
     * the placement lazy through Koin's viewModelForClass with a FragmentSupplier.
     */
    public final Lazy sbkViewModel;
    /**
     * Lazy ProductViewModel; onViewCreated observes its products and errors LiveData through
     * BetEventHandler cases 1 and 2.
     */
    public final Lazy placementViewModel;
    /**
     * Lazy BetPreferences from the base class; getPreferences resolves it, and the constructor
     * already does so to copy the stream map.
     */
    public final Lazy preferences;
    /**
     * Copy of the stored live-stream map for ProductCategory.IM, keyed by sport id; onViewCreated
     * takes this sport's entry into eventStreams.
     */
    public final LinkedHashMap liveStreams;
    /**
     * Stream lists keyed by event id for the current sport; setupStreamSelector reads the shown
     * event's list from it.
     */
    public Map eventStreams;
    /**
     * Ids of the tabs to show, in the order handleEventInfo first added them. A category's id is
     * added when its lines appear and removed through removeBetCategory when they vanish, unless
     * it is the tab being shown.
     */
    public final ArrayList betTypeIds;
    /**
     * Sports bound from the latest usable answer, or the cached sports when that answer has none;
     * displayedSports refers to this same list after binding.
     */
    public final ArrayList currentSports;
    /**
     * Sports whose events feed the market adapters; handleEventInfo points it at currentSports.
     */
    public ArrayList displayedSports;
    /**
     * Sports from every answer received while requestAll is true. Their selections and events are
     * merged into the answers that are bound, and they stand in for a bound answer that has no
     * sports.
     */
    public final ArrayList cachedSports;
    /**
     * Market lines per category from the last bound answer. They start as the empty list,
     * handleEventInfo replaces them and showNoMarkets(true) empties them again. onSelectionChanged
     * calls isEmpty on them without a null check, so none of them may be set to null.
     */
    public List hcpOUMarkets;
    public List cornerMarkets;
    public List correctScoreMarkets;
    public List goalsMarkets;
    public List halvesMarkets;
    public List periodMarkets;
    public List halvesCornerMarkets;
    public List specialMarkets;
    /**
     * Lines last handed to each category's adapter; the next adapter of that category receives
     * them back.
     */
    public List shownHcpOUMarkets;
    public List shownCornerMarkets;
    public List shownCorrectScoreMarkets;
    public List shownGoalsMarkets;
    public List shownHalvesMarkets;
    public List shownPeriodMarkets;
    public List shownSpecialMarkets;
    public List shownHalvesEvents;
    /**
     * Bet-type headers per category, taken from the category's lines in periods 1 to 3 and sorted
     * by its own SortComparator.
     */
    public List hcpOUBetTypes;
    public List cornerBetTypes;
    public List correctScoreBetTypes;
    public List goalsBetTypes;
    public List halvesBetTypes;
    public List periodBetTypes;
    public List halvesCornerBetTypes;
    public List specialBetTypes;
    /**
     * Collapsed bet-type details keyed by tab id and shared with every market adapter.
     * updateCollapsedState stores each list without duplicates and swaps in a fresh map once the
     * reported map is empty.
     */
    public Map collapsedMarkets;
    /**
     * Single-selection dialog created with the fragment; resetBetState dismisses it only while it
     * is added, and the single submitBet resets its pending state when the balance is short.
     */
    public SingleJalveDorDialog singleJalveDor;
    /**
     * Cleared when either result dialog reports back.
     */
    public final ArrayList selectedWagers;
    /**
     * Flipped by every usable answer in handleEventInfo and sent inverted by requestEventInfo, so
     * requests alternate their flag: an answer received while it is true is cached and triggers
     * another request at once, and the answer received while it is false is bound. onEventClick
     * sets it back to true.
     */
    public boolean requestAll;
    /**
     * Parlay fragment; the parlay submitBet hides its loading state when the balance is short, and
     * onParleySelected dismisses its dialog when one selection remains.
     */
    public ParlayJalveDorFragment parlayJalveDor;
    /**
     * Furthest running time seen for the shown event; bindEventHeader seeds the clock from it and
     * onEventClick clears it when another event is picked.
     */
    public String latestMatchTime;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Static helper taking the fragment. It drops any pending favourite poll, then sends a
     * RequestGetFavEventsModel for every supported sport id through fetchFavEvents, with the
     * user's odds type for ProductCategory.IM; a missing login name or token is sent as an empty
     * string.
     */
    public static void requestFavEvents(SoccerSportDetailsFragment fragment) {
        Handler favHandler = fragment.getFavEventsHandler;
        if (favHandler != null) {
            favHandler.removeCallbacksAndMessages(null);
        }
        EmptyList empty = EmptyList.INSTANCE;
        String language = AppConfig.getLangCode();
        String string = fragment.getPreferences().prefs.getString("loginName", null);
        String loginName = string == null ? "" : string;
        int oddsType = fragment.getPreferences().getOddsValue(ProductCategory.IM);
        ArrayList sportIds = OddsFormatter.getSupportedSportIds();
        String currency = SbkUtils.buildEncryptedToken();
        String string1 = fragment.getPreferences().prefs.getString("tokenIM", null);
        String token = string1 == null ? "" : string1;
        RequestGetFavEventsModel model = new RequestGetFavEventsModel(empty, empty, false, language, "", empty,
                loginName, oddsType, 1, empty, empty, sportIds, currency, token);
        fragment.getSbkViewModel().fetchFavEvents(model);
    }

    /**
     * Builds the market list for tab betType. It releases the old adapters, hides the keyboard,
     * shows the list and gathers every event of the displayed sports for the adapters. Tab 0
     * chains all categories in one ConcatAdapter; each other tab shows one adapter, or the
     * no-markets view when its list is empty. Finally it restores the saved scroll state,
     * recomputes the collapse arrow and restarts the polls.
     */
    @Override
    public final void onSelectionChanged(int betType, int position) {
        selectedBetType = betType;
        releaseViews();
        UiHelper.hideKeyboard();
        showMarketList();
        ArrayList sports = displayedSports;
        ArrayList events = new ArrayList<>();
        for (IMSport sport : (ArrayList<IMSport>) sports) {
            CollectionsKt.addAll(events, sport.getEvents());
        }
        betTypePosition = position;
        if (betType == 0) {
            ArrayList adapters = new ArrayList<>();
            ArrayList shownIds = new ArrayList<>();
            Collection hcpOUItems = hcpOUMarkets;
            // The first category takes all its lines and its stored headers, and its ids seed
            // shownIds; the pattern x != null and not empty selects 0 here, so the block runs only
            // for a non-empty list.
            if ((hcpOUItems != null && !hcpOUItems.isEmpty() ? 0 : 1) == 0) {
                List markets = hcpOUMarkets;
                List betTypes = hcpOUBetTypes;
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = this.shownHcpOUMarkets;
                (hcpOUAdapter = new app.jalvedor.BetTypeAdapter(markets, betTypes, events, playType, collapsed, shown, 0))
                        .listener = this;
                RecyclerView.Adapter adapter = hcpOUAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hcpOUAdapter");
                    throw null;
                }
                // Stable ids are switched on before the adapter joins any RecyclerView or
                // ConcatAdapter, because RecyclerView refuses that change once observers are
                // registered.
                adapter.setHasStableIds(true);
                app.jalvedor.BetTypeAdapter hcpOU = hcpOUAdapter;
                if (hcpOU == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hcpOUAdapter");
                    throw null;
                }
                adapters.add(hcpOU);
                List lines = hcpOUMarkets;
                this.shownHcpOUMarkets = lines;
                int size = CollectionsKt.collectionSizeOrDefault(lines, 10);
                ArrayList ids = new ArrayList<>(size);
                Iterator iterator = lines.iterator();
                while (iterator.hasNext()) {
                    ids.add(Integer.valueOf(((MarketLine) iterator.next()).getMarketlineId()));
                }
                shownIds.addAll(ids);
            }
            Collection cornerItems = this.cornerMarkets;
            ArrayList cornerLines;
            // Each later category filters its lines against shownIds; a category left empty after
            // filtering adds no adapter and no ids.
            if ((cornerItems != null && !cornerItems.isEmpty() ? 0 : 1) == 0) {
                Iterable source = this.cornerMarkets;
                cornerLines = new ArrayList<>();
                for (Object element : source) {
                    Object value;
                    Object item = value = element;
                    if (!shownIds.contains(((MarketLine) value).getMarketlineId())) {
                        cornerLines.add(item);
                    }
                }
            } else {
                cornerLines = new ArrayList<>();
            }
            if (!cornerLines.isEmpty()) {
                // Filtered categories derive their headers from the kept lines, sorted by the
                // category's SortComparator, instead of using the stored header list.
                ArrayList betTypes = SbkUtils.toBetTypeList(
                        CollectionsKt.sortedWith(cornerLines, new SortComparator(26)));
                ArrayList corners = cornerEvents;
                if (corners == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cornerEvents");
                    throw null;
                }
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = this.shownCornerMarkets;
                (cornerAdapter = new MarketsAdapter2(cornerLines, betTypes, corners, playType, collapsed, shown, 0))
                        .cornerListener = this;
                RecyclerView.Adapter adapter = cornerAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cornerAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                MarketsAdapter2 corner = cornerAdapter;
                if (corner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cornerAdapter");
                    throw null;
                }
                adapters.add(corner);
                this.shownCornerMarkets = cornerLines;
                int size = CollectionsKt.collectionSizeOrDefault(cornerLines, 10);
                ArrayList ids = new ArrayList<>(size);
                Iterator iterator = cornerLines.iterator();
                while (iterator.hasNext()) {
                    ids.add(Integer.valueOf(((MarketLine) iterator.next()).getMarketlineId()));
                }
                shownIds.addAll(ids);
            }
            Collection correctScoreItems = correctScoreMarkets;
            ArrayList correctScoreLines;
            if ((correctScoreItems != null && !correctScoreItems.isEmpty() ? 0 : 1) == 0) {
                Iterable source = correctScoreMarkets;
                correctScoreLines = new ArrayList<>();
                for (Object element : source) {
                    Object value;
                    Object item = value = element;
                    if (!shownIds.contains(((MarketLine) value).getMarketlineId())) {
                        correctScoreLines.add(item);
                    }
                }
            } else {
                correctScoreLines = new ArrayList<>();
            }
            if (!correctScoreLines.isEmpty()) {
                ArrayList betTypes = SbkUtils.toBetTypeList(
                        CollectionsKt.sortedWith(correctScoreLines, new SortComparator(27)));
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = this.shownCorrectScoreMarkets;
                (correctScoreAdapter = new MarketsAdapter3(correctScoreLines, betTypes, events, playType, collapsed,
                        shown, 0)).host = this;
                RecyclerView.Adapter adapter = correctScoreAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("correctScoreAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                MarketsAdapter3 correctScore = correctScoreAdapter;
                if (correctScore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("correctScoreAdapter");
                    throw null;
                }
                adapters.add(correctScore);
                this.shownCorrectScoreMarkets = correctScoreLines;
                int size = CollectionsKt.collectionSizeOrDefault(correctScoreLines, 10);
                ArrayList ids = new ArrayList<>(size);
                Iterator iterator = correctScoreLines.iterator();
                while (iterator.hasNext()) {
                    ids.add(Integer.valueOf(((MarketLine) iterator.next()).getMarketlineId()));
                }
                shownIds.addAll(ids);
            }
            Collection goalsItems = this.goalsMarkets;
            ArrayList goalsLines;
            if ((goalsItems != null && !goalsItems.isEmpty() ? 0 : 1) == 0) {
                Iterable source = this.goalsMarkets;
                goalsLines = new ArrayList<>();
                for (Object element : source) {
                    Object value;
                    Object item = value = element;
                    if (!shownIds.contains(((MarketLine) value).getMarketlineId())) {
                        goalsLines.add(item);
                    }
                }
            } else {
                goalsLines = new ArrayList<>();
            }
            if (!goalsLines.isEmpty()) {
                ArrayList betTypes = SbkUtils.toBetTypeList(
                        CollectionsKt.sortedWith(goalsLines, new SortComparator(28)));
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = shownGoalsMarkets;
                (marketGoalsAdapter = new MarketAdapter(goalsLines, betTypes, events, playType, collapsed, shown,
                        0)).detailsHost = this;
                RecyclerView.Adapter adapter = marketGoalsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketGoalsAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                MarketAdapter goals = marketGoalsAdapter;
                if (goals == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketGoalsAdapter");
                    throw null;
                }
                adapters.add(goals);
                shownGoalsMarkets = goalsLines;
                int size = CollectionsKt.collectionSizeOrDefault(goalsLines, 10);
                ArrayList ids = new ArrayList<>(size);
                Iterator iterator = goalsLines.iterator();
                while (iterator.hasNext()) {
                    ids.add(Integer.valueOf(((MarketLine) iterator.next()).getMarketlineId()));
                }
                shownIds.addAll(ids);
            }
            Collection halvesItems = halvesMarkets;
            ArrayList halvesLines;
            if ((halvesItems != null && !halvesItems.isEmpty() ? 0 : 1) == 0) {
                Iterable source = halvesMarkets;
                halvesLines = new ArrayList<>();
                for (Object element : source) {
                    Object value;
                    Object item = value = element;
                    if (!shownIds.contains(((MarketLine) value).getMarketlineId())) {
                        halvesLines.add(item);
                    }
                }
            } else {
                halvesLines = new ArrayList<>();
            }
            if (!halvesLines.isEmpty()) {
                ArrayList betTypes = SbkUtils.toBetTypeList(
                        CollectionsKt.sortedWith(halvesLines, new SortComparator(29)));
                ArrayList halves = halvesEvents;
                if (halves == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("halvesEvents");
                    throw null;
                }
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = shownHalvesMarkets;
                List shownEvents = shownHalvesEvents;
                (marketHalvesAdapter = new MarketsAdapter(halvesLines, betTypes, halves, playType, collapsed,
                        shown, shownEvents, true, 0)).listener = this;
                RecyclerView.Adapter adapter = marketHalvesAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketHalvesAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                MarketsAdapter halvesAdapter = marketHalvesAdapter;
                if (halvesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketHalvesAdapter");
                    throw null;
                }
                adapters.add(halvesAdapter);
                shownHalvesMarkets = halvesLines;
                ArrayList halvesList = halvesEvents;
                if (halvesList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("halvesEvents");
                    throw null;
                }
                shownHalvesEvents = halvesList;
                int size = CollectionsKt.collectionSizeOrDefault(halvesLines, 10);
                ArrayList ids = new ArrayList<>(size);
                Iterator iterator = halvesLines.iterator();
                while (iterator.hasNext()) {
                    ids.add(Integer.valueOf(((MarketLine) iterator.next()).getMarketlineId()));
                }
                shownIds.addAll(ids);
            }
            Collection halvesCornerItems = halvesCornerMarkets;
            ArrayList halvesCornerLines;
            if ((halvesCornerItems != null && !halvesCornerItems.isEmpty() ? 0 : 1) == 0) {
                Iterable source = halvesCornerMarkets;
                halvesCornerLines = new ArrayList<>();
                for (Object element : source) {
                    Object value;
                    Object item = value = element;
                    if (!shownIds.contains(((MarketLine) value).getMarketlineId())) {
                        halvesCornerLines.add(item);
                    }
                }
            } else {
                halvesCornerLines = new ArrayList<>();
            }
            if (!halvesCornerLines.isEmpty()) {
                ArrayList betTypes = SbkUtils.toBetTypeList(
                        CollectionsKt.sortedWith(halvesCornerLines, new SortComparator(30)));
                ArrayList halves = halvesEvents;
                if (halves == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("halvesEvents");
                    throw null;
                }
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = shownHalvesMarkets;
                List shownEvents = shownHalvesEvents;
                (marketHalvesCornerAdapter = new MarketsAdapter(halvesCornerLines, betTypes, halves, playType,
                        collapsed, shown, shownEvents, false, 0)).listener = this;
                RecyclerView.Adapter adapter = marketHalvesCornerAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketHalvesCornerAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                MarketsAdapter halvesCorner = marketHalvesCornerAdapter;
                if (halvesCorner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketHalvesCornerAdapter");
                    throw null;
                }
                adapters.add(halvesCorner);
                // Both halves adapters write shownHalvesMarkets, so with both present it ends
                // holding the halves-corner lines.
                shownHalvesMarkets = halvesCornerLines;
                ArrayList halvesList = halvesEvents;
                if (halvesList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("halvesEvents");
                    throw null;
                }
                shownHalvesEvents = halvesList;
                int size = CollectionsKt.collectionSizeOrDefault(halvesCornerLines, 10);
                ArrayList ids = new ArrayList<>(size);
                Iterator iterator = halvesCornerLines.iterator();
                while (iterator.hasNext()) {
                    ids.add(Integer.valueOf(((MarketLine) iterator.next()).getMarketlineId()));
                }
                shownIds.addAll(ids);
            }
            Collection periodItems = this.periodMarkets;
            ArrayList periodLines;
            if ((periodItems != null && !periodItems.isEmpty() ? 0 : 1) == 0) {
                Iterable source = this.periodMarkets;
                periodLines = new ArrayList<>();
                for (Object element : source) {
                    Object value;
                    Object item = value = element;
                    if (!shownIds.contains(((MarketLine) value).getMarketlineId())) {
                        periodLines.add(item);
                    }
                }
            } else {
                periodLines = new ArrayList<>();
            }
            if (!periodLines.isEmpty()) {
                // The period category keeps its stored header list even after filtering.
                List betTypes = periodBetTypes;
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = shownPeriodMarkets;
                (marketPeriodsAdapter = new MarketLineAdapter(periodLines, betTypes, events, playType, collapsed,
                        shown, 0)).selectPeriodsItem = this;
                RecyclerView.Adapter adapter = marketPeriodsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketPeriodsAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                MarketLineAdapter periods = marketPeriodsAdapter;
                if (periods == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketPeriodsAdapter");
                    throw null;
                }
                adapters.add(periods);
                shownPeriodMarkets = periodLines;
                int size = CollectionsKt.collectionSizeOrDefault(periodLines, 10);
                ArrayList ids = new ArrayList<>(size);
                Iterator iterator = periodLines.iterator();
                while (iterator.hasNext()) {
                    ids.add(Integer.valueOf(((MarketLine) iterator.next()).getMarketlineId()));
                }
                shownIds.addAll(ids);
            }
            Collection specialItems = this.specialMarkets;
            ArrayList specialLines;
            if ((specialItems != null && !specialItems.isEmpty() ? 0 : 1) == 0) {
                Iterable source = this.specialMarkets;
                specialLines = new ArrayList<>();
                for (Object element : source) {
                    Object value;
                    Object item = value = element;
                    if (!shownIds.contains(((MarketLine) value).getMarketlineId())) {
                        specialLines.add(item);
                    }
                }
            } else {
                specialLines = new ArrayList<>();
            }
            if (!specialLines.isEmpty()) {
                ArrayList betTypes = SbkUtils.toBetTypeList(
                        CollectionsKt.sortedWith(specialLines, new SortComparator(31)));
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = shownSpecialMarkets;
                (marketSpecialAdapter = new MarketListAdapter2(specialLines, betTypes, events, playType, collapsed,
                        shown, 0)).specialItemListener = this;
                RecyclerView.Adapter adapter = marketSpecialAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketSpecialAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                MarketListAdapter2 special = marketSpecialAdapter;
                if (special == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketSpecialAdapter");
                    throw null;
                }
                adapters.add(special);
                shownSpecialMarkets = specialLines;
                int size = CollectionsKt.collectionSizeOrDefault(specialLines, 10);
                ArrayList ids = new ArrayList<>(size);
                Iterator iterator = specialLines.iterator();
                while (iterator.hasNext()) {
                    ids.add(Integer.valueOf(((MarketLine) iterator.next()).getMarketlineId()));
                }
                shownIds.addAll(ids);
            }
            // With every category empty or filtered away, the no-markets view covers the list; the
            // stored lines stay as they are.
            if (!adapters.isEmpty()) {
                ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
                EventListBinding binding = this.binding;
                if (binding != null) {
                    RecyclerView view = binding.marketRecycler;
                    if (view != null) {
                        getActivity();
                        view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        view.setAdapter(concatAdapter);
                    }
                }
            } else {
                showNoMarkets(false);
            }
        } else if (betType == 1) {
            // Single-category tabs build one adapter from the full stored lines and headers and
            // pass the tab id as the adapter's last argument, where tab 0 passes 0 to every
            // adapter.
            if (!hcpOUMarkets.isEmpty()) {
                List markets = hcpOUMarkets;
                List betTypes = hcpOUBetTypes;
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = this.shownHcpOUMarkets;
                (hcpOUAdapter = new app.jalvedor.BetTypeAdapter(markets, betTypes, events, playType, collapsed, shown, 1))
                        .listener = this;
                RecyclerView.Adapter adapter = hcpOUAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hcpOUAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                EventListBinding binding = this.binding;
                if (binding != null) {
                    RecyclerView view = binding.marketRecycler;
                    if (view != null) {
                        getActivity();
                        view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        app.jalvedor.BetTypeAdapter hcpOU = hcpOUAdapter;
                        if (hcpOU == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("hcpOUAdapter");
                            throw null;
                        }
                        view.setAdapter(hcpOU);
                    }
                }
                this.shownHcpOUMarkets = hcpOUMarkets;
            } else {
                showNoMarkets(false);
            }
        } else if (betType == 2) {
            if (!this.cornerMarkets.isEmpty()) {
                List markets = this.cornerMarkets;
                List betTypes = cornerBetTypes;
                ArrayList corners = cornerEvents;
                if (corners == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cornerEvents");
                    throw null;
                }
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = this.shownCornerMarkets;
                (cornerAdapter = new MarketsAdapter2(markets, betTypes, corners, playType, collapsed, shown, 2))
                        .cornerListener = this;
                RecyclerView.Adapter adapter = cornerAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cornerAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                EventListBinding binding = this.binding;
                if (binding != null) {
                    RecyclerView view = binding.marketRecycler;
                    if (view != null) {
                        getActivity();
                        view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        MarketsAdapter2 corner = cornerAdapter;
                        if (corner == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cornerAdapter");
                            throw null;
                        }
                        view.setAdapter(corner);
                    }
                }
                this.shownCornerMarkets = this.cornerMarkets;
            } else {
                showNoMarkets(false);
            }
        } else if (betType == 6) {
            if (!correctScoreMarkets.isEmpty()) {
                List markets = correctScoreMarkets;
                List betTypes = correctScoreBetTypes;
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = this.shownCorrectScoreMarkets;
                (correctScoreAdapter = new MarketsAdapter3(markets, betTypes, events, playType, collapsed, shown,
                        6)).host = this;
                RecyclerView.Adapter adapter = correctScoreAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("correctScoreAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                EventListBinding binding = this.binding;
                if (binding != null) {
                    RecyclerView view = binding.marketRecycler;
                    if (view != null) {
                        getActivity();
                        view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        MarketsAdapter3 correctScore = correctScoreAdapter;
                        if (correctScore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("correctScoreAdapter");
                            throw null;
                        }
                        view.setAdapter(correctScore);
                    }
                }
                this.shownCorrectScoreMarkets = correctScoreMarkets;
            } else {
                showNoMarkets(false);
            }
        } else if (betType == 4) {
            if (!this.goalsMarkets.isEmpty()) {
                List markets = this.goalsMarkets;
                List betTypes = goalsBetTypes;
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = shownGoalsMarkets;
                (marketGoalsAdapter = new MarketAdapter(markets, betTypes, events, playType, collapsed, shown, 4))
                        .detailsHost = this;
                RecyclerView.Adapter adapter = marketGoalsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketGoalsAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                EventListBinding binding = this.binding;
                if (binding != null) {
                    RecyclerView view = binding.marketRecycler;
                    if (view != null) {
                        getActivity();
                        view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        MarketAdapter goals = marketGoalsAdapter;
                        if (goals == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("marketGoalsAdapter");
                            throw null;
                        }
                        view.setAdapter(goals);
                    }
                }
                shownGoalsMarkets = this.goalsMarkets;
            } else {
                showNoMarkets(false);
            }
        } else if (betType == 5) {
            // Tab 5 opens when either halves list has lines. The halves adapter is always built,
            // even over an empty halves list, and the halves-corner adapter joins it in a
            // ConcatAdapter only when its own list has lines.
            if (!halvesMarkets.isEmpty() || !halvesCornerMarkets.isEmpty()) {
                ArrayList adapters = new ArrayList<>();
                List markets = halvesMarkets;
                List betTypes = halvesBetTypes;
                ArrayList halves = halvesEvents;
                if (halves == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("halvesEvents");
                    throw null;
                }
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = shownHalvesMarkets;
                List shownEvents = shownHalvesEvents;
                (marketHalvesAdapter = new MarketsAdapter(markets, betTypes, halves, playType, collapsed, shown,
                        shownEvents, true, 5)).listener = this;
                RecyclerView.Adapter adapter = marketHalvesAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketHalvesAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                MarketsAdapter halvesAdapter = marketHalvesAdapter;
                if (halvesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketHalvesAdapter");
                    throw null;
                }
                adapters.add(halvesAdapter);
                if (!halvesCornerMarkets.isEmpty()) {
                    List cornerLines = halvesCornerMarkets;
                    List cornerTypes = halvesCornerBetTypes;
                    ArrayList cornerHalves = halvesEvents;
                    if (cornerHalves == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("halvesEvents");
                        throw null;
                    }
                    int cornerPlayType = gamePlay;
                    Map cornerCollapsed = collapsedMarkets;
                    List cornerShown = shownHalvesMarkets;
                    List cornerShownEvents = shownHalvesEvents;
                    (marketHalvesCornerAdapter = new MarketsAdapter(cornerLines, cornerTypes, cornerHalves,
                            cornerPlayType, cornerCollapsed, cornerShown, cornerShownEvents, false, 5))
                            .listener = this;
                    RecyclerView.Adapter cornerAdapterItem = marketHalvesCornerAdapter;
                    if (cornerAdapterItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("marketHalvesCornerAdapter");
                        throw null;
                    }
                    cornerAdapterItem.setHasStableIds(true);
                    MarketsAdapter halvesCorner = marketHalvesCornerAdapter;
                    if (halvesCorner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("marketHalvesCornerAdapter");
                        throw null;
                    }
                    adapters.add(halvesCorner);
                }
                ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
                EventListBinding binding = this.binding;
                if (binding != null) {
                    RecyclerView view = binding.marketRecycler;
                    if (view != null) {
                        getActivity();
                        view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        view.setAdapter(concatAdapter);
                    }
                }
                shownHalvesMarkets = halvesMarkets;
                ArrayList halvesList = halvesEvents;
                if (halvesList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("halvesEvents");
                    throw null;
                }
                shownHalvesEvents = halvesList;
            } else {
                showNoMarkets(false);
            }
        } else if (betType == 8) {
            if (!this.periodMarkets.isEmpty()) {
                List markets = this.periodMarkets;
                List betTypes = periodBetTypes;
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = shownPeriodMarkets;
                (marketPeriodsAdapter = new MarketLineAdapter(markets, betTypes, events, playType, collapsed, shown,
                        8)).selectPeriodsItem = this;
                RecyclerView.Adapter adapter = marketPeriodsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketPeriodsAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                EventListBinding binding = this.binding;
                if (binding != null) {
                    RecyclerView view = binding.marketRecycler;
                    if (view != null) {
                        getActivity();
                        view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        MarketLineAdapter periods = marketPeriodsAdapter;
                        if (periods == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("marketPeriodsAdapter");
                            throw null;
                        }
                        view.setAdapter(periods);
                    }
                }
                shownPeriodMarkets = this.periodMarkets;
            } else {
                showNoMarkets(false);
            }
        } else if (betType == 9) {
            if (!this.specialMarkets.isEmpty()) {
                List markets = this.specialMarkets;
                Iterable types = specialBetTypes;
                // Special headers with bet-type id 3 are dropped, then repeats are removed through
                // a HashSet, keeping the first occurrence of each equal BetTypeDetail in order.
                ArrayList filteredTypes = new ArrayList<>();
                for (Object element : types) {
                    Object value;
                    Object item = value = element;
                    if ((((BetTypeDetail) value).getBetTypeId() != 3 ? 1 : 0) != 0) {
                        filteredTypes.add(item);
                    }
                }
                HashSet seen = new HashSet<>();
                ArrayList uniqueTypes = new ArrayList<>();
                for (Object element : filteredTypes) {
                    Object value;
                    Object item = value = element;
                    if (seen.add((BetTypeDetail) value)) {
                        uniqueTypes.add(item);
                    }
                }
                int playType = gamePlay;
                Map collapsed = collapsedMarkets;
                List shown = shownSpecialMarkets;
                (marketSpecialAdapter = new MarketListAdapter2(markets, uniqueTypes, events, playType, collapsed,
                        shown, 9)).specialItemListener = this;
                RecyclerView.Adapter adapter = marketSpecialAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketSpecialAdapter");
                    throw null;
                }
                adapter.setHasStableIds(true);
                EventListBinding binding = this.binding;
                if (binding != null) {
                    RecyclerView view = binding.marketRecycler;
                    if (view != null) {
                        getActivity();
                        view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        MarketListAdapter2 special = marketSpecialAdapter;
                        if (special == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("marketSpecialAdapter");
                            throw null;
                        }
                        view.setAdapter(special);
                    }
                }
                shownSpecialMarkets = this.specialMarkets;
            } else {
                showNoMarkets(false);
            }
        }
        // Whatever tab was built, item animations are switched off and the scroll state saved by
        // handleEventInfo is put back into the new layout manager.
        EventListBinding binding = this.binding;
        RecyclerView view;
        if (binding != null) {
            view = binding.marketRecycler;
        } else {
            view = null;
        }
        if (view != null) {
            view.setItemAnimator(null);
        }
        EventListBinding binding2 = this.binding;
        if (binding2 != null) {
            RecyclerView marketView = binding2.marketRecycler;
            if (marketView != null) {
                RecyclerView.LayoutManager layoutManager = marketView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(marketListState);
                }
            }
        }
        // The collapse arrow is recomputed for the new tab, and the polls restart their periods
        // from now.
        updateCollapsedState(betType, collapsedMarkets);
        scheduleRefresh();
    }

    /**
     * Clears the previous tab before a rebuild, or on leave through onPause: every adapter field
     * gets a fresh empty instance, the list's child views and adapter are removed, and the stream
     * spinner is disabled and loses its listener while picture-in-picture is on.
     */
    @Override
    public final void releaseViews() {
        hcpOUAdapter = new app.jalvedor.BetTypeAdapter();
        cornerAdapter = new MarketsAdapter2();
        correctScoreAdapter = new MarketsAdapter3();
        marketGoalsAdapter = new MarketAdapter();
        marketHalvesAdapter = new MarketsAdapter();
        marketPeriodsAdapter = new MarketLineAdapter();
        marketHalvesCornerAdapter = new MarketsAdapter();
        marketSpecialAdapter = new MarketListAdapter2();
        EventListBinding binding = this.binding;
        if (binding != null) {
            ViewGroup group = binding.marketRecycler;
            if (group != null) {
                group.removeAllViews();
            }
        }
        EventListBinding binding2 = this.binding;
        Spinner spinner;
        if (binding2 != null) {
            spinner = binding2.leagueSpinner;
        } else {
            spinner = null;
        }
        if (spinner != null) {
            spinner.setEnabled(!isPipMode);
        }
        if (isPipMode) {
            EventListBinding binding3 = this.binding;
            AdapterView spinnerView;
            if (binding3 != null) {
                spinnerView = binding3.leagueSpinner;
            } else {
                spinnerView = null;
            }
            if (spinnerView != null) {
                spinnerView.setOnItemSelectedListener(null);
            }
        }
        EventListBinding binding3 = this.binding;
        RecyclerView view;
        RecyclerView.Adapter adapter;
        if (binding3 != null && (view = binding3.marketRecycler) != null) {
            adapter = view.getAdapter();
        } else {
            adapter = null;
        }
        if (adapter != null) {
            EventListBinding binding4 = this.binding;
            RecyclerView marketView;
            if (binding4 != null) {
                marketView = binding4.marketRecycler;
            } else {
                marketView = null;
            }
            if (marketView != null) {
                marketView.setAdapter(null);
            }
        }
    }

    /**
     * Shows the parlay layout with a count badge when selections are saved, and hides both
     * otherwise. A stored key holding an empty list is removed, so later hasKey checks mean at
     * least one saved selection. Example: three saved selections put "3" on the badge.
     */
    public final void updateParlayBadge() {
        List list;
        if (getPreferences().hasKey("selectedParley")) {
            list = getPreferences().getSelectedParleys();
        } else {
            list = EmptyList.INSTANCE;
        }
        if (list.isEmpty() && getPreferences().hasKey("selectedParley")) {
            getPreferences().removeKey("selectedParley");
        }
        if (!list.isEmpty()) {
            EventListBinding binding = this.binding;
            if (binding != null) {
                View parlayView = binding.oddsLayout;
                if (parlayView != null) {
                    parlayView.bringToFront();
                }
            }
            EventListBinding binding2 = this.binding;
            View parlayView;
            if (binding2 != null) {
                parlayView = binding2.oddsLayout;
            } else {
                parlayView = null;
            }
            if (parlayView != null) {
                parlayView.setVisibility(View.VISIBLE);
            }
            BadgeView badge = this.badgeView;
            if (badge == null) {
                Intrinsics.throwUninitializedPropertyAccessException("badgeView");
                throw null;
            }
            badge.setBadgeText(String.valueOf(list.size()));
            badge.invalidate();
            View badgeItem = this.badgeView;
            if (badgeItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("badgeView");
                throw null;
            }
            badgeItem.bringToFront();
            BadgeView shownBadge = this.badgeView;
            if (shownBadge == null) {
                Intrinsics.throwUninitializedPropertyAccessException("badgeView");
                throw null;
            }
            Views.show(shownBadge);
        } else {
            BadgeView badge = this.badgeView;
            if (badge == null) {
                Intrinsics.throwUninitializedPropertyAccessException("badgeView");
                throw null;
            }
            Views.hide(badge);
            EventListBinding binding = this.binding;
            if (binding != null) {
                ConstraintLayout parlayView = binding.oddsLayout;
                if (parlayView != null) {
                    Views.hide(parlayView);
                }
            }
        }
    }

    /**
     * Leaves the screen. The player is marked as leaving, which makes onPause release the views,
     * and is sent action 2 while playing; isFromSportDetails is stored before the back-stack pop.
     */
    public final void navigateBack() {
        FloatingPlayer streamUtils = this.liveStreamUtils;
        if (streamUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
            throw null;
        }
        streamUtils.isLeaving = true;
        if (streamUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
            throw null;
        }
        if (streamUtils.playing) {
            if (streamUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                throw null;
            }
            streamUtils.dispatchAction(2);
        }
        getPreferences().putBoolean("isFromSportDetails", true);
        Bundle arguments = getArguments();
        // The isPopClearStack argument decides the inclusive flag of the pop back to the
        // velderio destination.
        if ((arguments != null && arguments.getBoolean("isPopClearStack") ? 1 : 0) != 0) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack(R.id.navSportBook, true);
        } else {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack(R.id.navSportBook, false);
        }
    }

    /**
     * Click dispatcher for the header and player controls: the clicked view is compared with each
     * binding view in turn and the first match runs. With no binding every comparison fails and
     * the click does nothing.
     */
    @Override
    public final void onViewShown(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        UiHelper utils = UiHelper.INSTANCE;
        UiHelper.hideKeyboard();
        EventListBinding binding2 = this.binding;
        ImageView noView = null;
        if (Intrinsics.areEqual(view, binding2 != null ? binding2.iconSecond : null)) {
            // The arrow click flips allCollapsed and rotates the arrow to match, then pushes the
            // new state into the adapters while collapsingAll is set.
            boolean collapsed = this.allCollapsed ^= true;
            EventListBinding binding3 = this.binding;
            View arrow;
            if (binding3 != null) {
                arrow = binding3.iconSecond;
            } else {
                arrow = null;
            }
            if (arrow != null) {
                arrow.setRotation(collapsed ? 180.0F : -0.0F);
            }
            this.collapsingAll = true;
            int betType = selectedBetType;
            collapse: {
                MarketListAdapter2 special;
                // Tab 0 updates every adapter field that is set; a single tab updates only its
                // own, and an unset field throws.
                if (betType != 0) {
                    if (betType == 1) {
                        app.jalvedor.BetTypeAdapter hcpOU = hcpOUAdapter;
                        if (hcpOU == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("hcpOUAdapter");
                            throw null;
                        }
                        hcpOU.setAllCollapsed(this.allCollapsed);
                        break collapse;
                    }
                    if (betType == 2) {
                        MarketsAdapter2 corner = cornerAdapter;
                        if (corner == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cornerAdapter");
                            throw null;
                        }
                        corner.setCollapsedAll(this.allCollapsed);
                        break collapse;
                    }
                    if (betType == 6) {
                        MarketsAdapter3 correctScore = correctScoreAdapter;
                        if (correctScore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("correctScoreAdapter");
                            throw null;
                        }
                        correctScore.setAllCollapsed(this.allCollapsed);
                        break collapse;
                    }
                    if (betType == 4) {
                        MarketAdapter goals = marketGoalsAdapter;
                        if (goals == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("marketGoalsAdapter");
                            throw null;
                        }
                        goals.setAllCollapsed(this.allCollapsed);
                        break collapse;
                    }
                    MarketsAdapter halves;
                    // Tab 5 without halves-corner lines touches only the halves adapter; with
                    // them, the later tab-5 branch updates both halves adapters.
                    if (betType == 5 && halvesCornerMarkets.isEmpty()) {
                        halves = marketHalvesAdapter;
                        if (halves == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("marketHalvesAdapter");
                            throw null;
                        }
                        halves.setAllCollapsed(this.allCollapsed);
                        break collapse;
                    }
                    if (betType == 8) {
                        MarketLineAdapter periods = marketPeriodsAdapter;
                        if (periods == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("marketPeriodsAdapter");
                            throw null;
                        }
                        periods.updateAllExpandState(this.allCollapsed);
                        break collapse;
                    }
                    if (betType == 5) {
                        MarketsAdapter halvesMain = marketHalvesAdapter;
                        if (halvesMain == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("marketHalvesAdapter");
                            throw null;
                        }
                        halvesMain.setAllCollapsed(this.allCollapsed);
                        halves = marketHalvesCornerAdapter;
                        if (halves == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("marketHalvesCornerAdapter");
                            throw null;
                        }
                        halves.setAllCollapsed(this.allCollapsed);
                        break collapse;
                    }
                    if (betType != 9) {
                        break collapse;
                    }
                    special = marketSpecialAdapter;
                    if (special == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("marketSpecialAdapter");
                        throw null;
                    }
                } else {
                    app.jalvedor.BetTypeAdapter hcpOU = hcpOUAdapter;
                    if (hcpOU != null) {
                        hcpOU.setAllCollapsed(this.allCollapsed);
                    }
                    MarketsAdapter2 corner = cornerAdapter;
                    if (corner != null) {
                        corner.setCollapsedAll(this.allCollapsed);
                    }
                    MarketsAdapter3 correctScore = correctScoreAdapter;
                    if (correctScore != null) {
                        correctScore.setAllCollapsed(this.allCollapsed);
                    }
                    MarketAdapter goals = marketGoalsAdapter;
                    if (goals != null) {
                        goals.setAllCollapsed(this.allCollapsed);
                    }
                    MarketsAdapter halves = marketHalvesAdapter;
                    if (halves != null) {
                        halves.setAllCollapsed(this.allCollapsed);
                    }
                    MarketLineAdapter periods = marketPeriodsAdapter;
                    if (periods != null) {
                        periods.updateAllExpandState(this.allCollapsed);
                    }
                    MarketsAdapter halvesCorner = marketHalvesCornerAdapter;
                    if (halvesCorner != null) {
                        halvesCorner.setAllCollapsed(this.allCollapsed);
                    }
                    special = marketSpecialAdapter;
                    if (special == null) {
                        break collapse;
                    }
                }
                // The special adapter computes its new collapsed map through
                // SbkUtils.collapseExpandAll, reports it back through updateCollapsedState and
                // redraws. An exception there is swallowed, leaving the other adapters' new state
                // in place.
                boolean collapsedAll = this.allCollapsed;
                int specialType = special.activeKey;
                if (special.specialItemListener != null) {
                    try {
                        Map map = special.collapsedItems = SbkUtils.collapseExpandAll(collapsedAll, special.collapsedItems,
                                specialType, special.betDetails);
                        MarketMarker listener = special.specialItemListener;
                        if (listener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectSpecialItem");
                            throw null;
                        }
                        ((SoccerSportDetailsFragment) listener).updateCollapsedState(specialType, map);
                        special.refreshAll();
                    } catch (Exception ignored) {}
                }
            }
            // With the push done, allCollapsed and the arrow are recomputed from the merged map.
            this.collapsingAll = false;
            updateCollapsedState(selectedBetType, collapsedMarkets);
        } else {
            EventListBinding binding3 = this.binding;
            boolean isBack;
            if (Intrinsics.areEqual(view, binding3 != null ? binding3.backButton : null)) {
                isBack = true;
            } else {
                EventListBinding binding4 = this.binding;
                isBack = Intrinsics.areEqual(view, binding4 != null ? binding4.oddsLabel : null);
            }
            if (isBack) {
                navigateBack();
            } else {
                EventListBinding binding4 = this.binding;
                // The league text opens EventByLeagueDialog with the league, sport and market;
                // debounceClick guards against a double tap.
                if (Intrinsics.areEqual(view, binding4 != null ? binding4.rateText : null)) {
                    UiHelper.debounceClick(view);
                    new EventByLeagueDialog(leagueId, sportId, market, this, this).show(getChildFragmentManager(),
                            "LeagueEvents");
                } else {
                    EventListBinding binding5 = this.binding;
                    boolean isReload;
                    if (Intrinsics.areEqual(view, binding5 != null ? binding5.iconThird : null)) {
                        isReload = true;
                    } else {
                        EventListBinding binding6 = this.binding;
                        isReload = Intrinsics.areEqual(view, binding6 != null ? binding6.iconNinth : null);
                    }
                    // Either reload icon asks again for the event and the balance.
                    if (isReload) {
                        reloadData();
                    } else {
                        EventListBinding binding6 = this.binding;
                        // Tapping the parlay bar with exactly one saved selection opens it as a
                        // single bet and asks for its bet info; with more, it asks for parlay bet
                        // info unless a parlay is being placed.
                        if (Intrinsics.areEqual(view, binding6 != null ? binding6.oddsLayout : null)) {
                            List list = getPreferences().getSelectedParleys();
                            if (getPreferences().getSelectedParleys().size() == 1) {
                                SelectedParley parley = (SelectedParley) CollectionsKt.first(list);
                                selectedEventParlay = parley.getEvent();
                                selectedDetails = parley.getSelectedDetails();
                                requestSingleBetInfo(parley.getEvent(), parley.getWagerSelectionInfo());
                            } else if (!placingParlayBet) {
                                requestParlayBetInfo();
                            }
                        } else {
                            EventListBinding binding7 = this.binding;
                            boolean isStreamToggle;
                            if (Intrinsics.areEqual(view, binding7 != null ? binding7.iconFirst : null)) {
                                isStreamToggle = true;
                            } else {
                                EventListBinding binding8 = this.binding;
                                isStreamToggle = Intrinsics.areEqual(view,
                                        binding8 != null ? binding8.noticeText : null);
                            }
                            // Either stream toggle flips streamToggled, makes the tapped view the
                            // player's active view or clears it, and syncs the player's expanded
                            // state and buttons.
                            if (isStreamToggle) {
                                boolean toggled = streamToggled ^= true;
                                FloatingPlayer streamUtils = this.liveStreamUtils;
                                if (streamUtils == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                                    throw null;
                                }
                                streamUtils.setActiveView(!toggled ? null : view);
                                FloatingPlayer streamUtils1 = this.liveStreamUtils;
                                if (streamUtils1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                                    throw null;
                                }
                                streamUtils1.syncExpanded();
                                streamUtils.updateButtons();
                            } else {
                                EventListBinding binding8 = this.binding;
                                // The fullscreen icon and the overlay both toggle the player's
                                // fullscreen mode.
                                if (Intrinsics.areEqual(view, binding8 != null ? binding8.iconEighth : null)) {
                                    FloatingPlayer streamUtils = this.liveStreamUtils;
                                    if (streamUtils == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                                        throw null;
                                    }
                                    streamUtils.toggleFullscreen();
                                } else {
                                    EventListBinding binding9 = this.binding;
                                    if (Intrinsics.areEqual(view,
                                            binding9 != null ? binding9.overlayLayout : null)) {
                                        FloatingPlayer streamUtils = this.liveStreamUtils;
                                        if (streamUtils == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                                            throw null;
                                        }
                                        streamUtils.toggleFullscreen();
                                    } else {
                                        EventListBinding binding10 = this.binding;
                                        boolean isMute;
                                        if (Intrinsics.areEqual(view, binding10 != null ? binding10.iconEnd : null)) {
                                            isMute = true;
                                        } else {
                                            EventListBinding binding11 = this.binding;
                                            isMute = Intrinsics.areEqual(view,
                                                    binding11 != null ? binding11.scoreLayout : null);
                                        }
                                        // The mute icon and the score layout both toggle the
                                        // player's sound.
                                        if (isMute) {
                                            FloatingPlayer streamUtils = this.liveStreamUtils;
                                            if (streamUtils == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                                                throw null;
                                            }
                                            streamUtils.toggleMute();
                                        } else {
                                            EventListBinding binding11 = this.binding;
                                            if (Intrinsics.areEqual(view,
                                                    binding11 != null ? binding11.eventLayout : null)) {
                                                FloatingPlayer streamUtils = this.liveStreamUtils;
                                                if (streamUtils == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                                                    throw null;
                                                }
                                                streamToggled = false;
                                                streamUtils.hiddenByUser = true;
                                                streamUtils.setActiveView(null);
                                                streamUtils.dispatchAction(2);
                                                FloatingPlayer streamUtils1 = this.liveStreamUtils;
                                                if (streamUtils1 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                                                    throw null;
                                                }
                                                FloatingPlayer streamUtils2 = this.liveStreamUtils;
                                                if (streamUtils2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                                                    throw null;
                                                }
                                                streamUtils2.expanded = false;
                                                streamUtils1.updateButtons();
                                                setupStreamSelector();
                                                new Handler(Looper.getMainLooper()).postDelayed(new SoccerSportsActionRunnable(this, 1), 200L);
                                            } else {
                                                EventListBinding binding12 = this.binding;
                                                if (Intrinsics.areEqual(view,
                                                        binding12 != null ? binding12.closeButton : noView)) {
                                                    // The favourite icon's selected state picks the
                                                    // request, and the state flips at once without
                                                    // waiting for the answer.
                                                    if (view.isSelected()) {
                                                        removeFavourite(eventId);
                                                    } else {
                                                        addFavourite(eventId);
                                                    }
                                                    view.setSelected(!view.isSelected());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds event id to the favourites: the screen is marked pending, the state holder shows, and a
     * RequestFavEventModel with that single id and the current sport goes to addFavEvent. A
     * missing login name or token is sent empty.
     */
    public final void addFavourite(int id) {
        setPending(true);
        getStateHolder().show();
        // The flag makes the window ignore touches until the request finishes. onViewCreated clears
        // it.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        String string = getPreferences().prefs.getString("loginName", null);
        String loginName = string == null ? "" : string;
        String string1 = getPreferences().prefs.getString("tokenIM", null);
        String token = string1 == null ? "" : string1;
        String currency = SbkUtils.buildEncryptedToken();
        List ids = kotlin.collections.CollectionsKt.listOf(id);
        int sport = this.sportId;
        RequestFavEventModel model = new RequestFavEventModel(ids, AppConfig.getLangCode(), loginName, sport, currency, token);
        getSbkViewModel().addFavEvent(model);
    }

    /**
     * Asks for bet info of one selection. Any pending single poll is dropped; unless silentRefresh
     * is set, the loader shows and touches are blocked. The event and selection are stored for the
     * retry paths, and the request carries 1 where the parlay request carries 2.
     */
    public final void requestSingleBetInfo(EventParlay parlay, WagerSelectionInfo wagerSelection) {
        Handler singleHandler = getSingleBetInfoHandler;
        if (singleHandler != null) {
            singleHandler.removeCallbacksAndMessages(null);
        }
        if (!this.silentRefresh) {
            EventListBinding binding = this.binding;
            if (binding != null) {
                LottieAnimationView view = binding.lottieView;
                if (view != null) {
                    Views.show(view);
                }
            }
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        List list = kotlin.collections.CollectionsKt.listOf(wagerSelection);
        for (WagerSelectionInfo info : (List<WagerSelectionInfo>) list) {
            WagerSelectionInfo match;
            int oddsType;
            // The loop runs over a one-element list and finds the selection itself by wager
            // selection id. Bet types 1, 2 and 5 are sent with the user's odds type for
            // ProductCategory.IM; every other bet type is sent with odds type 3.
            if (info.getBetTypeId() != 1 && info.getBetTypeId() != 2 && info.getBetTypeId() != 5) {
                Iterator iterator = list.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!Intrinsics.areEqual(((WagerSelectionInfo) candidate).getWagerSelectionId(),
                        info.getWagerSelectionId()));
                match = (WagerSelectionInfo) candidate;
                if (match == null) {
                    continue;
                }
                oddsType = 3;
            } else {
                Iterator iterator = list.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!Intrinsics.areEqual(((WagerSelectionInfo) candidate).getWagerSelectionId(),
                        info.getWagerSelectionId()));
                match = (WagerSelectionInfo) candidate;
                if (match == null) {
                    continue;
                }
                oddsType = getPreferences().getOddsValue(ProductCategory.IM);
            }
            match.setOddsType(oddsType);
        }
        String language = AppConfig.getLangCode();
        String string = getPreferences().prefs.getString("loginName", null);
        String loginName = string == null ? "" : string;
        String currency = SbkUtils.buildEncryptedToken();
        String string1 = getPreferences().prefs.getString("tokenIM", null);
        String token = string1 == null ? "" : string1;
        RequestBetInfoModel model = new RequestBetInfoModel(language, loginName, currency, token, list, 1);
        selectedEventParlay = parlay;
        this.requestWagerSelection = wagerSelection;
        getSbkViewModel().fetchBetInfo(model);
    }

    /**
     * Asks for the shown event only, with its sport id, the user's odds type and the inverted
     * requestAll flag. The previous request job is cancelled before the new one starts.
     */
    public final void requestEventInfo() {
        RequestSelectedEventInfoModel model = new RequestSelectedEventInfoModel(
                kotlin.collections.CollectionsKt.listOf(Integer.valueOf(eventId)), true, "", getPreferences().getOddsValue(ProductCategory.IM),
                sportId, Boolean.valueOf(!requestAll), SbkUtils.buildEncryptedToken(), "", AppConfig.getLangCode(), kotlin.collections.CollectionsKt.emptyList(),
                kotlin.collections.CollectionsKt.emptyList());
        kotlinx.coroutines.Job job = this.eventInfoJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        this.eventInfoJob = getSbkViewModel().fetchSelectedEventInfo(model);
    }

    /** The single slip is done with (placed, refused or failed; as the other sports' clearJalveDor): its leg is forgotten and its poll stops. */
    public final void resetBetState() {
        if (getSingleBetInfoHandler != null) {
            getSingleBetInfoHandler.removeCallbacksAndMessages(null);
        }
        // The dialog is dismissed only while it is added to a fragment manager.
        if (singleJalveDor.isAdded()) {
            singleJalveDor.dismissDialog();
        }
        jalveDorOpen = false;
        placingSingleBet = false;
        selectedEventParlay = null;
        selectedDetails = null;
        singleBetRequest = null;
    }

    /** A slip closed or a bet answered (as the other sports' screen does): the event and the balance again. */
    public final void reloadData() {
        requestEventInfo();
        refreshBalance();
    }

    /**
     * Sends the stored dangerous-ball list, with the language, login name, encrypted token and IM
     * token (missing values sent empty), to fetchPendingWagerStatus; onViewCreated calls it only
     * when that list is stored and non-empty.
     */
    public final void requestPendingWagerStatus() {
        String string;
        String string1;
        RequestGetPendingWagerStatusModel model;
        model = new RequestGetPendingWagerStatusModel(AppConfig.getLangCode(),
                (string = getPreferences().prefs.getString("loginName", null)) == null ? "" : string,
                SbkUtils.buildEncryptedToken(),
                (string1 = getPreferences().prefs.getString("tokenIM", null)) == null ? "" : string1,
                getPreferences().getDangerousBalls());
        getSbkViewModel().fetchPendingWagerStatus(model);
    }

    /**
     * Builds a record of one placement: the answer's bet setting, wager infos and full JSON, the
     * kept request's combo selections and wager infos, the login name, the success flag, the type
     * and the first wager id, serialized with Gson into a BodySbkLordeToReq with type 3, the SSO
     * token and a millisecond timestamp.
     */
    public final void sendLordeTo(boolean success, ResponsePlaceBet placeBetData, int type) {
        Gson gson = new Gson();
        String betSetting = gson.toJson(placeBetData.getBetSetting());
        Intrinsics.checkNotNullExpressionValue(betSetting, "gson.toJson(placeBetData.BetSetting)");
        String wagerInfos = gson.toJson(placeBetData.getWagerSelectionInfos());
        Intrinsics.checkNotNullExpressionValue(wagerInfos, "gson.toJson(placeBetData.WagerSelectionInfos)");
        RequestPlaceBetModel log = this.keepPlaceBetLog;
        // Without a kept request, Gson turns the absent lists into the JSON literal null.
        String comboSelections = gson.toJson(log != null ? log.getComboSelections() : null);
        Intrinsics.checkNotNullExpressionValue(comboSelections, "gson.toJson(keepPlaceBetLog?.ComboSelections)");
        RequestPlaceBetModel log1 = this.keepPlaceBetLog;
        String logWagerInfos = gson.toJson(log1 != null ? log1.getWagerSelectionInfos() : null);
        Intrinsics.checkNotNullExpressionValue(logWagerInfos, "gson.toJson(keepPlaceBetLog?.WagerSelectionInfos)");
        String string = getPreferences().prefs.getString("loginName", null);
        String fallback = "";
        String loginName = string == null ? "" : string;
        List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = placeBetData.getWagerSelectionInfos();
        PlaceBetWagerSelectionInfo info;
        String wagerId;
        // The wager id is the first wager info's id, or empty when the list, its first item or
        // that id is null.
        if (wagerSelectionInfos == null || (info = wagerSelectionInfos.get(0)) == null
                || (wagerId = info.getWagerId()) == null) {
            wagerId = "";
        }
        String betJson = gson.toJson(placeBetData);
        Intrinsics.checkNotNullExpressionValue(betJson, "gson.toJson(placeBetData)");
        String betData = gson.toJson(new ImSbkLordeToModel(success, betSetting, wagerInfos, comboSelections,
                logWagerInfos, loginName, type, wagerId, betJson));
        Intrinsics.checkNotNullExpressionValue(betData, "gson.toJson(betData)");
        String string1 = getPreferences().prefs.getString("ssoToken", null);
        String ssoToken = string1 != null ? string1 : fallback;
        BodySbkLordeToReq req = new BodySbkLordeToReq(betData, 3, ssoToken);
        String timestamp = String.valueOf(System.currentTimeMillis());
        new SbkLordeToReqModel(req, timestamp);
        ((ProductViewModel) placementViewModel.getValue()).getClass();
    }

    /**
     * Shows the loader when it is gone, then posts a balance request to the base view model; its
     * answer is observed by BetEventHandler case 7.
     */
    public final void refreshBalance() {
        EventListBinding binding = this.binding;
        int hidden = 0;
        if (binding != null) {
            View view = binding.lottieView;
            // The loader is shown only when it is currently gone, so an already visible loader
            // is not restarted.
            if (view != null && view.getVisibility() == View.GONE) {
                hidden = 1;
            }
        }
        if (hidden != 0) {
            EventListBinding binding2 = this.binding;
            if (binding2 != null) {
                LottieAnimationView view = binding2.lottieView;
                if (view != null) {
                    Views.show(view);
                }
            }
        }
        getViewModel().postRequest(UiHelper.buildRequest());
    }

    /**
     * Asks for bet info of the saved parlay selections. Pending parlay polls are dropped and the
     * loader shows unless silentRefresh is set; the saved list passes through
     * SbkUtils.convertOddsToEuro before filtering.
     */
    public final void requestParlayBetInfo() {
        List list = getPreferences().getSelectedParleys();
        Handler parlayHandler = getParlayBetInfoHandler;
        if (parlayHandler != null) {
            parlayHandler.removeCallbacksAndMessages(null);
        }
        if (!this.silentRefresh) {
            EventListBinding binding = this.binding;
            if (binding != null) {
                LottieAnimationView view = binding.lottieView;
                if (view != null) {
                    Views.show(view);
                }
            }
        }
        SbkUtils.convertOddsToEuro(list);
        ArrayList openParleys = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next;
            Object item = next = iterator.next();
            SelectedParley parley = (SelectedParley) next;
            // Only selections whose event is open for parlays and which are not locked are sent.
            // Example: three saved selections with one locked give a request with two.
            if ((parley.getEvent().getOpenParlay() && !parley.getWagerSelectionInfo().getIsLocked() ? 1 : 0) != 0) {
                openParleys.add(item);
            }
        }
        String language = AppConfig.getLangCode();
        String string = getPreferences().prefs.getString("loginName", null);
        String loginName = string == null ? "" : string;
        String currency = SbkUtils.buildEncryptedToken();
        String string1 = getPreferences().prefs.getString("tokenIM", null);
        String token = string1 == null ? "" : string1;
        ArrayList<WagerSelectionInfo> selections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(openParleys, 10));
        for (SelectedParley parley : (ArrayList<SelectedParley>) openParleys) {
            selections.add(parley.getWagerSelectionInfo());
        }
        RequestBetInfoModel model = new RequestBetInfoModel(language, loginName, currency, token, selections, 2);
        getSbkViewModel().loadBetInfo(model);
    }

    /**
     * Removes event id from the favourites with the same pending state, touch block and request
     * fields as addFavourite, through removeFavEvent.
     */
    public final void removeFavourite(int id) {
        setPending(true);
        getStateHolder().show();
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        String string = getPreferences().prefs.getString("loginName", null);
        String loginName = string == null ? "" : string;
        String string1 = getPreferences().prefs.getString("tokenIM", null);
        String token = string1 == null ? "" : string1;
        String currency = SbkUtils.buildEncryptedToken();
        String language = AppConfig.getLangCode();
        List ids = kotlin.collections.CollectionsKt.listOf(id);
        int sport = this.sportId;
        RequestFavEventModel model = new RequestFavEventModel(ids, language, loginName, sport, currency, token);
        getSbkViewModel().removeFavEvent(model);
    }

    /**
     * Redraws the shown tab's adapters with the same branching as the collapse toggle: tab 0
     * refreshes every set adapter and a single tab only its own, throwing when that field is
     * unset. The period adapter is redrawn through a change notice over all its items.
     */
    public final void refreshMarketAdapters() {
        int betType = selectedBetType;
        MarketListAdapter2 special;
        if (betType != 0) {
            if (betType == 1) {
                app.jalvedor.BetTypeAdapter hcpOU = hcpOUAdapter;
                if (hcpOU == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hcpOUAdapter");
                    throw null;
                }
                hcpOU.refreshAll();
                return;
            }
            if (betType == 2) {
                MarketsAdapter2 corner = cornerAdapter;
                if (corner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cornerAdapter");
                    throw null;
                }
                corner.refreshItems();
                return;
            }
            if (betType == 6) {
                MarketsAdapter3 correctScore = correctScoreAdapter;
                if (correctScore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("correctScoreAdapter");
                    throw null;
                }
                correctScore.refreshItems();
                return;
            }
            if (betType == 4) {
                MarketAdapter goals = marketGoalsAdapter;
                if (goals == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketGoalsAdapter");
                    throw null;
                }
                goals.refreshAll();
                return;
            }
            MarketsAdapter halves;
            if (betType == 5 && halvesCornerMarkets.isEmpty()) {
                halves = marketHalvesAdapter;
                if (halves == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketHalvesAdapter");
                    throw null;
                }
                halves.refreshAll();
                return;
            }
            if (betType == 8) {
                MarketLineAdapter periods = marketPeriodsAdapter;
                if (periods == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketPeriodsAdapter");
                    throw null;
                }
                periods.notifyItemRangeChanged(0, periods.getItemCount());
                return;
            }
            if (betType == 5) {
                MarketsAdapter halvesMain = marketHalvesAdapter;
                if (halvesMain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketHalvesAdapter");
                    throw null;
                }
                halvesMain.refreshAll();
                halves = marketHalvesCornerAdapter;
                if (halves == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marketHalvesCornerAdapter");
                    throw null;
                }
                halves.refreshAll();
                return;
            }
            if (betType != 9) {
                return;
            }
            special = marketSpecialAdapter;
            if (special == null) {
                Intrinsics.throwUninitializedPropertyAccessException("marketSpecialAdapter");
                throw null;
            }
        } else {
            app.jalvedor.BetTypeAdapter hcpOU = hcpOUAdapter;
            if (hcpOU != null) {
                hcpOU.refreshAll();
            }
            MarketsAdapter2 corner = cornerAdapter;
            if (corner != null) {
                corner.refreshItems();
            }
            MarketsAdapter3 correctScore = correctScoreAdapter;
            if (correctScore != null) {
                correctScore.refreshItems();
            }
            MarketAdapter goals = marketGoalsAdapter;
            if (goals != null) {
                goals.refreshAll();
            }
            MarketsAdapter halves = marketHalvesAdapter;
            if (halves != null) {
                halves.refreshAll();
            }
            MarketLineAdapter periods = marketPeriodsAdapter;
            if (periods != null) {
                periods.notifyItemRangeChanged(0, periods.getItemCount());
            }
            MarketsAdapter halvesCorner = marketHalvesCornerAdapter;
            if (halvesCorner != null) {
                halvesCorner.refreshAll();
            }
            special = marketSpecialAdapter;
            if (special == null) {
                return;
            }
        }
        special.refreshAll();
    }

    /**
     * Restarts the three polls from now. gamePlay 0 uses a 3-second period and anything else 20
     * seconds; each handler is created on first use or emptied first, so repeated calls never
     * stack runnables.
     */
    public final void scheduleRefresh() {
        long delay;
        if (gamePlay == 0) {
            delay = 3000L;
        } else {
            delay = 20000L;
        }
        Handler timerHandler = this.timerRefreshHandlers;
        if (timerHandler != null) {
            if (timerHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timerRefreshHandlers");
                throw null;
            }
            timerHandler.removeCallbacksAndMessages(null);
        } else {
            this.timerRefreshHandlers = new Handler(Looper.getMainLooper());
        }
        // The timer action waits min(2 × delay, extraDelay + delay): 3000 ms when gamePlay is 0,
        // since extraDelay is then 0, and 40000 ms otherwise, min(40000, 20000 + 20000).
        long extraDelay = gamePlay != 0 ? delay : 0L;
        Handler timerHandler1 = this.timerRefreshHandlers;
        if (timerHandler1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerRefreshHandlers");
            throw null;
        }
        timerHandler1.postDelayed(new SoccerSportsActionRunnable(this, 12), Math.min(2 * delay, extraDelay + delay));
        Handler eventInfoHandler = this.getEventInfoHandler;
        if (eventInfoHandler != null) {
            if (eventInfoHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("getEventInfoHandler");
                throw null;
            }
            eventInfoHandler.removeCallbacksAndMessages(null);
        } else {
            this.getEventInfoHandler = new Handler(Looper.getMainLooper());
        }
        Handler eventInfoHandler1 = this.getEventInfoHandler;
        if (eventInfoHandler1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getEventInfoHandler");
            throw null;
        }
        // The event-info action runs after one period, 3 or 20 seconds.
        eventInfoHandler1.postDelayed(new SoccerSportsActionRunnable(this, 13), delay);
        Handler favHandler = this.getFavEventsHandler;
        if (favHandler != null) {
            if (favHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("getFavEventsHandler");
                throw null;
            }
            favHandler.removeCallbacksAndMessages(null);
        } else {
            this.getFavEventsHandler = new Handler(Looper.getMainLooper());
        }
        Handler favHandler1 = this.getFavEventsHandler;
        if (favHandler1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getFavEventsHandler");
            throw null;
        }
        // The favourite action always runs after 3 seconds, whatever the game play.
        favHandler1.postDelayed(new SoccerSportsActionRunnable(this, 14), 3000L);
    }

    /**
     * Called when a placement ends. With clear set, every saved parlay selection is dropped and
     * the badge redrawn; jalveDorOpen is cleared, and the parlay bar hides whenever nothing is
     * saved.
     */
    @Override
    public final void setPlacingBet(boolean clear) {
        if (clear) {
            getPreferences().removeKey("selectedParley");
            updateParlayBadge();
        }
        jalveDorOpen = false;
        if (!getPreferences().hasKey("selectedParley")) {
            EventListBinding binding = this.binding;
            if (binding != null) {
                ConstraintLayout parlayView = binding.oddsLayout;
                if (parlayView != null) {
                    Views.hide(parlayView);
                }
            }
        }
    }

    /**
     * Takes a category out when its lines disappear. If it is the tab being shown, its id stays
     * and the no-markets view covers the list; otherwise its id leaves the tab list.
     */
    public final void removeBetCategory(BetTypeFilter category) {
        int current = selectedBetType;
        int tabId = category.id;
        if (current == tabId) {
            showNoMarkets(false);
        } else {
            betTypeIds.remove(Integer.valueOf(tabId));
        }
    }

    /**
     * Shows the market list and hides totalText, the reverse of showNoMarkets.
     */
    public final void showMarketList() {
        EventListBinding binding = this.binding;
        if (binding != null) {
            AppCompatTextView view = binding.totalText;
            if (view != null) {
                Views.hide(view);
            }
        }
        EventListBinding binding2 = this.binding;
        if (binding2 != null) {
            RecyclerView view = binding2.marketRecycler;
            if (view != null) {
                Views.show(view);
            }
        }
    }

    /**
     * Stores the collapsed map reported for tab betType and recomputes the collapse arrow. An
     * empty map straightens the arrow and swaps in a fresh map. Otherwise the tab's list is made
     * distinct, and the arrow points down only when the shown tab's list covers every bet-type
     * detail of its markets.
     */
    public final void updateCollapsedState(int betType, Map collapsed) {
        Intrinsics.checkNotNullParameter(collapsed, "collapsed");
        boolean empty = collapsed.isEmpty();
        boolean collapsedNow = false;
        Integer allKey = 0;
        View view = null;
        if (empty) {
            allCollapsed = false;
            EventListBinding binding = this.binding;
            if (binding != null) {
                view = binding.iconSecond;
            }
            if (view != null) {
                view.setRotation(0.0F);
            }
            collapsedMarkets = new LinkedHashMap<>();
            return;
        }
        List list = (List) collapsed.get(betType);
        // Duplicates are dropped in order; for example {4: [A, A, B]} is stored as {4: [A, B]}.
        ArrayList ids = list != null ? new ArrayList(CollectionsKt.distinct(list)) : new ArrayList<>();
        collapsed.put(betType, ids);
        collapsedMarkets = collapsed;
        int current = selectedBetType;
        // Tab 0 reads key 0 and requires it to cover the details of hcpOU, corner, correct score,
        // goals, halves, period and special lines in turn; the halves-corner lines are not
        // checked, and a missing key counts as not collapsed.
        if (current == 0) {
            List hcpOUIds = (List) collapsed.get(allKey);
            if ((hcpOUIds != null && hcpOUIds.containsAll(SbkUtils.toBetTypeDetails(hcpOUMarkets)) ? 1 : 0) != 0) {
                List cornerIds = (List) collapsedMarkets.get(allKey);
                if ((cornerIds != null && cornerIds.containsAll(SbkUtils.toBetTypeDetails(cornerMarkets)) ? 1 : 0) != 0) {
                    List correctScoreIds = (List) collapsedMarkets.get(allKey);
                    if ((correctScoreIds != null
                            && correctScoreIds.containsAll(SbkUtils.toBetTypeDetails(correctScoreMarkets)) ? 1 : 0) != 0) {
                        List goalsIds = (List) collapsedMarkets.get(allKey);
                        if ((goalsIds != null && goalsIds.containsAll(SbkUtils.toBetTypeDetails(goalsMarkets)) ? 1
                                : 0) != 0) {
                            List halvesIds = (List) collapsedMarkets.get(allKey);
                            if ((halvesIds != null && halvesIds.containsAll(SbkUtils.toBetTypeDetails(halvesMarkets))
                                    ? 1 : 0) != 0) {
                                List periodIds = (List) collapsedMarkets.get(allKey);
                                if ((periodIds != null
                                        && periodIds.containsAll(SbkUtils.toBetTypeDetails(periodMarkets)) ? 1
                                        : 0) != 0) {
                                    List specialIds = (List) collapsedMarkets.get(allKey);
                                    if ((specialIds != null
                                            && specialIds.containsAll(SbkUtils.toBetTypeDetails(specialMarkets)) ? 1
                                            : 0) != 0) {
                                        collapsedNow = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (current == 1) {
            List collapsedIds = (List) collapsed.get(1);
            if (collapsedIds != null && collapsedIds.containsAll(SbkUtils.toBetTypeDetails(hcpOUMarkets))) {
                collapsedNow = true;
            }
        } else if (current == 2) {
            List collapsedIds = (List) collapsed.get(2);
            if (collapsedIds != null && collapsedIds.containsAll(SbkUtils.toBetTypeDetails(cornerMarkets))) {
                collapsedNow = true;
            }
        } else if (current == 6) {
            List collapsedIds = (List) collapsed.get(6);
            if (collapsedIds != null && collapsedIds.containsAll(SbkUtils.toBetTypeDetails(correctScoreMarkets))) {
                collapsedNow = true;
            }
        } else if (current == 4) {
            List collapsedIds = (List) collapsed.get(4);
            if (collapsedIds != null && collapsedIds.containsAll(SbkUtils.toBetTypeDetails(goalsMarkets))) {
                collapsedNow = true;
            }
        } else if (current == 5) {
            List collapsedIds = (List) collapsed.get(5);
            if (collapsedIds != null && collapsedIds.containsAll(SbkUtils.toBetTypeDetails(halvesMarkets))) {
                collapsedNow = true;
            }
        } else if (current == 8) {
            List collapsedIds = (List) collapsed.get(8);
            if (collapsedIds != null && collapsedIds.containsAll(SbkUtils.toBetTypeDetails(periodMarkets))) {
                collapsedNow = true;
            }
        } else if (current == 9) {
            List collapsedIds = (List) collapsed.get(9);
            if (collapsedIds != null && collapsedIds.containsAll(SbkUtils.toBetTypeDetails(specialMarkets))) {
                collapsedNow = true;
            }
        }
        // While collapsingAll is set, allCollapsed and the arrow keep what the toggle gave them.
        if (!collapsingAll) {
            allCollapsed = collapsedNow;
            EventListBinding binding = this.binding;
            if (binding != null) {
                view = binding.iconSecond;
            }
            if (view != null) {
                view.setRotation(collapsedNow ? 180.0F : -0.0F);
            }
        }
    }

    /**
     * Shows totalText and hides statusText and the list. With reset set it also empties every
     * category's lines, marks the player's event as ended, clears the tab ids and shows a tab row
     * with tab 0 only.
     */
    public final void showNoMarkets(boolean reset) {
        EventListBinding binding = this.binding;
        if (binding != null) {
            AppCompatTextView view = binding.totalText;
            if (view != null) {
                Views.show(view);
            }
        }
        EventListBinding binding2 = this.binding;
        if (binding2 != null) {
            AppCompatTextView view = binding2.statusText;
            if (view != null) {
                Views.hide(view);
            }
        }
        EventListBinding binding3 = this.binding;
        if (binding3 != null) {
            RecyclerView view = binding3.marketRecycler;
            if (view != null) {
                Views.hide(view);
            }
        }
        if (reset) {
            EmptyList empty = EmptyList.INSTANCE;
            hcpOUMarkets = empty;
            cornerMarkets = empty;
            correctScoreMarkets = empty;
            goalsMarkets = empty;
            halvesMarkets = empty;
            periodMarkets = empty;
            halvesCornerMarkets = empty;
            specialMarkets = empty;
            FloatingPlayer streamUtils = this.liveStreamUtils;
            if (streamUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                throw null;
            }
            streamUtils.isEventEnded = reset;
            betTypeIds.clear();
            EventListBinding binding5 = this.binding;
            if (binding5 != null) {
                RecyclerView view = binding5.leagueRecycler;
                if (view != null) {
                    getActivity();
                    view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    List types = kotlin.collections.CollectionsKt.listOf(0);
                    int position = betTypePosition;
                    int sport = this.sportId;
                    view.setAdapter(new BetTypeAdapter2(types, position, sport, this));
                }
            }
        }
    }

    /**
     * Fills the header from one event: league, teams, logos, red cards, score, clock and related
     * scores. The related-score layouts start hidden and come back only when their scores are
     * found; the header, side panel, favourite, league and reload views are shown at the end.
     */
    public final void bindEventHeader(Event event) {
        EventListBinding binding = this.binding;
        if (binding != null) {
            ConstraintLayout halfScoreLayout = binding.footerLayout;
            if (halfScoreLayout != null) {
                // Invisible rather than gone, so the layout keeps its space.
                Views.makeInvisible(halfScoreLayout);
            }
        }
        EventListBinding binding2 = this.binding;
        if (binding2 != null) {
            ConstraintLayout liveInfoLayout = binding2.marketLayout;
            if (liveInfoLayout != null) {
                Views.hide(liveInfoLayout);
            }
        }
        EventListBinding binding3 = this.binding;
        if (binding3 != null) {
            ConstraintLayout cornerScoreLayout = binding3.bottomLayout;
            if (cornerScoreLayout != null) {
                Views.makeInvisible(cornerScoreLayout);
            }
        }
        EventListBinding binding4 = this.binding;
        if (binding4 != null) {
            SmartRefreshLayout refreshLayout = binding4.refreshLayout;
            if (refreshLayout != null) {
                // Ends the pull-to-refresh spinner started from onRefresh.
                refreshLayout.finishRefresh();
            }
        }
        EventListBinding binding5 = this.binding;
        TextView view = null;
        TextView leagueText;
        if (binding5 != null) {
            leagueText = binding5.rateText;
        } else {
            leagueText = null;
        }
        if (leagueText != null) {
            leagueText.setText(event.getCompetition().getCompetitionName());
        }
        EventListBinding binding6 = this.binding;
        TextView homeText;
        if (binding6 != null) {
            homeText = binding6.teamText;
        } else {
            homeText = null;
        }
        if (homeText != null) {
            homeText.setText(event.getHomeTeam());
        }
        EventListBinding binding7 = this.binding;
        TextView awayText;
        if (binding7 != null) {
            awayText = binding7.countText;
        } else {
            awayText = null;
        }
        if (awayText != null) {
            awayText.setText(event.getAwayTeam());
        }
        UiHelper utils = UiHelper.INSTANCE;
        String logoUrl = AppConfig.teamLogoUrl;
        // Logo addresses are AppConfig.teamLogoUrl followed by the team id and .png; team 57 gives
        // the base followed by 57.png. The same two addresses fill both the large and small logo
        // views.
        String homeLogo = logoUrl + event.getHomeTeamId() + ".png";
        EventListBinding binding9 = this.binding;
        UiHelper.loadImage(homeLogo, binding9 != null ? binding9.iconFifth : null, 12);
        String awayLogo = logoUrl + event.getAwayTeamId() + ".png";
        EventListBinding binding10 = this.binding;
        UiHelper.loadImage(awayLogo, binding10 != null ? binding10.iconStart : null, 12);
        String homeLogoSmall = logoUrl + event.getHomeTeamId() + ".png";
        EventListBinding binding11 = this.binding;
        UiHelper.loadImage(homeLogoSmall, binding11 != null ? binding11.iconSeventh : null, 12);
        String awayLogoSmall = logoUrl + event.getAwayTeamId() + ".png";
        EventListBinding binding12 = this.binding;
        UiHelper.loadImage(awayLogoSmall, binding12 != null ? binding12.iconSixth : null, 12);
        EventListBinding binding13 = this.binding;
        boolean showHalfScore = true;
        if (binding13 != null) {
            AppCompatTextView redCardView = binding13.subtitleText;
            if (redCardView != null) {
                boolean hasRedCard;
                // A red-card count is shown only when it is non-null and not zero; the home count
                // fills subtitleText and spreadText, the away count dateText and scoreText.
                if (event.getHomeRedCard() != null) {
                    Integer homeRedCard = event.getHomeRedCard();
                    if (homeRedCard == null || homeRedCard.intValue() != 0) {
                        hasRedCard = true;
                    } else {
                        hasRedCard = false;
                    }
                } else {
                    hasRedCard = false;
                }
                Views.showIf(redCardView, hasRedCard);
            }
        }
        EventListBinding binding14 = this.binding;
        if (binding14 != null) {
            AppCompatTextView redCardView = binding14.spreadText;
            if (redCardView != null) {
                boolean hasRedCard;
                if (event.getHomeRedCard() != null) {
                    Integer homeRedCard = event.getHomeRedCard();
                    if (homeRedCard == null || homeRedCard.intValue() != 0) {
                        hasRedCard = true;
                    } else {
                        hasRedCard = false;
                    }
                } else {
                    hasRedCard = false;
                }
                Views.showIf(redCardView, hasRedCard, true);
            }
        }
        if (event.getHomeRedCard() != null) {
            Integer homeRedCard = event.getHomeRedCard();
            if (homeRedCard == null || homeRedCard.intValue() != 0) {
                EventListBinding binding15 = this.binding;
                TextView redCardView;
                if (binding15 != null) {
                    redCardView = binding15.subtitleText;
                } else {
                    redCardView = null;
                }
                if (redCardView != null) {
                    redCardView.setText(event.getHomeRedCard().toString());
                }
                EventListBinding binding16 = this.binding;
                TextView redCardSmall;
                if (binding16 != null) {
                    redCardSmall = binding16.spreadText;
                } else {
                    redCardSmall = null;
                }
                if (redCardSmall != null) {
                    redCardSmall.setText(event.getHomeRedCard().toString());
                }
            }
        }
        EventListBinding binding15 = this.binding;
        if (binding15 != null) {
            AppCompatTextView awayRedCard = binding15.dateText;
            if (awayRedCard != null) {
                boolean hasRedCard;
                if (event.getAwayRedCard() != null) {
                    Integer awayRedCardCount = event.getAwayRedCard();
                    if (awayRedCardCount == null || awayRedCardCount.intValue() != 0) {
                        hasRedCard = true;
                    } else {
                        hasRedCard = false;
                    }
                } else {
                    hasRedCard = false;
                }
                Views.showIf(awayRedCard, hasRedCard);
            }
        }
        EventListBinding binding16 = this.binding;
        if (binding16 != null) {
            AppCompatTextView redCardView = binding16.scoreText;
            if (redCardView != null) {
                boolean hasRedCard;
                if (event.getAwayRedCard() != null) {
                    Integer awayRedCard = event.getAwayRedCard();
                    if (awayRedCard == null || awayRedCard.intValue() != 0) {
                        hasRedCard = true;
                    } else {
                        hasRedCard = false;
                    }
                } else {
                    hasRedCard = false;
                }
                Views.showIf(redCardView, hasRedCard, true);
            }
        }
        if (event.getAwayRedCard() != null) {
            Integer awayRedCard = event.getAwayRedCard();
            if (awayRedCard == null || awayRedCard.intValue() != 0) {
                EventListBinding binding17 = this.binding;
                TextView awayRedCardView;
                if (binding17 != null) {
                    awayRedCardView = binding17.dateText;
                } else {
                    awayRedCardView = null;
                }
                if (awayRedCardView != null) {
                    awayRedCardView.setText(event.getAwayRedCard().toString());
                }
                EventListBinding binding18 = this.binding;
                TextView redCardView;
                if (binding18 != null) {
                    redCardView = binding18.scoreText;
                } else {
                    redCardView = null;
                }
                if (redCardView != null) {
                    redCardView.setText(event.getAwayRedCard().toString());
                }
            }
        }
        EventListBinding binding17 = this.binding;
        if (binding17 != null) {
            ImageView groundIcon = binding17.iconFourth;
            if (groundIcon != null) {
                // The ground icon is shown only for groundTypeId 0.
                Views.showIf(groundIcon, event.getGroundTypeId() == 0);
            }
        }
        String rbTime = event.getRBTime();
        // A null or blank running time takes the not-running branch, where the clock view gets the
        // formatted event date.
        if ((rbTime != null && !StringsKt.isBlank(rbTime) ? 0 : 1) != 0) {
            EventListBinding binding18 = this.binding;
            TextView homeScore;
            if (binding18 != null) {
                homeScore = binding18.tipText;
            } else {
                homeScore = null;
            }
            if (homeScore != null) {
                String formatted = String.format("", Arrays.copyOf(new Object[0], 0));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                homeScore.setText(formatted);
            }
            EventListBinding binding19 = this.binding;
            TextView awayScore;
            if (binding19 != null) {
                awayScore = binding19.handicapText;
            } else {
                awayScore = null;
            }
            if (awayScore != null) {
                String formatted = String.format("", Arrays.copyOf(new Object[0], 0));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                awayScore.setText(formatted);
            }
            EventListBinding binding20 = this.binding;
            TextView matchTime;
            if (binding20 != null) {
                matchTime = binding20.closingText;
            } else {
                matchTime = null;
            }
            if (matchTime != null) {
                matchTime.setText(DateFormatter.formatEventDate(event.getEventDate()));
            }
        } else {
            // A running match stops the previous clock first, creating its handler on first use.
            Handler timeHandler = matchTimeHandler;
            if ((timeHandler == null ? 1 : 0) != 0) {
                matchTimeHandler = new Handler(Looper.getMainLooper());
            } else {
                if (timeHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("matchTimeHandler");
                    throw null;
                }
                timeHandler.removeCallbacksAndMessages(null);
            }
            String time = OddsFormatter.formatRbTime(event.getRBTime());
            // With digits in the time, latestMatchTime is seeded when empty and replaced only when
            // the new clock string compares greater with String.compareTo, so the stored time does
            // not move back between answers.
            if (OddsFormatter.containsDigit(event.getRBTime())) {
                if ((latestMatchTime.length() == 0 ? 1 : 0) != 0) {
                    latestMatchTime = time;
                }
                if (OddsFormatter.extractClock(time).compareTo(OddsFormatter.extractClock(latestMatchTime)) > 0) {
                    latestMatchTime = time;
                }
                // The stored time is split on colons into minutes and seconds, with 0 seconds when
                // there is no second part; for example 63:05 gives 63 and 5. Both go by reference
                // into MatchClockTick, which is posted at once.
                List parts = StringsKt.split(OddsFormatter.extractClock(OddsFormatter.formatRbTime(latestMatchTime)),
                        new String[]{":"}, false, 0);
                Ref.IntRef minutes = new Ref.IntRef();
                minutes.element = Integer.parseInt((String) parts.get(0));
                Ref.IntRef seconds = new Ref.IntRef();
                String secondsText = (String) CollectionsKt.getOrNull(parts, 1);
                seconds.element = secondsText != null ? Integer.parseInt(secondsText) : 0;
                MatchClockTick clock = (MatchClockTick) (matchTimeRunnable = new MatchClockTick(seconds,
                        minutes, this));
                Handler clockHandler = matchTimeHandler;
                if (clockHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("matchTimeHandler");
                    throw null;
                }
                clockHandler.post(clock);
            } else {
                // A time without digits stops the clock and writes the formatted time into both
                // clock views; when UiHelper reports the timer disabled, matchTimeRunnable becomes
                // an IdleRunnable(3).
                Handler clockHandler = matchTimeHandler;
                if (clockHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("matchTimeHandler");
                    throw null;
                }
                clockHandler.removeCallbacksAndMessages(null);
                if (UiHelper.isTimerDisabled()) {
                    Handler stoppedHandler = matchTimeHandler;
                    if (stoppedHandler != null) {
                        stoppedHandler.removeCallbacksAndMessages(null);
                    }
                    matchTimeRunnable = new IdleRunnable(3);
                }
                EventListBinding binding18 = this.binding;
                TextView matchTime;
                if (binding18 != null) {
                    matchTime = binding18.closingText;
                } else {
                    matchTime = null;
                }
                if (matchTime != null) {
                    matchTime.setText(time);
                }
                EventListBinding binding19 = this.binding;
                TextView matchTimeSmall;
                if (binding19 != null) {
                    matchTimeSmall = binding19.summaryText;
                } else {
                    matchTimeSmall = null;
                }
                if (matchTimeSmall != null) {
                    matchTimeSmall.setText(time);
                }
            }
            EventListBinding binding18 = this.binding;
            TextView homeScore;
            if (binding18 != null) {
                homeScore = binding18.tipText;
            } else {
                homeScore = null;
            }
            if (homeScore != null) {
                homeScore.setText(String.valueOf(event.getHomeScore()));
            }
            EventListBinding binding19 = this.binding;
            TextView awayScore;
            if (binding19 != null) {
                awayScore = binding19.handicapText;
            } else {
                awayScore = null;
            }
            if (awayScore != null) {
                awayScore.setText(String.valueOf(event.getAwayScore()));
            }
            EventListBinding binding20 = this.binding;
            TextView homeScoreSmall;
            if (binding20 != null) {
                homeScoreSmall = binding20.timeText;
            } else {
                homeScoreSmall = null;
            }
            if (homeScoreSmall != null) {
                homeScoreSmall.setText(String.valueOf(event.getHomeScore()));
            }
            EventListBinding binding21 = this.binding;
            TextView awayScoreSmall;
            if (binding21 != null) {
                awayScoreSmall = binding21.amountText;
            } else {
                awayScoreSmall = null;
            }
            if (awayScoreSmall != null) {
                awayScoreSmall.setText(String.valueOf(event.getAwayScore()));
            }
            EventListBinding binding22 = this.binding;
            // Both scores are reset to white and the leader is turned gold; a draw leaves both
            // white. Example: 2 to 1 turns tipText gold.
            UiHelper.setTextColorRes(binding22 != null ? binding22.handicapText : null, R.color.n8sbk_text_white_1);
            EventListBinding binding23 = this.binding;
            UiHelper.setTextColorRes(binding23 != null ? binding23.tipText : null, R.color.n8sbk_text_white_1);
            if (event.getHomeScore() != event.getAwayScore()) {
                AppCompatTextView leadingScore;
                if (event.getHomeScore() > event.getAwayScore()) {
                    EventListBinding binding24 = this.binding;
                    if (binding24 != null) {
                        leadingScore = binding24.tipText;
                    } else {
                        leadingScore = null;
                    }
                } else {
                    EventListBinding binding24 = this.binding;
                    if (binding24 != null) {
                        leadingScore = binding24.handicapText;
                    } else {
                        leadingScore = null;
                    }
                }
                UiHelper.setTextColorRes(leadingScore, R.color.n8sbk_text_dark_gold);
            }
        }
        Collection relatedScores = event.getRelatedScores();
        // Related scores are matched by event group type 2, 22 and 23, and each is taken only when
        // exactly one entry has that type; no match or two matches give null.
        if ((relatedScores != null && !relatedScores.isEmpty() ? 0 : 1) == 0) {
            Iterator<RelatedScores> iterator = event.getRelatedScores().iterator();
            int found = 0;
            Object match = null;
            while (true) {
                if (iterator.hasNext()) {
                    Object next;
                    Object candidate = next = iterator.next();
                    if ((((RelatedScores) next).getEventGroupTypeId() == 2 ? 1 : 0) == 0) {
                        continue;
                    }
                    if (found == 0) {
                        found = 1;
                        match = candidate;
                        continue;
                    }
                    match = null;
                } else if (found == 0) {
                    match = null;
                }
                RelatedScores cornerScores = (RelatedScores) match;
                Iterator<RelatedScores> iterator1 = event.getRelatedScores().iterator();
                int found1 = 0;
                Object match1 = null;
                while (true) {
                    if (iterator1.hasNext()) {
                        Object next;
                        Object candidate = next = iterator1.next();
                        if ((((RelatedScores) next).getEventGroupTypeId() == 22 ? 1 : 0) == 0) {
                            continue;
                        }
                        if (found1 == 0) {
                            found1 = 1;
                            match1 = candidate;
                            continue;
                        }
                    } else if (found1 != 0) {
                        break;
                    }
                    match1 = null;
                    break;
                }
                RelatedScores secondHalfScores = (RelatedScores) match1;
                Iterator<RelatedScores> iterator2 = event.getRelatedScores().iterator();
                int found2 = 0;
                Object match2 = null;
                while (true) {
                    if (iterator2.hasNext()) {
                        Object next;
                        Object candidate = next = iterator2.next();
                        if ((((RelatedScores) next).getEventGroupTypeId() == 23 ? 1 : 0) == 0) {
                            continue;
                        }
                        if (found2 == 0) {
                            found2 = 1;
                            match2 = candidate;
                            continue;
                        }
                    } else if (found2 != 0) {
                        break;
                    }
                    match2 = null;
                    break;
                }
                RelatedScores extraScores = (RelatedScores) match2;
                EventListBinding binding18 = this.binding;
                if (binding18 != null) {
                    ConstraintLayout cornerLayout = binding18.bottomLayout;
                    if (cornerLayout != null) {
                        Views.showIf(cornerLayout, cornerScores != null);
                    }
                }
                EventListBinding binding19 = this.binding;
                if (binding19 != null) {
                    ConstraintLayout halfLayout = binding19.footerLayout;
                    if (halfLayout != null) {
                        if (secondHalfScores != null) {
                            String rbTime1 = event.getRBTime();
                            // The half-score layout is shown only when a group-22 score exists and
                            // the running time contains 2H.
                            if ((rbTime1 != null && StringsKt.contains(rbTime1, "2H", false) ? 1 : 0) == 0) {
                                showHalfScore = false;
                            }
                        } else {
                            showHalfScore = false;
                        }
                        Views.showIf(halfLayout, showHalfScore);
                    }
                }
                if (cornerScores != null) {
                    EventListBinding binding20 = this.binding;
                    TextView homeCorner;
                    if (binding20 != null) {
                        homeCorner = binding20.marketText;
                    } else {
                        homeCorner = null;
                    }
                    if (homeCorner != null) {
                        homeCorner.setText(String.valueOf(cornerScores.getHomeScore()));
                    }
                    EventListBinding binding21 = this.binding;
                    TextView awayCorner;
                    if (binding21 != null) {
                        awayCorner = binding21.iconText;
                    } else {
                        awayCorner = null;
                    }
                    if (awayCorner != null) {
                        awayCorner.setText(String.valueOf(cornerScores.getAwayScore()));
                    }
                }
                int awayScore;
                // The half-score texts take the group-22 score, else the group-23 score; with
                // neither, the layout is made invisible.
                if (secondHalfScores != null) {
                    EventListBinding binding20 = this.binding;
                    TextView homeHalf;
                    if (binding20 != null) {
                        homeHalf = binding20.resultText;
                    } else {
                        homeHalf = null;
                    }
                    if (homeHalf != null) {
                        homeHalf.setText(String.valueOf(secondHalfScores.getHomeScore()));
                    }
                    EventListBinding binding21 = this.binding;
                    if (binding21 != null) {
                        view = binding21.footerText;
                    }
                    if (view == null) {
                        break;
                    }
                    awayScore = secondHalfScores.getAwayScore();
                } else {
                    if (extraScores == null) {
                        EventListBinding binding20 = this.binding;
                        if (binding20 != null) {
                            ConstraintLayout halfLayout = binding20.footerLayout;
                            if (halfLayout != null) {
                                Views.makeInvisible(halfLayout);
                            }
                        }
                        break;
                    }
                    EventListBinding binding20 = this.binding;
                    TextView homeHalf;
                    if (binding20 != null) {
                        homeHalf = binding20.resultText;
                    } else {
                        homeHalf = null;
                    }
                    if (homeHalf != null) {
                        homeHalf.setText(String.valueOf(extraScores.getHomeScore()));
                    }
                    EventListBinding binding21 = this.binding;
                    if (binding21 != null) {
                        view = binding21.footerText;
                    }
                    if (view == null) {
                        break;
                    }
                    awayScore = extraScores.getAwayScore();
                }
                view.setText(String.valueOf(awayScore));
                break;
            }
        }
        EventListBinding binding18 = this.binding;
        if (binding18 != null) {
            ConstraintLayout headerLayout = binding18.headerLayout;
            if (headerLayout != null) {
                Views.show(headerLayout);
            }
        }
        EventListBinding binding19 = this.binding;
        if (binding19 != null) {
            LinearLayout layout = binding19.rightPanel;
            if (layout != null) {
                Views.show(layout);
            }
        }
        EventListBinding binding20 = this.binding;
        if (binding20 != null) {
            ImageView favourite = binding20.closeButton;
            if (favourite != null) {
                Views.show(favourite);
            }
        }
        EventListBinding binding21 = this.binding;
        if (binding21 != null) {
            AppCompatTextView leagueView = binding21.rateText;
            if (leagueView != null) {
                Views.show(leagueView);
            }
        }
        EventListBinding binding22 = this.binding;
        if (binding22 != null) {
            ImageView reload = binding22.iconThird;
            if (reload != null) {
                Views.show(reload);
            }
        }
        EventListBinding binding23 = this.binding;
        if (binding23 != null) {
            ImageView reload = binding23.iconNinth;
            if (reload != null) {
                Views.show(reload);
            }
        }
    }

    /**
     * Sets up the stream picker for the shown event. The notice view appears only when
     * eventStreams has a non-empty list for eventId. The player gets every stream address in list
     * order, the spinner gets names sorted by SortComparator(12), and StreamSelectedListener is
     * attached; an empty list leaves the spinner with a null listener.
     */
    public final void setupStreamSelector() {
        EventListBinding binding = this.binding;
        Spinner spinner = null;
        StreamSelectedListener listener = null;
        if (binding != null) {
            AppCompatTextView view = binding.noticeText;
            if (view != null) {
                Map streams = this.eventStreams;
                Views.showIf(view, Intrinsics.areEqual(
                        streams != null ? Boolean.valueOf(streams.containsKey(Integer.valueOf(eventId))) : null, Boolean.TRUE), true);
            }
        }
        Map streams = this.eventStreams;
        if (streams != null && streams.containsKey(eventId)) {
            Map streams2 = this.eventStreams;
            Intrinsics.checkNotNull(streams2);
            List list = (List) streams2.get(eventId);
            EventListBinding binding2 = this.binding;
            boolean single = false;
            if (binding2 != null) {
                AppCompatTextView view = binding2.noticeText;
                if (view != null) {
                    Views.showIf(view, !(list == null || list.isEmpty()), true);
                }
            }
            EventListBinding binding3 = this.binding;
            AdapterView spinnerView;
            if (binding3 != null) {
                spinnerView = binding3.leagueSpinner;
            } else {
                spinnerView = null;
            }
            if (spinnerView != null) {
                if ((list != null && !list.isEmpty() ? 0 : 1) == 0) {
                    FloatingPlayer streamUtils = this.liveStreamUtils;
                    if (streamUtils == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                        throw null;
                    }
                    ArrayList uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        uris.add(Uri.parse(((StreamVideo) iterator.next()).getUrl()));
                    }
                    streamUtils.setStreamUrls(uris);
                    Iterable indexed = CollectionsKt.sortedWith(CollectionsKt.withIndex(list), new SortComparator(12));
                    ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexed, 10));
                    for (kotlin.collections.IndexedValue item : (Iterable<kotlin.collections.IndexedValue>) indexed) {
                        String name = ((StreamVideo) item.getValue()).getName();
                        // An unnamed stream is named by its 1-based place in the list; the third
                        // one becomes 3.
                        if (name == null) {
                            name = String.valueOf(item.getIndex() + 1);
                        }
                        names.add(name);
                    }
                    ArrayAdapter adapter = new ArrayAdapter<>(requireContext(), R.layout.n8sbk_item_media_spinner,
                            names);
                    EventListBinding binding4 = this.binding;
                    if (binding4 != null) {
                        spinner = binding4.leagueSpinner;
                    }
                    if (spinner != null) {
                        spinner.setAdapter(adapter);
                    }
                    EventListBinding binding5 = this.binding;
                    if (binding5 != null) {
                        Spinner streamSpinner = binding5.leagueSpinner;
                        if (streamSpinner != null) {
                            // The spinner appears only with more than one stream to choose from.
                            Views.showIf(streamSpinner, names.size() > 1 ? true : single, true);
                        }
                    }
                    listener = new StreamSelectedListener(this);
                }
                spinnerView.setOnItemSelectedListener(listener);
            }
        }
    }

    /**
     * Handles the outcome of a single bet-info answer. Success gives click feedback and tries to
     * add pendingParley to the saved parlays, with a toast saying whether it joined; failure drops
     * the single request, hides the parlay bar and removes every saved selection. Either way the
     * badge and the shown markets are redrawn.
     */
    @Override
    public final void setButtonsEnabled(boolean success, boolean openParlay) {
        silentRefresh = false;
        Handler singleHandler = getSingleBetInfoHandler;
        if (singleHandler != null) {
            singleHandler.removeCallbacksAndMessages(null);
        }
        if (success) {
            UiHelper.performClickFeedback();
            if (pendingParley != null) {
                BetPreferences prefs = getPreferences();
                SelectedParley parley = pendingParley;
                Intrinsics.checkNotNull(parley);
                UiHelper utils;
                String message;
                int toastType;
                if (prefs.addParley(parley, openParlay)) {
                    utils = UiHelper.INSTANCE;
                    message = UiHelper.getString(R.string.n8sbk_added_into_parlay);
                    toastType = 1;
                } else {
                    utils = UiHelper.INSTANCE;
                    message = UiHelper.getString(R.string.n8sbk_not_open_parlay);
                    toastType = 3;
                }
                UiHelper.showToast(utils, message, toastType, 32);
            }
            pendingParley = null;
        } else {
            singleBetRequest = null;
            EventListBinding binding = this.binding;
            if (binding != null) {
                ConstraintLayout parlayView = binding.oddsLayout;
                if (parlayView != null) {
                    Views.hide(parlayView);
                }
            }
            if (getPreferences().hasKey("selectedParley")) {
                getPreferences().removeKey("selectedParley");
            }
        }
        updateParlayBadge();
        refreshMarketAdapters();
    }

    /**
     * The single result dialog closed. Retry asks again for the stored event and selection;
     * otherwise the bet state is cleared and the balance asked again.
     */
    @Override
    public final void onResult2(boolean retry) {
        singleResultOpen = false;
        selectedWagers.clear();
        if (retry) {
            EventParlay parlay = selectedEventParlay;
            Intrinsics.checkNotNull(parlay);
            WagerSelectionInfo wagerSelection = this.requestWagerSelection;
            if (wagerSelection == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                throw null;
            }
            requestSingleBetInfo(parlay, wagerSelection);
        } else {
            singleBetRequest = null;
            selectedEventParlay = null;
            selectedDetails = null;
            parlayBetRequest = null;
            refreshBalance();
        }
    }

    /**
     * Pull-to-refresh hands the layout to RefreshCallback case 2.
     */
    @Override
    public final void onRefresh(SmartRefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        EventListBinding binding = this.binding;
        if (binding != null) {
            SmartRefreshLayout layout = binding.refreshLayout;
            if (layout != null) {
                new RefreshCallback(this, 2).onRefresh(layout);
            }
        }
    }

    /**
     * The short-balance dialog was confirmed: the bet state is cleared, the balance asked again
     * and the host, cast to MainActivity, opens its deposit page.
     */
    @Override
    public final void onAmountConfirmed() {
        singleBetRequest = null;
        selectedEventParlay = null;
        selectedDetails = null;
        parlayBetRequest = null;
        refreshBalance();
        ActivityHost host = getListener();
        if (host != null) {
            ((MainActivity) host).showBankingLeftPage(LeftPageActionType.Deposit);
        }
    }

    /**
     * Same choice as onResult2 for the pending-bet dialog, without touching the result flags or
     * selectedWagers.
     */
    @Override
    public final void onPendingChoice(boolean retry) {
        if (retry) {
            EventParlay parlay = selectedEventParlay;
            Intrinsics.checkNotNull(parlay);
            WagerSelectionInfo wagerSelection = this.requestWagerSelection;
            if (wagerSelection == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestWagerSelection");
                throw null;
            }
            requestSingleBetInfo(parlay, wagerSelection);
        } else {
            singleBetRequest = null;
            selectedEventParlay = null;
            selectedDetails = null;
            parlayBetRequest = null;
            refreshBalance();
        }
    }

    /**
     * Inflates the shared sport-details layout and binds this fragment into it; the root view is
     * null only when no binding was made.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflateBinding(R.layout.n8sbk_fragment_general_sport_details, inflater, group);
        EventListBinding binding = this.binding;
        if (binding != null) {
            binding.bindViewModel(this);
        }
        ViewDataBinding rootBinding = this.binding;
        return rootBinding != null ? rootBinding.getRoot() : null;
    }

    /**
     * Stops the bet-info, event-info and favourite polls while paused; the timer and clock
     * handlers keep their callbacks until onDestroy. The player is told whether the event ended,
     * and when navigateBack marked it leaving, the adapters are released before super.onPause.
     */
    @Override
    public final void onPause() {
        Handler parlayHandler = getParlayBetInfoHandler;
        if (parlayHandler != null) {
            if (parlayHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("getParlayBetInfoHandler");
                throw null;
            }
            parlayHandler.removeCallbacksAndMessages(null);
        }
        Handler singleHandler = getSingleBetInfoHandler;
        if (singleHandler != null) {
            if (singleHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("getSingleBetInfoHandler");
                throw null;
            }
            singleHandler.removeCallbacksAndMessages(null);
        }
        Handler eventInfoHandler = this.getEventInfoHandler;
        if (eventInfoHandler != null) {
            if (eventInfoHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("getEventInfoHandler");
                throw null;
            }
            eventInfoHandler.removeCallbacksAndMessages(null);
        }
        Handler favHandler = this.getFavEventsHandler;
        if (favHandler != null) {
            if (favHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("getFavEventsHandler");
                throw null;
            }
            favHandler.removeCallbacksAndMessages(null);
        }
        FloatingPlayer streamUtils = this.liveStreamUtils;
        if (streamUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
            throw null;
        }
        streamUtils.handleVisibility(eventEnded);
        FloatingPlayer streamUtils1 = this.liveStreamUtils;
        if (streamUtils1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
            throw null;
        }
        if (streamUtils1.isLeaving) {
            releaseViews();
        }
        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        EventListBinding binding = this.binding;
        if (binding != null) {
            LottieAnimationView loadingView = binding.lottieView;
            if (loadingView != null) {
                Views.hide(loadingView);
            }
        }
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        EventListBinding binding2 = this.binding;
        // The player and the badge are built only here, so every later use of liveStreamUtils or
        // badgeView depends on this method having run.
        this.liveStreamUtils = new FloatingPlayer(activity, context, this, binding2);
        Context context1 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
        BadgeView badge = new BadgeView(context1);
        EventListBinding binding3 = this.binding;
        ConstraintLayout parlayView;
        if (binding3 != null) {
            parlayView = binding3.oddsLayout;
        } else {
            parlayView = null;
        }
        // The binding and its parlay layout must exist here; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(parlayView);
        badge.attachTo(parlayView);
        badgeView = badge;
        badge.bringToFront();
        getStateHolder().show();
        updateParlayBadge();
        // Each LiveData is observed through a BetEventHandler with a case number: pending wagers
        // 3, leagues 4, events 5, markets 6, the base view model's result 7, odds 8, status 9,
        // selections 10, event results 11, results 0, and the ProductViewModel's products 1 and
        // errors 2. They follow the view's lifecycle.
        LiveData eventInfo = getSbkViewModel().pendingWagerLiveData;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        BetEventHandler callback = new BetEventHandler(this, 3);
        eventInfo.observe(viewLifecycleOwner, callback::invoke);
        LiveData favEvents = getSbkViewModel().getLeaguesLiveData();
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        BetEventHandler callback1 = new BetEventHandler(this, 4);
        favEvents.observe(viewLifecycleOwner1, callback1::invoke);
        LiveData addFav = getSbkViewModel().getEventsLiveData();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        BetEventHandler callback3 = new BetEventHandler(this, 5);
        addFav.observe(viewLifecycleOwner2, callback3::invoke);
        LiveData removeFav = getSbkViewModel().getMarketsLiveData();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        BetEventHandler callback4 = new BetEventHandler(this, 6);
        removeFav.observe(viewLifecycleOwner3, callback4::invoke);
        LiveData balanceResult = getViewModel().getResult();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        BetEventHandler callback5 = new BetEventHandler(this, 7);
        balanceResult.observe(viewLifecycleOwner4, callback5::invoke);
        LiveData singleBetInfo = getSbkViewModel().getOddsLiveData();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        BetEventHandler callback6 = new BetEventHandler(this, 8);
        singleBetInfo.observe(viewLifecycleOwner5, callback6::invoke);
        LiveData parlayBetInfo = getSbkViewModel().getStatusLiveData();
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        BetEventHandler callback7 = new BetEventHandler(this, 9);
        parlayBetInfo.observe(viewLifecycleOwner6, callback7::invoke);
        LiveData singleBet = getSbkViewModel().getSelectionsLiveData();
        LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
        BetEventHandler callback8 = new BetEventHandler(this, 10);
        singleBet.observe(viewLifecycleOwner7, callback8::invoke);
        LiveData parlayBet = getSbkViewModel().eventResultLiveData;
        LifecycleOwner viewLifecycleOwner8 = getViewLifecycleOwner();
        BetEventHandler callback9 = new BetEventHandler(this, 11);
        parlayBet.observe(viewLifecycleOwner8, callback9::invoke);
        LiveData pendingWager = getSbkViewModel().getResultsLiveData();
        LifecycleOwner viewLifecycleOwner9 = getViewLifecycleOwner();
        BetEventHandler callback10 = new BetEventHandler(this, 0);
        pendingWager.observe(viewLifecycleOwner9, callback10::invoke);
        Lazy placement = this.placementViewModel;
        LiveData logResult = ((ProductViewModel) placement.getValue()).products;
        LifecycleOwner viewLifecycleOwner10 = getViewLifecycleOwner();
        BetEventHandler callback11 = new BetEventHandler(this, 1);
        logResult.observe(viewLifecycleOwner10, callback11::invoke);
        LiveData logFailure = ((ProductViewModel) placement.getValue()).errors;
        LifecycleOwner viewLifecycleOwner11 = getViewLifecycleOwner();
        BetEventHandler callback12 = new BetEventHandler(this, 2);
        logFailure.observe(viewLifecycleOwner11, callback12::invoke);
        PIPModel pipModel;
        // With no arguments the ids come from the player's saved picture-in-picture model; with
        // arguments they come from the bundle, where Bundle.getInt gives 0 for a missing key.
        if (getArguments() == null) {
            FloatingPlayer streamUtils = this.liveStreamUtils;
            if (streamUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                throw null;
            }
            pipModel = streamUtils.savedModel;
        } else {
            pipModel = null;
        }
        try {
            int currentEventID;
            if (pipModel != null) {
                currentEventID = pipModel.getCurrentEventID();
            } else {
                BaseBundle arguments = getArguments();
                Integer integer;
                if (arguments != null) {
                    integer = arguments.getInt("selectedEvent");
                } else {
                    integer = null;
                }
                // checkNotNull fails only when neither source exists. That or any other exception
                // here sends the user back, if still added, and skips the rest of setup.
                Intrinsics.checkNotNull(integer);
                currentEventID = integer;
            }
            eventId = currentEventID;
            System.out.println("ssssacurrentEvent:" + currentEventID);
            int currentSportID;
            if (pipModel != null) {
                currentSportID = pipModel.getCurrentSportID();
            } else {
                BaseBundle arguments = getArguments();
                Integer integer;
                if (arguments != null) {
                    integer = arguments.getInt("selectedSport");
                } else {
                    integer = null;
                }
                Intrinsics.checkNotNull(integer);
                currentSportID = integer;
            }
            sportId = currentSportID;
            int currentLeagueID;
            if (pipModel != null) {
                currentLeagueID = pipModel.getCurrentLeagueID();
            } else {
                BaseBundle arguments = getArguments();
                Integer integer;
                if (arguments != null) {
                    integer = arguments.getInt("selectedLeague");
                } else {
                    integer = null;
                }
                Intrinsics.checkNotNull(integer);
                currentLeagueID = integer;
            }
            leagueId = currentLeagueID;
            BetListFilter eventType;
            int selectedGamePlay;
            if (pipModel != null && (eventType = pipModel.getEventType()) != null) {
                selectedGamePlay = eventType.id;
            } else {
                BaseBundle arguments = getArguments();
                Integer integer;
                if (arguments != null) {
                    integer = arguments.getInt("selectedGamePlay");
                } else {
                    integer = null;
                }
                Intrinsics.checkNotNull(integer);
                selectedGamePlay = integer;
            }
            gamePlay = selectedGamePlay;
            // The SportType with the same id supplies sportSelection; no match throws
            // NoSuchElementException, which the catch turns into navigateBack.
            SportType[] sportTypes = SportType.values();
            int length = sportTypes.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                SportType sportType = sportTypes[index];
                if ((sportType.id == sportId ? 1 : 0) != 0) {
                    Integer integer = sportType.periods;
                    sportSelection = integer != null ? integer.intValue() : 0;
                    break;
                }
                index++;
            }
        } catch (Exception ignored) {
            if (isAdded()) {
                navigateBack();
            }
            return;
        }
        // The ids become the previous selection only when the screen was not opened from the
        // statement.
        if (!getPreferences().prefs.getBoolean("isStatementNav", false)) {
            getPreferences().putInt(gamePlay, "prevSelectedGamePlay");
            getPreferences().putInt(sportId, "prevSelectedSport");
            getPreferences().putInt(sportSelection, "prevSportSelection");
        }
        refreshBalance();
        requestFavEvents(this);
        // Action 0 runs half a second after the view is laid out.
        view.postDelayed(new SoccerSportsActionRunnable(this, 0), 500L);
        if (getPreferences().hasKey("dangerousBall") && !getPreferences().getDangerousBalls().isEmpty()) {
            requestPendingWagerStatus();
        }
        // The player's extras get the ids, so it can reopen this event with them.
        Bundle eventArgs = new Bundle();
        eventArgs.putInt("selectedEvent", eventId);
        eventArgs.putInt("selectedSport", sportId);
        eventArgs.putInt("selectedLeague", leagueId);
        eventArgs.putInt("selectedGamePlay", gamePlay);
        FloatingPlayer streamUtils = this.liveStreamUtils;
        if (streamUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
            throw null;
        }
        streamUtils.extras.putAll(eventArgs);
        LinkedHashMap streamsBySport = this.liveStreams;
        if (streamsBySport.containsKey(sportId)) {
            eventStreams = (Map) streamsBySport.get(sportId);
        }
        EventListBinding binding4 = this.binding;
        if (binding4 != null) {
            SmartRefreshLayout refreshLayout = binding4.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(layout -> onRefresh((SmartRefreshLayout) layout));
            }
        }
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
        // Back presses go to BetEventHandler case 12 for as long as this fragment's lifecycle is
        // active.
        final BetEventHandler backHandler = new BetEventHandler(this, 12);
        onBackPressedDispatcher.addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backHandler.invoke(this);
            }
        });
    }

    /**
     * Switches the screen to another event. The event and favourite polls and the clock stop, the
     * previous game play and sport are stored, requestAll goes back to true so the next answer is
     * cached first, and the ids are taken from the event with sport id 1. The player's extras are
     * updated before balance, favourites and event info are asked again.
     */
    @Override
    public final void onEventClick(Event event, int position) {
        Handler favHandler = this.getFavEventsHandler;
        if (favHandler != null) {
            favHandler.removeCallbacksAndMessages(null);
        }
        Handler eventInfoHandler = this.getEventInfoHandler;
        if (eventInfoHandler != null) {
            eventInfoHandler.removeCallbacksAndMessages(null);
        }
        // The clock stops and the picked match's first running time seeds it again.
        Handler timeHandler = this.matchTimeHandler;
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
        latestMatchTime = "";
        getPreferences().putInt(gamePlay, "prevSelectedGamePlay");
        getPreferences().putInt(sportId, "prevSelectedSport");
        isFirstLoad = false;
        requestAll = true;
        eventId = event.getEventId();
        sportId = 1;
        leagueId = event.getCompetition().getCompetitionId();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedEvent", eventId);
        bundle.putInt("selectedSport", sportId);
        bundle.putInt("selectedLeague", leagueId);
        bundle.putInt("selectedGamePlay", gamePlay);
        FloatingPlayer streamUtils = this.liveStreamUtils;
        if (streamUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
            throw null;
        }
        streamUtils.extras.putAll(bundle);
        refreshBalance();
        requestFavEvents(this);
        requestEventInfo();
    }

    /**
     * Places a parlay. A second call while one runs is ignored. The parlay poll stops, the label
     * is kept, the loader shows and touches are blocked; the request is sent only when the balance
     * is above 0 and covers the total stake, else parlayJalveDor stops loading and the
     * short-balance dialog opens with StakeMath's amount.
     */
    @Override
    public final void submitBet(RequestPlaceBetModel request, String label) {
        if (placingParlayBet) {
            return;
        }
        placingParlayBet = true;
        Handler parlayHandler = getParlayBetInfoHandler;
        if (parlayHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getParlayBetInfoHandler");
            throw null;
        }
        parlayHandler.removeCallbacksAndMessages(null);
        parlayBetLabel = label;
        EventListBinding binding = this.binding;
        if (binding != null) {
            LottieAnimationView view = binding.lottieView;
            if (view != null) {
                Views.show(view);
            }
        }
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Total stake is each combo's stake times its number of combinations; combos of 10 × 1 and
        // 5 × 3 give 25.
        Iterator<ComboSelection> iterator = request.getComboSelections().iterator();
        double totalStake = 0.0;
        while (iterator.hasNext()) {
            ComboSelection selection = iterator.next();
            totalStake += selection.getStakeAmount() * selection.getNoOfCombination();
        }
        double roundedStake = StakeMath.calculate(totalStake, 1, ShownBalance.of(balance));
        double currentBalance = balance;
        if (currentBalance > 0.0 && currentBalance >= totalStake) {
            this.parlayBetRequest = request;
            getSbkViewModel().placeBet(request);
        } else {
            parlayJalveDor.hideLoading();
            placingParlayBet = false;
            new InsufficientAmountDialog(String.valueOf(roundedStake), this).show(getChildFragmentManager(),
                    "Insufficient");
        }
    }

    /**
     * Sets up the lazies and all lists before any view exists. getPreferences already resolves the
     * preferences lazy here to copy the stored stream map. Every market, shown and header list
     * starts as the shared empty list, except shownCorrectScoreMarkets, which starts as a new
     * mutable list.
     */
    public SoccerSportDetailsFragment() {
        sbkViewModel = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SbkIMViewModel.class), null, new FragmentSupplier(this, 0), null, null, null);
        placementViewModel = org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt.viewModelForClass(this,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProductViewModel.class), null, new FragmentSupplier(this, 0), null, null, null);
        preferences = getPrefsLazy();
        liveStreams = new LinkedHashMap<>(getPreferences().getLiveStreams(ProductCategory.IM));
        eventStreams = new LinkedHashMap<>();
        betTypeIds = new ArrayList<>();
        currentSports = new ArrayList<>();
        displayedSports = new ArrayList<>();
        cachedSports = new ArrayList<>();
        EmptyList empty = EmptyList.INSTANCE;
        hcpOUMarkets = empty;
        cornerMarkets = empty;
        correctScoreMarkets = empty;
        goalsMarkets = empty;
        halvesMarkets = empty;
        periodMarkets = empty;
        halvesCornerMarkets = empty;
        specialMarkets = empty;
        shownHcpOUMarkets = empty;
        shownCornerMarkets = empty;
        shownCorrectScoreMarkets = new ArrayList<>();
        shownGoalsMarkets = empty;
        shownHalvesMarkets = empty;
        shownPeriodMarkets = empty;
        shownSpecialMarkets = empty;
        shownHalvesEvents = empty;
        hcpOUBetTypes = empty;
        cornerBetTypes = empty;
        correctScoreBetTypes = empty;
        goalsBetTypes = empty;
        halvesBetTypes = empty;
        periodBetTypes = empty;
        halvesCornerBetTypes = empty;
        specialBetTypes = empty;
        collapsedMarkets = new LinkedHashMap<>();
        singleJalveDor = new SingleJalveDorDialog();
        selectedWagers = new ArrayList<>();
        requestAll = true;
        parlayJalveDor = new ParlayJalveDorFragment();
        latestMatchTime = "";
    }

    /**
     * Static wrapper for showNoMarkets(true).
     */
    public static void resetMarkets(SoccerSportDetailsFragment fragment) {
        fragment.showNoMarkets(true);
    }

    /**
     * Writes the handicap point into selectedDetails when a selection is set; otherwise the call
     * has no effect.
     */
    @Override
    public final void showMessage(String handicap) {
        Intrinsics.checkNotNullParameter(handicap, "handicap");
        JalveDorSelectedDetails details = selectedDetails;
        if (details != null) {
            Intrinsics.checkNotNull(details);
            details.setWagerPoint(handicap);
        }
    }

    /**
     * Binds one event-info answer. It saves both lists' scroll states, decides from the status and
     * the cache whether to cache, bind or give up, merges cached selections into the answer, binds
     * the header, splits market lines into category lists and tab ids, and rebuilds the tab row.
     * The market list itself is built only by onSelectionChanged.
     */
    public final void handleEventInfo(GetSelectedEventInfoModel model) {
        EventListBinding binding = getBinding();
        if (binding != null) {
            AppCompatTextView view = binding.statusText;
            if (view != null) {
                Views.hide(view);
            }
        }
        Handler eventInfoHandler = this.getEventInfoHandler;
        if (eventInfoHandler != null) {
            eventInfoHandler.removeCallbacksAndMessages(null);
        }
        EventListBinding binding1 = getBinding();
        RecyclerView view;
        RecyclerView.LayoutManager layoutManager;
        Parcelable parcelable;
        if (binding1 != null && (view = binding1.marketRecycler) != null
                && (layoutManager = view.getLayoutManager()) != null) {
            parcelable = layoutManager.onSaveInstanceState();
        } else {
            parcelable = null;
        }
        marketListState = parcelable;
        EventListBinding binding3 = getBinding();
        RecyclerView view1;
        RecyclerView.LayoutManager layoutManager1;
        Parcelable parcelable1;
        if (binding3 != null && (view1 = binding3.leagueRecycler) != null
                && (layoutManager1 = view1.getLayoutManager()) != null) {
            parcelable1 = layoutManager1.onSaveInstanceState();
        } else {
            parcelable1 = null;
        }
        betTypeListState = parcelable1;
        int statusCode = model.getStatusCode();
        ArrayList current = currentSports;
        ArrayList cached = cachedSports;
        ArrayList betTypes = betTypeIds;
        int zero = 0;
        int hasMarkets;
        evaluated: {
            hasEvents: {
                // Status 100 with events in the first sport is a usable answer. Anything else
                // counts only when cached sports exist; with an empty cache the method ends with
                // no markets.
                if (statusCode == 100) {
                    Collection sports = model.getSports();
                    if ((sports != null && !sports.isEmpty() ? 0 : 1) == 0
                            && !model.getSports().get(0).getEvents().isEmpty()) {
                        break hasEvents;
                    }
                }
                if (!!cached.isEmpty()) {
                    // A market-not-available answer with an empty cache still flips requestAll. On
                    // the caching turn it stores whatever sports came and reschedules; on the
                    // binding turn it clears the current sports, leaving both lists empty, so
                    // noMarkets is set and the tabs reset to the single id BetTypeIds.forIndex(1).
                    if (model.getStatusCode() == BetErrorCode.MARKET_NOT_AVAILABLE.getCode()) {
                        boolean wasRequestAll = requestAll;
                        requestAll = !wasRequestAll;
                        if (wasRequestAll) {
                            if (!cached.isEmpty()) {
                                cached.clear();
                            }
                            Collection sports = model.getSports();
                            if ((sports != null && !sports.isEmpty() ? 0 : 1) == 0) {
                                Iterable sportItems = model.getSports();
                                int sportCount = CollectionsKt.collectionSizeOrDefault(sportItems, 10);
                                ArrayList sportList = new ArrayList<>(sportCount);
                                for (IMSport sport : (Iterable<IMSport>) sportItems) {
                                    sportList.add(sport);
                                }
                                cached.addAll(sportList);
                            }
                            scheduleRefresh();
                            return;
                        }
                        if (!current.isEmpty()) {
                            current.clear();
                        }
                        boolean empty;
                        if (cached.isEmpty() && current.isEmpty()) {
                            empty = true;
                        } else {
                            empty = false;
                        }
                        noMarkets = empty;
                        if (empty) {
                            betTypePosition = 0;
                            if (!betTypes.isEmpty()) {
                                betTypes.clear();
                            }
                            betTypes.add(Integer.valueOf(BetTypeIds.forIndex(1)));
                        }
                    }
                    hasMarkets = 0;
                    break evaluated;
                }
            }
            // Usable answers alternate. Trace from requestAll true: the request went out with
            // false; this answer flips it to false, replaces the cache with its sports and asks
            // again at once, now with true. That answer finds false, flips back to true and is
            // bound below.
            boolean wasRequestAll = requestAll;
            requestAll = !wasRequestAll;
            if (wasRequestAll) {
                Collection sports = model.getSports();
                if ((sports == null || sports.isEmpty() ? 1 : zero) == 0) {
                    cached.clear();
                    Iterable sportItems = model.getSports();
                    int sportCount = CollectionsKt.collectionSizeOrDefault(sportItems, 10);
                    ArrayList sportList = new ArrayList<>(sportCount);
                    for (IMSport sport : (Iterable<IMSport>) sportItems) {
                        sportList.add(sport);
                    }
                    cached.addAll(sportList);
                }
                Handler eventInfoHandler1 = this.getEventInfoHandler;
                if (eventInfoHandler1 != null) {
                    eventInfoHandler1.removeCallbacksAndMessages(null);
                }
                requestEventInfo();
                return;
            }
            if (!current.isEmpty()) {
                current.clear();
            }
            Collection sports = model.getSports();
            // An answer without sports is bound from the cache; with an empty cache there is
            // nothing to show and nothing is rescheduled.
            if ((sports != null && !sports.isEmpty() ? 0 : 1) != 0) {
                if (cached.isEmpty()) {
                    return;
                }
                current.addAll(cached);
            } else {
                Iterable sportItems = model.getSports();
                int sportCount = CollectionsKt.collectionSizeOrDefault(sportItems, 10);
                ArrayList sportList = new ArrayList<>(sportCount);
                for (IMSport sport : (Iterable<IMSport>) sportItems) {
                    sportList.add(sport);
                }
                current.addAll(sportList);
            }
            if (!cached.isEmpty()) {
                // Merge selections and markets of the cached events into the current response
                ArrayList currentEvents = new ArrayList<>();
                for (IMSport sport : (ArrayList<IMSport>) current) {
                    CollectionsKt.addAll(currentEvents, sport.getEvents());
                }
                List mergedEvents = kotlin.jvm.internal.TypeIntrinsics.asMutableList(currentEvents);
                if (mergedEvents == null) {
                    mergedEvents = new ArrayList<>();
                }
                ArrayList cachedEvents = new ArrayList<>();
                for (IMSport sport : (ArrayList<IMSport>) cached) {
                    CollectionsKt.addAll(cachedEvents, sport.getEvents());
                }
                Iterable cachedEventList = kotlin.jvm.internal.TypeIntrinsics.asMutableList(cachedEvents);
                if (cachedEventList == null) {
                    cachedEventList = new ArrayList<>();
                }
                ArrayList cachedLines = new ArrayList<>();
                for (Event event : (Iterable<Event>) cachedEventList) {
                    CollectionsKt.addAll(cachedLines, event.getMarketLines());
                }
                // Only cached lines whose bet type is in SbkConfig's supported set feed
                // allSelections, which ends in BetPreferences.updateWagerSelections.
                ArrayList supportedLines = new ArrayList<>();
                for (Object element : cachedLines) {
                    Object value;
                    Object item = value = element;
                    MarketLine line = (MarketLine) value;
                    if (SbkConfig.getSupportedBetTypes().contains(line.getBetTypeId())) {
                        supportedLines.add(item);
                    }
                }
                ArrayList supportedSelections = new ArrayList<>();
                for (MarketLine line : (ArrayList<MarketLine>) supportedLines) {
                    CollectionsKt.addAll(supportedSelections, line.getWagerSelections());
                }
                ArrayList allSelections = new ArrayList(supportedSelections);
                ArrayList currentLines = new ArrayList<>();
                Iterator iterator = mergedEvents.iterator();
                while (iterator.hasNext()) {
                    CollectionsKt.addAll(currentLines, ((Event) iterator.next()).getMarketLines());
                }
                ArrayList currentSelections = new ArrayList<>();
                for (MarketLine line : (ArrayList<MarketLine>) currentLines) {
                    CollectionsKt.addAll(currentSelections, line.getWagerSelections());
                }
                int selectionCount = CollectionsKt.collectionSizeOrDefault(currentSelections, 10);
                ArrayList currentSelectionIds = new ArrayList<>(selectionCount);
                for (WagerSelection selection : (ArrayList<WagerSelection>) currentSelections) {
                    currentSelectionIds.add(selection.getWagerSelectionId());
                }
                ArrayList cachedMarketLines = new ArrayList<>();
                for (Event event : (Iterable<Event>) cachedEventList) {
                    CollectionsKt.addAll(cachedMarketLines, event.getMarketLines());
                }
                ArrayList cachedSelections = new ArrayList<>();
                for (MarketLine line : (ArrayList<MarketLine>) cachedMarketLines) {
                    CollectionsKt.addAll(cachedSelections, line.getWagerSelections());
                }
                // Cached selections whose id the answer lacks mark the answer as incomplete; only
                // then are cached events and lines merged in.
                ArrayList missingSelections = new ArrayList<>();
                for (Object element : cachedSelections) {
                    Object value;
                    Object item = value = element;
                    if (!currentSelectionIds.contains(((WagerSelection) value).getWagerSelectionId())) {
                        missingSelections.add(item);
                    }
                }
                if (!missingSelections.isEmpty()) {
                    allSelections.addAll(missingSelections);
                    ArrayList missingEvents = new ArrayList<>();
                    for (Object element : cachedEventList) {
                        Object value;
                        Object item = value = element;
                        // Events are compared by equals, and cached events absent from the answer
                        // are appended after the answer's own.
                        if (!mergedEvents.contains((Event) value)) {
                            missingEvents.add(item);
                        }
                    }
                    mergedEvents.addAll(missingEvents);
                    // Lines are keyed by event group type, so for a group type held by several
                    // events the last one put wins; a cached event appended later replaces the
                    // answer's lines for its group type.
                    LinkedHashMap linesByGroup = new LinkedHashMap<>();
                    for (Event event : (List<Event>) mergedEvents) {
                        linesByGroup.put(event.getEventGroupTypeId(), event.getMarketLines());
                    }
                    // Only the first sport with events gets its events' lines swapped from that
                    // map.
                    Iterator sportIterator = current.iterator();
                    Object found;
                    do {
                        if (!sportIterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = sportIterator.next();
                    } while (!!((IMSport) found).getEvents().isEmpty());
                    IMSport firstSport = (IMSport) found;
                    if (firstSport != null) {
                        Iterable events = firstSport.getEvents();
                        if (events != null) {
                            for (Event event : (Iterable<Event>) events) {
                                List lines = (List) linesByGroup.get(event.getEventGroupTypeId());
                                if (lines == null) {
                                    lines = event.getMarketLines();
                                }
                                event.setMarketLines(lines);
                            }
                        }
                    }
                }
                getPreferences().updateWagerSelections(allSelections);
            }
            setUpdating(true);
            FloatingPlayer streamUtils = this.liveStreamUtils;
            if (streamUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                throw null;
            }
            streamUtils.restoreState(eventId);
            displayedSports = current;
            int sportCount = CollectionsKt.collectionSizeOrDefault(current, 10);
            ArrayList eventLists = new ArrayList<>(sportCount);
            for (IMSport sport : (ArrayList<IMSport>) current) {
                eventLists.add(sport.getEvents());
            }
            // The header uses the first sport's group-1 event, or its first event when none has
            // group 1.
            List firstEvents = (List) CollectionsKt.first(eventLists);
            Iterator eventIterator = firstEvents.iterator();
            Object found;
            do {
                if (!eventIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = eventIterator.next();
            } while ((((Event) found).getEventGroupTypeId() == 1 ? 1 : 0) == 0);
            Event mainEvent = (Event) found;
            if (!firstEvents.isEmpty()) {
                bindEventHeader(mainEvent == null ? (Event) CollectionsKt.first(firstEvents) : mainEvent);
            }
            FloatingPlayer streamUtils1 = this.liveStreamUtils;
            if (streamUtils1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                throw null;
            }
            // While the player is open in fullscreen, only the header is refreshed. The market lists
            // are not rebuilt until the player leaves that mode.
            if (streamUtils1.getExpandedState()) {
                FloatingPlayer streamUtils2 = this.liveStreamUtils;
                if (streamUtils2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                    throw null;
                }
                if (streamUtils2.getFullscreenState()) {
                    scheduleRefresh();
                    return;
                }
            }
            ArrayList shownSports = displayedSports;
            ArrayList allEvents = new ArrayList<>();
            for (IMSport sport : (ArrayList<IMSport>) shownSports) {
                CollectionsKt.addAll(allEvents, sport.getEvents());
            }
            // All events of the displayed sports are split by group type: group 1 forms
            // mainEvents, group 2 forms cornerEvents, and halvesEvents lists group 2 before group
            // 1.
            ArrayList mainEvents = new ArrayList<>();
            for (Object element : allEvents) {
                Object value;
                Object item = value = element;
                if ((((Event) value).getEventGroupTypeId() == 1 ? 1 : 0) != 0) {
                    mainEvents.add(item);
                }
            }
            if (!allEvents.isEmpty()) {
                market = ((Event) CollectionsKt.first(allEvents)).getMarket();
            }
            ArrayList cornerGroup = new ArrayList<>();
            for (Object element : allEvents) {
                Object value;
                Object item = value = element;
                if ((((Event) value).getEventGroupTypeId() == 2 ? 1 : 0) != 0) {
                    cornerGroup.add(item);
                }
            }
            cornerEvents = cornerGroup;
            halvesEvents = new ArrayList(CollectionsKt.plus(cornerGroup, mainEvents));
            ArrayList mainGroupEvents = new ArrayList<>();
            for (Object element : mainEvents) {
                Object value;
                Object item = value = element;
                if ((((Event) value).getEventGroupTypeId() == 1 ? 1 : 0) != 0) {
                    mainGroupEvents.add(item);
                }
            }
            ArrayList mainLines = new ArrayList<>();
            for (Event event1 : (ArrayList<Event>) mainGroupEvents) {
                CollectionsKt.addAll(mainLines, event1.getMarketLines());
            }
            ArrayList corners = cornerEvents;
            if (corners == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cornerEvents");
                throw null;
            }
            ArrayList cornerGroupEvents = new ArrayList<>();
            for (Object element : corners) {
                Object value;
                Object item = value = element;
                if ((((Event) value).getEventGroupTypeId() == 2 ? 1 : 0) != 0) {
                    cornerGroupEvents.add(item);
                }
            }
            ArrayList cornerLines = new ArrayList<>();
            for (Event event1 : (ArrayList<Event>) cornerGroupEvents) {
                CollectionsKt.addAll(cornerLines, event1.getMarketLines());
            }
            ArrayList mainAndCornerEvents = new ArrayList<>();
            for (Object element : allEvents) {
                Object value;
                Object item = value = element;
                Event event1 = (Event) value;
                if ((event1.getEventGroupTypeId() != 1 && event1.getEventGroupTypeId() != 2 ? 0 : 1) != 0) {
                    mainAndCornerEvents.add(item);
                }
            }
            ArrayList mainAndCornerLines = new ArrayList<>();
            for (Event event1 : (ArrayList<Event>) mainAndCornerEvents) {
                CollectionsKt.addAll(mainAndCornerLines, event1.getMarketLines());
            }
            // Category lines come from periods 1 to 3 (1 <= id < 4) and must still carry
            // selections. The halves lists use periods 2 and 3 of groups 1 and 2, the period tab
            // uses lines of any event whose period equals PeriodIds.of(1), and the full-time
            // halves extras take period 1 of group-1 lines without the selection check.
            ArrayList mainPeriodLines = new ArrayList<>();
            for (Object element : mainLines) {
                Object value;
                Object item = value = element;
                int periodId = ((MarketLine) value).getPeriodId();
                if ((1 <= periodId && periodId < 4 ? 1 : 0) != 0) {
                    mainPeriodLines.add(item);
                }
            }
            ArrayList mainOpenLines = new ArrayList<>();
            for (Object element : mainPeriodLines) {
                Object value;
                Object item = value = element;
                if (!((MarketLine) value).getWagerSelections().isEmpty()) {
                    mainOpenLines.add(item);
                }
            }
            ArrayList cornerPeriodLines = new ArrayList<>();
            for (Object element : cornerLines) {
                Object value;
                Object item = value = element;
                int periodId = ((MarketLine) value).getPeriodId();
                if ((1 <= periodId && periodId < 4 ? 1 : 0) != 0) {
                    cornerPeriodLines.add(item);
                }
            }
            ArrayList cornerOpenLines = new ArrayList<>();
            for (Object element : cornerPeriodLines) {
                Object value;
                Object item = value = element;
                if (!((MarketLine) value).getWagerSelections().isEmpty()) {
                    cornerOpenLines.add(item);
                }
            }
            ArrayList goalsPeriodLines = new ArrayList<>();
            for (Object element : mainLines) {
                Object value;
                Object item = value = element;
                int periodId = ((MarketLine) value).getPeriodId();
                if ((1 <= periodId && periodId < 4 ? 1 : 0) != 0) {
                    goalsPeriodLines.add(item);
                }
            }
            ArrayList goalsOpenLines = new ArrayList<>();
            for (Object element : goalsPeriodLines) {
                Object value;
                Object item = value = element;
                if (!((MarketLine) value).getWagerSelections().isEmpty()) {
                    goalsOpenLines.add(item);
                }
            }
            ArrayList halfLines = new ArrayList<>();
            for (Object element : mainAndCornerLines) {
                Object value;
                Object item = value = element;
                int periodId = ((MarketLine) value).getPeriodId();
                if ((2 <= periodId && periodId < 4 ? 1 : 0) != 0) {
                    halfLines.add(item);
                }
            }
            ArrayList halfOpenLines = new ArrayList<>();
            for (Object element : halfLines) {
                Object value;
                Object item = value = element;
                if (!((MarketLine) value).getWagerSelections().isEmpty()) {
                    halfOpenLines.add(item);
                }
            }
            ArrayList eventLines = new ArrayList<>();
            for (Event event1 : (ArrayList<Event>) allEvents) {
                CollectionsKt.addAll(eventLines, event1.getMarketLines());
            }
            ArrayList periodMatchedLines = new ArrayList<>();
            for (Object element : eventLines) {
                Object value;
                Object item = value = element;
                if ((((MarketLine) value).getPeriodId() == PeriodIds.of(1) ? 1 : 0) != 0) {
                    periodMatchedLines.add(item);
                }
            }
            ArrayList periodOpenLines = new ArrayList<>();
            for (Object element : periodMatchedLines) {
                Object value;
                Object item = value = element;
                if (!((MarketLine) value).getWagerSelections().isEmpty()) {
                    periodOpenLines.add(item);
                }
            }
            ArrayList fullTimeLines = new ArrayList<>();
            for (Object element : mainLines) {
                Object value;
                Object item = value = element;
                if ((((MarketLine) value).getPeriodId() == 1 ? 1 : 0) != 0) {
                    fullTimeLines.add(item);
                }
            }
            ArrayList cornerHalfLines = new ArrayList<>();
            for (Object element : cornerLines) {
                Object value;
                Object item = value = element;
                int periodId = ((MarketLine) value).getPeriodId();
                if ((2 <= periodId && periodId < 4 ? 1 : 0) != 0) {
                    cornerHalfLines.add(item);
                }
            }
            ArrayList cornerHalfOpenLines = new ArrayList<>();
            for (Object element : cornerHalfLines) {
                Object value;
                Object item = value = element;
                if (!((MarketLine) value).getWagerSelections().isEmpty()) {
                    cornerHalfOpenLines.add(item);
                }
            }
            // hcpOU keeps group-1 lines with bet types 1–2, 31–32, 35 or 66–71. A line can also
            // land in other categories; bet type 1 in period 2 joins both hcpOU and halves, and
            // tab 0 shows it once through shownIds.
            ArrayList hcpOUFiltered = new ArrayList<>();
            for (Object element : mainOpenLines) {
                Object value;
                Object item = value = element;
                MarketLine line = (MarketLine) value;
                int betTypeId = line.getBetTypeId();
                int matches;
                if ((1 <= betTypeId && betTypeId < 3 ? 1 : 0) == 0) {
                    int betTypeId1 = line.getBetTypeId();
                    if ((31 <= betTypeId1 && betTypeId1 < 33 ? 1 : 0) == 0 && line.getBetTypeId() != 35) {
                        int betTypeId2 = line.getBetTypeId();
                        if ((66 <= betTypeId2 && betTypeId2 < 72 ? 1 : 0) == 0) {
                            matches = 0;
                        } else {
                            matches = 1;
                        }
                    } else {
                        matches = 1;
                    }
                } else {
                    matches = 1;
                }
                if (matches != 0) {
                    hcpOUFiltered.add(item);
                }
            }
            int hcpOUSize = CollectionsKt.collectionSizeOrDefault(hcpOUFiltered, 10);
            ArrayList hcpOULines = new ArrayList<>(hcpOUSize);
            for (MarketLine line : (ArrayList<MarketLine>) hcpOUFiltered) {
                hcpOULines.add(line);
            }
            // Corner keeps group-2 lines with bet types 1–3 or 5–9.
            ArrayList cornerBetLines = new ArrayList<>();
            for (Object element : cornerOpenLines) {
                Object value;
                Object item = value = element;
                MarketLine line = (MarketLine) value;
                int betTypeId = line.getBetTypeId();
                int matches;
                if ((1 <= betTypeId && betTypeId < 4 ? 1 : 0) == 0) {
                    int betTypeId1 = line.getBetTypeId();
                    if ((5 <= betTypeId1 && betTypeId1 < 10 ? 1 : 0) == 0) {
                        matches = 0;
                    } else {
                        matches = 1;
                    }
                } else {
                    matches = 1;
                }
                if (matches != 0) {
                    cornerBetLines.add(item);
                }
            }
            // Correct score keeps group-1 lines with bet type 6, 62 or 158.
            ArrayList correctScoreLines = new ArrayList<>();
            for (Object element : mainOpenLines) {
                Object value;
                Object item = value = element;
                MarketLine line = (MarketLine) value;
                if ((line.getBetTypeId() != 6 && line.getBetTypeId() != 62 && line.getBetTypeId() != 158 ? 0
                        : 1) != 0) {
                    correctScoreLines.add(item);
                }
            }
            // Goals keeps group-1 lines with bet types 4–5, 7, 9, 13–18, 21–23, 26–27, 36–43,
            // 46–55, 60–61, 63–64, 72–74 or 78–80.
            ArrayList goalsFiltered = new ArrayList<>();
            for (Object element : goalsOpenLines) {
                Object value;
                Object item = value = element;
                MarketLine line = (MarketLine) value;
                int betTypeId = line.getBetTypeId();
                int matches;
                matched: {
                    if ((4 <= betTypeId && betTypeId < 6 ? 1 : 0) == 0 && line.getBetTypeId() != 7
                            && line.getBetTypeId() != 9) {
                        int betTypeId1 = line.getBetTypeId();
                        if ((13 <= betTypeId1 && betTypeId1 < 19 ? 1 : 0) == 0) {
                            int betTypeId2 = line.getBetTypeId();
                            if ((21 <= betTypeId2 && betTypeId2 < 24 ? 1 : 0) == 0) {
                                int betTypeId3 = line.getBetTypeId();
                                if ((26 <= betTypeId3 && betTypeId3 < 28 ? 1 : 0) == 0) {
                                    int betTypeId4 = line.getBetTypeId();
                                    if ((36 <= betTypeId4 && betTypeId4 < 44 ? 1 : 0) == 0) {
                                        int betTypeId5 = line.getBetTypeId();
                                        if ((46 <= betTypeId5 && betTypeId5 < 56 ? 1 : 0) == 0) {
                                            int betTypeId6 = line.getBetTypeId();
                                            if ((60 <= betTypeId6 && betTypeId6 < 62 ? 1 : 0) == 0) {
                                                int betTypeId7 = line.getBetTypeId();
                                                if ((63 <= betTypeId7 && betTypeId7 < 65 ? 1 : 0) == 0) {
                                                    int betTypeId8 = line.getBetTypeId();
                                                    if ((72 <= betTypeId8 && betTypeId8 < 75 ? 1 : 0) == 0) {
                                                        int betTypeId9 = line.getBetTypeId();
                                                        if ((78 <= betTypeId9 && betTypeId9 < 81 ? 1 : 0) == 0) {
                                                            matches = 0;
                                                            break matched;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    matches = 1;
                }
                if (matches != 0) {
                    goalsFiltered.add(item);
                }
            }
            int goalsSize = CollectionsKt.collectionSizeOrDefault(goalsFiltered, 10);
            ArrayList goalsLines = new ArrayList<>(goalsSize);
            for (MarketLine line : (ArrayList<MarketLine>) goalsFiltered) {
                goalsLines.add(line);
            }
            // Period keeps period-matched lines with bet types 47–54.
            ArrayList periodLines = new ArrayList<>();
            for (Object element : periodOpenLines) {
                Object value;
                Object item = value = element;
                int betTypeId = ((MarketLine) value).getBetTypeId();
                if ((47 <= betTypeId && betTypeId < 55 ? 1 : 0) != 0) {
                    periodLines.add(item);
                }
            }
            // Special keeps group-1 lines with bet type 3, 8 or 11, or in 24–25, 44–45, 56–59 or
            // 75–77.
            ArrayList specialLines = new ArrayList<>();
            for (Object element : mainOpenLines) {
                Object value;
                Object item = value = element;
                MarketLine line = (MarketLine) value;
                int matches;
                if (line.getBetTypeId() != 3 && line.getBetTypeId() != 8 && line.getBetTypeId() != 11) {
                    int betTypeId = line.getBetTypeId();
                    if ((24 <= betTypeId && betTypeId < 26 ? 1 : 0) == 0) {
                        int betTypeId1 = line.getBetTypeId();
                        if ((44 <= betTypeId1 && betTypeId1 < 46 ? 1 : 0) == 0) {
                            int betTypeId2 = line.getBetTypeId();
                            if ((56 <= betTypeId2 && betTypeId2 < 60 ? 1 : 0) == 0) {
                                int betTypeId3 = line.getBetTypeId();
                                if ((75 <= betTypeId3 && betTypeId3 < 78 ? 1 : 0) == 0) {
                                    matches = 0;
                                } else {
                                    matches = 1;
                                }
                            } else {
                                matches = 1;
                            }
                        } else {
                            matches = 1;
                        }
                    } else {
                        matches = 1;
                    }
                } else {
                    matches = 1;
                }
                if (matches != 0) {
                    specialLines.add(item);
                }
            }
            // Halves keeps lines with bet types 1–5, 7–8, 14–18 or 22; bet type 6 is left out.
            ArrayList halvesLines = new ArrayList<>();
            for (Object element : halfOpenLines) {
                Object value;
                Object item = value = element;
                MarketLine line = (MarketLine) value;
                int betTypeId = line.getBetTypeId();
                int matches;
                if ((1 <= betTypeId && betTypeId < 4 ? 1 : 0) == 0) {
                    int betTypeId1 = line.getBetTypeId();
                    if ((4 <= betTypeId1 && betTypeId1 < 6 ? 1 : 0) == 0) {
                        int betTypeId2 = line.getBetTypeId();
                        if ((7 <= betTypeId2 && betTypeId2 < 9 ? 1 : 0) == 0) {
                            int betTypeId3 = line.getBetTypeId();
                            if ((14 <= betTypeId3 && betTypeId3 < 19 ? 1 : 0) == 0 && line.getBetTypeId() != 22) {
                                matches = 0;
                            } else {
                                matches = 1;
                            }
                        } else {
                            matches = 1;
                        }
                    } else {
                        matches = 1;
                    }
                } else {
                    matches = 1;
                }
                if (matches != 0) {
                    halvesLines.add(item);
                }
            }
            // Full-time halves extras keep period-1 group-1 lines with bet types 9, 33–34 or
            // 63–64.
            ArrayList fullTimeHalvesLines = new ArrayList<>();
            for (Object element : fullTimeLines) {
                Object value;
                Object item = value = element;
                MarketLine line = (MarketLine) value;
                int betTypeId = line.getBetTypeId();
                int matches;
                if ((33 <= betTypeId && betTypeId < 35 ? 1 : 0) == 0 && line.getBetTypeId() != 9) {
                    int betTypeId1 = line.getBetTypeId();
                    if ((63 <= betTypeId1 && betTypeId1 < 65 ? 1 : 0) == 0) {
                        matches = 0;
                    } else {
                        matches = 1;
                    }
                } else {
                    matches = 1;
                }
                if (matches != 0) {
                    fullTimeHalvesLines.add(item);
                }
            }
            // Halves corner keeps group-2 lines of periods 2–3 with bet types 1–3, 5 or 7–8.
            ArrayList halvesCornerFiltered = new ArrayList<>();
            for (Object element : cornerHalfOpenLines) {
                Object value;
                Object item = value = element;
                MarketLine line = (MarketLine) value;
                int betTypeId = line.getBetTypeId();
                int matches;
                if ((1 <= betTypeId && betTypeId < 4 ? 1 : 0) == 0 && line.getBetTypeId() != 5) {
                    int betTypeId1 = line.getBetTypeId();
                    if ((7 <= betTypeId1 && betTypeId1 < 9 ? 1 : 0) == 0) {
                        matches = 0;
                    } else {
                        matches = 1;
                    }
                } else {
                    matches = 1;
                }
                if (matches != 0) {
                    halvesCornerFiltered.add(item);
                }
            }
            int halvesCornerSize = CollectionsKt.collectionSizeOrDefault(halvesCornerFiltered, 10);
            ArrayList halvesCornerLines = new ArrayList<>(halvesCornerSize);
            for (MarketLine line : (ArrayList<MarketLine>) halvesCornerFiltered) {
                halvesCornerLines.add(line);
            }
            if (betTypes.isEmpty()) {
                betTypePosition = 0;
            }
            // An answer with events always offers the ALL tab; one without events in its first
            // sport ends the event, resets the markets and leaves the screen.
            if (!firstEvents.isEmpty()) {
                BetTypeFilter category = BetTypeFilter.ALL;
                if (!betTypes.contains(category.getId())) {
                    betTypes.add(Integer.valueOf(category.getId()));
                }
            } else {
                eventEnded = true;
                resetMarkets(this);
                navigateBack();
            }
            // hasMarkets is 1 when any category list has a line.
            if (!!hcpOULines.isEmpty() && !!cornerBetLines.isEmpty() && !!correctScoreLines.isEmpty()
                    && !!goalsLines.isEmpty() && !!halvesLines.isEmpty() && !!halvesCornerLines.isEmpty()
                    && !!periodLines.isEmpty() && !!specialLines.isEmpty()) {
                hasMarkets = 0;
            } else {
                hasMarkets = 1;
            }
            // The market list's scroll state is taken again here and put back once the lists have
            // changed.
            EventListBinding binding4 = getBinding();
            RecyclerView view2;
            RecyclerView.LayoutManager layoutManager2;
            Parcelable marketState;
            if (binding4 != null && (view2 = binding4.marketRecycler) != null
                    && (layoutManager2 = view2.getLayoutManager()) != null) {
                marketState = layoutManager2.onSaveInstanceState();
            } else {
                marketState = null;
            }
            boolean hasHcpOU = !hcpOULines.isEmpty();
            EmptyList empty = EmptyList.INSTANCE;
            // Each category follows one pattern: with lines, its tab id is added once, its lines
            // stored and its headers built from lines of periods 1 to 3; without lines, and with
            // its tab present, its lines are emptied and removeBetCategory runs.
            if (hasHcpOU) {
                BetTypeFilter category = BetTypeFilter.HCP_OU;
                if (!betTypes.contains(category.getId())) {
                    betTypes.add(Integer.valueOf(category.getId()));
                }
                hcpOUMarkets = hcpOULines;
                ArrayList fullPeriodLines = new ArrayList<>();
                for (Object element : hcpOULines) {
                    Object value;
                    Object item = value = element;
                    int periodId = ((MarketLine) value).getPeriodId();
                    if ((1 <= periodId && periodId < 4 ? 1 : 0) != 0) {
                        fullPeriodLines.add(item);
                    }
                }
                hcpOUBetTypes = SbkUtils.toBetTypeList(
                        CollectionsKt.sortedWith(fullPeriodLines, new SortComparator(17)));
            } else {
                BetTypeFilter category = BetTypeFilter.HCP_OU;
                if (betTypes.contains(category.getId())) {
                    hcpOUMarkets = empty;
                    removeBetCategory(category);
                }
            }
            if (!cornerBetLines.isEmpty()) {
                BetTypeFilter category = BetTypeFilter.CORNER;
                if (!betTypes.contains(category.getId())) {
                    betTypes.add(Integer.valueOf(category.getId()));
                }
                cornerMarkets = cornerBetLines;
                ArrayList fullPeriodLines = new ArrayList<>();
                for (Object element : cornerBetLines) {
                    Object value;
                    Object item = value = element;
                    int periodId = ((MarketLine) value).getPeriodId();
                    if ((1 <= periodId && periodId < 4 ? 1 : 0) != 0) {
                        fullPeriodLines.add(item);
                    }
                }
                cornerBetTypes = SbkUtils.toBetTypeList(
                        CollectionsKt.sortedWith(fullPeriodLines, new SortComparator(18)));
            } else {
                BetTypeFilter category = BetTypeFilter.CORNER;
                if (betTypes.contains(category.getId())) {
                    cornerMarkets = empty;
                    removeBetCategory(category);
                }
            }
            if (!correctScoreLines.isEmpty()) {
                BetTypeFilter category = BetTypeFilter.CORRECT_SCORE;
                if (!betTypes.contains(category.getId())) {
                    betTypes.add(Integer.valueOf(category.getId()));
                }
                correctScoreMarkets = correctScoreLines;
                ArrayList fullPeriodLines = new ArrayList<>();
                for (Object element : correctScoreLines) {
                    Object value;
                    Object item = value = element;
                    int periodId = ((MarketLine) value).getPeriodId();
                    if ((1 <= periodId && periodId < 4 ? 1 : 0) != 0) {
                        fullPeriodLines.add(item);
                    }
                }
                correctScoreBetTypes = SbkUtils.toBetTypeList(
                        CollectionsKt.sortedWith(fullPeriodLines, new SortComparator(19)));
            } else {
                BetTypeFilter category = BetTypeFilter.CORRECT_SCORE;
                if (betTypes.contains(category.getId())) {
                    correctScoreMarkets = empty;
                    removeBetCategory(category);
                }
            }
            if (!goalsLines.isEmpty()) {
                BetTypeFilter category = BetTypeFilter.GOALS;
                if (!betTypes.contains(category.getId())) {
                    betTypes.add(Integer.valueOf(category.getId()));
                }
                goalsMarkets = goalsLines;
                ArrayList fullPeriodLines = new ArrayList<>();
                for (Object element : goalsLines) {
                    Object value;
                    Object item = value = element;
                    int periodId = ((MarketLine) value).getPeriodId();
                    if ((1 <= periodId && periodId < 4 ? 1 : 0) != 0) {
                        fullPeriodLines.add(item);
                    }
                }
                goalsBetTypes = SbkUtils.toBetTypeList(
                        CollectionsKt.sortedWith(fullPeriodLines, new SortComparator(20)));
            } else {
                BetTypeFilter category = BetTypeFilter.GOALS;
                if (betTypes.contains(category.getId())) {
                    goalsMarkets = empty;
                    removeBetCategory(category);
                }
            }
            boolean hasHalves = !halvesLines.isEmpty();
            BetTypeFilter halvesCategory = BetTypeFilter.HALVES;
            if (hasHalves) {
                if (!betTypes.contains(halvesCategory.getId())) {
                    betTypes.add(Integer.valueOf(halvesCategory.getId()));
                }
                ArrayList fullPeriodLines = new ArrayList<>();
                for (Object element : halvesLines) {
                    Object value;
                    Object item = value = element;
                    int periodId = ((MarketLine) value).getPeriodId();
                    if ((1 <= periodId && periodId < 4 ? 1 : 0) != 0) {
                        fullPeriodLines.add(item);
                    }
                }
                List sortedTypes = CollectionsKt.sortedWith(fullPeriodLines, new SortComparator(21));
                // Halves headers are the period 1–3 halves lines sorted by comparator 21, followed
                // by the full-time extras sorted by 22 and then 23; sortedWith is stable, so 23
                // decides and 22 breaks its ties. In halvesMarkets the extras come first.
                if (!fullTimeHalvesLines.isEmpty()) {
                    List extraTypes = CollectionsKt.sortedWith(
                            CollectionsKt.sortedWith(fullTimeHalvesLines, new SortComparator(22)),
                            new SortComparator(23));
                    halvesMarkets = CollectionsKt.plus(fullTimeHalvesLines, halvesLines);
                    sortedTypes = CollectionsKt.plus(sortedTypes, extraTypes);
                } else {
                    halvesMarkets = halvesLines;
                }
                halvesBetTypes = SbkUtils.toBetTypeList(sortedTypes);
            }
            // Halves-corner lines keep the halves tab even without halves lines, which are then
            // emptied; the tab is removed only when both kinds are gone.
            if (!halvesCornerLines.isEmpty()) {
                if (!hasHalves) {
                    halvesMarkets = empty;
                    halvesBetTypes = empty;
                }
                if (!betTypes.contains(halvesCategory.getId())) {
                    betTypes.add(Integer.valueOf(halvesCategory.getId()));
                }
                halvesCornerMarkets = halvesCornerLines;
                ArrayList fullPeriodLines = new ArrayList<>();
                for (Object element : halvesCornerLines) {
                    Object value;
                    Object item = value = element;
                    int periodId = ((MarketLine) value).getPeriodId();
                    if ((1 <= periodId && periodId < 4 ? 1 : 0) != 0) {
                        fullPeriodLines.add(item);
                    }
                }
                halvesCornerBetTypes = SbkUtils.toBetTypeList(
                        CollectionsKt.sortedWith(fullPeriodLines, new SortComparator(24)));
            } else if (halvesLines.isEmpty() && betTypes.contains(halvesCategory.getId())) {
                halvesCornerMarkets = empty;
                halvesMarkets = empty;
                removeBetCategory(halvesCategory);
            }
            if (!periodLines.isEmpty()) {
                BetTypeFilter periodCategory = BetTypeFilter.PERIOD;
                if (!betTypes.contains(periodCategory.getId())) {
                    betTypes.add(Integer.valueOf(periodCategory.getId()));
                }
                periodMarkets = periodLines;
                periodBetTypes = SbkUtils.toBetTypeList(
                        CollectionsKt.sortedWith(periodLines, new SortComparator(25)));
            } else {
                BetTypeFilter periodCategory = BetTypeFilter.PERIOD;
                if (betTypes.contains(periodCategory.getId())) {
                    periodMarkets = empty;
                    removeBetCategory(periodCategory);
                }
            }
            // Special headers list period-3 lines sorted by comparator 16 before period 1 and 2
            // lines sorted by comparator 15.
            if (!specialLines.isEmpty()) {
                BetTypeFilter specialCategory = BetTypeFilter.SPECIAL;
                if (!betTypes.contains(specialCategory.getId())) {
                    betTypes.add(Integer.valueOf(specialCategory.getId()));
                }
                specialMarkets = specialLines;
                ArrayList halfPeriodLines = new ArrayList<>();
                for (Object element : specialLines) {
                    Object value;
                    Object item = value = element;
                    MarketLine line = (MarketLine) value;
                    if ((line.getPeriodId() != 1 && line.getPeriodId() != 2 ? 0 : 1) != 0) {
                        halfPeriodLines.add(item);
                    }
                }
                List sortedTypes = CollectionsKt.sortedWith(halfPeriodLines, new SortComparator(15));
                ArrayList lastPeriodLines = new ArrayList<>();
                for (Object element : specialLines) {
                    Object value;
                    Object item = value = element;
                    if ((((MarketLine) value).getPeriodId() == 3 ? 1 : 0) != 0) {
                        lastPeriodLines.add(item);
                    }
                }
                specialBetTypes = SbkUtils.toBetTypeList(CollectionsKt.plus(
                        CollectionsKt.sortedWith(lastPeriodLines, new SortComparator(16)), sortedTypes));
            } else {
                BetTypeFilter specialCategory = BetTypeFilter.SPECIAL;
                if (betTypes.contains(specialCategory.getId())) {
                    specialMarkets = empty;
                    removeBetCategory(specialCategory);
                }
            }
            EventListBinding binding5 = getBinding();
            if (binding5 != null) {
                RecyclerView view3 = binding5.marketRecycler;
                if (view3 != null) {
                    RecyclerView.LayoutManager layoutManager3 = view3.getLayoutManager();
                    if (layoutManager3 != null) {
                        layoutManager3.onRestoreInstanceState(marketState);
                    }
                }
            }
            // With markets, a new tab row is built from betTypeIds at the current position, and
            // its saved scroll state is restored.
            if (hasMarkets != 0) {
                int position = betTypePosition;
                int sport = this.sportId;
                betTypeAdapter = new BetTypeAdapter2(betTypes, position, sport, this);
                EventListBinding binding6 = getBinding();
                if (binding6 != null) {
                    RecyclerView view3 = binding6.leagueRecycler;
                    if (view3 != null) {
                        getActivity();
                        view3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        BetTypeAdapter2 typeAdapter = betTypeAdapter;
                        if (typeAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("betTypeAdapter");
                            throw null;
                        }
                        view3.setAdapter(typeAdapter);
                    }
                }
                if (betTypeListState != null) {
                    EventListBinding binding7 = getBinding();
                    if (binding7 != null) {
                        RecyclerView view3 = binding7.leagueRecycler;
                        if (view3 != null) {
                            RecyclerView.LayoutManager layoutManager3 = view3.getLayoutManager();
                            if (layoutManager3 != null) {
                                layoutManager3.onRestoreInstanceState(betTypeListState);
                            }
                        }
                    }
                }
            }
        }
        // No markets after a market-not-available reset leaves only tab 0 and empties every
        // category.
        if (hasMarkets == 0 && noMarkets) {
            List types = kotlin.collections.CollectionsKt.listOf(0);
            int position = betTypePosition;
            int sport = this.sportId;
            betTypeAdapter = new BetTypeAdapter2(types, position, sport, this);
            EventListBinding binding4 = getBinding();
            if (binding4 != null) {
                RecyclerView view2 = binding4.leagueRecycler;
                if (view2 != null) {
                    getActivity();
                    view2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    BetTypeAdapter2 typeAdapter = betTypeAdapter;
                    if (typeAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("betTypeAdapter");
                        throw null;
                    }
                    view2.setAdapter(typeAdapter);
                }
            }
            resetMarkets(this);
        }
        // Only while visible are the polls restarted, isRefreshing cleared and the loader hidden.
        if (isVisible()) {
            scheduleRefresh();
            setUpdating(false);
            onEventLoaded();
        }
    }

    /**
     * An event answer is being bound into the markets (true) or is bound (false). Binding one makes the content ready,
     * so the loader may close.
     */
    public final void setUpdating(boolean updating) {
        isRefreshing = updating;
        if (updating) {
            setReady(true);
        }
    }

    /**
     * Tracks picture-in-picture so releaseViews can lock the stream spinner while it is on.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        isPipMode = isInPictureInPictureMode;
    }

    /** The event's answer is shown: the loader closes. */
    public final void onEventLoaded() {
        hideLoadingState();
    }

    /**
     * Resolves the preferences lazy on first use; the constructor already calls it.
     */
    public final BetPreferences getPreferences() {
        return (BetPreferences) preferences.getValue();
    }

    /**
     * Resolves the SbkIMViewModel lazy on first use.
     */
    public final SbkIMViewModel getSbkViewModel() {
        return (SbkIMViewModel) sbkViewModel.getValue();
    }

    /**
     * A parlay dialog choice clears the parlay request, pendingParley and betInfo; with refresh
     * set it asks again for parlay info while selections are saved and no parlay is being placed.
     * The badge is redrawn either way.
     */
    @Override
    public final void onParleyChoice(boolean refresh) {
        parlayBetRequest = null;
        pendingParley = null;
        betInfo = null;
        if (refresh && getPreferences().hasKey("selectedParley") && !placingParlayBet) {
            requestParlayBetInfo();
        }
        updateParlayBadge();
    }

    /**
     * Redraws the shown markets and the parlay badge.
     */
    public final void refreshBetState() {
        refreshMarketAdapters();
        updateParlayBadge();
    }

    /**
     * Starts a single bet on a tapped selection: the event becomes an EventParlay, pendingParley
     * is built with sport id 1 and the current language so a successful answer can add it to the
     * parlays, and bet info and balance are asked for.
     */
    public final void selectWager(int marketLineId, JalveDorSelectedDetails details, Event event,
            WagerSelectionInfo info) {
        EventParlay parlay = ParlayEvents.toEventParlay(event);
        selectedDetails = details;
        SportType sportType = SportType.SOCCER;
        String language = AppConfig.getLangCode();
        pendingParley = new SelectedParley(parlay, marketLineId, 1, info, details, language);
        requestSingleBetInfo(parlay, info);
        refreshBalance();
    }

    /**
     * The parlay result dialog closed: parlay state and selectedWagers are cleared, and with
     * refresh set, saved selections and no placement running, parlay info is asked for again.
     */
    @Override
    public final void onResult(boolean refresh) {
        parlayResultOpen = false;
        parlayBetRequest = null;
        pendingParley = null;
        selectedWagers.clear();
        if (refresh && getPreferences().hasKey("selectedParley") && !placingParlayBet) {
            requestParlayBetInfo();
        }
        updateParlayBadge();
    }

    /**
     * Places a single bet. A second call while one runs is ignored. The request is kept for
     * sendLordeTo, and the first combo's stake is compared with the balance; a short balance
     * resets singleJalveDor's pending state and opens the dialog with StakeMath's amount, e.g.
     * balance 50 against stake 80.
     */
    @Override
    public final void submitBet(RequestPlaceBetModel request) {
        if (placingSingleBet) {
            return;
        }
        int accepted = 1;
        placingSingleBet = true;
        Handler singleHandler = getSingleBetInfoHandler;
        if (singleHandler != null) {
            singleHandler.removeCallbacksAndMessages(null);
        }
        this.keepPlaceBetLog = request;
        double stakeAmount = request.getComboSelections().get(0).getStakeAmount();
        double roundedStake = StakeMath.calculate(stakeAmount, 1, ShownBalance.of(balance));
        double currentBalance = balance;
        if ((!(currentBalance > 0.0) || !(currentBalance >= stakeAmount) ? 0 : accepted) != 0) {
            singleBetRequest = request;
            getSbkViewModel().submitBet(request);
        } else {
            placingSingleBet = false;
            singleJalveDor.resetPendingState();
            new InsufficientAmountDialog(String.valueOf(roundedStake), this).show(getChildFragmentManager(),
                    "Insufficient");
        }
    }

    /**
     * A parlay selection picked for a single bet: its bet info and the balance are asked for.
     */
    @Override
    public final void onParlaySelected(EventParlay parlay, WagerSelectionInfo info) {
        requestSingleBetInfo(parlay, info);
        refreshBalance();
    }

    /**
     * Once the single selection is cleared, parlay info is asked again while selections are saved
     * and no parlay is being placed.
     */
    @Override
    public final void onJalveDorCleared() {
        if (getPreferences().hasKey("selectedParley") && !placingParlayBet) {
            requestParlayBetInfo();
        }
    }

    /**
     * Runs action 4 half a second later on the main looper.
     */
    @Override
    public final void dismissParley() {
        new Handler(Looper.getMainLooper()).postDelayed(new SoccerSportsActionRunnable(this, 4), 500L);
    }

    /**
     * Removes one selection from the saved parlays. An empty list drops the key; one left turns
     * into a single bet, so the parlay dialog closes, pendingParley is rebuilt from it, its bet
     * info is asked and the key is removed; more left refresh parlay info and the count unless a
     * parlay is being placed.
     */
    @Override
    public final void onParleySelected(SelectedParley selectedParlay, int position) {
        Intrinsics.checkNotNullParameter(selectedParlay, "selectedParlay");
        getPreferences().removeSelectedParley(selectedParlay);
        if (getPreferences().hasKey("selectedParley")) {
            List list = getPreferences().getSelectedParleys();
            if (list.isEmpty()) {
                getPreferences().removeKey("selectedParley");
                updateParlayBadge();
                return;
            }
            if (list.size() == 1) {
                selectedEventParlay = ((SelectedParley) CollectionsKt.first(list)).getEvent();
                selectedDetails = ((SelectedParley) CollectionsKt.first(list)).getSelectedDetails();
                Dialog dialog = parlayJalveDor.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                SelectedParley parley = CollectionsKt.first(getPreferences().getSelectedParleys());
                pendingParley = new SelectedParley(parley.getEvent(), parley.getMarketlineID(), parley.getSportID(),
                        parley.getWagerSelectionInfo(), parley.getSelectedDetails(), AppConfig.getLangCode());
                requestSingleBetInfo(parley.getEvent(), parley.getWagerSelectionInfo());
                if (getPreferences().hasKey("selectedParley")) {
                    getPreferences().removeKey("selectedParley");
                }
            } else if (!placingParlayBet) {
                requestParlayBetInfo();
                parlayJalveDor.refreshSelectionCount();
            }
        }
        updateParlayBadge();
    }

    /**
     * Empties the clock, timer and pending-wager handlers after the base teardown, so none of
     * their runnables outlives the fragment.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Handler timeHandler = matchTimeHandler;
        if (timeHandler != null) {
            if (timeHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("matchTimeHandler");
                throw null;
            }
            timeHandler.removeCallbacksAndMessages(null);
        }
        Handler timerHandler = timerRefreshHandlers;
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        pendingWagerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The player resumes before the base onResume and throws when onViewCreated has not built it.
     */
    @Override
    public final void onResume() {
        FloatingPlayer streamUtils = this.liveStreamUtils;
        if (streamUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
            throw null;
        }
        streamUtils.onResume();
        super.onResume();
    }

    /**
     * Only action 0 is handled, as a click on the given view; that view must not be null.
     */
    @Override
    public final void onViewAction(int action, View view) {
        if (action == 0) {
            Intrinsics.checkNotNull(view);
            onViewShown(view);
        }
    }

    /**
     * Runs action 11 half a second later on the main looper.
     */
    @Override
    public final void onAction() {
        new Handler(Looper.getMainLooper()).postDelayed(new SoccerSportsActionRunnable(this, 11), 500L);
    }

    /**
     * Toggles the favourite state of event id from the stored favourites: a match among this
     * sport's stored events removes it, while no list for the sport or no match adds it. Example:
     * stored events 5 and 9 with id 9 remove 9. Any pending favourite poll is dropped first.
     */
    @Override
    public final void onIndexSelected(int id) {
        Map favourites = getPreferences().getSportFavEvents();
        Handler favHandler = this.getFavEventsHandler;
        Boolean isFavourite = null;
        if (favHandler != null) {
            favHandler.removeCallbacksAndMessages(null);
        }
        if (favourites.containsKey(sportId)) {
            List list = (List) favourites.get(sportId);
            if (list != null) {
                boolean empty = list.isEmpty();
                boolean contains = false;
                search: {
                    if (!empty) {
                        Iterator iterator = list.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break search;
                            }
                        } while ((((Event) iterator.next()).getEventId() == id ? 1 : 0) == 0);
                        contains = true;
                    }
                }
                isFavourite = contains;
            }
            if (Intrinsics.areEqual(isFavourite, Boolean.TRUE)) {
                removeFavourite(id);
                return;
            }
        }
        addFavourite(id);
    }
}
