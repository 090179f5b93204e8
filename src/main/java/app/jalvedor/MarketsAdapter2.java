/*
 * Lists a match's bet types as collapsible market sections, one row per BetTypeDetail, and each
 * row builds its own nested list of odds. Binding a row filters the current and previous market
 * lines by the row's bet type and period, applies the collapse state stored for the current tab,
 * and then picks a layout by bet type. The layout is either three correct score columns, a plain
 * list of market lines with an optional team header, or a list of selections limited to fixed
 * selection ids. Bet selection, bet completion and collapse changes are forwarded to the attached
 * cornerListener, and every row is rebound afterwards.
 */
package app.jalvedor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastManager;
import app.util.AppConfig;
import app.util.UiHelper;
import analytics.AppHelper;
import app.jalvedor.net.CommonUtils2;
import app.ui.click.ClickDispatcher;
import app.velderio.ui.JalveDorCallback;
import app.velderio.ui.MarketDetailAdapter;
import app.velderio.ui.WagerAdapter;
import app.sbk.util.SbkUtils;
import app.lobby.events.WagerHelpers;

import com.bumptech.glide.request.RequestOptions;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.BetTypeDetail;
import com.n8.sbk.model.sbkmodel.im.CorrectScoreIdsModel;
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
import java.util.NoSuchElementException;

import app.util.Views;
import app.sbk.util2.OddsFormatter;

/**
 * Each nested WagerAdapter receives this adapter through selectSoccerEvent, and each nested
 * MarketDetailAdapter receives it through tag.
 */
public final class MarketsAdapter2 extends RecyclerView.Adapter implements JalveDorCallback {

    /**
     * Display mode, passed unchanged to every nested adapter this class builds.
     */
    public int displayMode;

    /**
     * Index of the current tab. It is the key into collapsedItems and the tab number sent to the
     * fragment on collapse changes.
     */
    public int selectedPosition;
    /**
     * Target for selections and collapse changes. Every use casts it to
     * SoccerSportDetailsFragment.
     */
    public JalveDorManager cornerListener;

    /**
     * Maps a bet type id to the three selection ids used to split correct score selections into
     * columns. Each id in summaryBetTypeIds needs an entry here, or binding that row throws
     * NoSuchElementException.
     */
    public final Map correctScoreModels;
    /**
     * All current market lines. Each row keeps only those that match its bet type and period.
     */
    public List marketLines = new ArrayList<>();
    /**
     * Maps a tab index to the list of bet types collapsed in that tab. Collapse actions replace
     * the whole map with the one SbkUtils returns.
     */
    public Map collapsedItems = new LinkedHashMap<>();
    /**
     * One row per entry, since getItemCount returns its size.
     */
    public List betTypeItems = kotlin.collections.CollectionsKt.emptyList();
    /**
     * Starts as the same empty list as betTypeItems until the full constructor replaces it. Every
     * nested adapter receives it, and the team header reads only its first event.
     */
    public List events = betTypeItems;
    /**
     * Market lines from before the latest update. They are filtered the same way as marketLines
     * and handed to each nested adapter next to the current selections.
     */
    public List oldMarketLineList = new ArrayList<>();

