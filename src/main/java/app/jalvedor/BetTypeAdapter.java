/*
 * Binds bet type rows in a RecyclerView. Each row gathers the market lines whose bet type and
 * period match its own, shows the home and away team names of the first event, and applies the
 * row's collapse state. When any line matches, it fills the row's body in one of three layouts
 * chosen by bet type id. Current and previous market lines are filtered the same way, and each
 * nested adapter gets both sets. Collapse state is a map keyed by league id. It is rebuilt through
 * SbkUtils, handed to the listener, and followed by a redraw of every row. The listener is cast to
 * SoccerSportDetailsFragment.
 */
package app.jalvedor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.BetTypeDetail;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment;
import com.selvenia.v9.R;

import analytics.AppHelper;
import app.lobby.events.WagerHelpers;
import app.sbk.util.SbkUtils;
import app.velderio.ui.JalveDorCallback;
import app.velderio.ui.WagerAdapter;
import app.ui.click.ClickDispatcher;
import app.util.ToastManager;
import app.util.AppConfig;
import app.util.UiHelper;
import app.jalvedor.net.CommonUtils2;
import app.sbk.util2.OddsFormatter;
import app.util.Views;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both callback interfaces so nested adapters can hand wager and finish events back
 * here. Rows are counted from betTypeItems, so there is one row per bet type, not one per market
 * line.
 */
public final class BetTypeAdapter extends RecyclerView.Adapter implements JalveDorListener2, JalveDorCallback {

    /**
     * Maps a league id to that league's list of collapsed bet types; binding reads only the entry
     * for leagueId. toggleCollapsed and setAllCollapsed replace the whole map and pass the new one
     * to the listener.
     */
    public Map collapsedItems = new LinkedHashMap();
    /**
     * Current market lines. A row keeps only those whose bet type id and period id both equal its
     * own. The constructor copies the incoming list into a new ArrayList.
     */
    public ArrayList marketLines = new ArrayList();
    /**
     * Previous snapshot of market lines. Each row filters it the same way as marketLines and
     * passes the result to its nested adapters next to the current lines.
     */
    public List oldMarketLines = new ArrayList();
    /**
     * One BetTypeDetail per row; its size is the item count.
     */
    public List betTypeItems = kotlin.collections.CollectionsKt.emptyList();
    /**
     * Events passed on to every nested adapter. Only the first event supplies the team names and
     * team ids shown in a row.
     */
    public List events = betTypeItems;
    /**
     * Key into collapsedItems, and the league id given to SbkUtils and to updateCollapsedState.
     */
    public int leagueId;
    /**
     * onFinished and onPlaceBet throw when this is null. setAllCollapsed returns early instead,
     * and toggleCollapsed's catch swallows the throw. Because it is cast to
     * SoccerSportDetailsFragment, any other implementation fails with a ClassCastException.
     */
    public HandicapOUHandler listener;

    /**
     * Passed unchanged to every nested adapter.
     */
    public int sportId;

    /**
     * The handicap layout uses these three single-id lists to split wager selections into columns:
     * 126 home, 128 draw and 127 away, each tested with WagerHelpers.containsSelection.
     */
    public final List homeSelections = kotlin.collections.CollectionsKt.listOf(126);
    public final List drawSelections = kotlin.collections.CollectionsKt.listOf(128);
    public final List awaySelections = kotlin.collections.CollectionsKt.listOf(127);

