/*
 * Shows one collapsible market section for each distinct (event group type, bet type) pair of
 * quarter models, each section holding a nested list of matching market lines. The full
 * constructor removes duplicates and sorts the models. Binding finds the row's event by group
 * type, filters its lines by bet type and period, reads the collapse state from the per-period map
 * and gives the lines to a ParleyMarketAdapter. toggleBetType and updateCollapsedState replace
 * collapsedItems, report the new map to the callback and rebind every row. Selection calls are
 * forwarded to the same callback.
 */
package app.jalvedor;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickDispatcher;
import app.sbk.util.SbkUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import app.util.AppConfig;
import app.util.ToastManager;
import app.util.UiHelper;
import app.sbk.util2.OddsFormatter;
import app.lobby.events.WagerHelpers;
import app.jalvedor.net.CommonUtils2;
import kotlin.jvm.internal.Intrinsics;
import analytics.AppHelper;
import kotlin.Pair;
import app.util.Views;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.BetTypeDetail;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.QuarterModels;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketQuarterAdapter extends RecyclerView.Adapter implements JalveDorSelectionListener {
    /**
     * Maps a period to its list of collapsed bet-type details. A row whose detail is in the list
     * for selectedPeriod binds collapsed. The two collapse methods replace the whole map.
     */
    public Map collapsedItems = new LinkedHashMap<>();
    /**
     * The rows of this adapter: position i binds element i, and getItemCount returns the size.
     */
    public ArrayList quarterModels = new ArrayList<>();
    /**
     * Current events, searched by group type id on bind. Team names and logos come only from the
     * first element.
     */
    public List events = EmptyList.INSTANCE;
    /**
     * Earlier events. For the row's group, their lines of the row's bet type, in any period, go to
     * the nested adapter; the nested adapter gets null when no earlier event matches.
     */
    public List oldEventInfo = events;
    /**
     * Keyed by event group type id, the bet type ids whose rows show the team header. For example,
     * group 9 shows teams for bet types 1 and 4. Groups not listed fall back to bet type 1 only.
     */
    public final Map betTypeVisibility = MapsKt.mapOf(new Pair[]{
            new Pair(1, kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 2, 4})),
            new Pair(9, kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 4})),
            new Pair(10, kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 4})),
            new Pair(11, kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 4})),
            new Pair(12, kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 4})),
            new Pair(13, kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 4}))});
    /**
     * Bet type id substitutions for the nested adapter: 4 is passed as 3, and 5 as 4. Any other id
     * is passed unchanged.
     */
    public final Map betTypeAliases = MapsKt.mapOf(new Pair[]{new Pair(4, 3), new Pair(5, 4)});
    /**
     * During bind, replaces the default allow-list [1, 2, 4] for the bet type ids listed here.
     */
    public final Map periodsByBetType = MapsKt.mapOf(new Pair(8, kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 2})));
    /**
     * Bet type ids that get 5 appended to their allow-list on bind. For example, bet type 5 with
     * the default list gets [1, 2, 4, 5], so its content is shown.
     */
    public final List extraBetTypes = kotlin.collections.CollectionsKt.listOf(new Integer[]{4, 5, 6, 7});
    public final List defaultBetTypes = kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 2});
    public List betTypeItems;
    public int displayMode;
    public int viewMode;
    /**
     * Receives selections, clears and collapse-map updates. It is null until the full constructor
     * runs; methods that need it then throw or return early.
     */
    public JalveDorCallback selectBasketBallDetailItem;
    /**
     * The key into collapsedItems for the period currently shown.
     */
    public int selectedPeriod;

    public MarketQuarterAdapter() {
    }

    /**
     * The remaining arguments are stored as given, so collapsedItems and oldEventInfo are the
     * caller's own instances, and later map replacements do not reach back into them.
     */
    public MarketQuarterAdapter(ArrayList marketLineList, List betTypeItems, int displayMode, ArrayList events, int viewMode, JalveDorCallback basketBallDetailedItem, Map collapsedItems, List oldEventInfo, int selectedPeriod) {
        this();
        Intrinsics.checkNotNullParameter(marketLineList, "marketLineList");
        Intrinsics.checkNotNullParameter(betTypeItems, "betTypeItems");
        Intrinsics.checkNotNullParameter(basketBallDetailedItem, "basketBallDetailedItem");
        Intrinsics.checkNotNullParameter(collapsedItems, "collapsedItems");
        Intrinsics.checkNotNullParameter(oldEventInfo, "oldEventInfo");
        // Keep one entry per event group and bet type, then sort.
        HashSet seen = new HashSet<>();
        ArrayList distinct = new ArrayList<>();
        for (Object item : marketLineList) {
            QuarterModels models = (QuarterModels) item;
            // HashSet.add returns false for a pair already seen, so the first model of each pair
            // in input order is kept. For example, pairs (1,2), (1,2), (1,3) leave two rows.
            if (seen.add(new Pair(models.getEventGroupTypeID(), models.getBetTypeID()))) {
                distinct.add(item);
            }
        }
        this.quarterModels = (ArrayList) CollectionsKt.toMutableList(CollectionsKt.sortedWith(distinct,
                ComparisonsKt.compareBy(SortSelectors.PRIMARY_SORT_KEY, SortSelectors.SECONDARY_SORT_KEY)));
        this.betTypeItems = betTypeItems;
        this.displayMode = displayMode;
        this.events = events;
        this.viewMode = viewMode;
        this.selectBasketBallDetailItem = basketBallDetailedItem;
        this.collapsedItems = collapsedItems;
        this.oldEventInfo = oldEventInfo;
        this.selectedPeriod = selectedPeriod;
    }

    /**
     * Binds one section. Lines for the row come from the first event whose group type matches,
     * filtered by both bet type and period; earlier lines are filtered by bet type only. Collapse
     * state, the allow-list check and the team header follow.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MarketViewHolder holder = (MarketViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        QuarterModels models = (QuarterModels) quarterModels.get(i);
        Event event = null;
        // A linear scan: the first event with the row's group type id wins, and later matches are
        // ignored.
        for (Object item : events) {
            if (((Event) item).getEventGroupTypeId() == models.getEventGroupTypeID()) {
                event = (Event) item;
                break;
            }
        }
        Iterable marketLines = event != null ? event.getMarketLines() : null;
        ArrayList periodLines = null;
        if (marketLines != null) {
            periodLines = new ArrayList<>();
            for (Object item : marketLines) {
                MarketLine line = (MarketLine) item;
                if (line.getBetTypeId() == models.getBetTypeID() && line.getPeriodId() == models.getPeriodId()) {
                    periodLines.add(item);
                }
            }
        }
        // An empty or missing line list returns early, after clearing the content and header click
        // listener that a recycled view may still hold.
        if (periodLines == null || periodLines.isEmpty()) {
            holder.marketCategory.setText("");
            Views.hide(holder.teamNameInfoLayout);
            Views.hide(holder.marketDetailsLayout);
            holder.marketHeaderLayout.setOnClickListener(null);
            return;
        }
        Intrinsics.checkNotNullParameter(models, "quarters");
        MarketQuarterAdapter adapter = holder.adapter;
        Event oldEvent = null;
        for (Object item : adapter.oldEventInfo) {
            if (((Event) item).getEventGroupTypeId() == models.getEventGroupTypeID()) {
                oldEvent = (Event) item;
                break;
            }
        }
        Iterable oldMarketLines = oldEvent != null ? oldEvent.getMarketLines() : null;
        ArrayList oldBetTypeLines = null;
        if (oldMarketLines != null) {
            oldBetTypeLines = new ArrayList<>();
            for (Object item : oldMarketLines) {
                if (((MarketLine) item).getBetTypeId() == models.getBetTypeID()) {
                    oldBetTypeLines.add(item);
                }
            }
        }
        // A period with no entry in the map means every row is expanded. Membership is tested with
        // the BetTypeDetail of the row's first market line.
        List collapsedList = (List) adapter.collapsedItems.get(adapter.selectedPeriod);
        boolean collapsed;
        if (collapsedList != null) {
            collapsed = SbkUtils.containsBetType(collapsedList, adapter.getBetTypeDetail(i));
        } else {
            collapsed = false;
        }
        List periods = (List) adapter.periodsByBetType.get(models.getBetTypeID());
        // The mapped list, or [1, 2, 4] when the bet type has none, is copied into a new mutable
        // list so that 5 can be appended without changing the shared map.
        ArrayList allowedBetTypes = (ArrayList) CollectionsKt.toMutableList(periods == null
                ? kotlin.collections.CollectionsKt.listOf(new Integer[]{Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(4)}) : periods);
        if (adapter.extraBetTypes.contains(models.getBetTypeID())) {
            allowedBetTypes.add(Integer.valueOf(5));
        }
        // A collapsed row hides its details and turns the arrow 180 degrees; an expanded row shows
        // them with no rotation.
        Views.showIf(holder.marketDetailsLayout, !collapsed);
        holder.collapseIcon.setRotation(collapsed ? 180.0F : -0.0F);
        // A bet type outside the allow-list skips all content binding below. Only its collapse
        // state and header click are set.
        if (periodLines != null && allowedBetTypes.contains(models.getBetTypeID())) {
            OddsFormatter formatter = OddsFormatter.INSTANCE;
            MarketLine firstLine = (MarketLine) kotlin.collections.CollectionsKt.firstOrNull(periodLines);
            String betTypeName;
            if (firstLine == null || (betTypeName = firstLine.getBetTypeName()) == null) {
                betTypeName = "";
            }
            MarketLine categoryLine = (MarketLine) kotlin.collections.CollectionsKt.firstOrNull(periodLines);
            // The label comes from the first line's bet type name, or an empty string when it has
            // none, together with its bet type id.
            String category = OddsFormatter.formatBetTypeLabelDefault(formatter, null, null, betTypeName,
                    categoryLine != null ? Integer.valueOf(categoryLine.getBetTypeId()) : null, 11);
            holder.marketCategory.setText(category);
            List visibleBetTypes = (List) adapter.betTypeVisibility.get(models.getEventGroupTypeID());
            boolean showTeams = (visibleBetTypes == null ? kotlin.collections.CollectionsKt.listOf(Integer.valueOf(1)) : visibleBetTypes)
                    .contains(models.getBetTypeID());
            Views.showIf(holder.teamNameInfoLayout, showTeams);
            Views.hide(holder.specialLayout);
            RecyclerView recyclerView = holder.marketDetailsList;
            Views.show(recyclerView);
            if (showTeams) {
                Views.show(holder.homeTeamLayout);
                Views.show(holder.awayTeamLayout);
                // Names, ids and logos are taken from the first element of adapter.events. An
                // empty list gives null names.
                Iterable teamEvents = adapter.events;
                ArrayList homeTeams = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(teamEvents, 10));
                for (Object item : teamEvents) {
                    homeTeams.add(((Event) item).getHomeTeam());
                }
                holder.homeTeamName.setText((CharSequence) kotlin.collections.CollectionsKt.firstOrNull(homeTeams));
                ArrayList awayTeams = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(teamEvents, 10));
                for (Object item : teamEvents) {
                    awayTeams.add(((Event) item).getAwayTeam());
                }
                holder.awayTeamName.setText((CharSequence) kotlin.collections.CollectionsKt.firstOrNull(awayTeams));
                ToastManager toastManager = AppHelper.getSharedInstance();
                Activity activity = toastManager != null ? toastManager.activity : null;
                // Throws if the shared toast manager has no activity. The Glide load is tied to
                // that activity.
                Intrinsics.checkNotNull(activity);
                RequestManager requestManager = Glide.with(activity);
                String logoUrl = AppConfig.teamLogoUrl;
                ArrayList homeTeamIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(teamEvents, 10));
                for (Object item : teamEvents) {
                    homeTeamIds.add(Integer.valueOf(((Event) item).getHomeTeamId()));
                }
                // The logo URL is the configured base plus the team id plus ".png", for example
                // base + 42 + ".png". .error sets the same drawable for a failed load.
                requestManager.load(logoUrl + kotlin.collections.CollectionsKt.firstOrNull(homeTeamIds) + ".png")
                        .apply(WagerHelpers.createRequestOptions(R.drawable.n8sbk_ic_time_league_placeholder)
                        .error(R.drawable.n8sbk_ic_time_league_placeholder)).into(holder.homeTeamLogo);
                ToastManager toastManager2 = AppHelper.getSharedInstance();
                Activity activity2 = toastManager2 != null ? toastManager2.activity : null;
                Intrinsics.checkNotNull(activity2);
                RequestManager requestManager2 = Glide.with(activity2);
                String logoUrl2 = AppConfig.teamLogoUrl;
                ArrayList awayTeamIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(teamEvents, 10));
                for (Object item : teamEvents) {
                    awayTeamIds.add(Integer.valueOf(((Event) item).getAwayTeamId()));
                }
                requestManager2.load(logoUrl2 + kotlin.collections.CollectionsKt.firstOrNull(awayTeamIds) + ".png")
                        .apply(WagerHelpers.createRequestOptions(R.drawable.n8sbk_ic_time_league_placeholder)
                        .error(R.drawable.n8sbk_ic_time_league_placeholder)).into(holder.awayTeamLogo);
            }
            Integer alias = (Integer) adapter.betTypeAliases.get(models.getBetTypeID());
            // The aliased id goes to the nested adapter as its bet type, and the raw id is passed
            // separately. For example, raw 4 is sent as 3, with 4 still given as betTypeID.
            int betTypeId = alias != null ? alias.intValue() : models.getBetTypeID();
            List adapterEvents = adapter.events;
            int viewMode = adapter.viewMode;
            int betTypeID = models.getBetTypeID();
            int displayMode = adapter.displayMode;
            Integer eventGroupTypeID = models.getEventGroupTypeID();
            // Each bind that reaches this point builds a new nested adapter from this row's
            // current lines, events and earlier lines.
            holder.detailedAdapter = new ParleyMarketAdapter(periodLines, betTypeId, adapterEvents, viewMode, 1, betTypeID,
                    displayMode, adapter, oldBetTypeLines, eventGroupTypeID);
            recyclerView.getContext();
            // A new vertical LinearLayoutManager replaces whatever the recycled nested list had.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            ParleyMarketAdapter detailedAdapter = holder.detailedAdapter;
            if (detailedAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailedAdapter");
                throw null;
            }
            recyclerView.setAdapter(detailedAdapter);
        }
        // Set for every row that has lines, whether or not its bet type is allowed. The dispatcher
        // carries this adapter and the bound position i.
        holder.marketHeaderLayout.setOnClickListener(new ClickDispatcher(this, i, 23));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CommonUtils2.inflateView(viewGroup, "parent", R.layout.n8sbk_item_markets, null);
        // Match-parent width and wrap-content height make each section span the list and grow to
        // its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MarketViewHolder(this, view);
    }

    /**
     * Clears the callback's selections, then rebinds every row so the nested lists are rebuilt
     * without them. Throws if the callback was never set.
     */
    @Override
    public final void onClearSelections() {
        JalveDorCallback jalveDorCallback = this.selectBasketBallDetailItem;
        if (jalveDorCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectBasketBallDetailItem");
            throw null;
        }
        jalveDorCallback.clear();
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Forwards a selection to the callback with this adapter's displayMode in place of the last
     * two ints; i2 and i3 are ignored.
     */
    @Override
    public final void onSelectionChanged(Event event, int i, WagerSelectionInfo wagerSelectionInfo, JalveDorSelectedDetails jalveDorSelectedDetails, int i2, int i3) {
        JalveDorCallback jalveDorCallback = this.selectBasketBallDetailItem;
        if (jalveDorCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectBasketBallDetailItem");
            throw null;
        }
        jalveDorCallback.addSelection(event, i, wagerSelectionInfo, jalveDorSelectedDetails, displayMode);
    }

    @Override
    public final int getItemCount() {
        return quarterModels.size();
    }

    /**
     * Joins the decimal bet type id and event id as digits and parses the result; for example, bet
     * type 12 and event 345 give 12345. parseLong throws when the joined digits exceed the long
     * range.
     */
    @Override
    public final long getItemId(int i) {
        QuarterModels models = (QuarterModels) quarterModels.get(i);
        return Long.parseLong("" + models.getBetTypeID() + models.getEventId());
    }

    /**
     * Sets every row of the current period to one collapse state, chosen by z. Does nothing when
     * no callback is set. Each row contributes the BetTypeDetail of its first market line.
     */
    public final void updateCollapsedState(boolean z) {
        int period = this.selectedPeriod;
        if (this.selectBasketBallDetailItem == null) {
            return;
        }
        ArrayList models = this.quarterModels;
        ArrayList details = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(models, 10));
        for (Object item : models) {
            // first throws when a model has no market lines. This happens before the try, so that
            // exception is not caught and logged.
            MarketLine marketLine = CollectionsKt.first(((QuarterModels) item).getMarketLines());
            details.add(new BetTypeDetail(marketLine.getBetTypeId(), marketLine.getPeriodId(), marketLine.getMarketlineId(),
                    marketLine.getPeriodName(), marketLine.getBetTypeName()));
        }
        // Any exception is logged, and a failed refresh leaves no visible effect beyond the map
        // change.
        try {
            // The callback receives the same map instance that is now stored in collapsedItems.
            Map collapseExpandAll = collapsedItems = SbkUtils.collapseExpandAll(z, collapsedItems, period, details);
            JalveDorCallback jalveDorCallback = this.selectBasketBallDetailItem;
            if (jalveDorCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectBasketBallDetailItem");
                throw null;
            }
            jalveDorCallback.onWagerOdds(period, collapseExpandAll);
            notifyItemRangeChanged(0, getItemCount());
        } catch (Exception e) {
            Log.w("MarketQuarterAdapter", "updateCollapsedState failed", e);
        }
    }

    /**
     * Builds the detail that identifies row i in the collapse lists, from its first market line.
     * Throws when that model has no lines.
     */
    public final BetTypeDetail getBetTypeDetail(int i) {
        MarketLine marketLine = CollectionsKt.first(((QuarterModels) quarterModels.get(i)).getMarketLines());
        return new BetTypeDetail(marketLine.getBetTypeId(), marketLine.getPeriodId(), marketLine.getMarketlineId(),
                marketLine.getPeriodName(), marketLine.getBetTypeName());
    }

    /**
     * Flips one bet-type detail's collapse state for the current period, stores the new map,
     * reports it to the callback and rebinds every row. Any exception, including a missing
     * callback, is only logged, and by then the map may already be replaced.
     */
    public final void toggleBetType(BetTypeDetail betTypeDetail) {
        int period = this.selectedPeriod;
        try {
            UiHelper.performClickFeedback();
            Map map = collapsedItems = SbkUtils.collapseExpandSingle(collapsedItems, period, betTypeDetail);
            JalveDorCallback jalveDorCallback = this.selectBasketBallDetailItem;
            if (jalveDorCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectBasketBallDetailItem");
                throw null;
            }
            jalveDorCallback.onWagerOdds(period, map);
            notifyItemRangeChanged(0, getItemCount());
        } catch (Exception e) {
            Log.w("MarketQuarterAdapter", "toggleBetType failed", e);
        }
    }
}
