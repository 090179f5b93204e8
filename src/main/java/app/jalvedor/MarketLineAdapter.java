/*
 * Binds each market line to a row whose nested list shows only the wager selections allowed for
 * its bet type, alongside the matching selections from the previous set of market lines. Collapse
 * state lives in collapsedItems, a map from tab position to a list of integers. The two expand
 * methods replace that map, hand it to the host fragment and redraw every row, and
 * onBindViewHolder reads it to show or hide each row's details. Bet slip and refresh callbacks go
 * to the host held in selectPeriodsItem, which must be a SoccerSportDetailsFragment.
 */
package app.jalvedor;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jalvedor.net.CommonUtils2;
import app.sbk.util.SbkUtils;
import app.lobby.events.WagerHelpers;
import app.velderio.ui.JalveDorListener;
import app.velderio.ui.DispatchClickListener;
import app.velderio.ui.WagerSelectionAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.util.UiHelper;
import kotlin.ranges.IntRange;
import app.sbk.util2.OddsFormatter;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import app.util.Views;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.BetTypeDetail;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter for the market lines of one tab. Each row hosts a nested
 * WagerSelectionAdapter, and taps on wagers are routed back through this class as the
 * JalveDorListener. selectPeriodsItem must be set before any bet slip or expand callback runs, or
 * those callbacks throw.
 */
public final class MarketLineAdapter extends RecyclerView.Adapter implements JalveDorListener {
    /**
     * Rows in display order; getItemCount, getItemId and onBindViewHolder all index into this
     * list.
     */
    public List<MarketLine> marketLines;
    public FixturesBindingBase selectPeriodsItem;
    /**
     * Handed as is to every nested WagerSelectionAdapter.
     */
    public List<WagerSelection> selectedItems;
    /**
     * Keyed by tab position; a tab with no entry has every row expanded.
     */
    public Map<Integer, ? extends List<Integer>> collapsedItems;
    public int marketId;
    public int tabPosition;
    /**
     * Earlier market lines, matched to current ones by bet type id and market line id in
     * onBindViewHolder.
     */
    public List<MarketLine> oldMarketLines;
    /**
     * Read only by updateAllExpandState; onBindViewHolder derives its own details from
     * marketLines.
     */
    public List<BetTypeDetail> betTypeDetails;

    /**
     * Starts with empty collections; selectedItems and betTypeDetails share the immutable
     * EmptyList, so they must be replaced rather than added to.
     */
    public MarketLineAdapter() {
        List emptyList = EmptyList.INSTANCE;
        this.marketLines = new ArrayList();
        this.selectedItems = emptyList;
        this.collapsedItems = new LinkedHashMap();
        this.oldMarketLines = new ArrayList();
        this.betTypeDetails = emptyList;
    }

    /**
     * Throws if selectPeriodsItem is unset, and throws ClassCastException if it is some other
     * FixturesBindingBase.
     */
    @Override
    public void onPlaceBet(Event event, int marketlineId, WagerSelectionInfo wagerSelection, JalveDorSelectedDetails selectedDetails, int marketId, int periodId) {
        FixturesBindingBase fixturesBindingBase = this.selectPeriodsItem;
        if (fixturesBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectPeriodsItem");
            throw null;
        }
        ((SoccerSportDetailsFragment) fixturesBindingBase).selectWager(marketlineId, selectedDetails, event, wagerSelection);
    }

