/*
 * Handles a tap on one side's odds cell in a basketball event row. kind chooses the side: 0 uses
 * the home price text and passes true to the details builder, and any other value uses the away
 * price text and passes false. When the store holds a "selectedParley" key, the tap builds a
 * SelectedParley, adds it to the store, shows the result, refreshes the shared market controller
 * and redraws the tapped row. Otherwise the same selection data goes to the controller's listener
 * as a single odds change, or is dropped if no listener is set. Every input is a final field set
 * at construction.
 */
package app.jalvedor;

import android.view.View;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.selvenia.v9.R;

import app.sbk.util2.OddsFormatter;
import app.util.AppConfig;
import app.util.UiHelper;

public final class OddsClickListener implements View.OnClickListener {
    /**
     * 0 picks the home branch; every other value takes the away branch.
     */
    public final int kind;
    public final BasketballEventAdapter owner;
    public final Event event;
    public final MarketLine selectedMarket;
    public final WagerSelection selection;
    public final EventViewHolder3 holder;
    /**
     * Adapter position captured when the listener was made. The parlay branch redraws this index,
     * so it must still refer to the same row at tap time.
     */
    public final int position;

    public OddsClickListener(BasketballEventAdapter basketballEventAdapter, Event event, MarketLine marketLine, WagerSelection wagerSelection, EventViewHolder3 eventViewHolder, int position, int kind) {
        this.kind = kind;
        this.owner = basketballEventAdapter;
        this.event = event;
        this.selectedMarket = marketLine;
        this.selection = wagerSelection;
        this.holder = eventViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            BasketballEventAdapter basketballEventAdapter = this.owner;
            Event event = this.event;
            MarketLine marketLine = this.selectedMarket;
            EventViewHolder3 eventViewHolder = this.holder;
            int position = this.position;
            WagerSelection wagerSelection = this.selection;
            // Kotlin null checks on the captured values, which throw at tap time if any of them is
            // null; the selection is not among them.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basketballEventAdapter, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "$event");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marketLine, "$selectedMarket");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventViewHolder, "this$1");
            // Feedback runs before either mode is chosen, so every tap gets it, whether or not
            // anything else happens.
            UiHelper.performClickFeedback();
            // The presence of the key alone switches modes; the stored value is not read here.
            if (basketballEventAdapter.getStore().hasKey("selectedParley")) {
                // parlay mode: add the home selection to the parlay
                Double handicap = wagerSelection.getHandicap();
                String specifiers = wagerSelection.getSpecifiers();
                // A null handicap becomes 0.0 and null specifiers become an empty string, so
                // neither is passed on as null. The home cell's price text is passed exactly as
                // shown, with true as the side flag where the away branch passes false.
                SelectedParley selectedParley = new SelectedParley(ParlayEvents.toEventParlay(event), marketLine.getMarketlineId(), 2, new WagerSelectionInfo(marketLine.getBetTypeId(), wagerSelection.getSelectionId(), event.getEventId(), handicap != null ? handicap.doubleValue() : 0.0, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, specifiers == null ? "" : specifiers, 2, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, basketballEventAdapter.selectedMarketTypeId, basketballEventAdapter.displayMode, eventViewHolder.homeTeamPriceText.getText().toString(), true, false), AppConfig.getLangCode());
                // reset both odds cells to the default background
                eventViewHolder.awayMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                eventViewHolder.homeMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                // addParley is called with true as its second argument, and its return value is
                // handed to showParlayResult.
                UiHelper.showParlayResult(basketballEventAdapter.getStore().addParley(selectedParley, true));
                JalveDorController customSelectedMarket = basketballEventAdapter.selectedMarket;
                // Refreshes the shared controller, then notifyItemChanged makes the RecyclerView
                // rebind this row, so whatever the bind code draws replaces the plain backgrounds
                // just set.
                customSelectedMarket.refresh();
                basketballEventAdapter.notifyItemChanged(position);
            } else {
                // Single-bet mode builds the same WagerSelectionInfo fields as the parlay branch
                // but hands them to the listener instead of the store.
                JalveDorController customSelectedMarket = basketballEventAdapter.selectedMarket;
                int marketlineId = marketLine.getMarketlineId();
                Double handicap = wagerSelection.getHandicap();
                String specifiers = wagerSelection.getSpecifiers();
                WagerSelectionInfo wagerSelectionInfo = new WagerSelectionInfo(marketLine.getBetTypeId(), wagerSelection.getSelectionId(), event.getEventId(), handicap != null ? handicap.doubleValue() : 0.0, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, specifiers == null ? "" : specifiers, 2, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                JalveDorSelectedDetails details = OddsFormatter.buildJalveDorDetails(event, marketLine, basketballEventAdapter.selectedMarketTypeId, basketballEventAdapter.displayMode, eventViewHolder.homeTeamPriceText.getText().toString(), true, false);
                MarketActionListener marketActionListener = customSelectedMarket.listener;
                // With no listener set, the tap ends here after the click feedback.
                if (marketActionListener != null) {
                    marketActionListener.onOddsChanged(marketlineId, details, event, wagerSelectionInfo);
                }
            }
        } else {
            // The away branch mirrors the home branch step for step; only the price text it reads
            // and the boolean side flag differ, so a change to one branch usually needs the same
            // change in the other.
            BasketballEventAdapter basketballEventAdapter = this.owner;
            Event event = this.event;
            MarketLine marketLine = this.selectedMarket;
            EventViewHolder3 eventViewHolder = this.holder;
            int position = this.position;
            WagerSelection wagerSelection = this.selection;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basketballEventAdapter, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "$event");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marketLine, "$selectedMarket");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventViewHolder, "this$1");
            UiHelper.performClickFeedback();
            if (basketballEventAdapter.getStore().hasKey("selectedParley")) {
                // parlay mode: add the away selection to the parlay
                Double handicap = wagerSelection.getHandicap();
                String specifiers = wagerSelection.getSpecifiers();
                // Same handicap and specifiers defaults as the home branch; here the away cell's
                // price text and false are passed to the details builder.
                SelectedParley selectedParley = new SelectedParley(ParlayEvents.toEventParlay(event), marketLine.getMarketlineId(), 2, new WagerSelectionInfo(marketLine.getBetTypeId(), wagerSelection.getSelectionId(), event.getEventId(), handicap != null ? handicap.doubleValue() : 0.0, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, specifiers == null ? "" : specifiers, 2, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, basketballEventAdapter.selectedMarketTypeId, basketballEventAdapter.displayMode, eventViewHolder.awayTeamPriceText.getText().toString(), false, false), AppConfig.getLangCode());
                // reset both odds cells to the default background
                eventViewHolder.awayMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                eventViewHolder.homeMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                UiHelper.showParlayResult(basketballEventAdapter.getStore().addParley(selectedParley, true));
                JalveDorController customSelectedMarket = basketballEventAdapter.selectedMarket;
                customSelectedMarket.refresh();
                // Redraws the same captured position as the home branch after the controller
                // refresh.
                basketballEventAdapter.notifyItemChanged(position);
            } else {
                JalveDorController customSelectedMarket = basketballEventAdapter.selectedMarket;
                int marketlineId = marketLine.getMarketlineId();
                Double handicap = wagerSelection.getHandicap();
                String specifiers = wagerSelection.getSpecifiers();
                WagerSelectionInfo wagerSelectionInfo = new WagerSelectionInfo(marketLine.getBetTypeId(), wagerSelection.getSelectionId(), event.getEventId(), handicap != null ? handicap.doubleValue() : 0.0, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, specifiers == null ? "" : specifiers, 2, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                // false and the away price text are what set this call apart from the one in the
                // home branch.
                JalveDorSelectedDetails details = OddsFormatter.buildJalveDorDetails(event, marketLine, basketballEventAdapter.selectedMarketTypeId, basketballEventAdapter.displayMode, eventViewHolder.awayTeamPriceText.getText().toString(), false, false);
                MarketActionListener marketActionListener = customSelectedMarket.listener;
                // As in the home branch, a missing listener means the selection is built and then
                // discarded.
                if (marketActionListener != null) {
                    marketActionListener.onOddsChanged(marketlineId, details, event, wagerSelectionInfo);
                }
            }
        }
    }
}