    /**
     * Delegates to the no-argument constructor first, so the bet type id tables are built before
     * these fields are overwritten. Four of the lists are checked for null, and events is stored
     * as given.
     */
    public MarketsAdapter2(List marketLineList, List betTypeItems, ArrayList events, int displayMode, Map collapsedItems, List oldMarketLineList, int selectedPosition) {
        this();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marketLineList, "marketLineList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betTypeItems, "betTypeItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(collapsedItems, "collapsedItems");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldMarketLineList, "oldMarketLineList");
        this.marketLines = marketLineList;
        this.betTypeItems = betTypeItems;
        this.events = events;
        this.displayMode = displayMode;
        this.collapsedItems = collapsedItems;
        this.oldMarketLineList = oldMarketLineList;
        this.selectedPosition = selectedPosition;
    }

    /**
     * Forwards a selection to the fragment as selectWager(position, eventData, event,
     * selectedWager). betTypeId and periodId are not passed on.
     */
    @Override
    public void onPlaceBet(Event event, int position, WagerSelectionInfo selectedWager, JalveDorSelectedDetails eventData, int betTypeId, int periodId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        // A null cornerListener ends in the Intrinsics.throwUninitializedPropertyAccessException call followed by throw null, so the fragment
        // must be attached before any item is clicked.
        JalveDorManager listener = this.cornerListener;
        // The listener is cast to SoccerSportDetailsFragment, so any other JalveDorManager
        // implementation fails here with a ClassCastException.
        if (listener != null) {
            ((SoccerSportDetailsFragment) listener).selectWager(position, eventData, event, selectedWager);
            return;
        }

        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectCornerItem");
        throw null;

    }


    /**
     * Bet types whose rows show the team name layout. Names and logos are filled only inside the
     * plain branch, so a header id also has to be in plainBetTypeIds to get them, as id 1 is.
     */
    public final List headerBetTypeIds;

    /**
     * Bet types drawn as correct score columns. The markets list is hidden for them.
     */
    public final List summaryBetTypeIds;

    /**
     * Bet types shown through a nested MarketDetailAdapter of whole market lines.
     */
    public final List plainBetTypeIds;
    /**
     * Bet types shown as a flat list of selections limited by detailedWagerIds. A type in none of
     * the three lists gets no new nested adapter.
     */
    public final List multiDetailedBetTypeIds;

    /**
     * Each key in multiDetailedBetTypeIds needs an entry here, or binding that row throws
     * NoSuchElementException.
     */
    public final Map detailedWagerIds;

    /**
     * Builds the fixed bet type tables. IntRange bounds are inclusive, so type 8 gets ids 43, 44
     * and 45, and type 9 gets the nine ids 46 through 54.
     */
    public MarketsAdapter2() {
        headerBetTypeIds = kotlin.collections.CollectionsKt.listOf(1);
        summaryBetTypeIds = kotlin.collections.CollectionsKt.listOf(6);
        plainBetTypeIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 2, 3, 5, 7});
        multiDetailedBetTypeIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{8, 9});

        // Bet type id -> selection ids shown for that multi detailed market
        detailedWagerIds = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{
                new kotlin.Pair(8, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(43, 45))),
                new kotlin.Pair(9, kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(46, 54)))});

        // Only bet type 6 has correct score ids, matching summaryBetTypeIds.
        CorrectScoreIdsModel correctScoreIDs = new CorrectScoreIdsModel(17, 12, 13);
        correctScoreModels = kotlin.collections.MapsKt.mapOf(new kotlin.Pair(6, correctScoreIDs));
    }

    /**
     * viewType is ignored, so every row inflates the same markets layout. The holder keeps a
     * reference to this adapter, which onBindViewHolder reads back through holder.adapter.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = CommonUtils2.inflateView(parent, "parent", R.layout.n8sbk_item_markets, null);
        // The row matches the parent's width and wraps its content height.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MarketDetailViewHolder(this, inflate);
    }

    /**
     * Asks the fragment to refresh its bet state and then rebinds every row. With no listener
     * attached it throws, as onPlaceBet does.
     */
    @Override
    public final void onFinished() {
        JalveDorManager listener = this.cornerListener;
        if (listener != null) {
            ((SoccerSportDetailsFragment) listener).refreshBetState();
            refreshItems();
            return;
        }

        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectCornerItem");
        throw null;
    }

    @Override
    public final int getItemCount() {
        return this.betTypeItems.size();
    }

    /**
     * Each bind rebuilds the row's content from scratch. New filtered lists, nested adapters and
     * layout managers are created every time, so a full refresh makes one nested adapter per
     * visible row, or up to three for a correct score row.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        float expandIcon;
        MarketDetailViewHolder holder = (MarketDetailViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");

        final BetTypeDetail betDetail = (BetTypeDetail) this.betTypeItems.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(betDetail, "betDetail");
        final int groupId = betDetail.getBetTypeId(); // BetType
        final int childId = betDetail.getPeriodId();
        MarketsAdapter2 adapter = holder.adapter;
        Iterable list = adapter.marketLines;


        // Keeps the lines whose bet type and period both match. For example, a row for bet type 1
        // in period 2 drops a type 1 line of period 1.
        final ArrayList betDetailItems = new ArrayList<>();
        for (Object item : list) {
            MarketLine element = (MarketLine) item;
            if (element.getBetTypeId() == groupId && element.getPeriodId() == childId) {
                betDetailItems.add(item);
            }
        }

        // A tab with no entry in collapsedItems leaves every row open.
        List collapsedItem = (List) adapter.collapsedItems.get(adapter.selectedPosition);
        // True when this bet type is in the tab's collapsed list. In that case marketDetailsLayout
        // is hidden and the icon is rotated 180 degrees; otherwise the layout is shown at rotation
        // 0.
        final boolean isExpand = collapsedItem != null ? SbkUtils.containsBetType(collapsedItem, betDetail) : false;


        View containerCollapse = holder.collapseIcon;
        Views.showIf(holder.marketDetailsLayout, !isExpand);
        containerCollapse.setRotation(expandIcon = isExpand ? 180.0F : -0.0F);

        // With no matching market line, only the collapse state above and the header click
        // listener below are applied. Section visibility and nested lists keep whatever the reused
        // view showed before.
        if (!betDetailItems.isEmpty()) {
            // Old lines go through the same bet type and period filter, so each nested adapter
            // sees the previous state of exactly its own lines.
            final ArrayList oldBetDetailItems = new ArrayList<>();
            for (Object item : adapter.oldMarketLineList) {
                MarketLine element = (MarketLine) item;
                if (element.getBetTypeId() == groupId && element.getPeriodId() == childId) {
                    oldBetDetailItems.add(item);
                }
            }


            // Visibility of the header, the correct score section and the markets list is set from
            // the id tables on every bind, because holders are reused across bet types.
            Views.showIf(holder.teamNameLayout, adapter.headerBetTypeIds.contains(Integer.valueOf(groupId)));
            Views.showIf(holder.specialLayout, adapter.summaryBetTypeIds.contains(Integer.valueOf(groupId)));
            RecyclerView containerMarkets = holder.marketDetails;
            Views.showIf(containerMarkets, !adapter.summaryBetTypeIds.contains(Integer.valueOf(groupId)));
            OddsFormatter formatter = OddsFormatter.INSTANCE;
            TextView betDetailsText = holder.marketCategory;
            TextView teamAwayName = holder.awayTeamName;

            if (adapter.summaryBetTypeIds.contains(Integer.valueOf(groupId))) {
                CorrectScoreIdsModel scoreIDs = (CorrectScoreIdsModel) adapter.correctScoreModels.get(Integer.valueOf(groupId));
                // Reached only when summaryBetTypeIds and correctScoreModels fall out of step.
                if (scoreIDs == null) {
                    throw new NoSuchElementException("Correct Score wagerIDs is null");
                } else if (!betDetailItems.isEmpty()) {
                    // Correct score selections are split into greater / equal / lesser columns
                    final ArrayList allWagers = new ArrayList<>();
                    // Flattens every selection of the matching lines into one list before
                    // splitting it by selection id.
                    for (Object item : betDetailItems) {
                        MarketLine element = (MarketLine) item;
                        kotlin.collections.CollectionsKt.addAll(allWagers, element.getWagerSelections());
                    }

                    // A selection whose id matches none of the three correct score ids is left out
                    // of every column.
                    final ArrayList greaterWagers = new ArrayList<>();
                    for (Object item : allWagers) {
                        WagerSelection element = (WagerSelection) item;
                        if (element.getSelectionId() == scoreIDs.getGreaterID()) {
                            greaterWagers.add(item);
                        }
                    }

                    final ArrayList equalWagers = new ArrayList<>();
                    for (Object item : allWagers) {
                        WagerSelection element = (WagerSelection) item;
                        if (element.getSelectionId() == scoreIDs.getEqualID()) {
                            equalWagers.add(item);
                        }
                    }

                    final ArrayList lesserWagers = new ArrayList<>();
                    for (Object item : allWagers) {
                        WagerSelection element = (WagerSelection) item;
                        if (element.getSelectionId() == scoreIDs.getLesserID()) {
                            lesserWagers.add(item);
                        }
                    }


                    // The previous lines are split the same way, so each column receives the old
                    // selections for its own selection id.
                    final ArrayList oldWagers = new ArrayList<>();
                    for (Object item : oldBetDetailItems) {
                        MarketLine element = (MarketLine) item;
                        kotlin.collections.CollectionsKt.addAll(oldWagers, element.getWagerSelections());
                    }

                    final ArrayList oldGreaterWagers = new ArrayList<>();
                    for (Object item : oldWagers) {
                        WagerSelection element = (WagerSelection) item;
                        if (element.getSelectionId() == scoreIDs.getGreaterID()) {
                            oldGreaterWagers.add(item);
                        }
                    }

                    final ArrayList oldEqualWagers = new ArrayList<>();
                    for (Object item : oldWagers) {
                        WagerSelection element = (WagerSelection) item;
                        if (element.getSelectionId() == scoreIDs.getEqualID()) {
                            oldEqualWagers.add(item);
                        }
                    }

                    final ArrayList oldLesserWagers = new ArrayList<>();
                    for (Object item : oldWagers) {
                        WagerSelection element = (WagerSelection) item;
                        if (element.getSelectionId() == scoreIDs.getLesserID()) {
                            oldLesserWagers.add(item);
                        }
                    }


                    // The title reads the away team name currently shown in the view. The plain
                    // and multi detailed branches do the same.
                    betDetailsText.setText(formatter.formatBetType(teamAwayName.getText().toString(), betDetail.getPeriodName(),
                            betDetail.getBetTypeName(), Integer.valueOf(betDetail.getBetTypeId())));

                    // A column with no selections gets no adapter, and its RecyclerView is cleared.
                    final WagerAdapter wagerAdapter = !greaterWagers.isEmpty() ?
                            new WagerAdapter(greaterWagers, childId, groupId, adapter.displayMode, adapter.events, oldGreaterWagers, 0) :
                            null;
                    final WagerAdapter wagerAdapter2 = !equalWagers.isEmpty() ?
                            new WagerAdapter(equalWagers, childId, groupId, adapter.displayMode, adapter.events, oldEqualWagers, 0) :
                            null;
                    final WagerAdapter wagerAdapter3 = !lesserWagers.isEmpty() ?
                            new WagerAdapter(lesserWagers, childId, groupId, adapter.displayMode, adapter.events, oldLesserWagers, 0) :
                            null;
                    if (wagerAdapter != null) {
                        wagerAdapter.selectSoccerEvent = adapter;
                    }

                    if (wagerAdapter2 != null) {
                        wagerAdapter2.selectSoccerEvent = adapter;
                    }

                    if (wagerAdapter3 != null) {
                        wagerAdapter3.selectSoccerEvent = adapter;
                    }

                    if (wagerAdapter != null) {
                        RecyclerView drawerPositiveListener = holder.greaterOddsList;
                        drawerPositiveListener.setLayoutManager(new LinearLayoutManager(drawerPositiveListener.getContext()));
                        drawerPositiveListener.setAdapter(wagerAdapter);
                    } else {
                        holder.greaterOddsList.setAdapter(null);
                    }

                    if (wagerAdapter2 != null) {
                        RecyclerView drawerPositiveListener = holder.equalOddsList;
                        drawerPositiveListener.setLayoutManager(new LinearLayoutManager(drawerPositiveListener.getContext()));
                        drawerPositiveListener.setAdapter(wagerAdapter2);
                    } else {
                        holder.equalOddsList.setAdapter(null);
                    }

                    if (wagerAdapter3 != null) {
                        RecyclerView drawerPositiveListener = holder.lowerOddsList;
                        drawerPositiveListener.setLayoutManager(new LinearLayoutManager(drawerPositiveListener.getContext()));
                        drawerPositiveListener.setAdapter(wagerAdapter3);
                    } else {
                        holder.lowerOddsList.setAdapter(null);
                    }
                }
            } else if (adapter.plainBetTypeIds.contains(Integer.valueOf(groupId))) {

                // The team header is filled only for header ids inside this branch, and only from
                // the first event in events.
                if (adapter.headerBetTypeIds.contains(Integer.valueOf(groupId))) {
                    Iterable events = adapter.events;
                    // collectionSizeOrDefault uses the size of events as the initial capacity, or
                    // 10 when events is not a Collection.
                    final ArrayList homeTeams = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));
                    for (Object item : events) {
                        Event element = (Event) item;
                        homeTeams.add(element.getHomeTeam());
                    }

                    final ArrayList awayTeams = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));
                    for (Object item : events) {
                        Event element = (Event) item;
                        awayTeams.add(element.getAwayTeam());
                    }

                    // Both lists map events one to one, so they are empty together. With no
                    // events, the name views and logos keep their earlier values.
                    if (!homeTeams.isEmpty() && !awayTeams.isEmpty()) {
                        Views.show(holder.homeTeamLayout);
                        Views.show(holder.awayTeamLayout);
                        holder.homeTeamName.setText((CharSequence) kotlin.collections.CollectionsKt.first(homeTeams));
                        teamAwayName.setText((CharSequence) kotlin.collections.CollectionsKt.first(awayTeams));

                        ToastManager homeActivityHolder = AppHelper.getSharedInstance();
                        Activity homeActivity;
                        if (homeActivityHolder != null) {
                            homeActivity = homeActivityHolder.activity;
                        } else {
                            homeActivity = null;
                        }
                        // Intrinsics.checkNotNull is called on the activity held by AppHelper, which is null when
                        // no shared holder exists.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(homeActivity);
                        // Glide ties the request to the activity's lifecycle.
                        com.bumptech.glide.RequestManager homeRequests = com.bumptech.glide.Glide.with(homeActivity);
                        String homeLogoUrl = AppConfig.teamLogoUrl;
                        final ArrayList homeTeamIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));
                        for (Object item : events) {
                            Event element = (Event) item;
                            homeTeamIds.add(Integer.valueOf(element.getHomeTeamId()));
                        }
                        // The URL is AppConfig.teamLogoUrl followed by the first event's home team
                        // id and .png, so id 42 loads teamLogoUrl plus 42.png. The placeholder
                        // shows while loading and on error.
                        homeRequests.load(homeLogoUrl + kotlin.collections.CollectionsKt.first(homeTeamIds) + ".png")
                                .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                                .error(R.drawable.n8sbk_ic_time_league_placeholder)).into(holder.homeTeamIcon);

                        ToastManager awayActivityHolder = AppHelper.getSharedInstance();
                        Activity awayActivity;
                        if (awayActivityHolder != null) {
                            awayActivity = awayActivityHolder.activity;
                        } else {
                            awayActivity = null;
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNull(awayActivity);
                        com.bumptech.glide.RequestManager awayRequests = com.bumptech.glide.Glide.with(awayActivity);
                        String awayLogoUrl = AppConfig.teamLogoUrl;
                        final ArrayList awayTeamIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));
                        for (Object item : events) {
                            Event element = (Event) item;
                            awayTeamIds.add(Integer.valueOf(element.getAwayTeamId()));
                        }
                        // Same URL rule, using the away team id.
                        awayRequests.load(awayLogoUrl + kotlin.collections.CollectionsKt.first(awayTeamIds) + ".png")
                                .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                                .error(R.drawable.n8sbk_ic_time_league_placeholder)).into(holder.awayTeamIcon);
                    }
                }

                betDetailsText.setText(formatter.formatBetType(teamAwayName.getText().toString(), betDetail.getPeriodName(),
                        betDetail.getBetTypeName(), Integer.valueOf(betDetail.getBetTypeId())));
                // groupId is passed as both the first and the third argument, and 1 as the fifth.
                // The nested adapter gets this row's filtered lines and their old counterparts.
                MarketDetailAdapter betTypeAdapter = new MarketDetailAdapter(groupId, childId, groupId, adapter.displayMode, 1,
                        betDetailItems, adapter.events, oldBetDetailItems);
                // Gives the nested adapter a reference back to this adapter, as selectSoccerEvent
                // does for the WagerAdapters.
                betTypeAdapter.tag = adapter;
                containerMarkets.setLayoutManager(new LinearLayoutManager(containerMarkets.getContext()));
                containerMarkets.setAdapter(betTypeAdapter);


            } else if (adapter.multiDetailedBetTypeIds.contains(Integer.valueOf(groupId))) {
                // Looked up on every bind. A missing entry throws before any view in this branch
                // changes.
                List wagerIdsList = (List) adapter.detailedWagerIds.get(Integer.valueOf(groupId));
                if (wagerIdsList == null) {
                    throw new NoSuchElementException("Multi Detailed wagerIds list is null");
                } else {
                    betDetailsText.setText(formatter.formatBetType(teamAwayName.getText().toString(), betDetail.getPeriodName(),
                            betDetail.getBetTypeName(), Integer.valueOf(betDetail.getBetTypeId())));
                    final ArrayList allWagers = new ArrayList<>();

                    for (Object item : betDetailItems) {
                        MarketLine element = (MarketLine) item;
                        kotlin.collections.CollectionsKt.addAll(allWagers, element.getWagerSelections());
                    }

                    final ArrayList matchedWagers = new ArrayList<>();

                    for (Object item : allWagers) {
                        WagerSelection element = (WagerSelection) item;
                        // Keeps the selections that WagerHelpers.containsSelection matches against
                        // this type's id list, for example 43 to 45 for type 8.
                        if (WagerHelpers.containsSelection(element, wagerIdsList)) {
                            matchedWagers.add(item);
                        }
                    }

                    // Only the current matches pass through CommonUtils2.filterList with 13. The
                    // old matches reach the adapter without that step.
                    List arrangedWagers = CommonUtils2.filterList(13, matchedWagers);

                    final ArrayList oldWagers = new ArrayList<>();

                    for (Object item : oldBetDetailItems) {
                        MarketLine element = (MarketLine) item;
                        kotlin.collections.CollectionsKt.addAll(oldWagers, element.getWagerSelections());
                    }

                    final ArrayList oldMatchedWagers = new ArrayList<>();

                    for (Object item : oldWagers) {
                        WagerSelection element = (WagerSelection) item;
                        if (WagerHelpers.containsSelection(element, wagerIdsList)) {
                            oldMatchedWagers.add(item);
                        }
                    }

                    // This adapter is attached to the markets list. Note that
                    // groupId and childId are in the opposite order from the correct score
                    // adapters.
                    final WagerAdapter wagerAdapter = new WagerAdapter(arrangedWagers, groupId, childId, adapter.displayMode, adapter.events, oldMatchedWagers, (Integer) null);
                    wagerAdapter.selectSoccerEvent = adapter;
                    containerMarkets.setLayoutManager(new LinearLayoutManager(containerMarkets.getContext()));
                    containerMarkets.setAdapter(wagerAdapter);
                }
            }

        }

        // The header click listener is replaced on every bind so it carries the current position.
        // It is set even when the row has no market lines.
        ClickDispatcher listener2 = new ClickDispatcher(this, position, 15);
        View viewMore = holder.marketHeaderLayout;
        viewMore.setOnClickListener(listener2);
    }

    @Override
    public final long getItemId(int position) {
        MarketLine marketLine = (MarketLine) this.marketLines.get(position);
        return marketLine.getMarketlineId();
    }

    /**
     * Does nothing when no listener is attached, so collapsing all before attachment leaves the
     * state unchanged. Otherwise the map from SbkUtils replaces collapsedItems and goes to the
     * fragment for this tab, and every row is rebound.
     */
    public final void setCollapsedAll(boolean value) {
        if (this.cornerListener != null) {
            Map collapsedItems = this.collapsedItems;
            List betTypeItems = this.betTypeItems;
            int positionTab = this.selectedPosition;
            Map newCollapsedItems = this.collapsedItems = SbkUtils.collapseExpandAll(value, collapsedItems, positionTab, betTypeItems);
            JalveDorManager listener = this.cornerListener;
            if (listener != null) {
                ((SoccerSportDetailsFragment) listener).updateCollapsedState(positionTab, newCollapsedItems);
                refreshItems();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectCornerItem");
                throw null;
            }
        }
    }

    /**
     * Rebinds rows 0 through getItemCount() minus 1. With no bet types the range is empty.
     */
    public final void refreshItems() {
        this.notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Unlike setCollapsedAll, this does not check for a listener first. collapsedItems is replaced
     * before that check, so without a listener the local map still changes, the thrown exception
     * is caught below, and neither the fragment nor the rows are updated.
     */
    public final void toggleCollapsed(BetTypeDetail betDetail) {
        int positionTab = this.selectedPosition;

        try {
            // Click feedback runs first, so it happens even when the toggle then fails.
            UiHelper.performClickFeedback();

            // SbkUtils.collapseExpandSingle returns a new map built from the current one, the tab
            // and the bet type. That map becomes the adapter's state and is sent to the fragment.
            Map newCollapsedItems = this.collapsedItems = SbkUtils.collapseExpandSingle(this.collapsedItems, positionTab, betDetail);

            JalveDorManager listener = this.cornerListener;
            if (listener != null) {
                ((SoccerSportDetailsFragment) listener).updateCollapsedState(positionTab, newCollapsedItems);
                refreshItems();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectCornerItem");
                throw null;
            }

        } catch (Exception e) {
            // A failed toggle is logged and not retried
            e.printStackTrace();
        }

    }

}