    @Override
    public void onFinished() {
        FixturesBindingBase fixturesBindingBase = this.selectPeriodsItem;
        if (fixturesBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectPeriodsItem");
            throw null;
        }
        ((SoccerSportDetailsFragment) fixturesBindingBase).refreshBetState();
        // Every row is refreshed, not just the one that was tapped.
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public long getItemId(int i) {
        // Uses the market line id, widened to long, as the row id.
        return this.marketLines.get(i).getMarketlineId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EventMarketViewHolder eventMarketViewHolder = (EventMarketViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(eventMarketViewHolder, "holder");
        List<MarketLine> list = this.marketLines;
        // Details are rebuilt from the whole list on every bind and read at the same index, so
        // toBetTypeDetails must return one entry per market line, in the same order.
        List<BetTypeDetail> detailList = SbkUtils.toBetTypeDetails(list);
        MarketLine marketLine = list.get(i);
        BetTypeDetail betTypeDetail = detailList.get(i);
        Intrinsics.checkNotNullParameter(marketLine, "marketLine");
        Intrinsics.checkNotNullParameter(betTypeDetail, "betTypeDetail");
        Views.hide(eventMarketViewHolder.teamNameInfo);
        Views.hide(eventMarketViewHolder.specialLayout);
        RecyclerView recyclerView = eventMarketViewHolder.marketDetails;
        Views.show(recyclerView);
        String betTypeName = OddsFormatter.formatBetTypeLabelDefault(OddsFormatter.INSTANCE, null, null, marketLine.getBetTypeName(), marketLine.getBetTypeId(), 11);
        eventMarketViewHolder.categoryText.setText(betTypeName);
        // A placeholder that is replaced further down once the selections are known.
        eventMarketViewHolder.marketBinder = new WagerSelectionAdapter();
        // The holder was created with this adapter in onCreateViewHolder, so this normally refers
        // to the same instance.
        MarketLineAdapter marketLineAdapter = eventMarketViewHolder.adapter;
        // Previous version of this market line, if any
        Iterator<MarketLine> it = marketLineAdapter.oldMarketLines.iterator();
        Object obj;
        // Linear search for the first old line with the same bet type id and market line id; obj
        // stays null if none matches.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            MarketLine oldLine = (MarketLine) obj;
            if (oldLine.getBetTypeId() == marketLine.getBetTypeId() && oldLine.getMarketlineId() == marketLine.getMarketlineId()) {
                break;
            }
        }
        MarketLine oldMarketLine = (MarketLine) obj;
        List<Integer> collapsedBetTypes = marketLineAdapter.collapsedItems.get(Integer.valueOf(marketLineAdapter.tabPosition));
        // A missing tab entry counts as expanded.
        boolean containsBetType = collapsedBetTypes == null ? false : SbkUtils.containsBetType(collapsedBetTypes, betTypeDetail);

        Views.showIf(eventMarketViewHolder.marketDetailsLayout, !containsBetType);
        // Collapsed rows show the icon rotated 180 degrees; expanded rows reset it to zero.
        eventMarketViewHolder.collapseIcon.setRotation(containsBetType ? 180.0f : -0.0f);
        int betTypeId = marketLine.getBetTypeId();
        // Selection id ranges for bet types 47 to 54
        List<Integer> selectionIds = betTypeId != 47 ? betTypeId != 48 ? betTypeId != 49 ? betTypeId != 50 ? betTypeId != 51 ? betTypeId != 52 ? betTypeId != 53 ? betTypeId != 54 ? EmptyList.INSTANCE : CollectionsKt.toList(new IntRange(184, 185)) : CollectionsKt.toList(new IntRange(181, 183)) : CollectionsKt.toList(new IntRange(178, 180)) : CollectionsKt.toList(new IntRange(175, 177)) : CollectionsKt.toList(new IntRange(172, 174)) : CollectionsKt.toList(new IntRange(169, 171)) : CollectionsKt.toList(new IntRange(166, 168)) : CollectionsKt.toList(new IntRange(156, 165));
        ArrayList<WagerSelection> filteredSelections = new ArrayList<>();
        for (WagerSelection wagerSelection : marketLine.getWagerSelections()) {
            if (WagerHelpers.containsSelection(wagerSelection, selectionIds)) {
                filteredSelections.add(wagerSelection);
            }
        }
        List<WagerSelection> selections = CollectionsKt.sortedWith(filteredSelections, new app.velderio.ui.RecordComparator(7));
        // Without a matching old line, the nested adapter gets an empty old list.
        List<WagerSelection> oldSelections = EmptyList.INSTANCE;
        if (oldMarketLine != null) {
            List<WagerSelection> oldWagerSelections = oldMarketLine.getWagerSelections();
            if (oldWagerSelections != null) {
                ArrayList<WagerSelection> filteredOldSelections = new ArrayList<>();
                for (WagerSelection wagerSelection : oldWagerSelections) {
                    if (WagerHelpers.containsSelection(wagerSelection, selectionIds)) {
                        filteredOldSelections.add(wagerSelection);
                    }
                }
                oldSelections = CollectionsKt.sortedWith(filteredOldSelections, new app.velderio.ui.RecordComparator(8));
            }
        }
        int periodId = marketLine.getPeriodId();
        int betTypeId2 = marketLine.getBetTypeId();
        WagerSelectionAdapter wagerSelectionAdapter = new WagerSelectionAdapter(periodId, marketLineAdapter.marketId, betTypeId2, marketLine.getMarketlineId(), selections, marketLineAdapter.selectedItems, oldSelections);
        wagerSelectionAdapter.listener = marketLineAdapter;
        eventMarketViewHolder.marketBinder = wagerSelectionAdapter;
        if (wagerSelectionAdapter != null) {
            recyclerView.getContext();
            // A new vertical layout manager is set on every bind, replacing whatever the recycled
            // view held.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            WagerSelectionAdapter currentAdapter = eventMarketViewHolder.marketBinder;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("multiDetailedAdapter");
                throw null;
            }
            recyclerView.setAdapter(currentAdapter);
        }
        // The header click carries the freshly built detail list and this row's position.
        eventMarketViewHolder.marketHeader.setOnClickListener(new DispatchClickListener(this, detailList, i, 4));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = CommonUtils2.inflateView(viewGroup, "parent", R.layout.n8sbk_item_markets, null);
        // Rows fill the parent's width and wrap their content height.
        inflateView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EventMarketViewHolder(this, inflateView);
    }

