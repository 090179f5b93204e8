/*
 * Handles a tap on a market odds cell by turning the bound event, market lines and wager selection
 * into a WagerSelectionInfo plus display details. If the state returned by adapter.getJalveDor()
 * already has a selectedParley entry, the pick is added to the parlay and the adapter's callback
 * is told the selection finished. Otherwise the callback's onPlaceBet receives the pick as a
 * single bet. All inputs are captured when the listener is created, so a tap reports the values of
 * the bind that built it.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.TextView;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;

import app.sbk.util2.OddsFormatter;
import app.util.AppConfig;
import app.util.UiHelper;
import app.jalvedor.ParlayEvents;

public final class MarketSelectionClickListener implements View.OnClickListener {
    public final WagerAdapter adapter;
    public final Event event;
    /**
     * selectedMarketLine supplies the marketlineId passed beside the selection. marketLine
     * supplies the id, lock state and, for single bets, the bet type stored inside the
     * WagerSelectionInfo.
     */
    public final MarketLine selectedMarketLine;
    public final WagerSelection wagerSelection;
    public final MarketLine marketLine;
    public final MarketOddsViewHolder holder;

    public MarketSelectionClickListener(WagerAdapter adapter, Event event, MarketLine selectedMarketLine, WagerSelection wagerSelection, MarketLine marketLine, MarketOddsViewHolder holder) {
        this.adapter = adapter;
        this.event = event;
        this.selectedMarketLine = selectedMarketLine;
        this.wagerSelection = wagerSelection;
        this.marketLine = marketLine;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        WagerAdapter adapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        WagerSelection wagerSelection = this.wagerSelection;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wagerSelection, "$wagerSelection");
        MarketOddsViewHolder holder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$1");
        UiHelper.performClickFeedback();
        // Parlay mode is decided at each tap, by whether the state holds a selectedParley key, not
        // at bind time.
        boolean parlayMode = adapter.getJalveDor().hasKey("selectedParley");
        Event event = this.event;
        MarketLine selectedMarketLine = this.selectedMarketLine;
        MarketLine marketLine = this.marketLine;
        double noHandicap = 0.0;
        TextView oddsText = holder.oddsText;
        if (parlayMode) {
            EventParlay parlay = ParlayEvents.toEventParlay(event);
            // Both branches require selectedMarketLine. A null one makes checkNotNull throw before
            // anything is added or placed.
            kotlin.jvm.internal.Intrinsics.checkNotNull(selectedMarketLine);
            int marketlineId = selectedMarketLine.getMarketlineId();
            // In parlay mode the bet type comes from the adapter, whereas the single-bet branch
            // takes it from marketLine.
            int betTypeId = adapter.getBetTypeId();
            int selectionId = wagerSelection.getSelectionId();
            int eventId = event.getEventId();
            Double handicap = wagerSelection.getHandicap();
            // A missing handicap is stored as 0.0, and missing specifiers as an empty string.
            Double handicapValue = handicap != null ? handicap.doubleValue() : noHandicap;
            Integer market = event.getMarket();
            int lineMarketlineId = marketLine.getMarketlineId();
            double odds = wagerSelection.getOdds();
            int oddsType = wagerSelection.getOddsType();
            int periodId = adapter.getPeriodId();
            String specifiers = wagerSelection.getSpecifiers();
            String specifierText = specifiers == null ? "" : specifiers;
            String wagerSelectionId = wagerSelection.getWagerSelectionId();
            boolean isLocked = marketLine.getIsLocked();
            WagerSelectionInfo wagerSelectionInfo = new WagerSelectionInfo(betTypeId, selectionId, eventId, handicapValue, market, lineMarketlineId, odds,
                    oddsType, 0, periodId, "", false, specifierText, 1, wagerSelectionId, isLocked);
            // The odds cell's current label text and the adapter's market id go into the details
            // built by OddsFormatter.
            JalveDorSelectedDetails details = OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.getMarketId(), oddsText.getText().toString(), false, false);
            String langCode = AppConfig.getLangCode();
            SelectedParley parley = new SelectedParley(parlay, marketlineId, 1, wagerSelectionInfo, details, langCode);
            // addParley's result goes straight to showParlayResult. The callback check that
            // follows runs after the parley is added, so an unset selectSoccerEvent throws only
            // once the state has already changed.
            UiHelper.showParlayResult(adapter.getJalveDor().addParley(parley, true));
            JalveDorCallback jalveDorCallback = adapter.selectSoccerEvent;
            if (jalveDorCallback == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            }
            jalveDorCallback.onFinished();
        } else {
            // An unset selectSoccerEvent throws Kotlin's uninitialized-property exception before
            // any bet is placed.
            JalveDorCallback jalveDorCallback = adapter.selectSoccerEvent;
            if (jalveDorCallback == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(selectedMarketLine);
            int marketlineId = selectedMarketLine.getMarketlineId();
            int betTypeId = marketLine.getBetTypeId();
            int selectionId = wagerSelection.getSelectionId();
            int eventId = event.getEventId();
            Double handicap = wagerSelection.getHandicap();
            Double handicapValue = handicap != null ? handicap.doubleValue() : noHandicap;
            Integer market = event.getMarket();
            int lineMarketlineId = marketLine.getMarketlineId();
            double odds = wagerSelection.getOdds();
            int oddsType = wagerSelection.getOddsType();
            int periodId = adapter.getPeriodId();
            String specifiers = wagerSelection.getSpecifiers();
            String specifierText = specifiers == null ? "" : specifiers;
            String wagerSelectionId = wagerSelection.getWagerSelectionId();
            boolean isLocked = marketLine.getIsLocked();
            // The adapter's periodId and betTypeId are passed again beside the info object. That
            // object already holds the adapter's period and the market line's bet type.
            jalveDorCallback.onPlaceBet(event, marketlineId,
                    new WagerSelectionInfo(betTypeId, selectionId, eventId, handicapValue, market, lineMarketlineId, odds, oddsType,
                            0, periodId, "", false, specifierText, 1, wagerSelectionId, isLocked),
                    OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.getMarketId(), oddsText.getText().toString(), false, false),
                    adapter.getPeriodId(), adapter.getBetTypeId());
        }
    }
}
