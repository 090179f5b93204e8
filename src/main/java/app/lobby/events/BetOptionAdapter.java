/*
 * Binds rows of betting markets in a RecyclerView, one GeneralBetOptionGroup per row. Every row
 * uses one of three layouts, chosen for the whole adapter by viewType: two slots, three slots or
 * one slot. Each slot picks an option from its group and shows either its odds and name or a lock
 * icon. It also gets a click handler that carries the market id, parlay flag, row and slot index.
 * Before a slot is drawn, bindSelectedOption finds the same market and selection in the separate
 * groups list and passes both versions to OddsChangeBinder along with the slot's arrow pair.
 * betOptionsGroup must be assigned before the adapter is queried, because every read of it throws
 * while it is null.
 */
package app.lobby.events;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.n8.sbk.model.sbkmodel.GeneralBetOption;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionGroup;
import com.n8.sbk.model.sbkmodel.GeneralOddsLottie;
import com.selvenia.v9.R;

import java.util.LinkedHashMap;
import java.util.List;

import app.dispatch3.SwitchDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.util.SelectionType;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import app.util.Views;

public final class BetOptionAdapter extends RecyclerView.Adapter {
    /**
     * The three-slot bind reads this flag and writes it back. Only row 0 can keep it true, and
     * binding any other row sets it to false.
     */
    public boolean expanded;
    public DetailMarker callback;
    /**
     * Its market id is only compared with the market ids of a three-slot row, and a match only
     * writes a log line.
     */
    public GeneralBetOptionData betOptionData;
    /**
     * getItemViewType returns this for every position, so all rows share one layout. A value of 2
     * selects the two-slot layout and 3 the three-slot layout; any other value, including the
     * default -1, selects the single-slot layout.
     */
    public int viewType = -1;
    public final LinkedHashMap itemCache = new LinkedHashMap();
    /**
     * These are the rows being shown. The field stays null until assigned, and until then
     * getItemCount, getItemId and onBindViewHolder throw UninitializedPropertyAccessException.
     */
    public List betOptionsGroup;
    /**
     * bindSelectedOption searches this list. It starts empty, and in that case no current option
     * is found and null is passed on.
     */
    public List groups = EmptyList.INSTANCE;

