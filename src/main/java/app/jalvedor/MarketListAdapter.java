/*
 * Shows one list row per bet type detail; each row picks the market lines of its bet type for one
 * period and gives them, with the matching lines from oldMarketLineList, to a nested
 * ParleyMarketAdapter. The mode field picks the branch in each method: mode 0 binds
 * SpecialMarketViewHolder rows showing period 2 lines (period 3 when there are none), and other
 * modes bind MarketViewHolder4 rows showing period 1 lines. Collapse state is kept in
 * collapsedItems under selectedBetTypeId. toggleBetType and updateCollapsedAll replace that map,
 * pass it to detailedItem.onWagerOdds and redraw the rows, while selection callbacks are forwarded
 * to detailedItem.
 */
package app.jalvedor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AppHelper;
import app.ui.click.ClickDispatcher;
import app.sbk.util2.OddsFormatter;
import app.sbk.util.SbkUtils;
import app.util.ToastManager;
import app.util.AppConfig;
import app.util.SharedUtils;
import app.util.BetTypeOption;
import app.util.UiHelper;
import app.util.Views;

import com.bumptech.glide.request.RequestOptions;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.BetTypeDetail;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.view.sportbook.BasketBallSportDetailsFragment;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Adapter with one row per BetTypeDetail. The mode picked by the constructor decides the row
 * holder, the period filter, the click code and the type that detailedItem is cast to. The cast
 * type is the basketball details screen for mode 0 and BalanceDialog for any other mode.
 */
public final class MarketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements JalveDorSelectionListener {
    // 0 binds SpecialMarketViewHolder rows, any other value binds MarketViewHolder4 rows.
    public int mode;
    /**
     * Collapse state keyed by selectedBetTypeId; the value is a list that onBindViewHolder checks
     * with SbkUtils.containsBetType, and a row whose bet detail is in it has its details hidden.
     * The field is swapped for the map returned by SbkUtils on each toggle.
     */
    public Map collapsedItems;
    /**
     * Current market lines; each bind filters them by the row's bet type id and a period id.
     */
    public List<MarketLine> marketLineList;
    /**
     * One entry per row; its size is the item count, and position indexes it in onBindViewHolder.
     */
    public List<BetTypeDetail> betTypeItems;
    /**
     * Only the first event is read, for team names and logo ids in handicap rows.
     */
    public List<Event> events;
    /**
     * Only passed on to each nested ParleyMarketAdapter.
     */
    public int sportId;
    /**
     * Key into collapsedItems and the id reported back through onWagerOdds.
     */
    public int selectedBetTypeId;
    /**
     * Filtered the same way as marketLineList and passed to the nested adapter as its detail list.
     */
    public List<MarketLine> oldMarketLineList;
    // Bet type ids replaced by another bet type id for the detail adapter.
    public final Map<Integer, Integer> periodIdRemap;
    /**
     * Typed as Object and cast by mode at each use; only updateCollapsedAll checks it for null
     * first.
     */
    public Object detailedItem;

    /**
     * Base constructor: sets empty defaults and the bet type remap. The list constructors call it
     * first and then overwrite the other fields.
     */
    public MarketListAdapter(int mode) {
        this.mode = mode;
        this.collapsedItems = new LinkedHashMap<>();
        this.marketLineList = new ArrayList<>();
        this.oldMarketLineList = new ArrayList<>();
        // An immutable empty list, so a plain new MarketListAdapter(mode) reports zero rows until
        // betTypeItems is reassigned.
        this.betTypeItems = Collections.emptyList();
        this.events = Collections.emptyList();
        // Worked example: bet type 4 becomes 3, 5 becomes 4, and any other id, such as 2, has no
        // entry and is passed through unchanged at bind time.
        Map<Integer, Integer> remap = new LinkedHashMap<>();
        remap.put(4, 3);
        remap.put(5, 4);
        this.periodIdRemap = remap;
    }

