/*
 * Binds a list of wager selections for one bet type, period and market line into odds cells, each
 * showing a label, a price and either a tap target or a lock. On the first bind, the adapter picks
 * the event in currentEventInfo that offers its bet type and period, and every row then finds its
 * market line in that event. A row is tappable only when its line is open and its odds are
 * nonzero. Its look also depends on whether the selection is already among the stored parlays, and
 * on how its odds compare with the matching entry in selectedSelections.
 */
package app.velderio.ui;

import android.os.Looper;
import android.os.Handler;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.List;

import app.sbk.util2.OddsFormatter;
import analytics.AppHelper;
import app.dispatch.OddsFlashTask;
import app.koin.KoinResolver;
import app.util.ToastManager;
import app.util.BetPreferences;
import org.koin.core.context.GlobalContext;
import app.util.Views;

public final class WagerSelectionAdapter extends RecyclerView.Adapter implements org.koin.core.component.KoinComponent {
    public JalveDorListener listener;
    public Event currentEvent;
    public List<WagerSelection> selections = new ArrayList<>();
    /**
     * Earlier copies of the selections, matched by wagerSelectionId to detect odds changes. A row
     * with no match shows no movement.
     */
    public List<WagerSelection> selectedSelections = new ArrayList<>();
    /**
     * The value is resolved on the first getValue() and then shared. onBindViewHolder reads it as
     * BetPreferences to find the stored parlays.
     */
    public final kotlin.Lazy jalveDorState = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, 9));
    /**
     * Must be set before the first bind, or resolving the current event throws.
     */
    public List<Event> currentEventInfo;
    public int sportId;
    public int periodId;
    public int betTypeId;
    public int marketlineId;

    public WagerSelectionAdapter() {
    }

    /**
     * Only eventInfo is null-checked. The selections and selectedSelections lists are stored as
     * given and replace the empty defaults.
     */
    public WagerSelectionAdapter(int periodId, int sportId, int betTypeId, int marketlineId, List selections, List eventInfo, List selectedSelections) {
        this();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventInfo, "eventInfo");
        this.selections = selections;
        this.currentEventInfo = eventInfo;
        this.sportId = sportId;
        this.periodId = periodId;
        this.betTypeId = betTypeId;
        this.marketlineId = marketlineId;
        this.selectedSelections = selectedSelections;
    }

    @Override
    public final int getItemCount() {
        return this.selections.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HomeMarketViewHolder homeMarketViewHolder = (HomeMarketViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeMarketViewHolder, "holder");
        boolean oddsDropped = false;
        // The matching event is resolved once, by the first row to bind, and cached; later binds
        // reuse it even if the event list changes.
        if (this.currentEvent == null) {
            List<Event> eventInfo = this.currentEventInfo;
            if (eventInfo == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentEventInfo");
                throw null;
            }
            // the first event offering this adapter's bet type and period
            Event matchingEvent = null;
            for (Event candidate : eventInfo) {
                boolean hasMarket = false;
                for (MarketLine line : candidate.getMarketLines()) {
                    if (line.getBetTypeId() == this.betTypeId && line.getPeriodId() == this.periodId) {
                        hasMarket = true;
                        break;
                    }
                }
                if (hasMarket) {
                    matchingEvent = candidate;
                    break;
                }
            }
            // If no event matches, currentEvent stays null and the next bind searches again. With
            // a null event, every row is drawn locked.
            this.currentEvent = matchingEvent;
        }
        WagerSelection wagerSelection = this.selections.get(position);
        Event event = this.currentEvent;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wagerSelection, "wagerSelection");
        String specifiers = wagerSelection.getSpecifiers();
        // The label value is everything after the first "=", then everything after "&total=" if
        // present. For example, "hcp=1&total=2.5" gives "1&total=2.5" and then "2.5", so the name
        // "Over {total}" shows as "Over 2.5". A string with neither delimiter is kept whole.
        String specifierValue = specifiers != null ? kotlin.text.StringsKt.substringAfter(specifiers, "=", specifiers) : null;
        String selectionName = wagerSelection.getSelectionName();
        String total = String.valueOf(specifierValue);
        try {
            total = kotlin.text.StringsKt.substringAfter(total, "&total=", total);
        } catch (Exception e) {
            // keeps the value as it was
        }
        String title = kotlin.text.StringsKt.replace(selectionName, "{total}", total, false);
        TextView oddsText = homeMarketViewHolder.oddsText;
        oddsText.setText(title);
        // The odds double is turned into text and formatted by OddsFormatter for the price label.
        String price = OddsFormatter.formatAmountText(String.valueOf(wagerSelection.getOdds()));
        TextView priceText = homeMarketViewHolder.priceText;
        priceText.setText(price);
        WagerSelectionAdapter wagerSelectionAdapter = homeMarketViewHolder.adapter;
        MarketLine marketLine = null;
        List<MarketLine> marketLines;
        if (event != null && (marketLines = event.getMarketLines()) != null) {
            for (MarketLine candidate : marketLines) {
                // bet type 48 only matches the adapter's own market line
                if (candidate.getBetTypeId() == wagerSelectionAdapter.betTypeId && candidate.getPeriodId() == wagerSelectionAdapter.periodId
                        && (candidate.getBetTypeId() != 48 || candidate.getMarketlineId() == wagerSelectionAdapter.marketlineId)) {
                    marketLine = candidate;
                    break;
                }
            }
        }
        ImageView imageView = homeMarketViewHolder.lockIcon;
        // A row is open only if the event and a matching line exist, the line is unlocked, its
        // status id is not 2 and the odds are nonzero. Every other case falls through to the
        // locked drawing at the end.
        if (event != null && marketLine != null && !marketLine.getIsLocked() && marketLine.getMarketlineStatusId() != 2
                && wagerSelection.getOdds() != 0.0) {
            Views.hide(imageView);
            Views.show(priceText);
            WagerSelection previousSelection = null;
            for (WagerSelection candidate : wagerSelectionAdapter.selectedSelections) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getWagerSelectionId(), wagerSelection.getWagerSelectionId())) {
                    previousSelection = candidate;
                    break;
                }
            }
            kotlin.Lazy state = wagerSelectionAdapter.jalveDorState;
            boolean selected = false;
            // A row counts as selected when some stored parlay already holds this
            // wagerSelectionId. Without the selectedParley key, no row is selected.
            if (((BetPreferences) state.getValue()).hasKey("selectedParley")) {
                List selectedParleys = ((BetPreferences) state.getValue()).getSelectedParleys();
                for (Object parley : selectedParleys) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((SelectedParley) parley).getWagerSelectionInfo().getWagerSelectionId(), wagerSelection.getWagerSelectionId())) {
                        selected = true;
                        break;
                    }
                }
            }
            oddsText.setSelected(selected);
            priceText.setSelected(selected);
            // This background id is also the one handed to the delayed task below.
            int background = selected ? R.drawable.n8sbk_selected_parley_detail_bg : R.drawable.n8sbk_market_rect_bg;
            boolean oddsChanged;
            // Both arrows are hidden first because the holder may be recycled from a row that
            // showed one.
            Views.hide(homeMarketViewHolder.downArrow);
            Views.hide(homeMarketViewHolder.upArrow);
            if (previousSelection != null) {
                oddsChanged = previousSelection.getOdds() != wagerSelection.getOdds();
                if (oddsChanged) {
                    // For example, previous odds of 1.95 and current odds of 1.80 give oddsDropped
                    // true, so the row shows the down arrow and down background. A move from 1.80
                    // to 1.95 shows the up arrow and up background. Equal odds leave both arrows
                    // hidden.
                    oddsDropped = previousSelection.getOdds() > wagerSelection.getOdds();
                    Views.showIf(homeMarketViewHolder.downArrow, oddsDropped);
                    Views.showIf(homeMarketViewHolder.upArrow, !oddsDropped);
                    WagerSelectionAdapter owner = homeMarketViewHolder.adapter;
                    // After 5000 ms, an OddsFlashTask is posted to the main thread with this
                    // holder, the background chosen above, the position and the earlier selection.
                    new Handler(Looper.getMainLooper()).postDelayed(new OddsFlashTask(owner, wagerSelection, homeMarketViewHolder, background, position, previousSelection, 2), 5000L);
                }
            } else {
                oddsChanged = false;
            }
            Drawable drawable;
            if (oddsChanged) {
                int downBackground = selected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                int upBackground = selected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                // The drawable is loaded with the activity held by AppHelper's shared instance. If
                // there is none, checkNotNull throws, so a bind needs that activity to be set.
                ToastManager activityHolder = AppHelper.getSharedInstance();
                Activity activity;
                if (activityHolder != null) {
                    activity = activityHolder.activity;
                } else {
                    activity = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
                int changedBackground = !oddsDropped ? upBackground : downBackground;
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, changedBackground);
            } else {
                ToastManager activityHolder = AppHelper.getSharedInstance();
                Activity activity;
                if (activityHolder != null) {
                    activity = activityHolder.activity;
                } else {
                    activity = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(activity, background);
            }
            View view = homeMarketViewHolder.container;
            view.setBackground(drawable);
            WagerSelectionAdapter owner = homeMarketViewHolder.adapter;
            // Only open rows get a click listener. It is rebuilt on each bind with that bind's
            // event, line and selection.
            view.setOnClickListener(new BetSelectionClickListener(owner, event, marketLine, wagerSelection, homeMarketViewHolder, 1));
            return;
        }
        // Locked rows clear the selection state, background and click listener, so a recycled
        // holder keeps nothing from an open row.
        Views.show(imageView);
        Views.hide(priceText);
        oddsText.setSelected(false);
        priceText.setSelected(false);
        homeMarketViewHolder.container.setBackgroundResource(R.drawable.n8sbk_market_rect_bg);
        homeMarketViewHolder.container.setOnClickListener(null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.n8sbk_item_multi_detailed, viewGroup, false);
        // Replaces the inflated layout params so each cell spans the parent's width and wraps its
        // content's height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HomeMarketViewHolder(this, view);
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Returns the global Koin container, which the KoinComponent interface requires of this
        // adapter.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