    // Binds the odds of the given option, comparing it with the matching option from the current groups.
    public static final void bindSelectedOption(BetOptionAdapter adapter, ConstraintLayout targetLayout, GeneralBetOption selectedOption, GeneralOddsLottie lottieHolder) {
        // Takes the first group whose market id equals the option's market id. The selection id is
        // then searched only inside that group, so a selection id that matches in another market
        // is ignored.
        List groups = adapter.groups;
        GeneralBetOptionGroup matchingGroup = null;
        for (Object item : groups) {
            if (((GeneralBetOptionGroup) item).getMarketId() == selectedOption.getMarketId()) {
                matchingGroup = (GeneralBetOptionGroup) item;
                break;
            }
        }
        // Stays null when no group matches, when the matched group's option list is null, or when
        // no selection id matches, and OddsChangeBinder receives that null as it is.
        GeneralBetOption correctOption = null;
        if (matchingGroup != null) {
            List betOptions = matchingGroup.getBetOptions();
            if (betOptions != null) {
                for (Object optionItem : betOptions) {
                    if (((GeneralBetOption) optionItem).getSelectionId() == selectedOption.getSelectionId()) {
                        correctOption = (GeneralBetOption) optionItem;
                        break;
                    }
                }
            }
        }
        // Every slot of every layout calls this before setting its texts, passing its own up and
        // down arrows wrapped in a GeneralOddsLottie.
        OddsChangeBinder.bindOddsChange(selectedOption, targetLayout, correctOption, lottieHolder, new SwitchDispatcher(8, adapter));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Runs the same uninitialized check as getItemCount, then takes the row's group by
        // position.
        List listToUse = this.betOptionsGroup;
        if (listToUse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("betOptionsGroup");
            throw null;
        }
        GeneralBetOptionGroup betOptionGroup = (GeneralBetOptionGroup) listToUse.get(position);
        // The branch is chosen by the holder's type, so each cast below matches the holder class
        // that onCreateViewHolder built for that type.
        int typeId = holder.getItemViewType();

        if (typeId == 2) {
            BetOptionViewHolder doubleHolder = (BetOptionViewHolder) holder;
            Intrinsics.checkNotNullParameter(betOptionGroup, "betOptions");
            // hasHome and hasAway record whether a real HOME or AWAY selection exists before the
            // fallbacks fill the slots, and they decide how a collision between the two slots is
            // resolved.
            Object homeItem = null;
            for (Object item : betOptionGroup.getBetOptions()) {
                if (((GeneralBetOption) item).getSelectionType() == SelectionType.HOME) {
                    homeItem = item;
                    break;
                }
            }
            boolean hasHome = homeItem != null;
            Object awayItem = null;
            for (Object item : betOptionGroup.getBetOptions()) {
                if (((GeneralBetOption) item).getSelectionType() == SelectionType.AWAY) {
                    awayItem = item;
                    break;
                }
            }
            boolean hasAway = awayItem != null;
            // Holds the first HOME option, or the first option of any type when there is none.
            Ref.ObjectRef mainHome = new Ref.ObjectRef();
            Object homeMatch = null;
            for (Object item : betOptionGroup.getBetOptions()) {
                if (((GeneralBetOption) item).getSelectionType() == SelectionType.HOME) {
                    homeMatch = item;
                    break;
                }
            }
            mainHome.element = homeMatch;
            if (homeMatch == null) {
                GeneralBetOption fallbackHome = CollectionsKt.firstOrNull(betOptionGroup.getBetOptions());
                mainHome.element = fallbackHome;
            }
            Ref.ObjectRef mainAway = new Ref.ObjectRef();
            Object awayMatch = null;
            for (Object item : betOptionGroup.getBetOptions()) {
                if (((GeneralBetOption) item).getSelectionType() == SelectionType.AWAY) {
                    awayMatch = item;
                    break;
                }
            }
            // With no AWAY selection, the last option is used; an empty list leaves the slot null
            // and it is not bound.
            mainAway.element = awayMatch;
            if (awayMatch == null) {
                GeneralBetOption fallbackAway = CollectionsKt.lastOrNull(betOptionGroup.getBetOptions());
                mainAway.element = fallbackAway;
            }
            int marketId = betOptionGroup.getMarketId();
            boolean field = betOptionGroup.getAllowParlay();
            // When both sides resolve to the same option, the second slot shows the draw option instead.
            if (Intrinsics.areEqual(mainHome.element, mainAway.element)) {
                // For [DRAW, HOME], home is HOME and away falls back to the last option, HOME
                // again; hasHome holds, so away becomes DRAW. For [AWAY, DRAW], home falls back to
                // AWAY, hasAway holds, and away becomes DRAW. An empty group leaves both slots
                // null with neither flag set, so nothing is bound. If the group has no DRAW, away
                // ends up null and only the first slot is drawn.
                Object drawItem = null;
                if (hasHome) {
                    for (Object item : betOptionGroup.getBetOptions()) {
                        if (((GeneralBetOption) item).getSelectionType() == SelectionType.DRAW) {
                            drawItem = item;
                            break;
                        }
                    }
                    mainAway.element = drawItem;
                } else if (hasAway) {
                    mainHome.element = mainAway.element;
                    for (Object item : betOptionGroup.getBetOptions()) {
                        if (((GeneralBetOption) item).getSelectionType() == SelectionType.DRAW) {
                            drawItem = item;
                            break;
                        }
                    }
                    mainAway.element = drawItem;
                }
            }
            // Home slot: the price text shows the odds and is hidden when the option is locked.
            // The lock icon shows only when the option is locked, so exactly one of the two is
            // visible.
            GeneralBetOption selectedMain = (GeneralBetOption) mainHome.element;
            if (selectedMain != null) {
                LottieAnimationView upArrow = doubleHolder.homeUpArrow;
                GeneralOddsLottie oddsAnim = new GeneralOddsLottie(upArrow, doubleHolder.homeDownArrow);
                ConstraintLayout mainContainer = doubleHolder.homeMarketLayout;
                bindSelectedOption(doubleHolder.adapter, mainContainer, selectedMain, oddsAnim);
                String league = ((GeneralBetOption) mainHome.element).getDisplayOdds();
                TextView mainText = doubleHolder.homePriceText;
                mainText.setText(league);
                String event = ((GeneralBetOption) mainHome.element).getDisplayName();
                TextView eventText = doubleHolder.homeOddsText;
                eventText.setText(event);
                boolean isVisible = !((GeneralBetOption) mainHome.element).getBetLocked();
                Views.showIf(mainText, isVisible);
                boolean isVisible2 = ((GeneralBetOption) mainHome.element).getBetLocked();
                Views.showIf(doubleHolder.homeLockIcon, isVisible2);
                // The listener holds the Ref.ObjectRef, not a copy, so it sees the option the slot
                // ended with; 0 and 1 index the slot.
                mainContainer.setOnClickListener(new BetOptionClickHandler((GeneralBetOption) mainHome.element, doubleHolder.adapter, marketId, field, position, 0));
            }
            // The away slot is bound the same way as the home slot, and its click handler gets
            // slot index 1.
            Object mainBetOption = mainAway.element;
            if (mainBetOption != null) {
                GeneralBetOption betOption2 = (GeneralBetOption) mainBetOption;
                LottieAnimationView upArrow = doubleHolder.awayUpArrow;
                GeneralOddsLottie oddsAnim = new GeneralOddsLottie(upArrow, doubleHolder.awayDownArrow);
                ConstraintLayout mainContainer = doubleHolder.awayMarketLayout;
                bindSelectedOption(doubleHolder.adapter, mainContainer, betOption2, oddsAnim);
                String odds = ((GeneralBetOption) mainAway.element).getDisplayOdds();
                TextView oddsText = doubleHolder.awayPriceText;
                oddsText.setText(odds);
                String name = ((GeneralBetOption) mainAway.element).getDisplayName();
                // oddsText is reused here: the odds were set on the price view above, and the name
                // goes to awayOddsText.
                oddsText = doubleHolder.awayOddsText;
                oddsText.setText(name);
                boolean isVisible = !((GeneralBetOption) mainAway.element).getBetLocked();
                Views.showIf(doubleHolder.awayPriceText, isVisible);
                boolean isVisible2 = ((GeneralBetOption) mainAway.element).getBetLocked();
                Views.showIf(doubleHolder.awayLockIcon, isVisible2);
                mainContainer.setOnClickListener(new BetOptionClickHandler((GeneralBetOption) mainAway.element, doubleHolder.adapter, marketId, field, position, 1));
            }
        } else if (typeId == 3) {
            MatchMarketViewHolder tripleHolder = (MatchMarketViewHolder) holder;
            Intrinsics.checkNotNullParameter(betOptionGroup, "betOptions");
            // Each slot takes the first option of its selection type, or else a fixed list
            // position: index 0 for home, 1 for draw and 2 for away. For [X, Y, Z] with no typed
            // selections, home is X, draw is Y and away is Z. A two-item list leaves away null and
            // unbound.
            GeneralBetOption optionHome = null;
            for (Object item : betOptionGroup.getBetOptions()) {
                if (((GeneralBetOption) item).getSelectionType() == SelectionType.HOME) {
                    optionHome = (GeneralBetOption) item;
                    break;
                }
            }
            if (optionHome == null) {
                optionHome = CollectionsKt.getOrNull(betOptionGroup.getBetOptions(), 0);
            }
            GeneralBetOption optionAway = null;
            for (Object item : betOptionGroup.getBetOptions()) {
                if (((GeneralBetOption) item).getSelectionType() == SelectionType.AWAY) {
                    optionAway = (GeneralBetOption) item;
                    break;
                }
            }
            if (optionAway == null) {
                optionAway = CollectionsKt.getOrNull(betOptionGroup.getBetOptions(), 2);
            }
            GeneralBetOption optionDraw = null;
            for (Object item : betOptionGroup.getBetOptions()) {
                if (((GeneralBetOption) item).getSelectionType() == SelectionType.DRAW) {
                    optionDraw = (GeneralBetOption) item;
                    break;
                }
            }
            if (optionDraw == null) {
                optionDraw = CollectionsKt.getOrNull(betOptionGroup.getBetOptions(), 1);
            }
            int marketId = betOptionGroup.getMarketId();
            boolean field = betOptionGroup.getAllowParlay();
            // The markers show only on row 0 while expanded is set. Writing the result back clears
            // expanded the first time any other row binds, so row 0 shows no markers if it is
            // bound again after that.
            boolean selected = tripleHolder.owner.expanded && position == 0;
            tripleHolder.owner.expanded = selected;
            Views.showIf(tripleHolder.expandedMarkerHome, selected);
            // These are read after the write above, so they follow the same value as the home
            // marker.
            Views.showIf(tripleHolder.expandedMarkerAway, tripleHolder.owner.expanded);
            Views.showIf(tripleHolder.expandedMarkerDraw, tripleHolder.owner.expanded);
            // Holds the market ids of the three chosen options, with null for empty slots. With no
            // betOptionData the target is also null, so any empty slot counts as a match. A match
            // only writes a log line.
            Long[] sameMarketIds = {
                optionHome != null ? Long.valueOf(optionHome.getMarketId()) : null,
                optionAway != null ? Long.valueOf(optionAway.getMarketId()) : null,
                optionDraw != null ? Long.valueOf(optionDraw.getMarketId()) : null
            };
            List initialMarkets = kotlin.collections.CollectionsKt.listOf(sameMarketIds);
            GeneralBetOptionData optionData = tripleHolder.owner.betOptionData;
            Long targetMarketId = null;
            if (optionData != null) {
                targetMarketId = Long.valueOf(optionData.getMarketId());
            }
            if (initialMarkets.contains(targetMarketId)) {
                Log.e("GeneralSport", "SAMEEEEEE, TRI");
            }
            // Each of the three slots is bound like a two-slot slot. The click handlers get slot 0
            // for home, 1 for away and 2 for draw, an order that differs from the fallback
            // positions above.
            if (optionHome != null) {
                LottieAnimationView upArrow = tripleHolder.upArrowHome;
                GeneralOddsLottie oddsAnim = new GeneralOddsLottie(upArrow, tripleHolder.downArrowHome);
                ConstraintLayout mainContainer = tripleHolder.homeMarketContainer;
                bindSelectedOption(tripleHolder.owner, mainContainer, optionHome, oddsAnim);
                String league = optionHome.getDisplayOdds();
                TextView priceText = tripleHolder.priceHomeText;
                priceText.setText(league);
                String event = optionHome.getDisplayName();
                TextView eventText = tripleHolder.homeNameText;
                eventText.setText(event);
                boolean isVisible = !optionHome.getBetLocked();
                Views.showIf(priceText, isVisible);
                boolean isVisible2 = optionHome.getBetLocked();
                Views.showIf(tripleHolder.lockHomeIcon, isVisible2);
                mainContainer.setOnClickListener(new BetOptionClickHandler(optionHome, tripleHolder.owner, marketId, field, position, 0));
            }
            if (optionAway != null) {
                LottieAnimationView upArrow = tripleHolder.upArrowAway;
                GeneralOddsLottie oddsAnim = new GeneralOddsLottie(upArrow, tripleHolder.downArrowAway);
                ConstraintLayout mainContainer = tripleHolder.awayMarketContainer;
                bindSelectedOption(tripleHolder.owner, mainContainer, optionAway, oddsAnim);
                String league = optionAway.getDisplayOdds();
                TextView priceText = tripleHolder.priceAwayText;
                priceText.setText(league);
                String event = optionAway.getDisplayName();
                TextView eventText = tripleHolder.awayNameText;
                eventText.setText(event);
                boolean isVisible = !optionAway.getBetLocked();
                Views.showIf(priceText, isVisible);
                boolean optionAwayCurrent = optionAway.getBetLocked();
                Views.showIf(tripleHolder.lockAwayIcon, optionAwayCurrent);
                mainContainer.setOnClickListener(new BetOptionClickHandler(optionAway, tripleHolder.owner, marketId, field, position, 1));
            }
            if (optionDraw != null) {
                LottieAnimationView awayTeamLogo = tripleHolder.upArrowDraw;
                GeneralOddsLottie oddsAnim = new GeneralOddsLottie(awayTeamLogo, tripleHolder.downArrowDraw);
                ConstraintLayout mainContainer = tripleHolder.drawMarketContainer;
                bindSelectedOption(tripleHolder.owner, mainContainer, optionDraw, oddsAnim);
                String league = optionDraw.getDisplayOdds();
                TextView priceText = tripleHolder.priceDrawText;
                priceText.setText(league);
                String event = optionDraw.getDisplayName();
                TextView awayTeamName = tripleHolder.drawNameText;
                awayTeamName.setText(event);
                boolean isVisible = !optionDraw.getBetLocked();
                Views.showIf(priceText, isVisible);
                boolean optionDrawLocked = optionDraw.getBetLocked();
                Views.showIf(tripleHolder.lockDrawIcon, optionDrawLocked);
                mainContainer.setOnClickListener(new BetOptionClickHandler(optionDraw, tripleHolder.owner, marketId, field, position, 2));
            }
        } else {
            OutrightMarketViewHolder singleHolder = (OutrightMarketViewHolder) holder;
            Intrinsics.checkNotNullParameter(betOptionGroup, "betOptions");
            // Single rows take the first option only; an empty group leaves the row unbound.
            GeneralBetOption mainBetOption2 = CollectionsKt.firstOrNull(betOptionGroup.getBetOptions());
            if (mainBetOption2 == null) {
                return;
            }
            LottieAnimationView upArrow = singleHolder.upArrow;
            GeneralOddsLottie oddsAnim = new GeneralOddsLottie(upArrow, singleHolder.downArrow);
            BetOptionAdapter outrightAdapterRef = singleHolder.owner;
            ConstraintLayout targetLayout = singleHolder.marketContainer;
            bindSelectedOption(outrightAdapterRef, targetLayout, mainBetOption2, oddsAnim);
            String league2 = mainBetOption2.getDisplayOdds();
            TextView priceText = singleHolder.priceText;
            priceText.setText(league2);
            String event2 = mainBetOption2.getDisplayName();
            TextView oddsText = singleHolder.oddsText;
            oddsText.setText(event2);
            boolean isVisible = !mainBetOption2.getBetLocked();
            Views.showIf(priceText, isVisible);
            boolean mainBetOptionLocked = mainBetOption2.getBetLocked();
            Views.showIf(singleHolder.lockIcon, mainBetOptionLocked);
            // Unlike the other layouts, this listener gets the whole group instead of its market
            // id and parlay flag.
            targetLayout.setOnClickListener(new BetOptionClickListener2(mainBetOption2, singleHolder.owner, betOptionGroup, position, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout and the holder class follow the same three-way split on viewType as
        // onBindViewHolder, which casts the holder to match.
        int i = viewType == 2 ? R.layout.n8sbk_item_general_detail_double : viewType == 3 ? R.layout.n8sbk_item_general_detail_triple : R.layout.n8sbk_item_general_detail_single;
        // The view is inflated without a parent, so the root's own layout attributes are dropped;
        // the params set next give it full width and content height.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(i, null);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView.ViewHolder holder;
        if (viewType == 2) {
            holder = new BetOptionViewHolder(this, itemView);
            return holder;
        } else if (viewType == 3) {
            holder = new MatchMarketViewHolder(this, itemView);
            return holder;
        } else {
            holder = new OutrightMarketViewHolder(this, itemView);
            return holder;
        }
    }

    @Override
    public final int getItemCount() {
        List listToUse = this.betOptionsGroup;
        if (listToUse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("betOptionsGroup");
            throw null;
        }
        return listToUse.size();
    }

    @Override
    public final long getItemId(int position) {
        List listToUse = this.betOptionsGroup;
        if (listToUse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("betOptionsGroup");
            throw null;
        }
        // The row's market id serves as its item id, so two groups with the same market id report
        // the same id.
        return ((GeneralBetOptionGroup) listToUse.get(position)).getMarketId();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns one type for every position; see the viewType field.
        return this.viewType;
    }
}
