/*
 * Binds one row per entry of betTypeItems, each with a collapsible header and a nested list built
 * from the market lines whose bet type and period match that entry. For every row it filters both
 * the current and the previous market lines, chooses a header label, reads the collapse state
 * stored under selectedKey, and installs either a WagerAdapter (flattened selections filtered by
 * betTypeSelections) or, for ids in lineBetTypeIds, a MarketDetailAdapter over whole lines. Bet
 * placement, collapse toggles and the finished callback go through detailsHost, cast to
 * SoccerSportDetailsFragment, which must be set beforehand or those paths throw. After each state
 * change every row is rebound.
 */
package app.jalvedor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.BetTypeDetail;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.sbk.util2.OddsFormatter;
import app.sbk.util.SbkUtils;
import app.velderio.ui.JalveDorCallback;
import app.velderio.ui.MarketDetailAdapter;
import app.velderio.ui.WagerAdapter;
import app.ui.click.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.lobby.events.WagerHelpers;
import app.jalvedor.net.CommonUtils2;
import app.util.UiHelper;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.util.Views;

public final class MarketAdapter extends RecyclerView.Adapter implements JalveDorListener2, JalveDorCallback {

    /**
     * Current lines are shown, and the previous snapshot is filtered the same way and handed to
     * the nested adapters alongside them.
     */
    public List marketLines = new ArrayList();
    public List oldMarketLines = new ArrayList();
    /**
     * Keyed by selectedKey, holding the bet types collapsed under that key. The SbkUtils helpers
     * replace the whole map rather than this class editing it.
     */
    public Map collapsedItems = new LinkedHashMap<>();
    /**
     * Row source: getItemCount and onBindViewHolder both index this list by adapter position.
     */
    public List betTypeItems = EmptyList.INSTANCE;
    public List visibleItems = betTypeItems;
    public int selectedKey, displayMode;
    public final List helper;
    /**
     * Header ids put a team name into the label, toggle ids choose the away name over the home
     * one, and line ids get a MarketDetailAdapter instead of a WagerAdapter.
     */
    public final List headerBetTypeIds, toggleBetTypeIds, lineBetTypeIds;
    /**
     * Maps a bet type id to the selection ids kept in its nested list. A bet type with no entry
     * keeps no selections.
     */
    public final Map betTypeSelections;
    /**
     * Null until assigned from outside. Most callers below throw if it is still unset.
     */
    public DetailsHost detailsHost;

