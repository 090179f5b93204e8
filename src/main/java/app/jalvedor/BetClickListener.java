/*
 * Handles a tap on one side's odds cell in a tennis event row: mode 0 acts on the home price and
 * any other mode on the away price. The constructor captures the adapter, event, market line,
 * selection, row holder and position, and onClick checks the adapter's view model to choose a
 * path. If the view model holds a "selectedParley" key, the tap becomes a parlay leg, and the
 * adapter's controller and this row are refreshed. Otherwise the same wager data is handed to the
 * controller's MarketActionListener. Both paths need the adapter's selectedMarket controller to be
 * set.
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

public final class BetClickListener implements View.OnClickListener {
    /**
     * Selects the side. With 0, onClick reads the home price text and passes true to
     * buildJalveDorDetails. With any other value, it reads the away price text and passes false.
     */
    public final int mode;
    public final TennisEventAdapter adapter;
    public final Event event;
    public final MarketLine selectedMarket;
    public final WagerSelection selection;
    public final EventViewHolder holder;
    /**
     * Adapter position captured when the listener was built and not re-read on click; the parlay
     * path passes it to notifyItemChanged.
     */
    public final int position;

    public BetClickListener(TennisEventAdapter adapter, Event event, MarketLine selectedMarket, WagerSelection selectedSelection, EventViewHolder holder, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.event = event;
        this.selectedMarket = selectedMarket;
        this.selection = selectedSelection;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Fields are copied to locals once so both branches share them. The checks below reject a
        // null adapter, event, market line or holder before any UI work; the selection itself is
        // not checked.
        int position = this.position;
        WagerSelection wagerSelection = this.selection;
        EventViewHolder eventViewHolder = this.holder;
        MarketLine marketLine = this.selectedMarket;
        Event event = this.event;
        TennisEventAdapter tennisEventAdapter = this.adapter;
        Double handicap;
        String specifiers;
        switch (this.mode) {
            case 0 : {
                Intrinsics.checkNotNullParameter(tennisEventAdapter, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(marketLine, "$selectedMarket");
                Intrinsics.checkNotNullParameter(eventViewHolder, "this$1");
                UiHelper.performClickFeedback();
                // Only the presence of the "selectedParley" key, not its value, decides between
                // adding a parlay leg and forwarding to the listener.
                boolean parleyMode = tennisEventAdapter.getViewModel().hasKey("selectedParley");
                TextView homeTeamPrice = eventViewHolder.homeTeamPrice;
                if (parleyMode) {
                    // Handicap falls back to 0.0 and specifiers to an empty string when the
                    // selection has none, so WagerSelectionInfo receives non-null values for both.
                    // The details are built from whatever text the home price cell shows at tap
                    // time.
                    SelectedParley selectedParley = new SelectedParley(ParlayEvents.toEventParlay(event), marketLine.getMarketlineId(), 3, new WagerSelectionInfo(marketLine.getBetTypeId(), wagerSelection.getSelectionId(), event.getEventId(), (handicap = wagerSelection.getHandicap()) != null ? handicap.doubleValue() : 0.0, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, (specifiers = wagerSelection.getSpecifiers()) == null ? "" : specifiers, 3, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, tennisEventAdapter.selectedMarketTypeId, tennisEventAdapter.selectedTab, homeTeamPrice.getText().toString(), true, false), AppConfig.getLangCode());
                    // Both price cells are reset to the plain rectangle background, not only the
                    // tapped one.
                    eventViewHolder.awayTeamMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                    eventViewHolder.homeTeamMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                    // addParley runs before the controller check below, so if selectedMarket is
                    // unset the leg has already been added when the exception is thrown.
                    UiHelper.showParlayResult(tennisEventAdapter.getViewModel().addParley(selectedParley, true));
                    JalveDorController marketHandler = tennisEventAdapter.selectedMarket;
                    // A null controller is treated as an uninitialized property: the call throws
                    // UninitializedPropertyAccessException naming selectedMarket, so the throw
                    // null after it is never reached.
                    if (marketHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                        throw null;
                    }
                    marketHandler.refresh();
                    // Rebinds only this row so its cells show the new parlay state.
                    tennisEventAdapter.notifyItemChanged(position);
                } else {
                    // Outside parlay mode the controller is still required even though only its
                    // listener is used. When the listener is null, the tap is dropped without any
                    // feedback beyond the click effect.
                    JalveDorController marketHandler = tennisEventAdapter.selectedMarket;
                    if (marketHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                        throw null;
                    }
                    int marketlineId = marketLine.getMarketlineId();
                    // Built with the same arguments and null fallbacks as the parlay leg, so the
                    // listener sees the same values either path would produce.
                    WagerSelectionInfo selectionInfo = new WagerSelectionInfo(marketLine.getBetTypeId(), wagerSelection.getSelectionId(), event.getEventId(), (handicap = wagerSelection.getHandicap()) != null ? handicap.doubleValue() : 0.0, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, (specifiers = wagerSelection.getSpecifiers()) == null ? "" : specifiers, 3, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    JalveDorSelectedDetails details = OddsFormatter.buildJalveDorDetails(event, marketLine, tennisEventAdapter.selectedMarketTypeId, tennisEventAdapter.selectedTab, homeTeamPrice.getText().toString(), true, false);
                    MarketActionListener marketActionListener = marketHandler.listener;
                    if (marketActionListener != null) {
                        // A plain click is reported through onOddsLongClick with the market line
                        // id, the formatted details, the event and the selection info.
                        marketActionListener.onOddsLongClick(marketlineId, details, event, selectionInfo);
                    }
                }
                return;
            }
            // Mirrors case 0 for the away cell: it reads awayTeamPrice and passes false instead of
            // true as the sixth argument to buildJalveDorDetails.
            default : {
                Intrinsics.checkNotNullParameter(tennisEventAdapter, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(marketLine, "$selectedMarket");
                Intrinsics.checkNotNullParameter(eventViewHolder, "this$1");
                UiHelper.performClickFeedback();
                boolean parleyMode = tennisEventAdapter.getViewModel().hasKey("selectedParley");
                TextView awayTeamPrice = eventViewHolder.awayTeamPrice;
                if (parleyMode) {
                    // Built exactly as in case 0 apart from the away price text and the false
                    // flag.
                    SelectedParley selection2 = new SelectedParley(ParlayEvents.toEventParlay(event), marketLine.getMarketlineId(), 3, new WagerSelectionInfo(marketLine.getBetTypeId(), wagerSelection.getSelectionId(), event.getEventId(), (handicap = wagerSelection.getHandicap()) != null ? handicap.doubleValue() : 0.0, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, (specifiers = wagerSelection.getSpecifiers()) == null ? "" : specifiers, 3, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, tennisEventAdapter.selectedMarketTypeId, tennisEventAdapter.selectedTab, awayTeamPrice.getText().toString(), false, false), AppConfig.getLangCode());
                    eventViewHolder.awayTeamMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                    eventViewHolder.homeTeamMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                    UiHelper.showParlayResult(tennisEventAdapter.getViewModel().addParley(selection2, true));
                    JalveDorController marketHandler = tennisEventAdapter.selectedMarket;
                    if (marketHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                        throw null;
                    }
                    marketHandler.refresh();
                    tennisEventAdapter.notifyItemChanged(position);
                } else {
                    JalveDorController marketHandler = tennisEventAdapter.selectedMarket;
                    if (marketHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                        throw null;
                    }
                    int marketlineId = marketLine.getMarketlineId();
                    WagerSelectionInfo selectionInfo = new WagerSelectionInfo(marketLine.getBetTypeId(), wagerSelection.getSelectionId(), event.getEventId(), (handicap = wagerSelection.getHandicap()) != null ? handicap.doubleValue() : 0.0, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, (specifiers = wagerSelection.getSpecifiers()) == null ? "" : specifiers, 3, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    JalveDorSelectedDetails details = OddsFormatter.buildJalveDorDetails(event, marketLine, tennisEventAdapter.selectedMarketTypeId, tennisEventAdapter.selectedTab, awayTeamPrice.getText().toString(), false, false);
                    MarketActionListener marketActionListener = marketHandler.listener;
                    if (marketActionListener != null) {
                        marketActionListener.onOddsLongClick(marketlineId, details, event, selectionInfo);
                    }
                }
                return;
            }
        }
    }
}
