/*
 * Lists the markets of one sports event, one row per GeneralBetMarketData in items, and fills each
 * expanded row with a nested RecyclerView of odds. getItemViewType sorts rows into either a
 * special type or a type equal to the first group's option count. The special type is drawn with
 * three nested lists for the greater, draw and lower groups, and onCreateViewHolder and
 * onBindViewHolder both branch on that type. Nested adapters are cached in two maps and reused on
 * later binds, so an update redraws or diffs against the previous data. The event, sportType,
 * listener and betOptionData fields are set from outside and read at bind time, and while event is
 * null no row is bound.
 */
package app.lobby.events;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.GeneralBetMarketData;
import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionGroup;
import com.n8.sbk.model.sbkmodel.GeneralEvent;
import com.n8.sbk.model.sbkmodel.GeneralEventTeam;
import com.n8.sbk.model.sbkmodel.GeneralSpecialBetOption;
import com.selvenia.v9.R;

import app.util.CorrectScoreMarket;
import app.util.ProductCategory;
import app.util.SelectionMode;
import app.util.UiHelper;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.sbk.util2.OddsFormatter;
import kotlin.text.StringsKt;
import app.util.Views;
import androidx.recyclerview.widget.DiffUtil;
import unnamed.SelectionDiffCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class BetMarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Copied onto a BetOptionAdapter each time a row takes the option-adapter path, so a later
     * change here reaches a nested list only when its row is rebound.
     */
    public GeneralBetOptionData betOptionData;

    /**
     * Keys from OddsFormatter.buildMarketKey of markets whose body is hidden; the constructor
     * keeps the caller's list itself, so the caller's changes show on the next bind.
     */
    public final List<String> collapsedItems;

    /**
     * While null, onBindViewHolder returns before touching the row, leaving its views as they
     * were.
     */
    public GeneralEvent event;

    /**
     * Passed to each nested adapter as its callback on bind; BetOptionClickListener checks it for
     * null before calling it.
     */
    public DetailMarker listener;

    /**
     * Chooses which CORRECT_SCORES id list marks a market as special; null, or a category whose
     * switch-map value is not 1 or 2, makes no market special.
     */
    public ProductCategory sportType;

    /**
     * Set to Integer.MAX_VALUE so that it stands apart from the other view types, which are option
     * counts.
     */
    public final int specialViewType;

    /**
     * BetOptionAdapter per row position (Integer key), reused across binds; the key is the
     * position, not the market, so a market landing on a new position gets that position's
     * adapter.
     */
    public final LinkedHashMap betOptionAdapters = new LinkedHashMap();

    /**
     * SpecialOddsAdapter per key of the form position-suffix, such as 3-Greater or 3-null.
     */
    public final LinkedHashMap specialBetAdapters = new LinkedHashMap();

    /**
     * Rows in display order; a position indexes this list and both adapter caches.
     */
    public List<GeneralBetMarketData> items = new ArrayList();

    public BetMarketAdapter(List<String> list) {
        this.collapsedItems = list;
        this.specialViewType = Integer.MAX_VALUE;
    }

    // Shows the option groups as a flat list of special bet options, one adapter per position and suffix.
    public final void bindSpecialOptions(List list, int i10, RecyclerView betOptionList, String str) {
        // A null list leaves the target RecyclerView untouched, keeping whatever adapter it
        // already had.
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            // Flattens in group order, then option order, with each option carrying its group's
            // market id and parlay flag; for example, groups of 2 and 3 options yield 5 entries.
            for (GeneralBetOptionGroup generalBetOptionGroup : (List<GeneralBetOptionGroup>) list) {
                for (GeneralBetOption option : generalBetOptionGroup.getBetOptions()) {
                    int marketId = generalBetOptionGroup.getMarketId();
                    boolean allowParlay = generalBetOptionGroup.getAllowParlay();
                    arrayList.add(new GeneralSpecialBetOption(marketId, allowParlay, option));
                }
            }
            // Cache key: position 2 with suffix Draw gives 2-Draw, and a null suffix gives 2-null,
            // because string concatenation writes null as the text null.
            String str2 = i10 + "-" + str;
            LinkedHashMap linkedHashMap = this.specialBetAdapters;
            // Records whether the key is new before the adapter is created, so stable ids are
            // turned on only for a fresh adapter.
            boolean z10 = linkedHashMap.get(str2) == null;
            SpecialOddsAdapter specialOddsAdapter = (SpecialOddsAdapter) linkedHashMap.get(str2);
            if (specialOddsAdapter == null) {
                specialOddsAdapter = new SpecialOddsAdapter();
            }
            DetailMarker confirmDialog = this.listener;
            // Keys built from a null suffix end in -null and the Greater, Draw and Lower keys
            // never do, so only the null-suffix lists get smallText.
            boolean zEndsWith = StringsKt.endsWith(str2, "-null", false);
            try {
                specialOddsAdapter.smallText = zEndsWith;
                // Keeps the previous option list in selectedOptions before specialOptions is
                // replaced: on first use it is a copy of the new list, afterwards a copy of the
                // list stored by the last bind.
                specialOddsAdapter.selectedOptions = CollectionsKt.toMutableList(
                        specialOddsAdapter.selectedOptions.isEmpty() ? arrayList : specialOddsAdapter.specialOptions);
                specialOddsAdapter.specialOptions = arrayList;
                specialOddsAdapter.callback = confirmDialog;
            } catch (Exception e10) {
                Log.e("Failed updateData", String.valueOf(e10.getMessage()));
            }
            // Full redraw here, where the BetOptionAdapter path dispatches a diff instead.
            specialOddsAdapter.notifyDataSetChanged();
            // setHasStableIds throws once an adapter has observers, so it is called only on an
            // adapter that has not yet been attached to a RecyclerView.
            if (z10) {
                specialOddsAdapter.setHasStableIds(true);
            }
            linkedHashMap.put(str2, specialOddsAdapter);
            // The adapter and a new LinearLayoutManager are set only when the list shows a
            // different adapter, so a rebind with the cached adapter keeps the existing layout
            // manager.
            if (betOptionList.getAdapter() == null || !Objects.equals(betOptionList.getAdapter(), specialOddsAdapter)) {
                Context context = betOptionList.getContext();
                betOptionList.setLayoutManager(new LinearLayoutManager(context));
                betOptionList.setAdapter(specialOddsAdapter);
            }
            // Turned off on every bind, so data changes appear without item animations.
            betOptionList.setItemAnimator(null);
        }
    }

    // Correct-score markets use the special layout; other markets use the option count of their first group.
    @Override
    public final int getItemViewType(int i10) {
        List arrayList;
        GeneralBetMarketData generalBetMarketData = this.items.get(i10);
        ProductCategory productCategory = this.sportType;
        // Switch-map value for the category, or -1 when sportType is null, which selects the empty
        // list.
        int i11 = productCategory == null ? -1 : ProductCategorySwitchMaps.$SwitchMap$sbktypes$ProductCategory[productCategory.ordinal()];
        if (i11 == 1) {
            CorrectScoreMarket correctScoreMarket = CorrectScoreMarket.CORRECT_SCORES;
            arrayList = correctScoreMarket.marketIds;
        } else if (i11 == 2) {
            CorrectScoreMarket correctScoreMarket2 = CorrectScoreMarket.CORRECT_SCORES;
            arrayList = correctScoreMarket2.typeIds;
        } else {
            arrayList = EmptyList.INSTANCE;
        }
        List<GeneralBetOptionGroup> betGroups = generalBetMarketData.getBetGroups();
        GeneralBetOptionGroup firstGroup;
        List<GeneralBetOption> betOptions;
        int optionCount;
        // Option count of the first group, or 0 when there are no groups, the first is null or it
        // has no option list; a first group of 3 options gives type 3.
        if (betGroups != null && (firstGroup = CollectionsKt.firstOrNull(betGroups)) != null
                && (betOptions = firstGroup.getBetOptions()) != null) {
            optionCount = betOptions.size();
        } else {
            optionCount = 0;
        }
        // A market type id found in the chosen list wins over the option count and gives
        // specialViewType.
        return arrayList.contains(Integer.valueOf(generalBetMarketData.getMarketTypeId())) ? this.specialViewType : optionCount;
    }

    @Override
    public final long getItemId(int i10) {
        // Ids come from the market data; RecyclerView uses them only if stable ids are enabled on
        // this adapter.
        return this.items.get(i10).getId();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i10) {
        // The type alone picks the layout: specialViewType gets the special layout, and every
        // option-count type shares the general one.
        int i11 = i10 == this.specialViewType ? R.layout.n8sbk_item_general_details_special : R.layout.n8sbk_item_general_details;
        Context context = parent.getContext();
        // Inflating without a parent drops the root's layout params, so the next line sets them to
        // fill the width and wrap the height.
        View viewInflate = LayoutInflater.from(context).inflate(i11, (ViewGroup) null);
        viewInflate.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder class follows the same test as the layout, which keeps the casts in
        // onBindViewHolder matched to the view type.
        return i10 == this.specialViewType ? new MarketHeaderViewHolder(this, viewInflate) : new MarketViewHolder2(this, viewInflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder n2Var, int i10) {
        GeneralBetMarketData generalBetMarketData = this.items.get(i10);
        // The holder's own type picks the branch, matching what getItemViewType returned when it
        // was created.
        int iF = n2Var.getItemViewType();
        int i11 = this.specialViewType;
        if (iF == i11) {
            MarketHeaderViewHolder marketHeaderViewHolder = (MarketHeaderViewHolder) n2Var;
            BetMarketAdapter betMarketAdapter = marketHeaderViewHolder.adapter;
            // Without an event the row keeps its old content and gets no new click listener.
            if (betMarketAdapter.event == null) {
                return;
            }
            marketHeaderViewHolder.marketName.setText(generalBetMarketData.getName());
            // Collapsed state is looked up by market key, not by position, so it stays with the
            // market if rows move.
            String strFormat = OddsFormatter.buildMarketKey(generalBetMarketData);
            List list = betMarketAdapter.collapsedItems;
            boolean zContains = list.contains(strFormat);
            Views.showIf(marketHeaderViewHolder.generalMarket, !zContains);
            // Collapsed rows show the arrow unrotated, and expanded rows turn it 180 degrees.
            marketHeaderViewHolder.collapseIcon.setRotation(zContains ? -0.0f : 180.0f);
            // Header tap handler for this market and position; the last argument is 1 here and 0
            // in the plain-row branch.
            MarketSelectionClickListener marketSelectionClickListener = new MarketSelectionClickListener(betMarketAdapter, generalBetMarketData, i10, 1);
            marketHeaderViewHolder.marketHeader.setOnClickListener(marketSelectionClickListener);
            // A collapsed row skips its odds lists, leaving any earlier adapters on them in place.
            if (zContains) {
                return;
            }
            // Each present group set fills its own list under its own cache key, and a null set
            // leaves its list as it was.
            List<GeneralBetOptionGroup> betGroupGreater = generalBetMarketData.getBetGroupGreater();
            if (betGroupGreater != null) {
                RecyclerView greaterOddsList = marketHeaderViewHolder.greaterOddsList;
                betMarketAdapter.bindSpecialOptions(betGroupGreater, i10, greaterOddsList, "Greater");
            }
            List<GeneralBetOptionGroup> betGroupDraw = generalBetMarketData.getBetGroupDraw();
            if (betGroupDraw != null) {
                RecyclerView equalOddsList = marketHeaderViewHolder.equalOddsList;
                betMarketAdapter.bindSpecialOptions(betGroupDraw, i10, equalOddsList, "Draw");
            }
            List<GeneralBetOptionGroup> betGroupLower = generalBetMarketData.getBetGroupLower();
            if (betGroupLower != null) {
                RecyclerView lowerOddsList = marketHeaderViewHolder.lowerOddsList;
                betMarketAdapter.bindSpecialOptions(betGroupLower, i10, lowerOddsList, "Lower");
            }
        } else {
            // Collects the selection counts of the three SelectionMode values to compare against
            // this row's option-count type.
            Iterable iterableAsList = Arrays.asList(SelectionMode.SINGLE_SELECTION, SelectionMode.DUO_SELECTION, SelectionMode.TRIPLE_SELECTION);
            int iSize = CollectionsKt.collectionSizeOrDefault(iterableAsList, 10);
            ArrayList arrayList = new ArrayList(iSize);
            Iterator it = iterableAsList.iterator();
            while (it.hasNext()) {
                arrayList.add(Integer.valueOf(((SelectionMode) it.next()).selectionCount));
            }
            // True when the first group's option count matches none of those selection counts;
            // such rows always use the flat special list.
            boolean z8 = !arrayList.contains(Integer.valueOf(n2Var.getItemViewType()));
            MarketViewHolder2 marketViewHolder2 = (MarketViewHolder2) n2Var;
            BetMarketAdapter betMarketAdapter2 = marketViewHolder2.owner;
            if (betMarketAdapter2.event == null) {
                return;
            }
            marketViewHolder2.marketName.setText(generalBetMarketData.getName());
            // The team header shows only for a handicap market with show1X2 off, but logos and
            // names below load for every handicap market.
            boolean is1X2 = generalBetMarketData.getIsHandicap() && !generalBetMarketData.getShow1X2();
            Views.showIf(marketViewHolder2.teamNameInfo, is1X2);
            if (generalBetMarketData.getIsHandicap()) {
                UiHelper uiHelper = UiHelper.INSTANCE;
                GeneralEvent generalEvent = betMarketAdapter2.event;
                GeneralEventTeam homeTeam;
                String homeIconUrl;
                // A missing event or team yields null, which is passed on as the icon url or set
                // as the text.
                if (generalEvent != null && (homeTeam = generalEvent.getHomeTeam()) != null) {
                    homeIconUrl = homeTeam.getIconUrl();
                } else {
                    homeIconUrl = null;
                }
                UiHelper.loadImage(homeIconUrl, marketViewHolder2.homeTeamLogo, 12);
                GeneralEvent generalEvent2 = betMarketAdapter2.event;
                GeneralEventTeam awayTeam;
                String awayIconUrl;
                if (generalEvent2 != null && (awayTeam = generalEvent2.getAwayTeam()) != null) {
                    awayIconUrl = awayTeam.getIconUrl();
                } else {
                    awayIconUrl = null;
                }
                UiHelper.loadImage(awayIconUrl, marketViewHolder2.awayTeamLogo, 12);
                TextView textView = marketViewHolder2.homeTeamNameView;
                GeneralEvent generalEvent3 = betMarketAdapter2.event;
                GeneralEventTeam homeTeam2;
                String homeName;
                if (generalEvent3 != null && (homeTeam2 = generalEvent3.getHomeTeam()) != null) {
                    homeName = homeTeam2.getName();
                } else {
                    homeName = null;
                }
                textView.setText(homeName);
                TextView textView2 = marketViewHolder2.awayTeamNameView;
                GeneralEvent generalEvent4 = betMarketAdapter2.event;
                GeneralEventTeam awayTeam2;
                String awayName;
                if (generalEvent4 != null && (awayTeam2 = generalEvent4.getAwayTeam()) != null) {
                    awayName = awayTeam2.getName();
                } else {
                    awayName = null;
                }
                textView2.setText(awayName);
            }
            String strFormat2 = OddsFormatter.buildMarketKey(generalBetMarketData);
            List list2 = betMarketAdapter2.collapsedItems;
            boolean zC = list2.contains(strFormat2);
            Views.showIf(marketViewHolder2.detailsPanel, !zC);
            marketViewHolder2.collapseIcon.setRotation(zC ? -0.0f : 180.0f);
            // Same collapse handling as the special branch, with 0 as the last argument and
            // detailsPanel as the part that hides.
            MarketSelectionClickListener marketSelectionClickListener2 = new MarketSelectionClickListener(betMarketAdapter2, generalBetMarketData, i10, 0);
            marketViewHolder2.header.setOnClickListener(marketSelectionClickListener2);
            if (zC) {
                return;
            }
            List<GeneralBetOptionGroup> betGroups = generalBetMarketData.getBetGroups();
            // True when a group has an option name longer than three characters and either
            // exactly three options or an option flagged as a long name.
            Boolean bool;
            // Null groups leave bool null, which is not FALSE, so that test alone does not send
            // the row to the flat list.
            if (betGroups != null) {
                boolean found = false;
                for (GeneralBetOptionGroup group : betGroups) {
                    boolean longDisplayName = false;
                    for (GeneralBetOption option : group.getBetOptions()) {
                        // One option longer than three characters is enough; options named 1, X
                        // and 2 never qualify, while Over does.
                        if (option.getDisplayName().length() > 3) {
                            longDisplayName = true;
                            break;
                        }
                    }
                    if (longDisplayName) {
                        // A group with a long display name and exactly three options qualifies at
                        // once, without checking the long-name flags.
                        if (group.getBetOptions().size() == 3) {
                            found = true;
                            break;
                        }
                        boolean longName = false;
                        for (GeneralBetOption option : group.getBetOptions()) {
                            if (option.getIsLongName()) {
                                longName = true;
                                break;
                            }
                        }
                        if (longName) {
                            found = true;
                            break;
                        }
                    }
                }
                bool = found;
            } else {
                bool = null;
            }
            // True only when groups exist and none qualifies; a null bool gives false.
            boolean zIsFalse = Boolean.FALSE.equals(bool);
            RecyclerView detailList = marketViewHolder2.detailList;
            if (z8 || zIsFalse) {
                // Null groups go in as an empty list, and the null suffix gives the key
                // position-null, which sets smallText.
                betMarketAdapter2.bindSpecialOptions(betGroups != null ? betGroups : EmptyList.INSTANCE, i10, detailList, null);
            } else {
                boolean zV = generalBetMarketData.getShow1X2();
                // Recomputes this row's option-count type and hands it to the nested adapter as
                // its viewType.
                int iF2 = betMarketAdapter2.getItemViewType(i10);
                LinkedHashMap linkedHashMap = betMarketAdapter2.betOptionAdapters;
                // The position is boxed to Integer in both lookups and in put, so the keys match.
                boolean z11 = linkedHashMap.get(Integer.valueOf(i10)) == null;
                BetOptionAdapter betOptionAdapter = (BetOptionAdapter) linkedHashMap.get(i10);
                if (betOptionAdapter == null) {
                    betOptionAdapter = new BetOptionAdapter();
                }
                List list3 = betGroups;
                if (list3 == null) {
                    list3 = EmptyList.INSTANCE;
                }
                GeneralBetOptionData generalBetOptionData = betMarketAdapter2.betOptionData;
                DetailMarker confirmDialog = betMarketAdapter2.listener;
                betOptionAdapter.viewType = iF2;
                betOptionAdapter.callback = confirmDialog;
                betOptionAdapter.betOptionData = generalBetOptionData;
                List value7;
                // Old side of the diff: on first bind it is the incoming list itself, so old and
                // new are equal and the diff dispatches no changes; later it is the list stored by
                // the previous bind.
                if (betOptionAdapter.groups.isEmpty()) {
                    value7 = list3;
                } else {
                    value7 = betOptionAdapter.betOptionsGroup;
                }
                // groups becomes a mutable copy of that old list and betOptionsGroup holds the new
                // one, so each bind diffs from the last bind's groups to this bind's groups.
                ArrayList oldGroups = (ArrayList) (betOptionAdapter.groups = CollectionsKt.toMutableList(value7));
                betOptionAdapter.betOptionsGroup = list3;
                betOptionAdapter.expanded = zV;
                DiffUtil.calculateDiff(new SelectionDiffCallback(0, oldGroups, list3)).dispatchUpdatesTo(betOptionAdapter);
                // Stable ids are set only on a new adapter, for the same observer rule as in
                // bindSpecialOptions.
                if (z11) {
                    betOptionAdapter.setHasStableIds(true);
                }
                linkedHashMap.put(i10, betOptionAdapter);
                // A null adapter also counts as different, so the first bind always attaches the
                // adapter and its layout manager.
                if (!Objects.equals(detailList.getAdapter(), betOptionAdapter)) {
                    Context context = detailList.getContext();
                    detailList.setLayoutManager(new LinearLayoutManager(context));
                    detailList.setAdapter(betOptionAdapter);
                }
                detailList.setItemAnimator(null);
            }
        }
    }
}
