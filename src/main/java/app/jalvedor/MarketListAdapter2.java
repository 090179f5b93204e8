/*
 * Shows one collapsible market row per BetTypeDetail in betDetails, filled with the MarketLine
 * entries that match that row's bet type and period. onBindViewHolder filters marketLineList and
 * oldMarketLineList, picks the selection ids to show from the bet type, and filters and sorts the
 * wager selections. It then attaches either a MarketDetailsAdapter (bet type 3) or a WagerAdapter
 * to the row's nested list, with this adapter as the child's listener. Collapse state is kept in
 * collapsedItems under activeKey, and selectedIndex and selectedDetails are handed to every child
 * adapter. Bet placement, finish and collapse events go to specialItemListener, which must be a
 * SoccerSportDetailsFragment.
 */
package app.jalvedor;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.BetTypeDetail;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment;
import com.selvenia.v9.R;
import app.jalvedor.net.CommonUtils2;
import app.sbk.util2.OddsFormatter;
import kotlin.ranges.IntRange;
import app.sbk.util.SbkUtils;
import app.lobby.events.WagerHelpers;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.util.UiHelper;
import app.util.Views;
import app.velderio.ui.JalveDorCallback;
import app.velderio.ui.WagerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketListAdapter2 extends RecyclerView.Adapter implements JalveDorCallback, JalveDorListener2 {
    /**
     * onPlaceBet and onFinished cast this to SoccerSportDetailsFragment and throw if it is null or
     * of another class; toggleDetail catches such a failure and only rebinds.
     */
    public MarketMarker specialItemListener;
    /**
     * Maps an activeKey to the list of bet types whose details are hidden; a row counts as
     * collapsed only when its BetTypeDetail is in the list stored under the current activeKey.
     */
    public Map collapsedItems = new LinkedHashMap();
    public List marketLineList = new ArrayList();
    /**
     * Earlier snapshot of market lines. Bind takes the first entry matching the row's bet type and
     * period and passes its filtered, sorted selections to the child adapter next to the current
     * ones.
     */
    public List oldMarketLineList = new ArrayList();
    public List betDetails = EmptyList.INSTANCE;
    /**
     * Starts as the same empty list as betDetails; the full constructor replaces both.
     */
    public List selectedDetails = betDetails;
    /**
     * Maps a bet type id to the type id used when building its detail adapter; only key 3, mapped
     * to 6, is defined.
     */
    public final Map replacementTypeIds;
    public int selectedIndex;
    /**
     * Chooses which entry of collapsedItems applies to the rows shown now.
     */
    public int activeKey;

    /**
     * The full constructor calls this() first, so replacementTypeIds exists before its own fields
     * are set.
     */
    public MarketListAdapter2() {
        this.replacementTypeIds = MapsKt.mapOf(new Pair(3, 6));
    }

    /**
     * Forwards the chosen selection to the fragment with type, userEntry, event and detailEntry.
     */
    @Override
    public final void onPlaceBet(Event event, int type, WagerSelectionInfo detailEntry, JalveDorSelectedDetails userEntry, int selectedIndex, int activeKey) {
        MarketMarker specialItemListener = this.specialItemListener;
        ((SoccerSportDetailsFragment) specialItemListener).selectWager(type, userEntry, event, detailEntry);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because onCreateViewHolder creates only EventMarketViewHolder2.
        EventMarketViewHolder2 viewHolder = (EventMarketViewHolder2) holder;
        // Rows are indexed by betDetails, so pos must be below betDetails.size(), which is what
        // getItemCount returns.
        BetTypeDetail betDetail = (BetTypeDetail) this.betDetails.get(pos);
        // The special and team-name sections are hidden on every bind, including recycled rows
        // that may have shown them.
        Views.hide(viewHolder.specialLayout);
        Views.hide(viewHolder.teamNameLayout);
        int betTypeId = betDetail.getBetTypeId();
        int periodId = betDetail.getPeriodId();
        // State is read through the holder's own adapter reference, which onCreateViewHolder sets
        // to this adapter.
        MarketListAdapter2 adapter = viewHolder.adapter;
        ArrayList betLines = new ArrayList();
        // Keeps lines matching both values of this row; for example, betTypeId 8 with periodId 1
        // keeps only lines whose bet type is 8 and whose period is 1.
        for (Object type : adapter.marketLineList) {
            if (((MarketLine) type).getBetTypeId() == betTypeId && ((MarketLine) type).getPeriodId() == periodId) {
                betLines.add(type);
            }
        }
        // When no line matches, the row keeps its hidden sections and only gets the header click
        // listener below.
        if (!betLines.isEmpty()) {
            List betTypeList = new ArrayList();
            for (Object type2 : adapter.oldMarketLineList) {
                if (((MarketLine) type2).getBetTypeId() == betTypeId) {
                    betTypeList.add(type2);
                }
            }
            // When the BetTypeDetail is listed under activeKey, the details layout is hidden and
            // the collapse icon turned 180 degrees. Otherwise the layout shows and the rotation is
            // reset. A missing key counts as not listed.
            List list = (List) adapter.collapsedItems.get(adapter.activeKey);
            boolean isOpen = list != null && SbkUtils.containsBetType(list, betDetail);
            Views.showIf(viewHolder.marketDetailsLayout, !isOpen);
            viewHolder.collapseIcon.setRotation(isOpen ? 180.0f : -0.0f);
            ArrayList betTypeList2 = new ArrayList();
            // Narrows the old lines to this row's period too, so old and current selections come
            // from the same bet type and period.
            for (Object type3 : betTypeList) {
                if (((MarketLine) type3).getBetTypeId() == betTypeId && ((MarketLine) type3).getPeriodId() == periodId) {
                    betTypeList2.add(type3);
                }
            }
            List oldSortedSelections = EmptyList.INSTANCE;
            // The row title uses the bet type name of the first matching current line.
            String betTypeName = ((MarketLine) CollectionsKt.first(betLines)).getBetTypeName();
            // Selection ids that are shown for each bet type
            List selectionIds;
            switch (betTypeId) {
                case 3:
                    selectionIds = kotlin.collections.CollectionsKt.listOf(6);
                    break;
                case 8:
                    // IntRange includes both ends, so bet type 8 yields ids 43, 44 and 45, and bet
                    // type 56 yields the six ids 193 through 198.
                    selectionIds = CollectionsKt.toList(new IntRange(43, 45));
                    break;
                case 11: {
                    // Bet type 11 collects every selection id from all matching lines, in line
                    // order, duplicates included.
                    ArrayList allSelections = new ArrayList();
                    for (Object lineObj : betLines) {
                        CollectionsKt.addAll(allSelections, ((MarketLine) lineObj).getWagerSelections());
                    }
                    ArrayList ids = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allSelections, 10));
                    selectionIds = ids;
                    for (Object selectionObj : allSelections) {
                        ids.add(Integer.valueOf(((WagerSelection) selectionObj).getSelectionId()));
                    }
                    break;
                }
                case 24:
                    selectionIds = CollectionsKt.toList(new IntRange(101, 102));
                    break;
                case 25:
                    selectionIds = CollectionsKt.toList(new IntRange(103, 104));
                    break;
                case 44:
                    selectionIds = CollectionsKt.toList(new IntRange(148, 149));
                    break;
                case 45:
                    selectionIds = CollectionsKt.toList(new IntRange(150, 151));
                    break;
                case 56:
                    selectionIds = CollectionsKt.toList(new IntRange(193, 198));
                    break;
                case 57:
                    selectionIds = CollectionsKt.toList(new IntRange(199, 204));
                    break;
                case 58:
                    selectionIds = CollectionsKt.toList(new IntRange(205, 210));
                    break;
                case 59:
                    selectionIds = CollectionsKt.toList(new IntRange(211, 216));
                    break;
                case 75:
                    selectionIds = CollectionsKt.toList(new IntRange(328, 329));
                    break;
                case 76:
                    selectionIds = CollectionsKt.toList(new IntRange(330, 331));
                    break;
                case 77:
                    selectionIds = CollectionsKt.toList(new IntRange(332, 333));
                    break;
                // Bet types not listed here get an empty id list.
                default:
                    selectionIds = EmptyList.INSTANCE;
                    break;
            }
            if (!betLines.isEmpty()) {
                String formatTitle = OddsFormatter.formatBetTypeLabelDefault(OddsFormatter.INSTANCE, "", betDetail.getPeriodName(), betTypeName, betDetail.getBetTypeId(), 8);
                viewHolder.marketCategory.setText(formatTitle);
                Iterable wagerSelections = ((MarketLine) CollectionsKt.first(betLines)).getWagerSelections();
                // Only the first matching line's selections are filtered here, so for the
                // WagerAdapter path further lines of the same bet type and period add no
                // selections.
                List filteredSelections = new ArrayList();
                for (Object obj : wagerSelections) {
                    WagerSelection wagerSelection = (WagerSelection) obj;
                    if (WagerHelpers.containsSelection(wagerSelection, selectionIds)) {
                        filteredSelections.add(obj);
                    }
                }
                List sortedListByTeam = CollectionsKt.sortedWith(filteredSelections, new SortComparator(3));
                // Old selections stay empty when no old line matches or when its selection list is
                // null.
                MarketLine marketLine = (MarketLine) CollectionsKt.firstOrNull(betTypeList2);
                if (marketLine != null) {
                    Iterable wagerSelections2 = marketLine.getWagerSelections();
                    if (wagerSelections2 != null) {
                        List oldFilteredSelections = new ArrayList();
                        for (Object obj : wagerSelections2) {
                            if (WagerHelpers.containsSelection((WagerSelection) obj, selectionIds)) {
                                oldFilteredSelections.add(obj);
                            }
                        }
                        oldSortedSelections = CollectionsKt.sortedWith(oldFilteredSelections, new SortComparator(4));
                    }
                }
                RecyclerView recyclerView = viewHolder.marketDetails;
                RecyclerView.Adapter detailsAdapter;
                // Bet type 3 hands every matching current line to MarketDetailsAdapter under
                // typeId 6 from replacementTypeIds, or 3 if that key were absent, together with
                // the matching old lines.
                if (betTypeId == 3) {
                    // Bet type 3 is shown under its replacement type id
                    Integer replacementTypeId = (Integer) adapter.replacementTypeIds.get(betTypeId);
                    int typeId = replacementTypeId != null ? replacementTypeId.intValue() : betTypeId;
                    int selectedIndex2 = adapter.selectedIndex;
                    List selectedList = adapter.selectedDetails;
                    MarketDetailsAdapter marketDetailsAdapter = new MarketDetailsAdapter(betLines, typeId, periodId, betTypeId, selectedIndex2, selectedList, betTypeList2);
                    detailsAdapter = marketDetailsAdapter;
                    marketDetailsAdapter.listener = adapter;
                    recyclerView.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                } else {
                    int selectedIndex3 = adapter.selectedIndex;
                    List selectedList2 = adapter.selectedDetails;
                    // Every other type gets a WagerAdapter over the filtered, sorted current and
                    // old selections; it is stored on the holder as marketHandler before its
                    // listener is set.
                    viewHolder.marketHandler = new WagerAdapter(sortedListByTeam, betTypeId, periodId, selectedIndex3, selectedList2, oldSortedSelections, (Integer) null);
                    viewHolder.marketHandler.selectSoccerEvent = adapter;
                    recyclerView.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                    detailsAdapter = viewHolder.marketHandler;
                }
                // Each bind attaches a freshly built child adapter and layout manager, so the
                // nested list always reflects the lists as they are at bind time.
                recyclerView.setAdapter(detailsAdapter);
            }
        }
        // The header listener is rebuilt with this row's position on every bind, so a recycled
        // holder dispatches for the row it now shows.
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, pos, 24);
        viewHolder.marketHeaderLayout.setOnClickListener(clickDispatcher);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the market row, then forces full parent width and content height through
        // RecyclerView layout params.
        View view = CommonUtils2.inflateView(parent, "parent", R.layout.n8sbk_item_markets, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EventMarketViewHolder2(this, view);
    }

    /**
     * The lists and the map are stored by reference, not copied, so later changes made by the
     * caller appear on the next bind.
     */
    public MarketListAdapter2(List marketLineList, ArrayList betDetails, ArrayList selectedDetails, int selectedIndex, Map collapsedItems, List oldMarketLineList, int activeKey) {
        this();
        this.marketLineList = marketLineList;
        this.betDetails = betDetails;
        this.selectedDetails = selectedDetails;
        this.selectedIndex = selectedIndex;
        this.collapsedItems = collapsedItems;
        this.oldMarketLineList = oldMarketLineList;
        this.activeKey = activeKey;
    }

    @Override
    public final void onFinished() {
        MarketMarker specialItemListener = this.specialItemListener;
        ((SoccerSportDetailsFragment) specialItemListener).refreshBetState();
        refreshAll();
    }

    @Override
    public final int getItemCount() {
        return this.betDetails.size();
    }

    @Override
    public final long getItemId(int i) {
        // Reads marketLineList at the row index even though rows come from betDetails, so the
        // index must also be valid in marketLineList or get throws.
        return ((MarketLine) this.marketLineList.get(i)).getMarketlineId();
    }

    /**
     * Marks every current row as changed without any structural change; with zero rows nothing is
     * notified.
     */
    public final void refreshAll() {
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Reads activeKey once so the same key is used for the new map and for the fragment update.
     */
    public final void toggleDetail(BetTypeDetail betDetail) {
        int activeKey = this.activeKey;
        try {
            UiHelper.performClickFeedback();
            // The map returned by collapseExpandSingle replaces collapsedItems before the fragment
            // is told, so if a later step throws, the new map is already kept.
            Map map = this.collapsedItems = SbkUtils.collapseExpandSingle(this.collapsedItems, activeKey, betDetail);
            MarketMarker specialItemListener = this.specialItemListener;
            ((SoccerSportDetailsFragment) specialItemListener).updateCollapsedState(activeKey, map);
            refreshAll();
        } catch (Exception e) {
            // Rebinds the rows with the current collapsed state when updating it fails
            refreshAll();
        }
    }
}
