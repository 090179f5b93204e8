/*
 * RecyclerView adapter that shows one row for each BetTypeDetail in betTypeItems. Binding a row
 * keeps the market lines, current and old, whose bet type and period match the row, and reads the
 * collapse state from collapsedItems under the current eventId. It then fills either one selection
 * list, for ids in singleMarketIds, or three columns split by the group id lists, each with a
 * nested adapter that reports back to this adapter. Bet callbacks and collapse actions are
 * forwarded to host, cast to SoccerSportDetailsFragment, and then every row is rebound. onFinished
 * and onPlaceBet throw when host has not been assigned.
 */
package app.jalvedor;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jalvedor.net.CommonUtils2;
import app.lobby.events.WagerHelpers;
import app.sbk.util.SbkUtils;
import app.velderio.ui.JalveDorCallback;
import app.velderio.ui.JalveDorListener;
import app.velderio.ui.WagerAdapter;
import app.velderio.ui.WagerSelectionAdapter;
import app.ui.click.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import app.util.UiHelper;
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

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.sbk.util2.OddsFormatter;
import kotlin.Pair;
import app.util.Views;

public final class MarketsAdapter3 extends RecyclerView.Adapter implements JalveDorCallback, JalveDorListener {
   /**
    * Must be assigned before any callback runs; every use casts it to SoccerSportDetailsFragment,
    * so another CorrectScoreHost implementation fails with ClassCastException.
    */
   public CorrectScoreHost host;
   /**
    * Earlier market lines; their selections are filtered by the same bet type, period and group
    * rules and are passed to each nested adapter next to the current selections.
    */
   public List oldMarketLines;
   public List marketLines;
   /**
    * Maps an event id to the list of collapsed bet types; toggleBetType and setAllCollapsed
    * replace the whole map with the one SbkUtils returns.
    */
   public Map collapsedItems;
   public int sportId;
   public int eventId;
   public List betTypeItems;
   /**
    * Passed by reference to every nested adapter built during bind.
    */
   public List selectedWagers;
   // Bet types whose selections are shown in one list instead of three groups
   public final List singleMarketIds;
   /**
    * Maps bet type 62 to selection ids 227 and 237; in single-list rows, only selections with
    * these ids are shown.
    */
   public final Map betTypeSelections;
   public final OddsFormatter sharedOptions;
   /**
    * Selection ids for the first column; each selection is tested against every group list on its
    * own, so placement depends only on these lists.
    */
   public final List group1Ids;
   public final List group2Ids;
   public final List group3Ids;