    /**
     * The lists and map are stored as given rather than copied, so later changes by the caller
     * show up on the next bind; selectedItems is not null-checked.
     */
    public MarketLineAdapter(List<MarketLine> marketLineList, List<BetTypeDetail> betTypeDetail, ArrayList<WagerSelection> selectedItems, int marketId, Map<Integer, ? extends List<Integer>> collapsedItems, List<MarketLine> oldMarketLineList, int tabPosition) {
        Intrinsics.checkNotNullParameter(marketLineList, "marketLineList");
        Intrinsics.checkNotNullParameter(betTypeDetail, "betTypeDetail");
        Intrinsics.checkNotNullParameter(collapsedItems, "collapsedItems");
        Intrinsics.checkNotNullParameter(oldMarketLineList, "oldMarketLineList");
        this.marketLines = marketLineList;
        this.betTypeDetails = betTypeDetail;
        this.selectedItems = selectedItems;
        this.marketId = marketId;
        this.collapsedItems = collapsedItems;
        this.oldMarketLines = oldMarketLineList;
        this.tabPosition = tabPosition;
    }

    @Override
    public int getItemCount() {
        return this.marketLines.size();
    }

    public final void updateAllExpandState(boolean z) {
        FixturesBindingBase fixturesBindingBase = this.selectPeriodsItem;
        // With no host set, this does nothing at all, unlike toggleExpandState, which throws.
        if (fixturesBindingBase != null) {
            FixturesBindingBase bindingBase = this.selectPeriodsItem;
            if (bindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectPeriodsItem");
                throw null;
            }
            List<BetTypeDetail> list = this.betTypeDetails;
            int i = this.tabPosition;
            // The flag is passed to collapseExpandAll together with the current map, tab and bet
            // type details; the result replaces the map before it is saved to the fragment.
            this.collapsedItems = SbkUtils.collapseExpandAll(z, this.collapsedItems, i, list);
            ((SoccerSportDetailsFragment) bindingBase).updateCollapsedState(i, this.collapsedItems);
            notifyDataSetChanged();
        }
    }

    /**
     * If anything in the update throws, including a missing selectPeriodsItem, the failure is
     * swallowed and the collapse state may then be replaced without being saved.
     */
    public final void toggleExpandState(BetTypeDetail betTypeDetail) {
        int i = this.tabPosition;
        try {
            // Click feedback comes before the state change, so it fires even when the update then
            // fails.
            UiHelper.performClickFeedback();
            this.collapsedItems = SbkUtils.collapseExpandSingle(this.collapsedItems, i, betTypeDetail);
            FixturesBindingBase fixturesBindingBase = this.selectPeriodsItem;
            if (fixturesBindingBase != null) {
                ((SoccerSportDetailsFragment) fixturesBindingBase).updateCollapsedState(i, this.collapsedItems);
                notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selectPeriodsItem");
                throw null;
            }
        } catch (Exception unused) {
        }
    }
}
