/*
 * RecyclerView adapter that shows one row per market line, with a home cell and an away cell. On
 * the first bind it finds the first event in eventInfo that offers the adapter's bet type and
 * period, optionally limited to one group type. It then loads that event's stored parleys from a
 * BetPreferences resolved lazily through Koin. Each bind marks a side selected when a stored
 * parley points at one of the row's selections, and fills the cells according to marketType. It
 * compares odds with the matching line in relatedMarketLines to show movement arrows, and posts a
 * delayed MarketDetailRefresher to restore the background. Unlocked rows get
 * WagerPointClickListener handlers, and only once an event has been found.
 */
package app.jalvedor;

import app.koin.KoinResolver;
import android.os.Looper;
import android.os.Handler;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.im.BetWagerSelections;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import analytics.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import kotlin.Lazy;
import kotlin.Pair;
import app.jalvedor.net.CommonUtils2;
import app.sbk.util2.OddsFormatter;
import kotlin.text.StringsKt;
import app.util.Views;
import app.util.BetPreferences;
import app.util.ToastManager;

/**
 * Implementing KoinComponent lets the lazy viewModel resolve through getKoin, which reads the
 * global Koin context.
 */
public final class ParleyMarketAdapter extends RecyclerView.Adapter implements KoinComponent {

    // Home and away selection ids for each market type
    public final Map selectionsByType = MapsKt.mapOf(new Pair[]{
            new Pair(1, new BetWagerSelections(1, 2, 0)),
            new Pair(2, new BetWagerSelections(3, 4, 0)),
            new Pair(3, new BetWagerSelections(8, 9, 0)),
            new Pair(4, new BetWagerSelections(10, 11, 0))
    });
    /**
     * Row source: getItemCount returns its size and each bind reads the element at the bound
     * position.
     */
    public List marketLines = new ArrayList();
    /**
     * Null until the first bind resolves it; stays null when no event qualifies, in which case
     * rows still get text and prices but no click listeners.
     */
    public Event selectedEvent;
    /**
     * Stored parleys limited to selectedEvent; assigned only by updateSelectedParley and read on
     * every bind to decide which side looks selected.
     */
    public List selectedParleys;
    /**
     * Earlier snapshot of the lines, matched to rows by marketline id to detect odds changes; null
     * turns off all movement arrows.
     */
    public final List relatedMarketLines;
    /**
     * When non-null, the event search also requires the event's group type id to equal this value.
     */
    public final Integer eventGroupTypeId;
    public final JalveDorSelectionListener sportEventSelector;
    public final int sportId;
    public final int periodId;
    public final List eventInfo;
    /**
     * Key into selectionsByType: values 1 to 4 pick the home and away selection ids and the text
     * format; any other value leaves the cells unfilled.
     */
    public final int marketType;
    public final int betTypeId;
    public final int displayMode;
    /**
     * Resolved on first access under synchronization through KoinResolver, so the store is not
     * created until a bind needs parleys.
     */
    public final Lazy viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 4));

    /**
     * eventInfo and the listener are null-checked here; marketLines is not, and a null list would
     * fail on the first getItemCount.
     */
    public ParleyMarketAdapter(ArrayList marketLines, int marketType, List eventInfo, int sportId, int periodId, int betTypeId, int displayMode, JalveDorSelectionListener sportSelectionListener, ArrayList relatedMarketLines, Integer eventGroupTypeId) {
        super();
        Intrinsics.checkNotNullParameter(eventInfo, "eventInfo");
        Intrinsics.checkNotNullParameter(sportSelectionListener, "selectSportEvent");
        this.marketLines = marketLines;
        this.marketType = marketType;
        this.eventInfo = eventInfo;
        this.sportId = sportId;
        this.periodId = periodId;
        this.betTypeId = betTypeId;
        this.sportEventSelector = sportSelectionListener;
        this.displayMode = displayMode;
        this.relatedMarketLines = relatedMarketLines;
        this.eventGroupTypeId = eventGroupTypeId;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same full-time market layout whatever viewType is passed.
        View inflate = CommonUtils2.inflateView(parent, "parent", R.layout.n8sbk_item_detailed_full_time_market, null);
        // Row params make each row span the list width and size its height to content.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder keeps a back-reference to this adapter, which the bind reads as
        // holder.betTypeAdapter for its state.
        return new BetTypeViewHolder(this, inflate);
    }

    @Override
    public final int getItemCount() {
        return this.marketLines.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BetTypeViewHolder holder = (BetTypeViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The first event and its parleys are resolved lazily on the first bind of any row, and
        // again on binds of row 0 while no event is chosen yet; every later bind reuses that event.
        if (this.selectedEvent == null && (position == 0 || this.selectedParleys == null)) {
            int periodId = this.periodId;
            int betTypeId = this.betTypeId;
            List currentEventInfo = this.eventInfo;
            Integer groupTypeId = this.eventGroupTypeId;
            // First event offering this bet type and period (and group type, when one is given)
            Object foundEvent = null;
            // Two variants of the same search; the group-type one only adds the equality test on
            // the event's group type.
            if (groupTypeId != null) {
                if (currentEventInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentEventInfo");
                    throw null;
                }
                for (Object next : currentEventInfo) {
                    Event event = (Event) next;
                    boolean hasMarketLine = false;
                    for (MarketLine line : event.getMarketLines()) {
                        // A line qualifies only when both ids match; e.g. betTypeId 1 with
                        // periodId 2 needs a line carrying exactly those two values, and the first
                        // such line is enough.
                        if (line.getBetTypeId() == betTypeId && line.getPeriodId() == periodId) {
                            hasMarketLine = true;
                            break;
                        }
                    }
                    if (hasMarketLine && event.getEventGroupTypeId() == groupTypeId.intValue()) {
                        foundEvent = next;
                        break;
                    }
                }
            } else {
                if (currentEventInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentEventInfo");
                    throw null;
                }
                for (Object next : currentEventInfo) {
                    boolean hasMarketLine = false;
                    for (MarketLine line : ((Event) next).getMarketLines()) {
                        if (line.getBetTypeId() == betTypeId && line.getPeriodId() == periodId) {
                            hasMarketLine = true;
                            break;
                        }
                    }
                    if (hasMarketLine) {
                        foundEvent = next;
                        break;
                    }
                }
            }
            // Null here when no event qualifies, which lets the next bind of row 0 repeat the
            // search.
            this.selectedEvent = (Event) foundEvent;
            // Passing null refreshes the parley list without calling notifyItemChanged, which
            // would be out of place in the middle of a bind.
            updateSelectedParley(null);
        }
        MarketLine marketLine = (MarketLine) this.marketLines.get(position);
        Event event = this.selectedEvent;
        Intrinsics.checkNotNullParameter(marketLine, "marketLine");
        // A row counts as locked when it is flagged locked or its status id equals 2.
        boolean isLocked = marketLine.getIsLocked() || marketLine.getMarketlineStatusId() == 2;
        ParleyMarketAdapter adapter = holder.betTypeAdapter;
        Map selectionsByType = adapter.selectionsByType;
        int marketType = adapter.marketType;
        // Null for a marketType outside 1 to 4, which skips every fill step below.
        BetWagerSelections betWagerSelections = (BetWagerSelections) selectionsByType.get(marketType);
        Collection currentSelectedParley = adapter.selectedParleys;
        if (currentSelectedParley == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentSelectedParley");
            throw null;
        }
        boolean homeSelected;
        boolean awaySelected;
        // With no stored parleys, both sides stay unselected and the matching work is skipped.
        if (!currentSelectedParley.isEmpty()) {
            Iterable parleys = adapter.selectedParleys;
            if (parleys == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentSelectedParley");
                throw null;
            }
            ArrayList matchingParleys = new ArrayList();
            for (Object next : parleys) {
                SelectedParley selectedParley = (SelectedParley) next;
                boolean matches = false;
                if (selectedParley.getWagerSelectionInfo().getMarketlineId() == marketLine.getMarketlineId()) {
                    Iterable<WagerSelection> wagerSelections = marketLine.getWagerSelections();
                    ArrayList wagerSelectionIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(wagerSelections, 10));
                    for (WagerSelection wagerSelection : wagerSelections) {
                        wagerSelectionIds.add(wagerSelection.getWagerSelectionId());
                    }
                    matches = wagerSelectionIds.contains(selectedParley.getWagerSelectionInfo().getWagerSelectionId());
                }
                if (matches) {
                    matchingParleys.add(next);
                }
            }
            homeSelected = false;
            for (Object next : matchingParleys) {
                // The side is decided by the parley's isHomeTeam flag, so both sides can be
                // selected when two parleys match the same row.
                if (((SelectedParley) next).getSelectedDetails().isHomeTeam()) {
                    homeSelected = true;
                    break;
                }
            }
            awaySelected = false;
            for (Object next : matchingParleys) {
                if (!((SelectedParley) next).getSelectedDetails().isHomeTeam()) {
                    awaySelected = true;
                    break;
                }
            }
        } else {
            homeSelected = false;
            awaySelected = false;
        }
        TextView homeOddsText = holder.homeOddsText;
        homeOddsText.setSelected(homeSelected);
        TextView homePriceText = holder.homePriceText;
        homePriceText.setSelected(homeSelected);
        TextView awayOddsText = holder.awayOddsText;
        awayOddsText.setSelected(awaySelected);
        TextView awayPriceText = holder.awayPriceText;
        awayPriceText.setSelected(awaySelected);
        // These ids serve as the steady background and as the target handed to the delayed
        // refresher after an odds change.
        int homeBackground = homeSelected ? R.drawable.n8sbk_selected_parley_detail_bg : R.drawable.n8sbk_market_rect_bg;
        int awayBackground = awaySelected ? R.drawable.n8sbk_selected_parley_detail_bg : R.drawable.n8sbk_market_rect_bg;
        Iterable related = adapter.relatedMarketLines;
        MarketLine relatedMarketLine = null;
        if (related != null) {
            // Linear search of the previous snapshot for the line with the same marketline id as
            // this row.
            for (Object next : related) {
                if (((MarketLine) next).getMarketlineId() == marketLine.getMarketlineId()) {
                    relatedMarketLine = (MarketLine) next;
                    break;
                }
            }
        }
        if (betWagerSelections != null) {
            int homeSelectionID = betWagerSelections.getHomeSelectionID();
            int awaySelectionID = betWagerSelections.getAwaySelectionID();
            WagerSelection homeSelection = null;
            // Selections are picked by selection id from the type's pair; e.g. marketType 2 looks
            // for selection ids 3 and 4.
            for (WagerSelection candidate : marketLine.getWagerSelections()) {
                if (candidate.getSelectionId() == homeSelectionID) {
                    homeSelection = candidate;
                    break;
                }
            }
            WagerSelection awaySelection = null;
            for (WagerSelection candidate : marketLine.getWagerSelections()) {
                if (candidate.getSelectionId() == awaySelectionID) {
                    awaySelection = candidate;
                    break;
                }
            }
            // If either selection is missing, no text, price, background or listener is updated,
            // but the layout's visibility is still set below.
            if (homeSelection != null && awaySelection != null) {
                Double handicap = homeSelection.getHandicap();
                // A missing handicap is treated as 0.0 for both display and the point passed on
                // click.
                double homeHandicap = handicap != null ? handicap : 0.0;
                Double handicap2 = awaySelection.getHandicap();
                double awayHandicap = handicap2 != null ? handicap2 : 0.0;
                OddsFormatter oddsFormatter = OddsFormatter.INSTANCE;
                boolean awayWentDown = false;
                if (marketType == 1) {
                    String awayText;
                    // Explicit signs are added only when both handicaps format to the same text
                    // and that text is not "0"; otherwise each is shown as formatted.
                    if (Intrinsics.areEqual(OddsFormatter.formatHandicap(homeHandicap), OddsFormatter.formatHandicap(awayHandicap))
                            && !Intrinsics.areEqual(OddsFormatter.formatHandicap(homeHandicap), "0")
                            && !Intrinsics.areEqual(OddsFormatter.formatHandicap(awayHandicap), "0")) {
                        // Home text starting with "-" gives home a "+" prefix and away a "-"
                        // prefix; otherwise a positive home handicap, e.g. 0.5, gives home "-" and
                        // away "+", and zero or negative gives home "+" and away "-".
                        if (StringsKt.startsWith(OddsFormatter.formatHandicap(homeHandicap), "-", false)) {
                            homeOddsText.setText(app.misc.CommonUtils2.formatChecked(new Object[]{OddsFormatter.formatHandicap(homeHandicap)}, 1, "+%s", "format(format, *args)"));
                            awayText = String.format("-%s", Arrays.copyOf(new Object[]{OddsFormatter.formatHandicap(awayHandicap)}, 1));
                        } else {
                            Object[] args = new Object[1];
                            String homeFormatted = OddsFormatter.formatHandicap(homeHandicap);
                            if (homeHandicap > 0.0) {
                                args[0] = homeFormatted;
                                homeOddsText.setText(app.misc.CommonUtils2.formatChecked(args, 1, "-%s", "format(format, *args)"));
                                awayText = String.format("+%s", Arrays.copyOf(new Object[]{OddsFormatter.formatHandicap(awayHandicap)}, 1));
                            } else {
                                args[0] = homeFormatted;
                                homeOddsText.setText(app.misc.CommonUtils2.formatChecked(args, 1, "+%s", "format(format, *args)"));
                                awayText = String.format("-%s", Arrays.copyOf(new Object[]{OddsFormatter.formatHandicap(awayHandicap)}, 1));
                            }
                        }
                        Intrinsics.checkNotNullExpressionValue(awayText, "format(format, *args)");
                    } else {
                        homeOddsText.setText(OddsFormatter.formatHandicap(homeHandicap));
                        awayText = OddsFormatter.formatHandicap(awayHandicap);
                    }
                    awayOddsText.setText(awayText);
                } else if (marketType == 2) {
                    // Type 2 leaves formatting of each selection to the shared formatter.
                    homeOddsText.setText(oddsFormatter.formatSelectionWithHandicap(homeSelection));
                    awayOddsText.setText(oddsFormatter.formatSelectionWithHandicap(awaySelection));
                } else if (marketType == 3 || marketType == 4) {
                    // Types 3 and 4 show each selection's name instead of a number.
                    homeOddsText.setText(homeSelection.getSelectionName());
                    awayOddsText.setText(awaySelection.getSelectionName());
                }
                ImageView homeLockIcon = holder.homeLockIcon;
                ImageView awayLockIcon = holder.awayLockIcon;
                // Locked rows hide prices, skip odds movement and backgrounds, and drop any click
                // listeners.
                if (isLocked) {
                    holder.homeMarketLayout.setOnClickListener(null);
                    holder.awayMarketLayout.setOnClickListener(null);
                    Views.show(awayLockIcon);
                    Views.show(homeLockIcon);
                    Views.hide(awayPriceText);
                    Views.hide(homePriceText);
                } else {
                    Views.hide(awayLockIcon);
                    Views.hide(homeLockIcon);
                    Views.show(homePriceText);
                    Views.show(awayPriceText);
                    // Prices are only shown on unlocked rows, so odds are read here and not above.
                    double homeOdds = homeSelection.getOdds();
                    double awayOdds = awaySelection.getOdds();
                    homePriceText.setText(OddsFormatter.formatAmountText(String.valueOf(homeOdds)));
                    awayPriceText.setText(OddsFormatter.formatAmountText(String.valueOf(awayOdds)));
                    boolean homeOddsChanged;
                    boolean homeWentDown;
                    boolean awayOddsChanged;
                    // Without a previous line there are no arrows and each side keeps its plain or
                    // selected background.
                    if (relatedMarketLine != null) {
                        WagerSelection previousHome = null;
                        for (WagerSelection candidate : relatedMarketLine.getWagerSelections()) {
                            if (candidate.getSelectionId() == homeSelectionID) {
                                previousHome = candidate;
                                break;
                            }
                        }
                        // A side whose selection is absent from the previous line is treated as
                        // unchanged.
                        Double previousHomeOdds = previousHome != null ? Double.valueOf(previousHome.getOdds()) : null;
                        WagerSelection previousAway = null;
                        for (WagerSelection candidate : relatedMarketLine.getWagerSelections()) {
                            if (candidate.getSelectionId() == awaySelectionID) {
                                previousAway = candidate;
                                break;
                            }
                        }
                        Double previousAwayOdds = previousAway != null ? Double.valueOf(previousAway.getOdds()) : null;
                        // Odds moved: show the direction arrow and restore the background after five seconds
                        if (previousHomeOdds != null) {
                            // Equal odds mean no change; otherwise the direction is down when the
                            // old value is larger, e.g. 1.90 falling to 1.85 shows the down arrow
                            // and hides the up arrow.
                            homeOddsChanged = !Intrinsics.areEqual(previousHomeOdds, homeOdds);
                            if (homeOddsChanged) {
                                homeWentDown = previousHomeOdds > homeOdds;
                                Views.showIf(holder.homeDownArrow, homeWentDown);
                                Views.showIf(holder.homeUpArrow, !homeWentDown);
                                // The refresher gets the side's background, the row position and
                                // side index 0 for home.
                                new Handler(Looper.getMainLooper()).postDelayed(new MarketDetailRefresher(holder, homeBackground, holder.betTypeAdapter, position, 0), 5000L);
                            } else {
                                homeWentDown = false;
                            }
                        } else {
                            homeOddsChanged = false;
                            homeWentDown = false;
                        }
                        if (previousAwayOdds != null) {
                            awayOddsChanged = !Intrinsics.areEqual(previousAwayOdds, awayOdds);
                            if (awayOddsChanged) {
                                awayWentDown = previousAwayOdds > awayOdds;
                                Views.showIf(holder.awayDownArrow, awayWentDown);
                                Views.showIf(holder.awayUpArrow, !awayWentDown);
                                // Same as the home side, with side index 1 marking the away cell.
                                new Handler(Looper.getMainLooper()).postDelayed(new MarketDetailRefresher(holder, awayBackground, holder.betTypeAdapter, position, 1), 5000L);
                            }
                        } else {
                            awayOddsChanged = false;
                        }
                    } else {
                        homeWentDown = false;
                        homeOddsChanged = false;
                        awayOddsChanged = false;
                    }
                    int upSelected = R.drawable.n8sbk_market_rect_mkt_up_selected;
                    int downSelected = R.drawable.n8sbk_market_rect_mkt_down_selected;
                    Drawable homeDrawable;
                    // A moved side gets an up or down drawable, using the selected variant when
                    // that side is selected; e.g. a selected home side whose odds fell gets the
                    // down-selected drawable.
                    if (homeOddsChanged) {
                        int downDrawable = homeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected
                                : R.drawable.n8sbk_market_rect_mkt_down;
                        int upDrawable = homeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.activity : null;
                        // Drawables are loaded through the shared activity, so binding a row
                        // throws when none is available.
                        Intrinsics.checkNotNull(activity);
                        int drawableId = !homeWentDown ? upDrawable : downDrawable;
                        homeDrawable = androidx.core.content.ContextCompat.getDrawable(activity, drawableId);
                    } else {
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.activity : null;
                        Intrinsics.checkNotNull(activity);
                        homeDrawable = androidx.core.content.ContextCompat.getDrawable(activity, homeBackground);
                    }
                    View homeMarketLayout = holder.homeMarketLayout;
                    homeMarketLayout.setBackground(homeDrawable);
                    Drawable awayDrawable;
                    if (awayOddsChanged) {
                        // The away side reuses the selected-variant ids and swaps each to its
                        // plain variant when the away side is not selected.
                        if (!awaySelected) {
                            downSelected = R.drawable.n8sbk_market_rect_mkt_down;
                        }
                        if (!awaySelected) {
                            upSelected = R.drawable.n8sbk_market_rect_mkt_up;
                        }
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.activity : null;
                        Intrinsics.checkNotNull(activity);
                        awayDrawable = androidx.core.content.ContextCompat.getDrawable(activity, !awayWentDown ? upSelected : downSelected);
                    } else {
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.activity : null;
                        Intrinsics.checkNotNull(activity);
                        awayDrawable = androidx.core.content.ContextCompat.getDrawable(activity, awayBackground);
                    }
                    View awayMarketLayout = holder.awayMarketLayout;
                    awayMarketLayout.setBackground(awayDrawable);
                    // Without a chosen event the bind ends here, so no click listeners are set and
                    // the layout visibility below is not updated.
                    if (event == null) {
                        return;
                    }
                    // When both handicaps format alike, the point passed on click is the displayed
                    // text with its sign; otherwise it is the raw handicap, e.g. -1.5 becomes
                    // "-1.5".
                    String homePoint = (Intrinsics.areEqual(OddsFormatter.formatHandicap(homeHandicap), OddsFormatter.formatHandicap(awayHandicap)) ? homeOddsText.getText()
                            : Double.valueOf(homeHandicap)).toString();
                    String awayPoint = (Intrinsics.areEqual(OddsFormatter.formatHandicap(homeHandicap), OddsFormatter.formatHandicap(awayHandicap)) ? awayOddsText.getText()
                            : Double.valueOf(awayHandicap)).toString();
                    // Side index 0 marks the home cell and 1 the away cell for the click handler,
                    // matching the refresher's convention.
                    homeMarketLayout.setOnClickListener(new WagerPointClickListener(holder.betTypeAdapter, event, marketLine, homeSelection, homePoint, position, 0));
                    awayMarketLayout.setOnClickListener(new WagerPointClickListener(holder.betTypeAdapter, event, marketLine, awaySelection, awayPoint, position, 1));
                }
            }
            // Reached only when marketType has an entry in selectionsByType, so this shows the
            // row's layout.
            boolean knownMarketType = adapter.selectionsByType.keySet().contains(marketType);
            Views.showIf(holder.betTypeLayout, knownMarketType);
            return;
        }
    }

    /**
     * The first call triggers the Koin lookup; later calls return the same instance.
     */
    public final BetPreferences getViewModel() {
        return (BetPreferences) this.viewModel.getValue();
    }

    @Override
    public final Koin getKoin() {
        // Needs Koin started globally before the first lookup, because the lazy viewModel resolves
        // through this context.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    /**
     * Rebuilds selectedParleys from the stored list, keeping only parleys whose event id equals
     * selectedEvent's. With no stored key, or no selected event, the result is empty. A non-null
     * row index then rebinds just that row so its selection highlight follows the new list.
     */
    public final void updateSelectedParley(Integer num) {
        List list;
        if (getViewModel().hasKey("selectedParley")) {
            Iterable iterable = getViewModel().getSelectedParleys();
            list = new ArrayList();
            for (Object next : iterable) {
                SelectedParley selectedParley = (SelectedParley) next;
                Event event = this.selectedEvent;
                if (event != null && selectedParley.getEvent().getEventId() == event.getEventId()) {
                    list.add(next);
                }
            }
        } else {
            list = EmptyList.INSTANCE;
        }
        this.selectedParleys = list;
        if (num != null) {
            notifyItemChanged(num.intValue());
        }
    }

    /**
     * Convenience form that fixes displayMode to 2, applies no group-type filter and uses the
     * market list adapter as the selection listener.
     */
    public ParleyMarketAdapter(ArrayList marketLines, int marketType, List eventInfo, int sportId, int periodId, int betTypeId, MarketListAdapter marketListAdapter, ArrayList relatedMarketLines) {
        this(marketLines, marketType, eventInfo, sportId, periodId, betTypeId, 2, marketListAdapter, relatedMarketLines, null);
    }
}