   public MarketsAdapter3() {
      this.collapsedItems = new LinkedHashMap();
      this.marketLines = new ArrayList();
      this.oldMarketLines = new ArrayList();
      this.betTypeItems = EmptyList.INSTANCE;
      // Both fields start as the same empty list until the full constructor replaces them.
      this.selectedWagers = this.betTypeItems;
      Integer singleId = 62;
      this.singleMarketIds = kotlin.collections.CollectionsKt.listOf(singleId);
      List selectionIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{227, 237});
      this.betTypeSelections = MapsKt.mapOf(new Pair(singleId, selectionIds));
      this.sharedOptions = OddsFormatter.INSTANCE;
      this.group1Ids = kotlin.collections.CollectionsKt.listOf(new Integer[]{17, 22, 23, 27, 28, 29, 32, 33, 34, 35, 37, 614, 619, 620, 624,
            625, 626, 629, 630, 631, 632});
      this.group2Ids = kotlin.collections.CollectionsKt.listOf(new Integer[]{12, 18, 24, 30, 36, 439, 609, 615, 621, 627, 633, 634});
      this.group3Ids = kotlin.collections.CollectionsKt.listOf(new Integer[]{13, 14, 15, 16, 19, 20, 21, 25, 26, 31, 38, 610, 611, 612, 613,
            616, 617, 618, 622, 623, 628});
   }

   /**
    * Calls this() first so the id lists, the selection map and the formatter are set, then
    * overwrites the row state; the null checks do not cover selectedWagers.
    */
   public MarketsAdapter3(List marketLineList, List betTypeItems, ArrayList selectedWagers, int sportId, Map collapsedItems, List oldMarketLineList, int eventId) {
      this();
      Intrinsics.checkNotNullParameter(marketLineList, "marketLineList");
      Intrinsics.checkNotNullParameter(betTypeItems, "betTypeItems");
      Intrinsics.checkNotNullParameter(collapsedItems, "collapsedItems");
      Intrinsics.checkNotNullParameter(oldMarketLineList, "oldMarketLineList");
      this.marketLines = marketLineList;
      this.betTypeItems = betTypeItems;
      this.selectedWagers = selectedWagers;
      this.sportId = sportId;
      this.collapsedItems = collapsedItems;
      this.oldMarketLines = oldMarketLineList;
      this.eventId = eventId;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflates the row layout with the parent list as the inflation parent.
      View view = CommonUtils2.inflateView(parent, "parent", R.layout.n8sbk_item_markets, null);
      // Match parent width and wrap content height, so each market row spans the list
      // and is as tall as its rows.
      view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      // The holder keeps this adapter, and onBindViewHolder reads all state through
      // holder.adapter.
      return new MarketItemViewHolder(this, view);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      MarketItemViewHolder holder = (MarketItemViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The row index selects from betTypeItems, so getItemCount and binding both follow that
      // list.
      BetTypeDetail detail = (BetTypeDetail) this.betTypeItems.get(position);
      Intrinsics.checkNotNullParameter(detail, "betDetail");
      int betTypeId = detail.getBetTypeId();
      int periodId = detail.getPeriodId();
      MarketsAdapter3 owner = holder.adapter;
      // Keeps only lines that match both betTypeId and periodId; a line for the same bet type in
      // another period belongs to a different row.
      ArrayList filterList = new ArrayList();
      for (Object item : owner.marketLines) {
         MarketLine line = (MarketLine) item;
         if (line.getBetTypeId() == betTypeId && line.getPeriodId() == periodId) {
            filterList.add(item);
         }
      }
      // Collapse state is looked up under the adapter's eventId; an event with no entry shows
      // every row expanded.
      List collapsedList = (List) owner.collapsedItems.get(owner.eventId);
      boolean collapsed;
      if (collapsedList != null) {
         collapsed = SbkUtils.containsBetType(collapsedList, detail);
      } else {
         collapsed = false;
      }
      Views.showIf(holder.detailsView, !collapsed);
      // The arrow turns 180 degrees when collapsed and goes back to 0 when expanded, so a reused
      // holder never keeps an old rotation.
      holder.arrowIcon.setRotation(collapsed ? 180.0F : -0.0F);
      // With no matching lines, only the collapse state, the arrow and the click listener are
      // updated; the nested lists keep whatever the holder showed before.
      if (!filterList.isEmpty()) {
         ArrayList filterOldMLineList = new ArrayList();
         for (Object item : owner.oldMarketLines) {
            MarketLine line = (MarketLine) item;
            if (line.getBetTypeId() == betTypeId && line.getPeriodId() == periodId) {
               filterOldMLineList.add(item);
            }
         }
         Views.hide(holder.headerView);
         List singleMarketIds = owner.singleMarketIds;
         RecyclerView recycler = holder.recycler;
         // Single-list bet types show the one list and hide the separator; all others do the
         // reverse.
         Views.showIf(recycler, singleMarketIds.contains(betTypeId));
         Views.showIf(holder.separatorView, !singleMarketIds.contains(betTypeId));
         // Built from the holder's current category text plus the period name, bet type name and
         // id of this row.
         String title = OddsFormatter.formatBetTypeLabelDefault(OddsFormatter.INSTANCE, holder.categoryText.getText().toString(),
               detail.getPeriodName(), detail.getBetTypeName(), detail.getBetTypeId(), 8);
         holder.titleText.setText(title);
         if (!singleMarketIds.contains(betTypeId)) {
            // Flattens the selections of every matching line into one list before the lines are
            // split into columns.
            ArrayList selections = new ArrayList();
            for (Object item : filterList) {
               CollectionsKt.addAll(selections, ((MarketLine) item).getWagerSelections());
            }
            List group1Ids = owner.group1Ids;
            ArrayList groupLine1 = new ArrayList();
            for (Object item : selections) {
               if (WagerHelpers.containsSelection((WagerSelection) item, group1Ids)) {
                  groupLine1.add(item);
               }
            }
            // The current columns go through CommonUtils2.filterList, each with its own first
            // argument (27, 28, 29); the old-selection columns below are only split by group ids.
            List filterGrpLine1 = CommonUtils2.filterList(27, groupLine1);
            List group2Ids = owner.group2Ids;
            ArrayList groupLine2 = new ArrayList();
            for (Object item : selections) {
               if (WagerHelpers.containsSelection((WagerSelection) item, group2Ids)) {
                  groupLine2.add(item);
               }
            }
            List filterGrpLine2 = CommonUtils2.filterList(28, groupLine2);
            List group3Ids = owner.group3Ids;
            ArrayList groupLine3 = new ArrayList();
            for (Object item : selections) {
               if (WagerHelpers.containsSelection((WagerSelection) item, group3Ids)) {
                  groupLine3.add(item);
               }
            }
            List filterGrpLine3 = CommonUtils2.filterList(29, groupLine3);
            ArrayList oldSelections = new ArrayList();
            for (Object item : filterOldMLineList) {
               CollectionsKt.addAll(oldSelections, ((MarketLine) item).getWagerSelections());
            }
            ArrayList oldG1 = new ArrayList();
            for (Object item : oldSelections) {
               if (WagerHelpers.containsSelection((WagerSelection) item, group1Ids)) {
                  oldG1.add(item);
               }
            }
            ArrayList oldG2 = new ArrayList();
            for (Object item : oldSelections) {
               if (WagerHelpers.containsSelection((WagerSelection) item, group2Ids)) {
                  oldG2.add(item);
               }
            }
            ArrayList oldG3 = new ArrayList();
            for (Object item : oldSelections) {
               if (WagerHelpers.containsSelection((WagerSelection) item, group3Ids)) {
                  oldG3.add(item);
               }
            }
            // Each column gets a WagerAdapter only when its filtered list has entries.
            WagerAdapter group1Adapter = null;
            WagerAdapter group2Adapter = null;
            WagerAdapter group3Adapter = null;
            // An empty column gets no adapter. Its RecyclerView is then cleared, so nothing from an
            // earlier bind of this holder is shown.
            if (!filterGrpLine1.isEmpty()) {
               group1Adapter = new WagerAdapter(filterGrpLine1, periodId, betTypeId, owner.sportId, owner.selectedWagers, oldG1, 0);
            } else {
               holder.group1Recycler.setAdapter(null);
            }
            if (!filterGrpLine2.isEmpty()) {
               group2Adapter = new WagerAdapter(filterGrpLine2, periodId, betTypeId, owner.sportId, owner.selectedWagers, oldG2, 0);
            } else {
               holder.group2Recycler.setAdapter(null);
            }
            if (!filterGrpLine3.isEmpty()) {
               group3Adapter = new WagerAdapter(filterGrpLine3, periodId, betTypeId, owner.sportId, owner.selectedWagers, oldG3, 0);
            } else {
               holder.group3Recycler.setAdapter(null);
            }
            // Registers this adapter as the callback target of each nested adapter that was
            // created.
            if (group1Adapter != null) {
               group1Adapter.selectSoccerEvent = owner;
            }
            if (group2Adapter != null) {
               group2Adapter.selectSoccerEvent = owner;
            }
            if (group3Adapter != null) {
               group3Adapter.selectSoccerEvent = owner;
            }
            if (group1Adapter != null) {
               RecyclerView group1Recycler = holder.group1Recycler;
               group1Recycler.getContext();
               // A new vertical, non-reversed LinearLayoutManager is set on every bind before the
               // adapter is attached.
               group1Recycler.setLayoutManager(new LinearLayoutManager(group1Recycler.getContext(), LinearLayoutManager.VERTICAL, false));
               group1Recycler.setAdapter(group1Adapter);
            }
            if (group2Adapter != null) {
               RecyclerView group2Recycler = holder.group2Recycler;
               group2Recycler.getContext();
               group2Recycler.setLayoutManager(new LinearLayoutManager(group2Recycler.getContext(), LinearLayoutManager.VERTICAL, false));
               group2Recycler.setAdapter(group2Adapter);
            }
            if (group3Adapter != null) {
               RecyclerView group3Recycler = holder.group3Recycler;
               group3Recycler.getContext();
               group3Recycler.setLayoutManager(new LinearLayoutManager(group3Recycler.getContext(), LinearLayoutManager.VERTICAL, false));
               group3Recycler.setAdapter(group3Adapter);
            }
         } else {
            // A bet type in singleMarketIds without an entry in betTypeSelections gets an empty id
            // list, so nothing matches and the list is cleared.
            List betType = (List) owner.betTypeSelections.get(betTypeId);
            if (betType == null) {
               betType = EmptyList.INSTANCE;
            }
            ArrayList selections = new ArrayList();
            // Selections of the matching current and old lines are gathered the same way as for
            // the column layout.
            for (Object item : filterList) {
               CollectionsKt.addAll(selections, ((MarketLine) item).getWagerSelections());
            }
            ArrayList oldSelections = new ArrayList();
            for (Object item : filterOldMLineList) {
               CollectionsKt.addAll(oldSelections, ((MarketLine) item).getWagerSelections());
            }
            ArrayList matching = new ArrayList();
            for (Object item : selections) {
               if (WagerHelpers.containsSelection((WagerSelection) item, betType)) {
                  matching.add(item);
               }
            }
            // Current matches are passed through filterList with 26; the old matches are kept
            // unfiltered.
            List topG2 = CommonUtils2.filterList(26, matching);
            ArrayList topG2Data = new ArrayList();
            for (Object item : oldSelections) {
               if (WagerHelpers.containsSelection((WagerSelection) item, betType)) {
                  topG2Data.add(item);
               }
            }
            // The list is cleared when nothing matches, the same as an empty column.
            if (!topG2.isEmpty()) {
               owner.sharedOptions.getClass();
               WagerSelectionAdapter positionAdapter = new WagerSelectionAdapter(periodId, owner.sportId, betTypeId,
                     detail.getMarketlineId(), topG2, owner.selectedWagers, topG2Data);
               // The adapter registers itself as the nested list's listener.
               positionAdapter.listener = owner;
               recycler.getContext();
               recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.VERTICAL, false));
               recycler.setAdapter(positionAdapter);
            } else {
               recycler.setAdapter(null);
            }
         }
      }
      // A new listener is set on every bind and captures this row's position as it was at bind
      // time.
      holder.toggleView.setOnClickListener(new ClickDispatcher(this, position, 21));
   }

   @Override
   public final long getItemId(int position) {
      // Reads marketLines at the row index, so it expects marketLines to have at least as many
      // entries as betTypeItems.
      return ((MarketLine) marketLines.get(position)).getMarketlineId();
   }

   @Override
   public final int getItemCount() {
      return betTypeItems.size();
   }

   /**
    * Gives click feedback, replaces collapsedItems with the map in which this bet type's state is
    * switched, pushes it to host and rebinds every row. Any exception is caught and dropped;
    * because the map is assigned before the host check, a missing host leaves collapsedItems
    * changed while the host and rows are not updated.
    */
   public final void toggleBetType(BetTypeDetail betTypeDetail) {
      int eventId = this.eventId;

      try {
         UiHelper.performClickFeedback();
         Map updated = collapsedItems = SbkUtils.collapseExpandSingle(collapsedItems, eventId, betTypeDetail);
         CorrectScoreHost host = this.host;
         if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedSCorrectScore");
            throw null;
         }

         ((SoccerSportDetailsFragment) host).updateCollapsedState(eventId, updated);
         refreshItems();
      } catch (Exception e) {
      }

   }

   /**
    * Collapses or expands every bet type in betTypeItems at once. With no host it returns before
    * changing any state; otherwise it runs the same update, push and rebind steps as
    * toggleBetType.
    */
   public final void setAllCollapsed(boolean isExpand) {
      int eventId = this.eventId;
      if (this.host == null) {
         return;
      }

      try {
         Map updated = collapsedItems = SbkUtils.collapseExpandAll(isExpand, collapsedItems, eventId, betTypeItems);
         CorrectScoreHost host = this.host;
         if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedSCorrectScore");
            throw null;
         }

         ((SoccerSportDetailsFragment) host).updateCollapsedState(eventId, updated);
         refreshItems();
      } catch (Exception e) {
      }

   }

   @Override
   public final void onFinished() {
      CorrectScoreHost host = this.host;
      if (host == null) {
         Intrinsics.throwUninitializedPropertyAccessException("selectedSCorrectScore");
         throw null;
      }

      ((SoccerSportDetailsFragment) host).refreshBetState();
      this.refreshItems();
   }

   public final void refreshItems() {
      // Marks every row as changed without structural moves; with zero items nothing is rebound.
      this.notifyItemRangeChanged(0, this.getItemCount());
   }

   @Override
   public final void onPlaceBet(Event event, int betTypeId, WagerSelectionInfo wagerType, JalveDorSelectedDetails details, int marketId, int status) {
      CorrectScoreHost host = this.host;
      if (host == null) {
         Intrinsics.throwUninitializedPropertyAccessException("selectedSCorrectScore");
         throw null;
      }

      ((SoccerSportDetailsFragment) host).selectWager(betTypeId, details, event, wagerType);
   }
}
