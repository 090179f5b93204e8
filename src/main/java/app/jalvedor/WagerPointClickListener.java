/*
 * Handles a tap on a home or away wager point in a parlay market list, building a
 * WagerSelectionInfo from the adapter's betTypeId, periodId and displayMode plus the tapped
 * selection. When the view model holds the "selectedParley" key, the selection is added to the
 * parlay, the selection listener clears its selections, and the adapter updates the selected
 * parlay at the row position. Otherwise the selection is reported through onSelectionChanged. The
 * adapter's sportEventSelector must be set before a tap, or the click throws.
 */
package app.jalvedor;

import android.view.View;

import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;

import kotlin.jvm.internal.Intrinsics;
import app.sbk.util2.OddsFormatter;
import app.util.AppConfig;
import app.util.BetTypeOption;
import app.util.UiHelper;

public final class WagerPointClickListener implements View.OnClickListener {
    // 0 for the home wager point, any other value for the away wager point
    public final int side;
    /**
     * Supplies the view model, sportEventSelector, betTypeId, periodId, displayMode and sportId,
     * all read at click time rather than when the listener is built.
     */
    public final ParleyMarketAdapter adapter;
    public final Event event;
    public final MarketLine marketLine;
    public final int position;
    public final WagerSelection selection;
    /**
     * Wager point text for the tapped side, passed as-is to the details builder; each branch
     * checks it for null first.
     */
    public final String wagerPoint;

    @Override
    public final void onClick(View view) {
        String specifiers;
        int side = this.side;
        WagerSelection wagerSelection = this.selection;
        Event event = this.event;
        String wagerPoint = this.wagerPoint;
        MarketLine marketLine = this.marketLine;
        ParleyMarketAdapter adapter = this.adapter;
        int position = this.position;
        // Only 0 means home; any other side value takes the away branch.
        switch (side) {
            case 0: {
                // Every path in case 0 ends in a break or a throw, so control never falls into the
                // default branch.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                Intrinsics.checkNotNullParameter(wagerPoint, "$wagerPointHome");
                UiHelper.hideKeyboard();
                if (adapter.getViewModel().hasKey("selectedParley")) {
                    // displayMode is used both as the parlay's third argument and inside the
                    // selection info. The handicap is passed unchanged, while null specifiers
                    // become an empty string; the details use the HANDICAP bet type id and the
                    // adapter's sportId.
                    SelectedParley parley = new SelectedParley(ParlayEvents.toEventParlay(event), marketLine.getMarketlineId(), adapter.displayMode, new WagerSelectionInfo(adapter.betTypeId, wagerSelection.getSelectionId(), event.getEventId(), wagerSelection.getHandicap(), event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, adapter.periodId, "", false, (specifiers = wagerSelection.getSpecifiers()) == null ? "" : specifiers, adapter.displayMode, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, BetTypeOption.HANDICAP.id, adapter.sportId, wagerPoint, true, false), AppConfig.getLangCode());
                    // The result of adding the parlay is shown before the selector and the row are
                    // updated.
                    UiHelper.showParlayResult(adapter.getViewModel().addParley(parley, true));
                    JalveDorSelectionListener jalveDorSelectionListener = adapter.sportEventSelector;
                    if (jalveDorSelectionListener != null) {
                        // Clears the selector's selections and then refreshes this row's parlay
                        // state; both run only after addParley.
                        jalveDorSelectionListener.onClearSelections();
                        adapter.updateSelectedParley(position);
                        break;
                    } else {
                        // The selector is required on this path; this call always throws, so the
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("selectingSportEvent");
                        throw null;
                    }
                } else {
                    JalveDorSelectionListener jalveDorSelectionListener = adapter.sportEventSelector;
                    if (jalveDorSelectionListener != null) {
                        // Outside parlay mode, the event, market line id, selection info, details,
                        // periodId and betTypeId are handed to the selector in one call.
                        jalveDorSelectionListener.onSelectionChanged(event, marketLine.getMarketlineId(), new WagerSelectionInfo(adapter.betTypeId, wagerSelection.getSelectionId(), event.getEventId(), wagerSelection.getHandicap(), event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, adapter.periodId, "", false, (specifiers = wagerSelection.getSpecifiers()) == null ? "" : specifiers, adapter.displayMode, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, BetTypeOption.HANDICAP.id, adapter.sportId, wagerPoint, true, false), adapter.periodId, adapter.betTypeId);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectingSportEvent");
                        throw null;
                    }
                }
            }
            // Away mirror of case 0: it checks the away wager point and passes false instead of
            // true to buildJalveDorDetails.
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                Intrinsics.checkNotNullParameter(wagerPoint, "$wagerPointAway");
                UiHelper.hideKeyboard();
                if (adapter.getViewModel().hasKey("selectedParley")) {
                    SelectedParley parley = new SelectedParley(ParlayEvents.toEventParlay(event), marketLine.getMarketlineId(), adapter.displayMode, new WagerSelectionInfo(adapter.betTypeId, wagerSelection.getSelectionId(), event.getEventId(), wagerSelection.getHandicap(), event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, adapter.periodId, "", false, (specifiers = wagerSelection.getSpecifiers()) == null ? "" : specifiers, adapter.displayMode, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, BetTypeOption.HANDICAP.id, adapter.sportId, wagerPoint, false, false), AppConfig.getLangCode());
                    UiHelper.showParlayResult(adapter.getViewModel().addParley(parley, true));
                    JalveDorSelectionListener jalveDorSelectionListener = adapter.sportEventSelector;
                    if (jalveDorSelectionListener != null) {
                        jalveDorSelectionListener.onClearSelections();
                        adapter.updateSelectedParley(position);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectingSportEvent");
                        throw null;
                    }
                } else {
                    JalveDorSelectionListener jalveDorSelectionListener = adapter.sportEventSelector;
                    if (jalveDorSelectionListener != null) {
                        jalveDorSelectionListener.onSelectionChanged(event, marketLine.getMarketlineId(), new WagerSelectionInfo(adapter.betTypeId, wagerSelection.getSelectionId(), event.getEventId(), wagerSelection.getHandicap(), event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, adapter.periodId, "", false, (specifiers = wagerSelection.getSpecifiers()) == null ? "" : specifiers, adapter.displayMode, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, BetTypeOption.HANDICAP.id, adapter.sportId, wagerPoint, false, false), adapter.periodId, adapter.betTypeId);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectingSportEvent");
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * Stores every argument; side comes last, with 0 for home and any other value for away.
     */
    public WagerPointClickListener(ParleyMarketAdapter adapter, Event event, MarketLine marketLine, WagerSelection wagerSelection, String wagerPoint, int position, int side) {
        this.side = side;
        this.adapter = adapter;
        this.event = event;
        this.marketLine = marketLine;
        this.selection = wagerSelection;
        this.wagerPoint = wagerPoint;
        this.position = position;
    }
}