    /**
     * Mode 0 constructor. detailedItem is the basketball details screen, which every mode 0 path casts
     * it to that type.
     */
    public MarketListAdapter(List marketLineList, List betTypeItems, ArrayList events, int sportId, BasketBallSportDetailsFragment detailedItem, Map collapsedItems, List oldMarketLineList, int selectedBetTypeId) {
        // this(0) fixes mode 0 and builds periodIdRemap; the assignments below store the caller's
        // list and map references in place of the defaults.
        this(0);
        this.marketLineList = marketLineList;
        this.betTypeItems = betTypeItems;
        this.events = events;
        this.sportId = sportId;
        // Stored as Object; the mode 0 branches cast it back to BasketBallSportDetailsFragment.
        this.detailedItem = detailedItem;
        this.collapsedItems = collapsedItems;
        this.oldMarketLineList = oldMarketLineList;
        this.selectedBetTypeId = selectedBetTypeId;
    }

    /**
     * Mode 1 constructor. detailedItem must be a BalanceDialog (the basketball or the other sports details screen),
     * because every non-zero mode path casts it to that type.
     */
    public MarketListAdapter(List lst, List typ, ArrayList events , int d,BalanceDialog selectedEventCompar ,Map m,List bet, int i)
    {
        // Same field setup as the mode 0 constructor, but with mode 1 so every method takes its
        // BalanceDialog branch.
        this(1);

        this.marketLineList = lst;
        this.betTypeItems = typ;
        this.events = events;
        this.sportId = d;
        this.detailedItem = selectedEventCompar;
        this.collapsedItems = m;
        this.oldMarketLineList = bet;
        this.selectedBetTypeId = i;
    }

    @Override
    public final void onClearSelections() {
        // Both branches clear the details screen and then mark every row changed, so each bound
        // row is rebound and gets a fresh nested adapter.
        int mode = this.mode;
        if (mode != 0) {
            BalanceDialog item = (BalanceDialog) this.detailedItem;
            item.clear();
            this.notifyItemRangeChanged(0, this.getItemCount());
        }
        else
        {
            BasketBallSportDetailsFragment item = (BasketBallSportDetailsFragment) this.detailedItem;
            item.clear();
            this.notifyItemRangeChanged(0, this.getItemCount());
        }
    }

    @Override
    public final void onSelectionChanged(Event evt, int id, WagerSelectionInfo obj, JalveDorSelectedDetails detail, int senario, int i2) {
        // Forwards the picked event, id, selection info and details to the details screen; the
        // last two arguments are not passed on.
        int mode = this.mode;
        if(mode != 0)
        {
            BalanceDialog item = (BalanceDialog) this.detailedItem;
            item.selectEventForParlay(evt, id, obj, detail);
        }
        else {
            BasketBallSportDetailsFragment item = (BasketBallSportDetailsFragment) this.detailedItem;
            item.selectEventForParlay(evt, id, obj, detail);
        }
    }

    @Override
    public final int getItemCount() {
        // Both branches give the same result: one row per entry of betTypeItems.
        int mode = this.mode;
        if(mode != 0)
         return betTypeItems.size();
        return this.betTypeItems.size();
    }

    @Override
    public final long getItemId(int i)
    {
        // The id is read from marketLineList at the row position rather than from betTypeItems, so
        // marketLineList must hold at least as many lines as there are rows, or get throws.
        int mode = this.mode;
        if(mode != 0) {
          MarketLine lst = this.marketLineList.get(i);
          return (long) lst.getMarketlineId();
        }
        MarketLine lst = this.marketLineList.get(i);
        return (long) lst.getMarketlineId();
    }