    // Bet type id -> wager selection ids shown for that bet type
    public final Map wagerSelectionsByType = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{
            new kotlin.Pair(66, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(310, 311))),
            new kotlin.Pair(67, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(312, 313))),
            new kotlin.Pair(68, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(314, 315))),
            new kotlin.Pair(69, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(316, 317))),
            new kotlin.Pair(70, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(318, 319))),
            new kotlin.Pair(71, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(320, 321)))
    });

    public final OddsFormatter helper = OddsFormatter.INSTANCE;

    /**
     * Leaves every list empty, both ids at zero and listener null, so there are no rows until
     * betTypeItems is assigned.
     */
    public BetTypeAdapter() {
    }

    /**
     * Throws on a null market line list, bet type list, collapse map or old line list; the events
     * list is not checked. Only marketLineList is copied. The others are stored by reference, so
     * later changes the caller makes to them show through here.
     */
    public BetTypeAdapter(List marketLineList, List betTypeItemList, ArrayList arrayList, int sportId, Map collapsedItems, List oldMarketLineList, int leagueId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marketLineList, "marketLineList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betTypeItemList, "betTypeItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collapsedItems, "collapsedItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldMarketLineList, "oldMarketLineList");
        this.marketLines = new java.util.ArrayList(marketLineList);
        this.betTypeItems = betTypeItemList;
        this.events = arrayList;
        this.sportId = sportId;
        this.collapsedItems = collapsedItems;
        this.oldMarketLines = oldMarketLineList;
        this.leagueId = leagueId;
    }

    @Override
    public final int getItemCount() {
        return this.betTypeItems.size();
    }

    /**
     * Asks the fragment to refresh its bet state, then redraws every row; throws instead of
     * returning when there is no listener.
     */
    @Override
    public final void onFinished() {
        HandicapOUHandler handicapOUHandler = this.listener;
        if (handicapOUHandler != null) {
            SoccerSportDetailsFragment soccerSportDetailsFragment = (SoccerSportDetailsFragment) handicapOUHandler;
            soccerSportDetailsFragment.refreshBetState();
            refreshAll();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectHandicapOUItem");
            throw null;
        }
    }

    /**
     * Forwards to the fragment's selectWager, reordered as index, details, event, info. The two
     * trailing ints are not used.
     */
    @Override
    public final void onPlaceBet(Event event, int jalveDorPayloadIndex, WagerSelectionInfo marketInfo, JalveDorSelectedDetails item, int title, int leftValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        HandicapOUHandler handicapOUHandler = this.listener;
        if (handicapOUHandler != null) {
            SoccerSportDetailsFragment soccerSportDetailsFragment = (SoccerSportDetailsFragment) handicapOUHandler;
            soccerSportDetailsFragment.selectWager(jalveDorPayloadIndex, item, event, marketInfo);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectHandicapOUItem");
            throw null;
        }
    }

    /**
     * Uses the id of the market line at position i as the row's item id.
     */
    @Override
    public final long getItemId(int i) {
        return ((MarketLine) this.marketLines.get(i)).getMarketlineId();
    }

    /**
     * Collapses or expands every bet type of this league. SbkUtils builds the new map from the
     * current one and betTypeItems, the fragment is told, then all rows redraw. Any exception is
     * swallowed, possibly after collapsedItems has already been replaced.
     */
    public final void setAllCollapsed(boolean collapsed) {
        int leagueId = this.leagueId;
        if (this.listener == null) {
            return;
        }
        try {
            this.collapsedItems = SbkUtils.collapseExpandAll(collapsed, this.collapsedItems, leagueId, this.betTypeItems);
            Map map = this.collapsedItems;
            HandicapOUHandler handicapOUHandler = this.listener;
            if (handicapOUHandler != null) {
                SoccerSportDetailsFragment soccerSportDetailsFragment = (SoccerSportDetailsFragment) handicapOUHandler;
                soccerSportDetailsFragment.updateCollapsedState(leagueId, map);
                refreshAll();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectHandicapOUItem");
                throw null;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Flags every row as changed without any structural change, so existing holders rebind in
     * place; with zero rows nothing happens.
     */
    public final void refreshAll() {
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Any failure is swallowed and the collapse state may then be replaced without being saved.
     */
    public final void toggleCollapsed(BetTypeDetail betTypeDetail) {
        int leagueId = this.leagueId;
        try {
            // Feedback comes before the state change, so it still fires if the update then fails.
            UiHelper.performClickFeedback();
            // Flips only this bet type's entry for the league. The fragment gets the new map
            // before the rows redraw, so both hold the same state.
            this.collapsedItems = SbkUtils.collapseExpandSingle(this.collapsedItems, leagueId, betTypeDetail);
            Map map = this.collapsedItems;
            HandicapOUHandler handicapOUHandler = this.listener;
            if (handicapOUHandler != null) {
                SoccerSportDetailsFragment soccerSportDetailsFragment = (SoccerSportDetailsFragment) handicapOUHandler;
                soccerSportDetailsFragment.updateCollapsedState(leagueId, map);
                refreshAll();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectHandicapOUItem");
                throw null;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Binds one bet type row. It filters lines, sets team names, applies collapse state and, only
     * when some current line matches, picks a body layout by bet type id. The header click
     * listener is attached last, even when no line matches.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only creates MarketViewHolder3, so this cast holds for holders from
        // this adapter.
        MarketViewHolder3 holder = (MarketViewHolder3) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        BetTypeDetail betTypeDetail = (BetTypeDetail) betTypeItems.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betTypeDetail, "betDetail");
        int betTypeId = betTypeDetail.getBetTypeId();
        int periodId = betTypeDetail.getPeriodId();
        BetTypeAdapter adapter = holder.parentAdapter;
        ArrayList allMarketLines = adapter.marketLines;
        ArrayList currentLines = new ArrayList();
        // Both ids must match. For example, a row with bet type 35 and period 2 skips a bet type
        // 35 line from period 1.
        for (Object obj : allMarketLines) {
            MarketLine marketLine = (MarketLine) obj;
            if (marketLine.getBetTypeId() == betTypeId && marketLine.getPeriodId() == periodId) {
                currentLines.add(obj);
            }
        }
        // Resets to the list form first. Holders are recycled and may still show another row's
        // handicap columns or titles.
        Views.hide(holder.specialLayout);
        Views.show(holder.marketDetailsList);
        Views.hide(holder.homeTitleText);
        Views.hide(holder.drawTitleText);
        Views.hide(holder.awayTitleText);
        List eventList = adapter.events;
        // Takes only the first event's home team; an empty events list gives firstOrNull a null
        // and leaves the name blank.
        ArrayList homeTeams = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(eventList, 10));
        Iterator eventIterator = eventList.iterator();
        while (eventIterator.hasNext()) {
            homeTeams.add(((Event) eventIterator.next()).getHomeTeam());
        }
        TextView homeTeamText = holder.homeTeamNameText;
        homeTeamText.setText((CharSequence) kotlin.collections.CollectionsKt.firstOrNull(homeTeams));
        ArrayList awayTeams = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(eventList, 10));
        Iterator awayIterator = eventList.iterator();
        while (awayIterator.hasNext()) {
            awayTeams.add(((Event) awayIterator.next()).getAwayTeam());
        }
        TextView awayTeamText = holder.awayTeamNameText;
        awayTeamText.setText((CharSequence) kotlin.collections.CollectionsKt.firstOrNull(awayTeams));
        // A league with no entry in the map counts as nothing collapsed.
        List collapsedBetTypes = (List) adapter.collapsedItems.get(Integer.valueOf(adapter.leagueId));
        boolean collapsed = false;
        if (collapsedBetTypes != null) {
            if (SbkUtils.containsBetType(collapsedBetTypes, betTypeDetail)) {
                collapsed = true;
            }
        }
        // A collapsed row hides its body and turns its arrow 180 degrees; an expanded one resets
        // the rotation.
        Views.showIf(holder.marketDetailsLayout, !collapsed);
        holder.collapseMarketIcon.setRotation(collapsed ? 180.0f : -0.0f);
        // With no matching current lines, the title, team block and body contents are not set on
        // this bind.
        if (!currentLines.isEmpty()) {
            List oldLines = adapter.oldMarketLines;
            ArrayList previousLines = new ArrayList();
            for (Object obj : oldLines) {
                MarketLine marketLine = (MarketLine) obj;
                if (marketLine.getBetTypeId() == betTypeId && marketLine.getPeriodId() == periodId) {
                    previousLines.add(obj);
                }
            }
            // Bet types 32 and 35 use the home team's name in the label, all others the away
            // team's. Both texts were set from the first event above.
            TextView titleTeamText = adapter.homeAwayTypeIds.contains(Integer.valueOf(betTypeId)) ? homeTeamText : awayTeamText;
            String teamName = titleTeamText.getText().toString();
            View teamNameInfoLayout = holder.teamNameInfoLayout;
            // The team info block shows only for bet type 1.
            Views.showIf(teamNameInfoLayout, adapter.singleColumnTypeIds.contains(Integer.valueOf(betTypeId)));
            // formatBetTypeLabelDefault receives the chosen team name, the period name, the bet
            // type name and the bet type id.
            holder.marketCategoryText.setText(OddsFormatter.formatBetTypeLabelDefault(OddsFormatter.INSTANCE, teamName, betTypeDetail.getPeriodName(), betTypeDetail.getBetTypeName(), betTypeDetail.getBetTypeId(), 8));
            // Visibility is read back from the view just set, so this block runs only for bet type
            // 1.
            if (teamNameInfoLayout.getVisibility() == View.VISIBLE) {
                ArrayList homeNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(eventList, 10));
                Iterator it = eventList.iterator();
                while (it.hasNext()) {
                    homeNames.add(((Event) it.next()).getHomeTeam());
                }
                ArrayList awayNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(eventList, 10));
                Iterator it2 = eventList.iterator();
                while (it2.hasNext()) {
                    awayNames.add(((Event) it2.next()).getAwayTeam());
                }
                // Both lists come from the same events, so they are empty together. The check
                // guards the first() calls below, which throw on an empty list.
                if (!homeNames.isEmpty() && !awayNames.isEmpty()) {
                    Views.show(holder.homeTeamLayout);
                    Views.show(holder.awayTeamLayout);
                    homeTeamText.setText((CharSequence) kotlin.collections.CollectionsKt.first(homeNames));
                    awayTeamText.setText((CharSequence) kotlin.collections.CollectionsKt.first(awayNames));
                    // Glide needs the Activity held by the shared instance. checkNotNull throws if
                    // either the instance or its activity is null.
                    ToastManager activityHolder = AppHelper.getSharedInstance();
                    Activity activity = null;
                    if (activityHolder != null) {
                        activity = activityHolder.activity;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
                    com.bumptech.glide.RequestManager homeRequestManager = com.bumptech.glide.Glide.with(activity);
                    ArrayList homeTeamIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(eventList, 10));
                    Iterator it3 = eventList.iterator();
                    while (it3.hasNext()) {
                        homeTeamIds.add(Integer.valueOf(((Event) it3.next()).getHomeTeamId()));
                    }
                    // The logo URL is the configured base, then the first event's home team id,
                    // then ".png". For team id 42 that is teamLogoUrl + "42.png". The same
                    // placeholder drawable shows while loading and on error.
                    homeRequestManager.load(AppConfig.teamLogoUrl + kotlin.collections.CollectionsKt.first(homeTeamIds) + ".png").apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder)).error(R.drawable.n8sbk_ic_time_league_placeholder)).into(holder.homeTeamIcon);
                    ToastManager activityHolder2 = AppHelper.getSharedInstance();
                    Activity activity2 = null;
                    if (activityHolder2 != null) {
                        activity2 = activityHolder2.activity;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(activity2);
                    com.bumptech.glide.RequestManager awayRequestManager = com.bumptech.glide.Glide.with(activity2);
                    ArrayList awayTeamIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(eventList, 10));
                    Iterator it4 = eventList.iterator();
                    while (it4.hasNext()) {
                        awayTeamIds.add(Integer.valueOf(((Event) it4.next()).getAwayTeamId()));
                    }
                    awayRequestManager.load(AppConfig.teamLogoUrl + kotlin.collections.CollectionsKt.first(awayTeamIds) + ".png").apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder)).error(R.drawable.n8sbk_ic_time_league_placeholder)).into(holder.awayTeamIcon);
                }
            }
            // Bet types 1, 2, 31 and 32 use one nested MarketDetailsAdapter over all matching
            // lines. This test comes first, so an id listed here and in handicapTypeIds takes this
            // path.
            if (adapter.collapsibleTypeIds.contains(Integer.valueOf(betTypeId))) {
                int sportId = adapter.sportId;
                List events = adapter.events;
                // Gets both the current and the previous matching lines. Its listener is the
                // holder's parent adapter, set right after construction.
                MarketDetailsAdapter marketDetailsAdapter = new MarketDetailsAdapter(currentLines, betTypeId, periodId, betTypeId, sportId, events, previousLines);
                marketDetailsAdapter.listener = holder.parentAdapter;
                RecyclerView recyclerView = holder.marketDetailsList;
                recyclerView.getContext();
                // A new vertical layout manager and a new adapter are installed on every bind.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(marketDetailsAdapter);
            } else if (adapter.handicapTypeIds.contains(Integer.valueOf(betTypeId))) {
                RecyclerView marketDetailsList = holder.marketDetailsList;
                TextView homeTitleText = holder.homeTitleText;
                Views.show(homeTitleText);
                TextView drawTitleText = holder.drawTitleText;
                Views.show(drawTitleText);
                TextView awayTitleText = holder.awayTitleText;
                Views.show(awayTitleText);
                Views.show(holder.specialLayout);
                Views.hide(marketDetailsList);
                View view = holder.itemView;
                homeTitleText.setText(view.getContext().getString(R.string.n8sbk_general_home));
                drawTitleText.setText(view.getContext().getString(R.string.n8sbk_im_draw_match));
                awayTitleText.setText(view.getContext().getString(R.string.n8sbk_general_away));
                // Flattens the wager selections of every matching line before splitting them into
                // home, draw and away by selection id.
                ArrayList selections = new ArrayList();
                Iterator it3 = currentLines.iterator();
                while (it3.hasNext()) {
                    kotlin.collections.CollectionsKt.addAll(selections, ((MarketLine) it3.next()).getWagerSelections());
                }
                List homeIds = adapter.homeSelections;
                ArrayList homeMatches = new ArrayList();
                for (Object selection : selections) {
                    if (WagerHelpers.containsSelection((WagerSelection) selection, homeIds)) {
                        homeMatches.add(selection);
                    }
                }
                List drawIds = adapter.drawSelections;
                // Each current column then goes through CommonUtils2.filterList with its own code
                // (22, 23, 24). The previous-line matches below are split but not filtered this
                // way.
                List homeWagers = CommonUtils2.filterList(22, homeMatches);
                ArrayList drawMatches = new ArrayList();
                for (Object selection : selections) {
                    if (WagerHelpers.containsSelection((WagerSelection) selection, drawIds)) {
                        drawMatches.add(selection);
                    }
                }
                List awayIds = adapter.awaySelections;
                List drawWagers = CommonUtils2.filterList(23, drawMatches);
                ArrayList awayMatches = new ArrayList();
                Iterator it4 = selections.iterator();
                while (it4.hasNext()) {
                    Object next = it4.next();
                    if (WagerHelpers.containsSelection((WagerSelection) next, awayIds)) {
                        awayMatches.add(next);
                    }
                }
                List awayWagers = CommonUtils2.filterList(24, awayMatches);
                // Previous lines are split by the same three id lists, so each column's adapter
                // gets its own earlier selections.
                ArrayList oldSelections = new ArrayList();
                Iterator it5 = previousLines.iterator();
                while (it5.hasNext()) {
                    kotlin.collections.CollectionsKt.addAll(oldSelections, ((MarketLine) it5.next()).getWagerSelections());
                }
                ArrayList oldHomeMatches = new ArrayList();
                for (Object selection : oldSelections) {
                    if (WagerHelpers.containsSelection((WagerSelection) selection, homeIds)) {
                        oldHomeMatches.add(selection);
                    }
                }
                ArrayList oldDrawMatches = new ArrayList();
                for (Object selection : oldSelections) {
                    if (WagerHelpers.containsSelection((WagerSelection) selection, drawIds)) {
                        oldDrawMatches.add(selection);
                    }
                }
                ArrayList oldAwayMatches = new ArrayList();
                for (Object selection : oldSelections) {
                    if (WagerHelpers.containsSelection((WagerSelection) selection, awayIds)) {
                        oldAwayMatches.add(selection);
                    }
                }
                // A column with no wagers gets no adapter, and its recycler's adapter is cleared.
                WagerAdapter homeAdapter;
                if (!homeWagers.isEmpty()) {
                    int sportId = adapter.sportId;
                    List events = adapter.events;
                    // The column title text set above becomes the adapter's title.
                    String title = homeTitleText.getText().toString();
                    homeAdapter = new WagerAdapter(homeWagers, periodId, betTypeId, sportId, events, oldHomeMatches, title);
                } else {
                    homeAdapter = null;
                }
                WagerAdapter drawAdapter;
                if (!drawWagers.isEmpty()) {
                    int sportId = adapter.sportId;
                    List events = adapter.events;
                    String title = drawTitleText.getText().toString();
                    drawAdapter = new WagerAdapter(drawWagers, periodId, betTypeId, sportId, events, oldDrawMatches, title);
                } else {
                    drawAdapter = null;
                }
                WagerAdapter awayAdapter;
                if (!awayWagers.isEmpty()) {
                    int sportId = adapter.sportId;
                    List events = adapter.events;
                    String title = awayTitleText.getText().toString();
                    awayAdapter = new WagerAdapter(awayWagers, periodId, betTypeId, sportId, events, oldAwayMatches, title);
                } else {
                    awayAdapter = null;
                }
                if (homeAdapter != null) {
                    homeAdapter.selectSoccerEvent = adapter;
                }
                if (drawAdapter != null) {
                    drawAdapter.selectSoccerEvent = adapter;
                }
                if (awayAdapter != null) {
                    awayAdapter.selectSoccerEvent = adapter;
                }
                // Clearing matters because holders are recycled. Without it, an empty column would
                // keep showing another row's wagers.
                if (homeAdapter != null) {
                    RecyclerView homeRecycler = holder.greaterOddsList;
                    homeRecycler.getContext();
                    homeRecycler.setLayoutManager(new LinearLayoutManager(homeRecycler.getContext(), LinearLayoutManager.VERTICAL, false));
                    homeRecycler.setAdapter(homeAdapter);
                } else {
                    holder.greaterOddsList.setAdapter(null);
                }
                if (drawAdapter != null) {
                    RecyclerView drawRecycler = holder.equalOddsList;
                    drawRecycler.getContext();
                    drawRecycler.setLayoutManager(new LinearLayoutManager(drawRecycler.getContext(), LinearLayoutManager.VERTICAL, false));
                    drawRecycler.setAdapter(drawAdapter);
                } else {
                    holder.equalOddsList.setAdapter(null);
                }
                if (awayAdapter != null) {
                    RecyclerView awayRecycler = holder.lowerOddsList;
                    awayRecycler.getContext();
                    awayRecycler.setLayoutManager(new LinearLayoutManager(awayRecycler.getContext(), LinearLayoutManager.VERTICAL, false));
                    awayRecycler.setAdapter(awayAdapter);
                } else {
                    holder.lowerOddsList.setAdapter(null);
                }
            } else {
                // Any other bet type shows one list whose selection ids come from
                // wagerSelectionsByType. For example, bet type 68 keeps selections 314 and 315. A
                // type missing from the map gets an empty id list.
                Map map = adapter.wagerSelectionsByType;
                List selectionIds = (List) map.get(Integer.valueOf(betTypeId));
                if (selectionIds == null) {
                    selectionIds = kotlin.collections.CollectionsKt.emptyList();
                }
                ArrayList selections = new ArrayList();
                Iterator it6 = currentLines.iterator();
                while (it6.hasNext()) {
                    kotlin.collections.CollectionsKt.addAll(selections, ((MarketLine) it6.next()).getWagerSelections());
                }
                ArrayList matches = new ArrayList();
                for (Object selection : selections) {
                    if (WagerHelpers.containsSelection((WagerSelection) selection, selectionIds)) {
                        matches.add(selection);
                    }
                }
                // Only the current matches go through filterList, here with code 25.
                List wagers = CommonUtils2.filterList(25, matches);
                ArrayList oldSelections = new ArrayList();
                Iterator it7 = previousLines.iterator();
                while (it7.hasNext()) {
                    kotlin.collections.CollectionsKt.addAll(oldSelections, ((MarketLine) it7.next()).getWagerSelections());
                }
                ArrayList oldMatches = new ArrayList();
                for (Object selection : oldSelections) {
                    if (WagerHelpers.containsSelection((WagerSelection) selection, selectionIds)) {
                        oldMatches.add(selection);
                    }
                }
                // The test is on all flattened selections, not on the matches, so an adapter is
                // built even when no selection id matched.
                if (!selections.isEmpty()) {
                    int sportId = adapter.sportId;
                    List events = adapter.events;
                    WagerAdapter wagerAdapter = new WagerAdapter(wagers, betTypeId, periodId, sportId, events, oldMatches, (Integer) null);
                    // Selection events come back through BasketBallSelectionListener and are not
                    // routed through jalveDorCallback.
                    wagerAdapter.selectSoccerEvent = adapter;
                    RecyclerView recyclerView = holder.marketDetailsList;
                    recyclerView.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(wagerAdapter);
                }
            }
        }
        // Reattached on every bind with the position this row had when bound; ClickDispatcher also
        // receives 19 as its third argument.
        holder.marketHeaderLayout.setOnClickListener(new ClickDispatcher(this, i, 19));
    }

    /**
     * Inflates the markets item layout at full width and wrap-content height. Every view type gets
     * the same holder class.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = app.jalvedor.net.CommonUtils2.inflateView(viewGroup, "parent", R.layout.n8sbk_item_markets, null);
        inflateView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MarketViewHolder3(this, inflateView);
    }

    /**
     * Bet type ids whose rows show the team block with names and logos.
     */
    public final List singleColumnTypeIds = kotlin.collections.CollectionsKt.listOf(1);

    /**
     * Bet type ids drawn with a nested MarketDetailsAdapter instead of wager lists.
     */
    public final List collapsibleTypeIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 2, 31, 32});
    /**
     * Bet type ids drawn as home, draw and away columns.
     */
    public final List handicapTypeIds = kotlin.collections.CollectionsKt.listOf(35);

    /**
     * Bet type ids whose label uses the home team's name; all other ids use the away team's.
     */
    public final List homeAwayTypeIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{32, 35});
}
