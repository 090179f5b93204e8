/*
 * Shows one row per bet-type detail for a soccer event page, built from the events of the selected
 * half and from current and previous market lines. Each bind keeps the events whose group type
 * matches the half and gathers their market lines that match the row's bet type and period. It
 * then picks one layout from the fixed id tables built in the no-arg constructor: a list, a
 * three-column correct-score table, a multi-detailed list or a wager-selection list. Collapsed
 * rows are tracked in a map keyed by the selected period. That map is shared with the fragment
 * behind listener, which is told of every change before all rows are rebound. The listener must be
 * set before onPlaceBet, onFinished or toggleCollapsed can succeed.
 */
package app.jalvedor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AppHelper;
import app.ui.click.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.sbk.util2.OddsFormatter;
import kotlin.ranges.IntRange;
import app.sbk.util.SbkUtils;
import app.jalvedor.net.CommonUtils2;
import app.velderio.ui.JalveDorCallback;
import app.velderio.ui.MarketDetailAdapter;
import app.velderio.ui.WagerAdapter;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.util.AppConfig;
import app.util.ToastManager;
import app.util.UiHelper;
import app.util.Views;
import app.lobby.events.WagerHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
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
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MarketsAdapter extends RecyclerView.Adapter implements JalveDorCallback, JalveDorListener2, EventActionListener {
    /**
     * Cast to SoccerSportDetailsFragment wherever it is used. When it is null, onPlaceBet and
     * onFinished throw Kotlin's UninitializedPropertyAccessException naming "selectHalvesItem",
     * and setAllCollapsed returns without doing anything.
     */
    public ClickListener listener;
    /**
     * Chooses the event group type that rows bind against: 1 when true and 2 otherwise.
     */
    public boolean isFirstHalf;
    /**
     * Keyed by selectedPeriod, each value is a list of bet-type details. When a row's detail is
     * found in the current period's list, that row hides marketDetailsLayout and turns its
     * collapse icon by 180 degrees. This map object is replaced, not edited, by setAllCollapsed
     * and toggleCollapsed.
     */
    public Map collapsedItems;
    /**
     * Read only by getItemId, which indexes it by adapter position even though the row count comes
     * from betTypeItems.
     */
    public List marketLines;
    /**
     * Lines from the previous data. Bind picks the ones with the row's bet type and period and
     * hands them to the child adapters next to the current lines. Unlike the current lines, they
     * are not filtered by event group.
     */
    public List oldMarketLines;
    /**
     * One row per entry. It starts as EmptyList, so an adapter made with the no-arg constructor
     * has zero rows.
     */
    public List betTypeItems;
    /**
     * Starts as the same EmptyList instance as betTypeItems.
     */
    public List events;
    /**
     * Only bet type 1. Rows of this type show the team info, both team layouts, the names and the
     * logos.
     */
    public final List teamNameBetTypeIds;
    /**
     * Only bet type 6. Its rows show specialLayout, which in turn hides marketDetails.
     */
    public final List expandableBetTypeIds;
    /**
     * Replacement type ids passed to some child adapters: 3 becomes 6, 6 becomes 2 and 31 becomes
     * 3. Any id without a key is passed unchanged.
     */
    public final Map betTypeAlternates;
    /**
     * Holds 14 to 18, then 1, 2, 3, 5, 6, 7, 8, then 31. Rows with one of these ids get a title
     * built by OddsFormatter; every other row takes the bet type name of its first matching line.
     */
    public final ArrayList scoreBetTypeIds;
    public final EmptyList noEvents;
    /**
     * Bet types 1, 2, 3, 5 and 7. The constructor's filters test ids against this list.
     */
    public final List hiddenBetTypeIds;
    /**
     * Bet types 1, 2, 3 and 31. They are bound with a MarketDetailsAdapter, and this check runs
     * before every other layout check.
     */
    public final ArrayList listBetTypeIds;
    /**
     * Only bet type 6, whose rows fill the greater, equal and lower odds lists.
     */
    public final ArrayList tableBetTypeIds;
    /**
     * Every id here is also a key of multiDetailedIds, so the lookup during bind finds an entry
     * for each of them.
     */
    public final ArrayList multiDetailedBetTypeIds;
    /**
     * Bet types 5, 33 and 34. They are checked only after the list, table and multi-detailed
     * checks have all failed.
     */
    public final ArrayList wagerSelectionBetTypeIds;
    /**
     * Maps bet type 6 to the three selection ids that split its wagers into the greater, equal and
     * lesser columns.
     */
    public final Map correctScoreIds;
    /**
     * Maps each multi-detailed bet type to an inclusive run of selection ids. For example, 7 maps
     * to 39, 40, 41 and 42, and 63 maps to the 18 ids from 238 to 255.
     */
    public final Map multiDetailedIds;
    /**
     * Passed unchanged to every child adapter created in bind.
     */
    public int selectedHalf;
    public List oldEvents;
    /**
     * Key used to read and write collapsedItems. It is passed to the fragment together with each
     * new map.
     */
    public int selectedPeriod;

    /**
     * Builds every id table. The nine-argument constructor runs this first and only then stores
     * its own arguments.
     */
    public MarketsAdapter() {
        Integer one = 1;
        isFirstHalf = true;
        collapsedItems = new LinkedHashMap();
        marketLines = new ArrayList();
        oldMarketLines = new ArrayList();
        betTypeItems = EmptyList.INSTANCE;
        events = betTypeItems;
        teamNameBetTypeIds = kotlin.collections.CollectionsKt.listOf(one);
        Integer six = 6;
        expandableBetTypeIds = kotlin.collections.CollectionsKt.listOf(six);
        Integer three = 3;
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair(three, six);
        Integer two = 2;
        pairs[1] = new Pair(six, two);
        Integer thirtyOne = 31;
        pairs[2] = new Pair(thirtyOne, three);
        betTypeAlternates = kotlin.collections.MapsKt.mapOf(pairs);
        List thirtyOneList = kotlin.collections.CollectionsKt.listOf(thirtyOne);
        // IntRange is inclusive at both ends, so this range yields 1, 2 and 3.
        IntRange range = new IntRange(1, 3);
        Integer five = 5;
        Integer eight = 8;
        // Joins 1 to 3 with 5 to 8, giving 1, 2, 3, 5, 6, 7, 8.
        ArrayList unionRanges = (ArrayList) kotlin.collections.CollectionsKt.plus(range, new IntRange(5, 8));
        // Puts 14 to 18 first, then the joined ranges, then 31 at the end.
        scoreBetTypeIds = (ArrayList) kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.toList(kotlin.collections.CollectionsKt.plus(new IntRange(14, 18), unionRanges)), thirtyOneList);
        noEvents = (EmptyList) events;
        Integer[] integers = new Integer[5];
        integers[0] = one;
        integers[1] = two;
        integers[2] = three;
        integers[3] = five;
        Integer seven = 7;
        integers[4] = seven;
        hiddenBetTypeIds = kotlin.collections.ArraysKt.asList(integers);
        // Hidden bet types are dropped only when the second half is shown
        Iterable iterable = kotlin.collections.ArraysKt.asList(new Integer[]{one, two, three, thirtyOne});
        // isFirstHalf was set to true at the top of this constructor, and the other constructor
        // assigns its own value only after this() returns. So the test below keeps every id here
        // and in the three filters that follow, and this list ends up as 1, 2, 3, 31.
        ArrayList filteredFirst = new ArrayList();
        for (Object item : iterable) {
            Object element;
            Object copy = element = item;
            int value = ((Number) element).intValue();
            if ((!isFirstHalf && hiddenBetTypeIds.contains(Integer.valueOf(value)) ? 0 : 1) != 0) {
                filteredFirst.add(copy);
            }
        }
        listBetTypeIds = filteredFirst;
        Iterable iterable1 = kotlin.collections.CollectionsKt.listOf(six);
        ArrayList filteredSecond = new ArrayList();
        for (Object item : iterable1) {
            Object element;
            Object copy = element = item;
            int value = ((Number) element).intValue();
            if ((!isFirstHalf && hiddenBetTypeIds.contains(Integer.valueOf(value)) ? 0 : 1) != 0) {
                filteredSecond.add(copy);
            }
        }
        tableBetTypeIds = filteredSecond;
        // Appended after 14 to 18, giving the 15 multi-detailed ids, each of which is a key in
        // multiDetailedIds.
        List idList = kotlin.collections.ArraysKt.asList(new Integer[]{seven, eight, 9, 22, 36, 37, 39, 58, 63, 64});
        ArrayList rangeIds = (ArrayList) kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.toList(new IntRange(14, 18)), idList);
        ArrayList filteredThird = new ArrayList();
        for (Object item : rangeIds) {
            Object element;
            Object copy = element = item;
            int value = ((Number) element).intValue();
            if ((!isFirstHalf && hiddenBetTypeIds.contains(Integer.valueOf(value)) ? 0 : 1) != 0) {
                filteredThird.add(copy);
            }
        }
        multiDetailedBetTypeIds = filteredThird;
        // After the same filter, wagerSelectionBetTypeIds is 5, 33, 34.
        Iterable iterable2 = kotlin.collections.ArraysKt.asList(new Integer[]{five, 33, 34});
        ArrayList filteredFourth = new ArrayList();
        for (Object item : iterable2) {
            Object element;
            Object copy = element = item;
            int value = ((Number) element).intValue();
            if ((!isFirstHalf && hiddenBetTypeIds.contains(Integer.valueOf(value)) ? 0 : 1) != 0) {
                filteredFourth.add(copy);
            }
        }
        wagerSelectionBetTypeIds = filteredFourth;
        // The three numbers are the selection ids that the model's greater, equal and lesser
        // getters return for bet type 6.
        CorrectScoreIdsModel model = new CorrectScoreIdsModel(17, 12, 13);
        correctScoreIds = MapsKt.mapOf(new Pair(six, model));
        // There are 15 entries, one for each multi-detailed bet type. Each range is inclusive, so
        // 18 maps to 87 and 88.
        Pair[] pairs1 = new Pair[15];
        List list8 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(39, 42));
        pairs1[0] = new Pair(seven, list8);
        List list9 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(43, 45));
        pairs1[1] = new Pair(eight, list9);
        Integer nine = 9;
        List list10 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(46, 54));
        pairs1[2] = new Pair(nine, list10);
        Integer fourteen = 14;
        List list11 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(67, 72));
        pairs1[3] = new Pair(fourteen, list11);
        Integer fifteen = 15;
        List list12 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(73, 78));
        pairs1[4] = new Pair(fifteen, list12);
        Integer sixteen = 16;
        List list13 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(79, 82));
        pairs1[5] = new Pair(sixteen, list13);
        Integer seventeen = 17;
        List list14 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(83, 86));
        pairs1[6] = new Pair(seventeen, list14);
        Integer eighteen = 18;
        List list15 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(87, 88));
        pairs1[7] = new Pair(eighteen, list15);
        Integer twentyTwo = 22;
        List list16 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(97, 100));
        pairs1[8] = new Pair(twentyTwo, list16);
        Integer thirtySix = 36;
        List list17 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(129, 131));
        pairs1[9] = new Pair(thirtySix, list17);
        Integer thirtySeven = 37;
        List list18 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(132, 134));
        pairs1[10] = new Pair(thirtySeven, list18);
        Integer thirtyNine = 39;
        List list19 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(138, 139));
        pairs1[11] = new Pair(thirtyNine, list19);
        Integer fiftyEight = 58;
        List list20 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(205, 210));
        pairs1[12] = new Pair(fiftyEight, list20);
        Integer sixtyThree = 63;
        List list21 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(238, 255));
        pairs1[13] = new Pair(sixtyThree, list21);
        Integer sixtyFour = 64;
        List list22 = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(256, 273));
        pairs1[14] = new Pair(sixtyFour, list22);
        multiDetailedIds = kotlin.collections.MapsKt.mapOf(pairs1);
    }

    @Override
    public final void onPlaceBet(Event event, int index, WagerSelectionInfo info, JalveDorSelectedDetails details, int marketIndex, int lineIndex) {
        Intrinsics.checkNotNullParameter(event, "event");
        ClickListener listener = this.listener;
        if (listener == null) {
            // Throws here and never reaches the fragment call.
            Intrinsics.throwUninitializedPropertyAccessException("selectHalvesItem");
            throw null;
        }
        ((SoccerSportDetailsFragment) listener).selectWager(index, details, event, info);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders come from onCreateViewHolder, so the cast always sees a
        // CollapsedMarketViewHolder.
        CollapsedMarketViewHolder holder = (CollapsedMarketViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        BetTypeDetail detail = (BetTypeDetail) this.betTypeItems.get(position);
        Intrinsics.checkNotNullParameter(detail, "betDetail");
        // onCreateViewHolder passes this adapter as the owner, so every owner field read below is
        // this adapter's own state.
        MarketsAdapter owner = holder.owner;
        int eventGroupType;
        // Example: with isFirstHalf false, only events whose group type is 2 count.
        if (owner.isFirstHalf) {
            eventGroupType = 1;
        } else {
            eventGroupType = 2;
        }
        List events = owner.events;
        int hasMatch;
        // Sets hasMatch to 1 as soon as one event has the chosen group type. An empty events list,
        // or no match at all, gives 0. In that case none of the row's views are changed and only
        // the header click listener is set.
        search: {
            exhausted: {
                if (!(events instanceof Collection) || !events.isEmpty()) {
                    Iterator iterator = events.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break exhausted;
                        }
                    } while ((((Event) iterator.next()).getEventGroupTypeId() == eventGroupType ? 1 : 0) == 0);
                    hasMatch = 1;
                    break search;
                }
            }
            hasMatch = 0;
        }
        if (hasMatch != 0) {
            int betTypeId = detail.getBetTypeId();
            int periodId = detail.getPeriodId();
            // Keeps the matching events in their original order.
            ArrayList matchingEvents = new ArrayList();
            Iterator iterator = events.iterator();
            while (iterator.hasNext()) {
                Object item;
                Object element = item = iterator.next();
                if ((((Event) item).getEventGroupTypeId() == eventGroupType ? 1 : 0) != 0) {
                    matchingEvents.add(element);
                }
            }
            // Flattens the market lines of all matching events into one list.
            ArrayList lines = new ArrayList();
            for (Event event : (ArrayList<Event>) matchingEvents) {
                CollectionsKt.addAll(lines, event.getMarketLines());
            }
            // A line is kept only when both its bet type and its period equal the row's. For
            // example, a detail with bet type 6 and period 1 skips a line with type 6 and period
            // 2.
            ArrayList matchingLines = new ArrayList();
            for (Object item : lines) {
                Object element;
                Object copy = element = item;
                MarketLine line = (MarketLine) element;
                if ((line.getBetTypeId() == betTypeId && line.getPeriodId() == periodId ? 1 : 0) != 0) {
                    matchingLines.add(copy);
                }
            }
            // With no current line matching, the row's contents stay as they were and only the
            // click listener below is set.
            if (!matchingLines.isEmpty()) {
                ArrayList selectedLines = new ArrayList();
                Iterator iterator1 = owner.oldMarketLines.iterator();
                while (iterator1.hasNext()) {
                    Object item;
                    Object element = item = iterator1.next();
                    MarketLine line = (MarketLine) item;
                    if ((line.getBetTypeId() == betTypeId && line.getPeriodId() == periodId ? 1 : 0) != 0) {
                        selectedLines.add(element);
                    }
                }
                // The period is boxed to an Integer key. A period with no entry in the map counts
                // as not in the list.
                List collapsedList = (List) owner.collapsedItems.get(owner.selectedPeriod);
                boolean expanded;
                if (collapsedList != null) {
                    expanded = SbkUtils.containsBetType(collapsedList, detail);
                } else {
                    expanded = false;
                }
                boolean collapsed = !expanded;
                Views.showIf(holder.marketDetailsLayout, collapsed);
                // A row found in the list turns its icon by 180 degrees; any other row resets it
                // to zero.
                float rotation = expanded ? 180.0F : -0.0F;
                holder.collapseIcon.setRotation(rotation);
                // Current and previous wager selections, each flattened from its own set of
                // matching lines. The correct-score branch splits both of them.
                ArrayList selectedWagers = new ArrayList();
                for (MarketLine line : (ArrayList<MarketLine>) matchingLines) {
                    CollectionsKt.addAll(selectedWagers, line.getWagerSelections());
                }
                ArrayList oldWagers = new ArrayList();
                for (MarketLine line : (ArrayList<MarketLine>) selectedLines) {
                    CollectionsKt.addAll(oldWagers, line.getWagerSelections());
                }
                // True only for bet type 6. It decides specialLayout, which the line after the
                // existing comment reads back to decide marketDetails.
                boolean isSpecial = owner.expandableBetTypeIds.contains(betTypeId);
                View specialLayout = holder.specialLayout;
                Views.showIf(specialLayout, isSpecial);
                Integer betTypeKey = betTypeId;
                List teamNameIds = owner.teamNameBetTypeIds;
                boolean isTeamName = teamNameIds.contains(betTypeKey);
                Views.showIf(holder.teamNameInfo, isTeamName);
                // This reads the visibility that was just set on specialLayout, so the two
                // setVisible calls must stay in this order. marketDetails shows only when the
                // special layout is hidden.
                boolean hideInfo = !(specialLayout.getVisibility() == View.VISIBLE);
                RecyclerView details = holder.marketDetails;
                Views.showIf(details, hideInfo);
                // Membership in scoreBetTypeIds picks how the title is built.
                boolean isExpandable = owner.scoreBetTypeIds.contains(betTypeId);
                OddsFormatter formatter = OddsFormatter.INSTANCE;
                TextView homeTeamText = holder.homeTeamText;
                String title;
                if (isExpandable) {
                    owner.noEvents.contains(betTypeId);
                    // The label is built from the text that homeTeamText holds at this moment,
                    // together with the row's period name, bet type name and bet type id.
                    title = OddsFormatter.formatBetTypeLabelDefault(formatter, homeTeamText.getText().toString(), detail.getPeriodName(), detail.getBetTypeName(),
                            detail.getBetTypeId(), 8);
                } else {
                    // matchingLines was checked to be non-empty above, so first() cannot throw
                    // here.
                    title = ((MarketLine) kotlin.collections.CollectionsKt.first(matchingLines)).getBetTypeName();
                    Intrinsics.checkNotNullParameter(title, "strName");
                }
                holder.categoryText.setText(title);
                // Names and logos come from the first entry of all owner.events, not only from the
                // events that matched the half.
                if (teamNameIds.contains(betTypeId)) {
                    Views.show(holder.homeTeamLayout);
                    Views.show(holder.awayTeamLayout);
                    // events is a Collection, so the size hint is its actual size rather than the
                    // default 10.
                    int homeSize = kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10);
                    ArrayList homeNames = new ArrayList(homeSize);
                    Iterator iterator2 = events.iterator();
                    while (iterator2.hasNext()) {
                        homeNames.add(((Event) iterator2.next()).getHomeTeam());
                    }
                    int awaySize = kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10);
                    ArrayList awayNames = new ArrayList(awaySize);
                    Iterator iterator3 = events.iterator();
                    while (iterator3.hasNext()) {
                        awayNames.add(((Event) iterator3.next()).getAwayTeam());
                    }
                    // Both lists are built from the same events, so either both are empty or both
                    // are filled.
                    if (!homeNames.isEmpty() && !awayNames.isEmpty()) {
                        homeTeamText.setText((CharSequence) kotlin.collections.CollectionsKt.first(homeNames));
                        CharSequence awayText = (CharSequence) kotlin.collections.CollectionsKt.first(awayNames);
                        holder.awayTeamText.setText(awayText);
                        // The image loads are tied to the shared instance's activity. checkNotNull
                        // throws a NullPointerException when there is no instance or it holds no
                        // activity.
                        ToastManager toastManager = AppHelper.getSharedInstance();
                        Activity activity;
                        if (toastManager != null) {
                            activity = toastManager.activity;
                        } else {
                            activity = null;
                        }
                        Intrinsics.checkNotNull(activity);
                        RequestManager homeRequest = Glide.with(activity);
                        // The logo URL is the configured base, then the team id, then ".png". For
                        // example, team id 42 becomes teamLogoUrl followed by "42.png". The
                        // placeholder shows while loading and again if the load fails.
                        String homeUrl = AppConfig.teamLogoUrl;
                        int homeIdSize = kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10);
                        ArrayList homeIds = new ArrayList(homeIdSize);
                        Iterator iterator4 = events.iterator();
                        while (iterator4.hasNext()) {
                            homeIds.add(Integer.valueOf(((Event) iterator4.next()).getHomeTeamId()));
                        }
                        homeRequest.load(homeUrl + kotlin.collections.CollectionsKt.first(homeIds) + ".png")
                                .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                                .error(R.drawable.n8sbk_ic_time_league_placeholder)).into(holder.homeIcon);
                        ToastManager toastManager2 = AppHelper.getSharedInstance();
                        Activity activity2;
                        if (toastManager2 != null) {
                            activity2 = toastManager2.activity;
                        } else {
                            activity2 = null;
                        }
                        Intrinsics.checkNotNull(activity2);
                        // The same process as the home logo, using the first event's away team id
                        // and the away icon.
                        RequestManager awayRequest = Glide.with(activity2);
                        String awayUrl = AppConfig.teamLogoUrl;
                        int awayIdSize = kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10);
                        ArrayList awayIds = new ArrayList(awayIdSize);
                        Iterator iterator5 = events.iterator();
                        while (iterator5.hasNext()) {
                            awayIds.add(Integer.valueOf(((Event) iterator5.next()).getAwayTeamId()));
                        }
                        awayRequest.load(awayUrl + kotlin.collections.CollectionsKt.first(awayIds) + ".png")
                                .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                                .error(R.drawable.n8sbk_ic_time_league_placeholder)).into(holder.awayIcon);
                    }
                }
                // The list branch covers 1, 2, 3 and 31. Because it is tested first, types 1, 2
                // and 3 never reach any later branch, even though they are also score ids.
                boolean isListType = owner.listBetTypeIds.contains(betTypeId);
                Map alternates = owner.betTypeAlternates;
                LinearLayoutManager manager;
                RecyclerView.Adapter adapter;
                if (isListType) {
                    // Example: bet type 31 is passed to the child as type 3, while bet type 1 has
                    // no alternate and stays 1.
                    Integer alternateId = (Integer) alternates.get(betTypeId);
                    int typeId = alternateId != null ? alternateId.intValue() : betTypeId;
                    int half = owner.selectedHalf;
                    List eventList = owner.events;
                    MarketDetailsAdapter detailsAdapter = new MarketDetailsAdapter(matchingLines, typeId, periodId, betTypeId, half, eventList, selectedLines);
                    // Callbacks from the child adapter, such as onPlaceBet and onFinished, come
                    // back to this adapter.
                    detailsAdapter.listener = owner;
                    details.getContext();
                    // A vertical, non-reversed list. A new manager and adapter replace the old
                    // ones on every bind.
                    manager = new LinearLayoutManager(details.getContext(), LinearLayoutManager.VERTICAL, false);
                    adapter = detailsAdapter;
                    details.setLayoutManager(manager);
                    details.setAdapter(adapter);
                } else {
                    ArrayList tableIds = owner.tableBetTypeIds;
                    if (tableIds.contains(betTypeId)) {
                        // Only bet type 6 reaches this branch, and it has an entry, so the throw
                        // below applies only to an id without one.
                        CorrectScoreIdsModel model = (CorrectScoreIdsModel) owner.correctScoreIds.get(betTypeId);
                        if (model == null) {
                            throw new NoSuchElementException("Correct Score wagerIDs is null");
                        }
                        // Current selections are split into three groups by selection id. Each
                        // group is then passed through CommonUtils2.filterList with its own first
                        // argument.
                        ArrayList greaterFirst = new ArrayList();
                        for (Object item : selectedWagers) {
                            Object element;
                            Object copy = element = item;
                            if ((((WagerSelection) element).getSelectionId() == model.getGreaterID() ? 1 : 0) != 0) {
                                greaterFirst.add(copy);
                            }
                        }
                        List greaterFirstList = CommonUtils2.filterList(15, greaterFirst);
                        ArrayList equalFirst = new ArrayList();
                        for (Object item : selectedWagers) {
                            Object element;
                            Object copy = element = item;
                            if ((((WagerSelection) element).getSelectionId() == model.getEqualID() ? 1 : 0) != 0) {
                                equalFirst.add(copy);
                            }
                        }
                        List equalFirstList = CommonUtils2.filterList(16, equalFirst);
                        ArrayList lesserFirst = new ArrayList();
                        for (Object item : selectedWagers) {
                            Object element;
                            Object copy = element = item;
                            if ((((WagerSelection) element).getSelectionId() == model.getLesserID() ? 1 : 0) != 0) {
                                lesserFirst.add(copy);
                            }
                        }
                        List lesserFirstList = CommonUtils2.filterList(17, lesserFirst);
                        // The previous selections are split by the same three ids. Each group goes
                        // to the adapter for the matching current group.
                        ArrayList greaterSecond = new ArrayList();
                        for (Object item : oldWagers) {
                            Object element;
                            Object copy = element = item;
                            if ((((WagerSelection) element).getSelectionId() == model.getGreaterID() ? 1 : 0) != 0) {
                                greaterSecond.add(copy);
                            }
                        }
                        List greaterSecondList = CommonUtils2.filterList(18, greaterSecond);
                        ArrayList equalSecond = new ArrayList();
                        for (Object item : oldWagers) {
                            Object element;
                            Object copy = element = item;
                            if ((((WagerSelection) element).getSelectionId() == model.getEqualID() ? 1 : 0) != 0) {
                                equalSecond.add(copy);
                            }
                        }
                        List equalSecondList = CommonUtils2.filterList(19, equalSecond);
                        ArrayList lesserSecond = new ArrayList();
                        for (Object item : oldWagers) {
                            Object element;
                            Object copy = element = item;
                            if ((((WagerSelection) element).getSelectionId() == model.getLesserID() ? 1 : 0) != 0) {
                                lesserSecond.add(copy);
                            }
                        }
                        List lesserSecondList = CommonUtils2.filterList(20, lesserSecond);
                        WagerAdapter greaterAdapter;
                        // An adapter is built only for a part that has current selections. A row
                        // with none of one kind clears that odds list.
                        if (!greaterFirstList.isEmpty()) {
                            // These adapters get the raw bet type id. No alternate lookup is made
                            // for this branch.
                            int half = owner.selectedHalf;
                            List eventList = owner.events;
                            greaterAdapter = new WagerAdapter(greaterFirstList, periodId, betTypeId, half, eventList, greaterSecondList, 0);
                        } else {
                            greaterAdapter = null;
                        }
                        WagerAdapter equalAdapter;
                        if (!equalFirstList.isEmpty()) {
                            int half = owner.selectedHalf;
                            List eventList = owner.events;
                            equalAdapter = new WagerAdapter(equalFirstList, periodId, betTypeId, half, eventList, equalSecondList, 0);
                        } else {
                            equalAdapter = null;
                        }
                        WagerAdapter lesserAdapter;
                        if (!lesserFirstList.isEmpty()) {
                            int half = owner.selectedHalf;
                            List eventList = owner.events;
                            lesserAdapter = new WagerAdapter(lesserFirstList, periodId, betTypeId, half, eventList, lesserSecondList, 0);
                        } else {
                            lesserAdapter = null;
                        }
                        // Selections made in any column are reported back to this adapter.
                        if (greaterAdapter != null) {
                            greaterAdapter.selectSoccerEvent = owner;
                        }
                        if (equalAdapter != null) {
                            equalAdapter.selectSoccerEvent = owner;
                        }
                        if (lesserAdapter != null) {
                            lesserAdapter.selectSoccerEvent = owner;
                        }
                        if (greaterAdapter != null) {
                            RecyclerView greaterList = holder.greaterOddsList;
                            greaterList.getContext();
                            greaterList.setLayoutManager(new LinearLayoutManager(greaterList.getContext(), LinearLayoutManager.VERTICAL, false));
                            greaterList.setAdapter(greaterAdapter);
                        } else {
                            // Clearing the adapter stops a recycled row from showing another
                            // market's odds in this column.
                            holder.greaterOddsList.setAdapter(null);
                        }
                        if (equalAdapter != null) {
                            RecyclerView equalList = holder.equalOddsList;
                            equalList.getContext();
                            equalList.setLayoutManager(new LinearLayoutManager(equalList.getContext(), LinearLayoutManager.VERTICAL, false));
                            equalList.setAdapter(equalAdapter);
                        } else {
                            holder.equalOddsList.setAdapter(null);
                        }
                        if (lesserAdapter != null) {
                            RecyclerView lowerList = holder.lowerOddsList;
                            lowerList.getContext();
                            lowerList.setLayoutManager(new LinearLayoutManager(lowerList.getContext(), LinearLayoutManager.VERTICAL, false));
                            lowerList.setAdapter(lesserAdapter);
                        } else {
                            holder.lowerOddsList.setAdapter(null);
                        }
                    } else if (owner.multiDetailedBetTypeIds.contains(betTypeId)) {
                        List wagerIds = (List) owner.multiDetailedIds.get(betTypeId);
                        if (wagerIds == null) {
                            throw new NoSuchElementException("Multi Detailed Wager Selection IDs not found");
                        }
                        ArrayList firstWagers = new ArrayList();
                        for (MarketLine line : (ArrayList<MarketLine>) matchingLines) {
                            CollectionsKt.addAll(firstWagers, line.getWagerSelections());
                        }
                        ArrayList secondWagers = new ArrayList();
                        for (MarketLine line : (ArrayList<MarketLine>) selectedLines) {
                            CollectionsKt.addAll(secondWagers, line.getWagerSelections());
                        }
                        ArrayList matchedFirst = new ArrayList();
                        for (Object item : firstWagers) {
                            Object element;
                            Object copy = element = item;
                            // A current selection is kept only when WagerHelpers.containsSelection
                            // accepts it against this bet type's id list.
                            if (WagerHelpers.containsSelection((WagerSelection) element, wagerIds)) {
                                matchedFirst.add(copy);
                            }
                        }
                        List matchedFirstList = CommonUtils2.filterList(21, matchedFirst);
                        // Previous selections go through the same check but are passed on without
                        // the filterList step.
                        ArrayList matchedSecond = new ArrayList();
                        for (Object item : secondWagers) {
                            Object element;
                            Object copy = element = item;
                            if (WagerHelpers.containsSelection((WagerSelection) element, wagerIds)) {
                                matchedSecond.add(copy);
                            }
                        }
                        // No multi-detailed id is a key of betTypeAlternates, so typeId here
                        // always equals betTypeId.
                        Integer alternateId = (Integer) alternates.get(betTypeId);
                        int typeId = alternateId != null ? alternateId.intValue() : betTypeId;
                        int half = owner.selectedHalf;
                        List eventList = owner.events;
                        WagerAdapter wagerAdapter = new WagerAdapter(matchedFirstList, typeId, periodId, half, eventList, matchedSecond, (Integer) null);
                        adapter = wagerAdapter;
                        wagerAdapter.selectSoccerEvent = owner;
                        details.getContext();
                        manager = new LinearLayoutManager(details.getContext(), LinearLayoutManager.VERTICAL, false);
                        details.setLayoutManager(manager);
                        details.setAdapter(adapter);
                    } else if (owner.wagerSelectionBetTypeIds.contains(betTypeId)) {
                        int half = owner.selectedHalf;
                        List eventList = owner.events;
                        MarketDetailAdapter detailAdapter = new MarketDetailAdapter(betTypeId, periodId, betTypeId, half, 2, matchingLines, eventList, selectedLines);
                        detailAdapter.tag = owner;
                        details.getContext();
                        manager = new LinearLayoutManager(details.getContext(), LinearLayoutManager.VERTICAL, false);
                        adapter = detailAdapter;
                        details.setLayoutManager(manager);
                        details.setAdapter(adapter);
                    } else if (tableIds.contains(betTypeId)) {
                        Integer alternateId = (Integer) alternates.get(betTypeId);
                        int typeId = alternateId != null ? alternateId.intValue() : betTypeId;
                        int half = owner.selectedHalf;
                        List eventList = owner.events;
                        MarketDetailAdapter detailAdapter = new MarketDetailAdapter(typeId, periodId, betTypeId, half, 1, matchingLines, eventList, selectedLines);
                        detailAdapter.tag = owner;
                        details.getContext();
                        manager = new LinearLayoutManager(details.getContext(), LinearLayoutManager.VERTICAL, false);
                        adapter = detailAdapter;
                        details.setLayoutManager(manager);
                        details.setAdapter(adapter);
                    }
                }
            }
        }
        // Set on every bind, including rows that bound nothing, so that every header stays
        // clickable with its current position.
        ClickDispatcher dispatcher = new ClickDispatcher(this, position, 18);
        holder.marketHeader.setOnClickListener(dispatcher);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row fills the parent's width and wraps its content's height.
        View view = CommonUtils2.inflateView(parent, "parent", R.layout.n8sbk_item_markets, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder keeps this adapter as its owner, which is where onBindViewHolder reads all of
        // its state.
        return new CollapsedMarketViewHolder(this, view);
    }

    /**
     * Runs this() first so the id tables exist, then replaces the default lists, map and flags
     * with the caller's values. The caller's collapsed map becomes the shared state that later
     * toggles replace.
     */
    public MarketsAdapter(List marketLineList, List betTypeItems, ArrayList events, int selectedHalf, Map collapsedItems, List oldMarketLineList, List oldEventInfo, boolean isFirstHalf, int selectedPeriod) {
        this();
        Intrinsics.checkNotNullParameter(marketLineList, "marketLineList");
        Intrinsics.checkNotNullParameter(betTypeItems, "betTypeItems");
        Intrinsics.checkNotNullParameter(collapsedItems, "collapsedItems");
        Intrinsics.checkNotNullParameter(oldMarketLineList, "oldMarketLineList");
        Intrinsics.checkNotNullParameter(oldEventInfo, "oldEventInfo");
        marketLines = marketLineList;
        this.betTypeItems = betTypeItems;
        this.events = events;
        this.selectedHalf = selectedHalf;
        this.collapsedItems = collapsedItems;
        oldMarketLines = oldMarketLineList;
        oldEvents = oldEventInfo;
        // Assigned after this() has already built the filtered id lists, so it does not change
        // them.
        this.isFirstHalf = isFirstHalf;
        this.selectedPeriod = selectedPeriod;
    }

    @Override
    public final void onFinished() {
        ClickListener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectHalvesItem");
            throw null;
        }
        ((SoccerSportDetailsFragment) listener).refreshBetState();
        refreshAll();
    }

    @Override
    public final int getItemCount() {
        // Row count follows betTypeItems, not marketLines or events.
        return betTypeItems.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is taken from marketLines at the same position. The two lists must line up by
        // position for each id to match its row.
        return ((MarketLine) marketLines.get(position)).getMarketlineId();
    }

    /**
     * Does nothing while no listener is set, so the map and the fragment are left unchanged.
     */
    public final void setAllCollapsed(boolean collapsed) {
        if (this.listener == null) {
            return;
        }
        Map collapsedItems = this.collapsedItems;
        List betTypeItems = this.betTypeItems;
        int selectedPeriod = this.selectedPeriod;
        // The result of SbkUtils.collapseExpandAll replaces the map for the current period's rows.
        // The new map is stored first, then sent to the fragment.
        Map map = this.collapsedItems = SbkUtils.collapseExpandAll(collapsed, collapsedItems, selectedPeriod, betTypeItems);
        ClickListener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectHalvesItem");
            throw null;
        }
        ((SoccerSportDetailsFragment) listener).updateCollapsedState(selectedPeriod, map);
        refreshAll();
    }

    public final void refreshAll() {
        // Rebinds each row from 0 to the current count. With no rows, nothing is rebound.
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Gives click feedback, replaces the map for this one detail, tells the fragment and rebinds
     * all rows.
     */
    public final void toggleCollapsed(BetTypeDetail detail) {
        int selectedPeriod = this.selectedPeriod;
        try {
            UiHelper.performClickFeedback();
            // Stored before the listener check. If the listener is null, the map has already
            // changed by the time the throw is caught below, but the fragment is not told and no
            // rows are rebound.
            Map map = collapsedItems = SbkUtils.collapseExpandSingle(collapsedItems, selectedPeriod, detail);
            ClickListener listener = this.listener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectHalvesItem");
                throw null;
            }
            ((SoccerSportDetailsFragment) listener).updateCollapsedState(selectedPeriod, map);
            refreshAll();
        } catch (Exception exception) {
            // Reports the failure without toggling again
            exception.printStackTrace();
        }
    }
}
