/*
 * Handles a tap on one price of an event row, sending the tapped selection either into the parlay
 * or to a market action listener. The side field picks which price text is read and which opposite
 * layout is reset; both branches build the same WagerSelectionInfo from the market line, event and
 * selection. Both branches also build details through OddsFormatter, using the adapter's
 * pinnedPosition and selectedIndex. The parlay path runs only when the selection adapter holds the
 * "selectedParley" key at tap time. The adapter's oddsBinder must be set before any tap, or the
 * click throws.
 */
package app.jalvedor;

import android.view.View;
import android.widget.TextView;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;
import app.sbk.util2.OddsFormatter;
import app.util.AppConfig;
import app.util.UiHelper;

public final class OddsClickListener2 implements View.OnClickListener {
    // 0 for the home price, any other value for the away price
    public final int side;
    /**
     * Its selection adapter, oddsBinder, pinnedPosition and selectedIndex are read on each click,
     * and in parlay mode it is told to rebind the row.
     */
    public final EventListAdapter2 adapter;
    public final Event event;
    public final MarketLine marketLine;
    /**
     * Supplies the selection id, odds, odds type, handicap and specifiers; a null handicap becomes
     * 0.0 and null specifiers become an empty string.
     */
    public final WagerSelection selection;
    /**
     * The tapped side's price text is read as the displayed price, and in parlay mode the other
     * side's market layout is reset.
     */
    public final EventViewHolder4 holder;
    /**
     * Passed to notifyItemChanged, so after a parlay add only this row is rebound.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        int side = this.side;
        EventViewHolder4 holder = this.holder;
        EventListAdapter2 adapter = this.adapter;
        MarketLine marketLine = this.marketLine;
        Event event = this.event;
        WagerSelection wagerSelection = this.selection;
        int position = this.position;
        Double handicap;
        String specifiers;
        // Only 0 selects the home branch; 1, -1 or any other value takes the default (away)
        // branch.
        switch (side) {
            case 0: {
                // Each captured object is checked first, so a null one throws with the parameter
                // named before any UI work happens.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(marketLine, "$selectedMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.hideKeyboard();
                // Parlay mode is decided on every tap, so changing that key changes what existing
                // listeners do without recreating them.
                boolean parleyMode = adapter.getSelectionAdapter().hasKey("selectedParley");
                // The price is taken as whatever this view currently displays and passed to the
                // details builder as text.
                TextView textView = holder.homePrice;
                if (parleyMode) {
                    // For example, a selection with no handicap is recorded with 0.0. The true
                    // argument to buildJalveDorDetails is the one the away branch passes as false.
                    SelectedParley parley = new SelectedParley(ParlayEvents.toEventParlay(event), marketLine.getMarketlineId(), 1, new WagerSelectionInfo(marketLine.getBetTypeId(), wagerSelection.getSelectionId(), event.getEventId(), (handicap = wagerSelection.getHandicap()) != null ? handicap.doubleValue() : 0.0d, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, (specifiers = wagerSelection.getSpecifiers()) != null ? specifiers : "", 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, adapter.pinnedPosition, adapter.selectedIndex, textView.getText().toString(), true, false), AppConfig.getLangCode());
                    // Resets the opposite (away) layout to the plain price background.
                    holder.awayMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                    // The result of addParley goes straight to showParlayResult, so whatever
                    // outcome it reports is shown.
                    UiHelper.showParlayResult(adapter.getSelectionAdapter().addParley(parley, true));
                    JalveDorController oddsBinder = adapter.oddsBinder;
                    if (oddsBinder != null) {
                        // Once the parlay has changed, the binder is refreshed and only this row
                        // is rebound so its price views redraw.
                        oddsBinder.refresh();
                        adapter.notifyItemChanged(position);
                        break;
                    } else {
                        // This call always throws, so the throw null below it never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                        throw null;
                    }
                } else {
                    JalveDorController oddsBinder = adapter.oddsBinder;
                    if (oddsBinder != null) {
                        JalveDorController jalveDorCallback = oddsBinder;
                        int marketlineId = marketLine.getMarketlineId();
                        // Same selection info and details as the parlay path, but delivered to the
                        // listener instead of being added to the parlay.
                        WagerSelectionInfo wagerSelectionInfo = new WagerSelectionInfo(marketLine.getBetTypeId(), wagerSelection.getSelectionId(), event.getEventId(), (handicap = wagerSelection.getHandicap()) != null ? handicap.doubleValue() : 0.0d, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, (specifiers = wagerSelection.getSpecifiers()) != null ? specifiers : "", 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                        JalveDorSelectedDetails details = OddsFormatter.buildJalveDorDetails(event, marketLine, adapter.pinnedPosition, adapter.selectedIndex, textView.getText().toString(), true, false);
                        MarketActionListener marketActionListener = jalveDorCallback.listener;
                        // With no listener set, the tap is ignored in this mode and control
                        // reaches the outer break.
                        if (marketActionListener != null) {
                            marketActionListener.onOddsClick(marketlineId, details, event, wagerSelectionInfo);
                            break;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                        throw null;
                    }
                }
                break;
            }
            // Mirrors the home branch but reads the away price, passes false to
            // buildJalveDorDetails and, in parlay mode, resets the home layout.
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(marketLine, "$selectedMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.hideKeyboard();
                boolean parleyMode = adapter.getSelectionAdapter().hasKey("selectedParley");
                TextView textView = holder.awayPrice;
                if (parleyMode) {
                    SelectedParley parley = new SelectedParley(ParlayEvents.toEventParlay(event), marketLine.getMarketlineId(), 1, new WagerSelectionInfo(marketLine.getBetTypeId(), wagerSelection.getSelectionId(), event.getEventId(), (handicap = wagerSelection.getHandicap()) != null ? handicap.doubleValue() : 0.0d, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, (specifiers = wagerSelection.getSpecifiers()) != null ? specifiers : "", 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, adapter.pinnedPosition, adapter.selectedIndex, textView.getText().toString(), false, false), AppConfig.getLangCode());
                    holder.homeMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                    UiHelper.showParlayResult(adapter.getSelectionAdapter().addParley(parley, true));
                    JalveDorController oddsBinder = adapter.oddsBinder;
                    if (oddsBinder != null) {
                        oddsBinder.refresh();
                        adapter.notifyItemChanged(position);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                        throw null;
                    }
                } else {
                    JalveDorController oddsBinder = adapter.oddsBinder;
                    if (oddsBinder != null) {
                        JalveDorController jalveDorCallback = oddsBinder;
                        int marketlineId = marketLine.getMarketlineId();
                        WagerSelectionInfo wagerSelectionInfo = new WagerSelectionInfo(marketLine.getBetTypeId(), wagerSelection.getSelectionId(), event.getEventId(), (handicap = wagerSelection.getHandicap()) != null ? handicap.doubleValue() : 0.0d, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, (specifiers = wagerSelection.getSpecifiers()) != null ? specifiers : "", 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                        JalveDorSelectedDetails details = OddsFormatter.buildJalveDorDetails(event, marketLine, adapter.pinnedPosition, adapter.selectedIndex, textView.getText().toString(), false, false);
                        MarketActionListener marketActionListener = jalveDorCallback.listener;
                        if (marketActionListener != null) {
                            marketActionListener.onOddsClick(marketlineId, details, event, wagerSelectionInfo);
                            break;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                        throw null;
                    }
                }
                break;
            }
        }
    }

    /**
     * Side comes last: pass 0 for the home price and any other value for the away price.
     */
    public OddsClickListener2(EventListAdapter2 adapter, Event event, MarketLine marketLine, WagerSelection wagerSelection, EventViewHolder4 holder, int position, int side) {
        this.side = side;
        this.adapter = adapter;
        this.event = event;
        this.marketLine = marketLine;
        this.selection = wagerSelection;
        this.holder = holder;
        this.position = position;
    }
}