    /**
     * Forwards the wager to the fragment's selectWager. The arguments i and selectionId are not
     * passed on.
     */
    @Override
    public final void onPlaceBet(Event event, int betTypeId,
                                 WagerSelectionInfo wagerInfo, JalveDorSelectedDetails jalveDorDetails, int i, int
                                         selectionId) {
        Intrinsics.checkNotNullParameter(event, "event");
        DetailsHost goal = detailsHost;
        if (goal != null) {
            SoccerSportDetailsFragment detailsFragment = (SoccerSportDetailsFragment) goal;
            detailsFragment.selectWager(betTypeId, jalveDorDetails,
                    event, wagerInfo); return; }
        // Reached only when detailsHost is null, and raises UninitializedPropertyAccessException
        // under the name selectedGoal.
        Intrinsics.throwUninitializedPropertyAccessException("selectedGoal");
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WagerAdapter wagerAdapter; String strName;
        // Holders are reused, so the special and team-name sections are hidden again on every bind
        // before anything else is drawn.
        MarketHeaderViewHolder holder = (MarketHeaderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        BetTypeDetail betDetail = (BetTypeDetail) betTypeItems.get(i);
        Intrinsics.checkNotNullParameter(betDetail, "betDetail");
        Views.hide(holder.specialLayout);
        Views.hide(holder.teamNameLayout);
        int betTypeId = betDetail.getBetTypeId();
        int periodId = betDetail.getPeriodId();
        MarketAdapter adapter = holder.adapter;
        List list = adapter.marketLines;
        ArrayList lines = new ArrayList();
        // Keeps the lines matching both bet type and period. For example, with a detail of type 48
        // and marketline id 1001, a same-period type-48 line with id 1002 is dropped, while any
        // other type ignores the id.
        for (Object obj : list) {
            MarketLine it = (MarketLine) obj;
            boolean selected = false;
            // bet type 48 lines must also match the detail's market line id
            if (it.getBetTypeId() == betTypeId && it.getPeriodId() == periodId &&
                    !(betTypeId == 48 && it.getMarketlineId() != ((Integer)betDetail.getMarketlineId()).intValue())) {
                selected = true;
            }
            if (selected) {
                lines.add(obj);
            }
        }
        // With no matching current line, none of the label or nested-list setup runs and only the
        // click listener at the end is set.
        if (!lines.isEmpty()) {
            // The old lines use the identical match rule, so the nested adapter compares like with
            // like.
            List list2 = adapter.oldMarketLines;
            ArrayList oldLines = new ArrayList();
            for (Object obj : list2) {
                MarketLine it2 = (MarketLine) obj;
                boolean selected = false;
                if (it2.getBetTypeId() == betTypeId && it2.getPeriodId() == periodId &&
                        !(betTypeId == 48 && it2.getMarketlineId() != ((Integer)betDetail.getMarketlineId()).intValue())) {
                    selected = true;
                }
                if (selected) {
                    oldLines.add(obj);
                }
            }
            OddsFormatter formatter = OddsFormatter.INSTANCE;
            int intValue = betTypeId;
            // Type 48 takes the detail's own name. Types 78 to 80 format the first line's name
            // with flag 11, and every other type uses the first line's name as it is. first()
            // cannot fail because lines is non-empty here.
            if (intValue == 48) {
                strName = betDetail.getBetTypeName();
            } else if (intValue != 78 && intValue != 79 && intValue != 80) {
                strName = ((MarketLine) CollectionsKt.first(lines)).getBetTypeName();
            } else {
                strName = OddsFormatter.formatBetTypeLabelDefault(formatter, null, null,
                        ((MarketLine) CollectionsKt.first(lines)).getBetTypeName(),
                        betTypeId, 11);
            }
            // A missing entry for the key counts as expanded. Collapsed hides the details and
            // turns the icon 180 degrees.
            List list6 = (List) adapter.collapsedItems.get(adapter.selectedKey);
            boolean contains = list6 != null ? SbkUtils.containsBetType(list6, betDetail) : false;
            Views.showIf(holder.marketDetailsLayout, !contains);
            holder.collapseIcon.setRotation(contains ? 180.0f : -0.0f);
            // Header types rebuild the label from a team name read back from the holder's text
            // views. Only id 9 is a header type missing from the toggle list, so 9 uses the home
            // name and the others use the away name.
            if (adapter.headerBetTypeIds.contains(betTypeId)) {
                TextView teamName = (adapter.toggleBetTypeIds.contains(betTypeId)) ?
                        holder.awayTeamName : holder.homeTeamName;
                strName = OddsFormatter.formatBetTypeLabelDefault(formatter,
                        teamName.getText().toString(),
                        betDetail.getPeriodName(),
                        betDetail.getBetTypeName(),
                        betDetail.getBetTypeId(),
                        8); }
            else {
                Intrinsics.checkNotNullParameter(strName, "strName");
            }
            holder.marketCategoryText.setText(strName);
            RecyclerView.Adapter detailsAdapter;
            // Id 5 is both a header type and a line type, so it gets a team-name label and a
            // MarketDetailAdapter.
            if (!adapter.lineBetTypeIds.contains(betTypeId)) {
                List betSelections = (List) adapter.betTypeSelections.get(betTypeId);
                // A bet type absent from betTypeSelections gets an empty list, so
                // containsSelection below matches nothing.
                if (betSelections == null) betSelections = EmptyList.INSTANCE;
                ArrayList selections = new ArrayList<>();
                for (MarketLine line : (ArrayList<MarketLine>) lines) {
                    CollectionsKt.addAll(selections, line.getWagerSelections());
                }
                ArrayList filtered = new ArrayList<>();
                for (Object element : selections) {
                    WagerSelection wagerSelection = (WagerSelection) element;
                    boolean hasSelection = WagerHelpers.containsSelection(wagerSelection, betSelections);
                    if (hasSelection) { filtered.add(element); }
                }
                // Only the current selections go through CommonUtils2.filterList with 14. The old
                // selections are filtered by betTypeSelections alone.
                List filteredSelections = CommonUtils2.filterList(14, filtered);
                ArrayList oldSelections = new ArrayList<>();
                for (MarketLine line : (ArrayList<MarketLine>) oldLines) {
                    CollectionsKt.addAll(oldSelections, line.getWagerSelections());
                }
                ArrayList oldFiltered = new ArrayList<>();
                for (Object element : oldSelections) {
                    WagerSelection wagerSelection = (WagerSelection) element;
                    boolean hasSelection = WagerHelpers.containsSelection(wagerSelection, betSelections);
                    if (hasSelection) { oldFiltered.add(element); }
                }
                wagerAdapter = new WagerAdapter(filteredSelections,
                        betTypeId,
                        periodId,
                        adapter.displayMode,
                        adapter.visibleItems,
                        oldFiltered,
                        betDetail.getMarketlineId());
                // The nested adapter receives this adapter as its callback target.
                wagerAdapter.selectSoccerEvent = adapter; detailsAdapter = wagerAdapter;
            } else {
                // The bet type id is passed twice, and the adapter gets whole matching lines
                // rather than flattened selections.
                MarketDetailAdapter marketDetailAdapter = new MarketDetailAdapter(betTypeId,
                        periodId,
                        betTypeId,
                        adapter.displayMode,
                        2,
                        lines,
                        adapter.visibleItems,
                        oldLines);
                marketDetailAdapter.tag = adapter;
                detailsAdapter = marketDetailAdapter;
            }
            RecyclerView recyclerView = holder.marketDetailsList;
            recyclerView.getContext();
            // A new vertical LinearLayoutManager is created on every bind of the row.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(detailsAdapter);
        }
        // Set in every case, including empty rows, so header clicks always dispatch with this
        // position and code 17.
        holder.headerLayout.setOnClickListener(new ClickDispatcher(this, i, 17)); }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // The inflated row is given full width and content height, which overrides whatever params
        // inflation produced.
        View itemView = CommonUtils2.inflateView(parent, "parent", R.layout.n8sbk_item_markets, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MarketHeaderViewHolder(this, itemView); }

    /**
     * Unlike the other host paths, this returns quietly when detailsHost is unset, leaving
     * collapsedItems unchanged.
     */
    public final void setAllCollapsed(boolean collapse) {
        if (detailsHost == null) return;

        this.collapsedItems = SbkUtils.collapseExpandAll(collapse, collapsedItems,
                selectedKey, betTypeItems);
        DetailsHost goal = this.detailsHost;
        if (goal == null) { Intrinsics.throwUninitializedPropertyAccessException("selectedGoal");
            throw null; }
        ((SoccerSportDetailsFragment) goal).updateCollapsedState(selectedKey, collapsedItems);
        refreshAll(); }

    /**
     * Rebinds every row in place. Item count and order are assumed unchanged.
     */
    public final void refreshAll() { notifyItemRangeChanged(0, getItemCount()); }

    /**
     * Asks the fragment to refresh bet state, then rebinds all rows. It throws if detailsHost is
     * unset.
     */
    @Override
    public final void onFinished() {
        DetailsHost goal = detailsHost;
        if (goal == null) { Intrinsics.throwUninitializedPropertyAccessException("selectedGoal");
            throw null; }
        ((SoccerSportDetailsFragment) goal).refreshBetState();
        refreshAll(); }

    @Override
    public final int getItemCount() { return betTypeItems.size(); }

    @Override
    public final long getItemId(int i) {
        return ((MarketLine) marketLines.get(i)).getMarketlineId(); }

    /**
     * The key is captured once, so the update goes to the same key throughout. Any exception,
     * including the one for an unset host, is caught and printed, and in that case the new
     * collapsedItems stays assigned but the fragment is not updated and no refresh happens.
     */
    public final void toggleCollapsed(BetTypeDetail detail) {
        final int key = selectedKey;

        try {
            UiHelper.performClickFeedback();
            this.collapsedItems =
                SbkUtils.collapseExpandSingle(collapsedItems, key, detail);
            DetailsHost goal = detailsHost;
            if (goal == null) { Intrinsics.throwUninitializedPropertyAccessException("selectedGoal");
                throw null; }
            ((SoccerSportDetailsFragment) goal).updateCollapsedState(key,
                    collapsedItems);
            refreshAll(); }
        catch (Exception ex) { ex.printStackTrace(); }
    }

    /**
     * Calls this() first so the fixed id lists and selection map exist, then replaces the default
     * state. visibleItems is not null-checked, unlike the other list arguments.
     */
    public MarketAdapter(final List marketLineList,
                        final List betTypeItems,
                        final ArrayList visibleItems,
                        final int displayMode,
                        final Map collapsedItems,
                        final List oldMarketLineList,
                        final int selectedKey) {
        this();
        Intrinsics.checkNotNullParameter(marketLineList, "marketLineList");
        Intrinsics.checkNotNullParameter(betTypeItems, "betTypeItems");
        Intrinsics.checkNotNullParameter(collapsedItems, "collapsedItems");
        Intrinsics.checkNotNullParameter(oldMarketLineList, "oldMarketLineList");
        this.marketLines = marketLineList;
        this.betTypeItems = betTypeItems;
        this.visibleItems = visibleItems;
        this.displayMode = displayMode;
        this.collapsedItems = collapsedItems;
        this.oldMarketLines = oldMarketLineList;
        this.selectedKey = selectedKey;
    }

    /**
     * Builds the fixed id tables. The IntRange bounds are inclusive, so bet type 7 maps to 39, 40,
     * 41 and 42, and both 38 and 39 include 138.
     */
    public MarketAdapter() {
        Integer[] headerTypes = new Integer[] {5, 7, 8, 9, 13, 14, 15, 18, 21, 46};
        headerBetTypeIds = kotlin.collections.CollectionsKt.listOf(headerTypes);
        toggleBetTypeIds = kotlin.collections.CollectionsKt.listOf(new Integer[] {5, 7, 8, 13, 14, 15, 18, 21, 46});
        lineBetTypeIds = kotlin.collections.CollectionsKt.listOf(new Integer[] {5, 26, 27, 42, 43, 78, 79, 80});
        helper = EmptyList.INSTANCE;

        // Initialize betTypeSelections
        betTypeSelections = MapsKt.mapOf(new Pair[] {
                new Pair(7, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(39, 42))),
                new Pair(9, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(46, 54))),
                new Pair(13, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(60, 66))),
                new Pair(14, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(67, 72))),
                new Pair(15, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(73, 78))),
                new Pair(16, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(79, 82))),
                new Pair(17, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(83, 86))),
                new Pair(18, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(87, 88))),
                new Pair(21, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(93, 96))),
                new Pair(22, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(97, 98))),
                new Pair(23, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(99, 100))),
                new Pair(36, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(129, 131))),
                new Pair(37, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(132, 134))),
                new Pair(38, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(135, 138))),
                new Pair(39, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(138, 139))),
                new Pair(40, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(140, 141))),
                new Pair(41, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(142, 143))),
                new Pair(46, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(152, 155))),
                new Pair(47, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(156, 165))),
                new Pair(48, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(166, 168))),
                new Pair(49, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(169, 171))),
                new Pair(50, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(172, 174))),
                new Pair(51, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(175, 177))),
                new Pair(52, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(178, 180))),
                new Pair(53, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(181, 183))),
                new Pair(54, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(184, 185))),
                new Pair(55, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(186, 192))),
                new Pair(60, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(217, 221))),
                new Pair(61, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(222, 226))),
                new Pair(63, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(238, 255))),
                new Pair(64, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(256, 273))),
                new Pair(72, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(322, 323))),
                new Pair(73, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(324, 325))),
                new Pair(74, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(326, 327))) });
    }

}