    /**
     * Collapses or expands every bet type at once. SbkUtils builds the new map from the old one,
     * selectedBetTypeId and betTypeItems; the result is stored before onWagerOdds is called, so
     * the details screen and the next bind see the same state.
     */
    public final void updateCollapsedAll(boolean collapsed){
        int val = this.mode;
        // In mode 0 nothing happens when detailedItem is null, and any exception reaches the
        // caller; the other branch swallows exceptions instead.
        if(val == 0){
            if(this.detailedItem != null){
                Map map = SbkUtils.collapseExpandAll(collapsed,this.collapsedItems,this.selectedBetTypeId,this.betTypeItems);
                this.collapsedItems = map;
                BasketBallSportDetailsFragment dtlObj = (BasketBallSportDetailsFragment) this.detailedItem;
                dtlObj.onWagerOdds(this.selectedBetTypeId,map);
                this.notifyDataSetChanged();
            }
        }
        else {
            if (this.detailedItem != null) {
                try {
                    Map map = SbkUtils.collapseExpandAll(collapsed, this.collapsedItems, this.selectedBetTypeId, this.betTypeItems);
                    this.collapsedItems = map;
                    BalanceDialog dtlObj = (BalanceDialog) this.detailedItem;
                    dtlObj.onWagerOdds(this.selectedBetTypeId, map);
                    // Unlike mode 0, which uses notifyDataSetChanged, this marks a range of rows
                    // changed, from 0 to the item count.
                    this.notifyItemRangeChanged(0, this.getItemCount());
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Flips the collapse state of one bet type. The new map is stored before the details screen is
     * told, and exceptions are dropped in both modes, so if the cast or callback fails the map may
     * already be replaced while the rows are not redrawn.
     */
    public final void toggleBetType(BetTypeDetail id){
        int mode = this.mode;
        if(mode != 0)
        {
            try {
                Map map = SbkUtils.collapseExpandSingle(this.collapsedItems,this.selectedBetTypeId,id);
                this.collapsedItems = map;
                BalanceDialog dtlobj = (BalanceDialog) this.detailedItem;
                dtlobj.onWagerOdds(this.selectedBetTypeId, map);
                this.notifyDataSetChanged();
            }
            catch (Exception e) {
            }
        }
        else {
            try {
                Map map = SbkUtils.collapseExpandSingle(this.collapsedItems, this.selectedBetTypeId, id);
                this.collapsedItems = map;
                BasketBallSportDetailsFragment dtlObj = (BasketBallSportDetailsFragment) this.detailedItem;
                dtlObj.onWagerOdds(this.selectedBetTypeId, map);
                this.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    // Returns the first element, or null when the list is empty.
    private static <T> T firstOrNull(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int mode = this.mode;
        if(mode != 0)
        {
            // Mode other than 0: only lines of this row's bet type in period 1 are shown.
            MarketViewHolder4 holder = (MarketViewHolder4) viewHolder;
            BetTypeDetail betDetail = betTypeItems.get(position);
            int betTypeId = betDetail.getBetTypeId();
            // The holder keeps the adapter it was created by, so the fields read below are those
            // of this adapter.
            MarketListAdapter adapter = holder.adapter;

            ArrayList<MarketLine> lines = new ArrayList<>();
            for (MarketLine line : adapter.marketLineList) {
                if (line.getBetTypeId() == betTypeId && line.getPeriodId() == 1) {
                    lines.add(line);
                }
            }
            // With no period 1 line of this bet type the row's views are left as they are and only
            // the header click listener below is set.
            if (!lines.isEmpty()) {
                ArrayList<MarketLine> detailedList = new ArrayList<>();
                for (MarketLine line : adapter.oldMarketLineList) {
                    if (line.getBetTypeId() == betTypeId && line.getPeriodId() == 1) {
                        detailedList.add(line);
                    }
                }

                // Handicap rows also show team names and logos; bet type 2 gets the total score
                // suffix in its title.
                boolean isHandicap = betTypeId == SharedUtils.toGroupCode(BetTypeOption.HANDICAP.selectionCount);
                String handicapPrefix = betTypeId == 2 ? OddsFormatter.getTotalScoreSuffix() : "";
                // Collapsed when this bet detail is in the list stored under selectedBetTypeId; a
                // missing list counts as expanded. Collapsed hides the details and turns the arrow
                // 180 degrees, expanded shows them at 0 degrees.
                List details = (List) adapter.collapsedItems.get(adapter.selectedBetTypeId);
                boolean contains;
                if (details != null) {
                    contains = SbkUtils.containsBetType(details, betDetail);
                } else {
                    contains = false;
                }
                boolean isVisible = !contains;
                Views.showIf(holder.marketDetails, isVisible);
                float rotation = contains ? 180.0F : -0.0F;
                holder.collapseIcon.setRotation(rotation);
                Views.showIf(holder.teamNameInfo, isHandicap);
                Views.hide(holder.specialLayout);
                RecyclerView listD = holder.detailsList;
                Views.show(listD);
                TextView awayTxt = holder.awayTeamName;

                // Names and logo ids come from the first event only. With an empty events list
                // firstOrNull gives null, so the logo URL ends in "null.png" and Glide falls back
                // to the error placeholder.
                if (isHandicap) {
                    Views.show(holder.homeTeamLayout);
                    Views.show(holder.awayTeamLayout);
                    List<Event> teamEvents = adapter.events;

                    List<String> homeTeams = new ArrayList<>(teamEvents.size());
                    for (Event event : teamEvents) {
                        homeTeams.add(event.getHomeTeam());
                    }
                    holder.homeTeamName.setText(firstOrNull(homeTeams));

                    List<String> awayTeams = new ArrayList<>(teamEvents.size());
                    for (Event event : teamEvents) {
                        awayTeams.add(event.getAwayTeam());
                    }
                    awayTxt.setText(firstOrNull(awayTeams));

                    ToastManager instance = AppHelper.getSharedInstance();
                    Activity activity = instance != null ? instance.activity : null;
                    // Throws NullPointerException when AppHelper has no shared instance or that
                    // instance has no activity, because Glide needs an activity here.
                    Objects.requireNonNull(activity);
                    com.bumptech.glide.RequestManager homeRequests = com.bumptech.glide.Glide.with(activity);
                    String homeLogoUrl = AppConfig.teamLogoUrl;
                    List<Integer> homeTeamIds = new ArrayList<>(teamEvents.size());
                    for (Event event : teamEvents) {
                        homeTeamIds.add(Integer.valueOf(event.getHomeTeamId()));
                    }
                    homeRequests.load(homeLogoUrl + firstOrNull(homeTeamIds) + ".png")
                            .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                                    .error(R.drawable.n8sbk_ic_time_league_placeholder))
                            .into(holder.homeTeamLogo);

                    ToastManager instance2 = AppHelper.getSharedInstance();
                    Activity activity2 = instance2 != null ? instance2.activity : null;
                    Objects.requireNonNull(activity2);
                    com.bumptech.glide.RequestManager awayRequests = com.bumptech.glide.Glide.with(activity2);
                    String awayLogoUrl = AppConfig.teamLogoUrl;
                    List<Integer> awayTeamIds = new ArrayList<>(teamEvents.size());
                    for (Event event : teamEvents) {
                        awayTeamIds.add(Integer.valueOf(event.getAwayTeamId()));
                    }
                    awayRequests.load(awayLogoUrl + firstOrNull(awayTeamIds) + ".png")
                            .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                                    .error(R.drawable.n8sbk_ic_time_league_placeholder))
                            .into(holder.awayTeamLogo);
                }

                MarketLine marketLine = firstOrNull(lines);
                // Read back from the view, which the handicap branch above has just filled.
                String awayteamName = awayTxt.getText().toString();
                String betName;
                // A missing line or bet type name becomes an empty string so the label formatter
                // never gets null.
                if (marketLine == null || (betName = marketLine.getBetTypeName()) == null) {
                    betName = "";
                }
                // This mode passes an empty period name; the mode 0 branch passes the line's
                // period name.
                String title = OddsFormatter.formatBetTypeLabel(awayteamName, "", betName, handicapPrefix,
                        marketLine != null ? Integer.valueOf(marketLine.getBetTypeId()) : null);
                UiHelper uiHelper = UiHelper.INSTANCE;
                // Swaps the handicap label for its volleyball wording and then drops every slash,
                // so for example "A/B" becomes "AB".
                String out = title.replace(uiHelper.getString(R.string.n8sbk_bet_type_handicap),
                        uiHelper.getString(R.string.n8sbk_bet_type_handicap_volleyball)).replace("/", "");
                holder.marketCategory.setText(out);
                // Example: bet type 5 is passed to the nested adapter as 4, while the original id
                // 5 is passed as well.
                Integer remapped = adapter.periodIdRemap.get(betTypeId);
                int combinedBetType = remapped != null ? remapped.intValue() : betTypeId;
                // A new nested adapter is built on every bind, with period 1, this adapter as its
                // owner and the matching old lines.
                holder.detailsAdapter = new ParleyMarketAdapter(lines, combinedBetType, adapter.events, adapter.sportId, 1, betTypeId, adapter, detailedList);
                listD.setLayoutManager(new LinearLayoutManager(listD.getContext()));
                listD.setAdapter(holder.detailsAdapter);
            }

            // The header listener is set on every bind, even when no lines matched, and keeps the
            // position from this bind.
            ClickDispatcher click = new ClickDispatcher(this, position, 16);
            holder.marketHeader.setOnClickListener(click);
        }
        else {
            // Mode 0: first takes all lines of this bet type, then keeps period 2 lines, or period
            // 3 lines when there are no period 2 lines.
            SpecialMarketViewHolder holder = (SpecialMarketViewHolder) viewHolder;
            BetTypeDetail betDetail = betTypeItems.get(position);
            int betTypeId = betDetail.getBetTypeId();
            MarketListAdapter owner = holder.owner;

            List<MarketLine> lines = new ArrayList<>();
            for (MarketLine line : owner.marketLineList) {
                if (line.getBetTypeId() == betTypeId) {
                    lines.add(line);
                }
            }
            if (!lines.isEmpty()) {
                ArrayList<MarketLine> periodLines = new ArrayList<>();
                for (MarketLine line : lines) {
                    if (line.getPeriodId() == 2) {
                        periodLines.add(line);
                    }
                }
                // Example: lines with periods {1, 3} have no period 2, so the period 3 lines are
                // shown; lines with only period 1 leave the row unbound apart from its click
                // listener.
                if (periodLines.isEmpty()) {
                    periodLines = new ArrayList<>();
                    for (MarketLine line : lines) {
                        if (line.getPeriodId() == 3) {
                            periodLines.add(line);
                        }
                    }
                }
                if (!periodLines.isEmpty()) {
                    // Every line in periodLines has the same period, so the first one gives the
                    // period used to filter the old lines.
                    int periodId = periodLines.get(0).getPeriodId();
                    List<MarketLine> oldLines = new ArrayList<>();
                    for (MarketLine line : owner.oldMarketLineList) {
                        if (line.getBetTypeId() == betTypeId) {
                            oldLines.add(line);
                        }
                    }
                    ArrayList<MarketLine> detailedList = new ArrayList<>();
                    for (MarketLine line : oldLines) {
                        if (line.getPeriodId() == periodId) {
                            detailedList.add(line);
                        }
                    }

                    boolean isHandicap = betTypeId == SharedUtils.toGroupCode(BetTypeOption.HANDICAP.selectionCount);
                    String handicapPrefix = betTypeId == 2 ? OddsFormatter.getTotalScoreSuffix() : "";
                    List details = (List) owner.collapsedItems.get(owner.selectedBetTypeId);
                    boolean contains;
                    if (details != null) {
                        contains = SbkUtils.containsBetType(details, betDetail);
                    } else {
                        contains = false;
                    }
                    boolean isVisible = !contains;
                    Views.showIf(holder.marketDetailsLayout, isVisible);
                    float rotation = contains ? 180.0F : -0.0F;
                    holder.collapseIcon.setRotation(rotation);
                    Views.showIf(holder.teamNameInfo, isHandicap);
                    Views.hide(holder.specialLayout);
                    RecyclerView listD = holder.marketDetails;
                    Views.show(listD);
                    TextView awayTxt = holder.awayTeamText;

                    if (isHandicap) {
                        Views.show(holder.homeTeamLayout);
                        Views.show(holder.awayTeamLayout);
                        List<Event> teamEvents = owner.events;

                        List<String> homeTeams = new ArrayList<>(teamEvents.size());
                        for (Event event : teamEvents) {
                            homeTeams.add(event.getHomeTeam());
                        }
                        holder.homeTeamText.setText(firstOrNull(homeTeams));

                        List<String> awayTeams = new ArrayList<>(teamEvents.size());
                        for (Event event : teamEvents) {
                            awayTeams.add(event.getAwayTeam());
                        }
                        awayTxt.setText(firstOrNull(awayTeams));

                        ToastManager instance = AppHelper.getSharedInstance();
                        Activity activity = instance != null ? instance.activity : null;
                        Objects.requireNonNull(activity);
                        com.bumptech.glide.RequestManager homeRequests = com.bumptech.glide.Glide.with(activity);
                        String homeLogoUrl = AppConfig.teamLogoUrl;
                        List<Integer> homeTeamIds = new ArrayList<>(teamEvents.size());
                        for (Event event : teamEvents) {
                            homeTeamIds.add(Integer.valueOf(event.getHomeTeamId()));
                        }
                        homeRequests.load(homeLogoUrl + firstOrNull(homeTeamIds) + ".png")
                                .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                                        .error(R.drawable.n8sbk_ic_time_league_placeholder))
                                .into(holder.homeIcon);

                        ToastManager instance2 = AppHelper.getSharedInstance();
                        Activity activity2 = instance2 != null ? instance2.activity : null;
                        Objects.requireNonNull(activity2);
                        com.bumptech.glide.RequestManager awayRequests = com.bumptech.glide.Glide.with(activity2);
                        String awayLogoUrl = AppConfig.teamLogoUrl;
                        List<Integer> awayTeamIds = new ArrayList<>(teamEvents.size());
                        for (Event event : teamEvents) {
                            awayTeamIds.add(Integer.valueOf(event.getAwayTeamId()));
                        }
                        awayRequests.load(awayLogoUrl + firstOrNull(awayTeamIds) + ".png")
                                .apply((RequestOptions.placeholderOf(R.drawable.n8sbk_ic_time_league_placeholder))
                                        .error(R.drawable.n8sbk_ic_time_league_placeholder))
                                .into(holder.awayIcon);
                    }

                    // Taken from lines, which holds every period of this bet type, not from
                    // periodLines, so its period name comes from the first matching line in list
                    // order.
                    MarketLine marketLine = firstOrNull(lines);
                    String awayteamName = awayTxt.getText().toString();
                    String marketName;
                    if (marketLine == null || (marketName = marketLine.getPeriodName()) == null) {
                        marketName = "";
                    }
                    String betName;
                    if (marketLine == null || (betName = marketLine.getBetTypeName()) == null) {
                        betName = "";
                    }
                    String title = OddsFormatter.formatBetTypeLabel(awayteamName, marketName, betName, handicapPrefix,
                            marketLine != null ? Integer.valueOf(marketLine.getBetTypeId()) : null);
                    UiHelper uiHelper = UiHelper.INSTANCE;
                    String out = title.replace(uiHelper.getString(R.string.n8sbk_bet_type_handicap),
                            uiHelper.getString(R.string.n8sbk_bet_type_handicap_volleyball)).replace("/", "");
                    holder.categoryText.setText(out);
                    Integer remapped = owner.periodIdRemap.get(betTypeId);
                    int combinedBetType = remapped != null ? remapped.intValue() : betTypeId;
                    // Gets the chosen period lines and their period id, unlike the other mode,
                    // which always passes period 1.
                    holder.marketBinder = new ParleyMarketAdapter(periodLines, combinedBetType, owner.events, owner.sportId, periodId, betTypeId, owner, detailedList);
                    listD.setLayoutManager(new LinearLayoutManager(listD.getContext()));
                    listD.setAdapter(holder.marketBinder);
                }
            }

            ClickDispatcher click = new ClickDispatcher(this, position, 13);
            holder.marketHeader.setOnClickListener(click);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // viewType is not read; the mode alone decides the holder class, and both modes inflate
        // the same layout.
        int mode = this.mode;

        if (mode != 0)
        {
            // Inflated without a parent, so the view gets no layout params from the parent. Width
            // is then set to match the parent and height to wrap content.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_markets, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new MarketViewHolder4(this, view);
        }

        // The holder gets this adapter, which onBindViewHolder later reads as holder.owner.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.n8sbk_item_markets, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setLayoutParams(lp);
        return new SpecialMarketViewHolder(this, view);
    }

}
