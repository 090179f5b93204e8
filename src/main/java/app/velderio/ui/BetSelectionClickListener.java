/*
 * Routes a tap on one odds cell into the bet flow. The kind field decides which concrete types the
 * shared adapter and holder fields are cast to: 0 means a MarketDetailAdapter with an
 * OddsViewHolder, and any other value means a WagerSelectionAdapter with a HomeMarketViewHolder.
 * Each path checks the stored bet preferences for a "selectedParley" key. When the key is present,
 * the selection is packed into a SelectedParley and submitted. When it is absent, the selection
 * goes to a fragment or listener callback instead. All fields are set once at construction and
 * never reassigned.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.jalvedor.MarketListAdapter;
import app.jalvedor.net.CommonUtils2;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppConfig;
import app.util.BetPreferences;
import app.util.UiHelper;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import app.sbk.util2.OddsFormatter;
import app.jalvedor.ParlayEvents;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.view.sportbook.BasketBallSportDetailsFragment;

import java.util.List;

public final class BetSelectionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 takes the detail-market path and every other value takes the
     * home-market path. It also fixes which types adapter and holder must really be, or the casts
     * in onClick throw ClassCastException.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Event event;
    public final MarketLine currentMarket;
    public final WagerSelection wagerSelection;
    /**
     * Read only for its oddsText view, whose displayed text becomes the odds string inside the
     * selection details.
     */
    public final RecyclerView.ViewHolder holder;

    public BetSelectionClickListener(RecyclerView.Adapter adapter, Event event, MarketLine currentMarket,
            WagerSelection wagerSelection, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.event = event;
        this.currentMarket = currentMarket;
        this.wagerSelection = wagerSelection;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Event event = this.event;
        WagerSelection wagerSelection = this.wagerSelection;
        MarketLine currentMarket = this.currentMarket;
        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        switch (kind) {
            case 0:
                {
                    // These casts throw ClassCastException if kind is 0 but the listener was built
                    // with a different adapter or holder type.
                    MarketDetailAdapter detailAdapter = (MarketDetailAdapter) adapter;
                    OddsViewHolder oddsHolder = (OddsViewHolder) holder;
                    // Each check throws at once if its captured value is null. On this path event
                    // is not checked until the non-parlay branch.
                    Intrinsics.checkNotNullParameter(detailAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(currentMarket, "$currentMarket");
                    Intrinsics.checkNotNullParameter(wagerSelection, "$wagerSelection");
                    Intrinsics.checkNotNullParameter(oddsHolder, "this$1");
                    UiHelper.performClickFeedback();
                    // The presence of this key alone decides the branch. With it, the selection is
                    // submitted here as a SelectedParley; without it, the selection is passed to
                    // the fragment held by the tag adapter.
                    boolean hasParley = detailAdapter.getParleyManager().hasKey("selectedParley");
                    // On this path the adapter's selectionTypeId is used both as the market value
                    // of the WagerSelectionInfo and as the id passed to buildJalveDorDetails.
                    int selectionTypeId = detailAdapter.selectionTypeId;
                    List currentEventInfo = detailAdapter.currentEventInfo;
                    TextView oddsText = oddsHolder.oddsText;
                    if (hasParley) {
                        // The parlay event comes from this listener's event, while eventId below
                        // is read from the first entry of the adapter's currentEventInfo list.
                        EventParlay parlay = ParlayEvents.toEventParlay(event);
                        int marketlineId = currentMarket.getMarketlineId();
                        int betTypeId = detailAdapter.betTypeId;
                        int selectionId = wagerSelection.getSelectionId();
                        // currentEventInfo is a late-initialised list, so an unset list makes the
                        // click throw UninitializedPropertyAccessException. An empty list would
                        // throw from get(0) instead.
                        if (currentEventInfo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentEventInfo");
                            throw null;
                        }
                        int eventId = ((Event) currentEventInfo.get(0)).getEventId();
                        Double handicap = wagerSelection.getHandicap();
                        // A missing handicap is sent as 0.0; a handicap of -1.5 passes through
                        // unchanged.
                        Double handicapValue = handicap != null ? handicap.doubleValue() : 0.0;
                        Integer market = selectionTypeId;
                        int marketlineId1 = currentMarket.getMarketlineId();
                        double odds = wagerSelection.getOdds();
                        int oddsType = wagerSelection.getOddsType();
                        int periodId = detailAdapter.periodId;
                        String specifiers = wagerSelection.getSpecifiers();
                        // Null specifiers become an empty string, so the info object never
                        // receives null here.
                        String specifiersValue = specifiers == null ? "" : specifiers;
                        String wagerSelectionId = wagerSelection.getWagerSelectionId();
                        boolean isLocked = currentMarket.getIsLocked();
                        // The 0, empty string and false arguments are the same on every path,
                        // while the 2 here becomes 1 on the other kind.
                        WagerSelectionInfo info = new WagerSelectionInfo(betTypeId, selectionId, eventId, handicapValue,
                                market, marketlineId1, odds, oddsType, 0, periodId, "", false, specifiersValue, 2,
                                wagerSelectionId, isLocked);
                        // The details carry the text currently shown in the holder's odds view,
                        // not the numeric getOdds() value.
                        JalveDorSelectedDetails details = OddsFormatter.buildJalveDorDetails(
                                (Event) CollectionsKt.first(currentEventInfo), currentMarket, null,
                                detailAdapter.selectionTypeId, oddsText.getText().toString(), false, false);
                        String langCode = AppConfig.getLangCode();
                        // Submitted with the same marketline id and the constant 2 used in the
                        // info. The language code is read at click time, not at construction.
                        CommonUtils2.submitParley(detailAdapter,
                                new SelectedParley(parlay, marketlineId, 2, info, details, langCode), true);
                        // The adapter's tag must hold a MarketListAdapter. Its selections are
                        // cleared only after the submit call returns, and a null tag throws before
                        // any clearing happens.
                        MarketListAdapter selectBasketBallEvent =
                                (MarketListAdapter) detailAdapter.tag;
                        if (selectBasketBallEvent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectBasketBallEvent");
                            throw null;
                        }
                        selectBasketBallEvent.onClearSelections();
                    } else {
                        // Checked before any values are built, so a missing tag stops the click
                        // after only the click feedback has run.
                        MarketListAdapter selectBasketBallEvent =
                                (MarketListAdapter) detailAdapter.tag;
                        if (selectBasketBallEvent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectBasketBallEvent");
                            throw null;
                        }
                        int marketlineId = currentMarket.getMarketlineId();
                        int betTypeId = detailAdapter.betTypeId;
                        int selectionId = wagerSelection.getSelectionId();
                        if (currentEventInfo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentEventInfo");
                            throw null;
                        }
                        int eventId = ((Event) currentEventInfo.get(0)).getEventId();
                        Double handicap = wagerSelection.getHandicap();
                        Double handicapValue = handicap != null ? handicap.doubleValue() : 0.0;
                        Integer market = selectionTypeId;
                        int marketlineId1 = currentMarket.getMarketlineId();
                        double odds = wagerSelection.getOdds();
                        int oddsType = wagerSelection.getOddsType();
                        int periodId = detailAdapter.periodId;
                        String specifiers = wagerSelection.getSpecifiers();
                        String specifiersValue = specifiers == null ? "" : specifiers;
                        String wagerSelectionId = wagerSelection.getWagerSelectionId();
                        boolean isLocked = currentMarket.getIsLocked();
                        WagerSelectionInfo info = new WagerSelectionInfo(betTypeId, selectionId, eventId, handicapValue,
                                market, marketlineId1, odds, oddsType, 0, periodId, "", false, specifiersValue, 2,
                                wagerSelectionId, isLocked);
                        JalveDorSelectedDetails details = OddsFormatter.buildJalveDorDetails(
                                (Event) CollectionsKt.first(currentEventInfo), currentMarket, null,
                                detailAdapter.selectionTypeId, oddsText.getText().toString(), false, false);
                        // This is the only point on the kind 0 path where event is null-checked,
                        // just before it is handed to the fragment.
                        Intrinsics.checkNotNullParameter(event, "event");
                        // detailedItem must be a BasketBallSportDetailsFragment. It receives the
                        // event, marketline id, info and details, and no SelectedParley is built
                        // on this branch.
                        Object selectedSCorrectScore = selectBasketBallEvent.detailedItem;
                        if (selectedSCorrectScore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedSCorrectScore");
                            throw null;
                        }
                        ((BasketBallSportDetailsFragment) selectedSCorrectScore).selectEventForParlay(event,
                                marketlineId, info, details);
                    }
                    return;
                }
            // Every kind other than 0, negatives included, takes this path.
            default:
                {
                    // As above, mismatched adapter or holder types throw ClassCastException here.
                    WagerSelectionAdapter selectionAdapter = (WagerSelectionAdapter) adapter;
                    HomeMarketViewHolder marketHolder = (HomeMarketViewHolder) holder;
                    Intrinsics.checkNotNullParameter(selectionAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(wagerSelection, "$wagerSelection");
                    Intrinsics.checkNotNullParameter(marketHolder, "this$1");
                    UiHelper.performClickFeedback();
                    // jalveDorState is a Lazy, so the first getValue() may create the
                    // BetPreferences instance, and the second call below returns the same one.
                    Lazy parleyManager = selectionAdapter.jalveDorState;
                    boolean hasParley = ((BetPreferences) parleyManager.getValue()).hasKey("selectedParley");
                    TextView oddsText = marketHolder.oddsText;
                    if (hasParley) {
                        EventParlay parlay = ParlayEvents.toEventParlay(event);
                        int marketlineId = currentMarket.getMarketlineId();
                        // Unlike kind 0, bet type and period come from the market line, and market
                        // and eventId come from this event, not from adapter state.
                        int betTypeId = currentMarket.getBetTypeId();
                        int selectionId = wagerSelection.getSelectionId();
                        int eventId = event.getEventId();
                        Double handicap = wagerSelection.getHandicap();
                        Double handicapValue = handicap != null ? handicap.doubleValue() : 0.0;
                        Integer market = event.getMarket();
                        int marketlineId1 = currentMarket.getMarketlineId();
                        double odds = wagerSelection.getOdds();
                        int oddsType = wagerSelection.getOddsType();
                        int periodId = currentMarket.getPeriodId();
                        String specifiers = wagerSelection.getSpecifiers();
                        String specifiersValue = specifiers == null ? "" : specifiers;
                        String wagerSelectionId = wagerSelection.getWagerSelectionId();
                        boolean isLocked = currentMarket.getIsLocked();
                        WagerSelectionInfo info = new WagerSelectionInfo(betTypeId, selectionId, eventId, handicapValue,
                                market, marketlineId1, odds, oddsType, 0, periodId, "", false, specifiersValue, 1,
                                wagerSelectionId, isLocked);
                        // Here the adapter's sportId fills the argument slot that kind 0 fills
                        // with selectionTypeId.
                        JalveDorSelectedDetails details = OddsFormatter.buildJalveDorDetails(event, currentMarket, null,
                                selectionAdapter.sportId, oddsText.getText().toString(), false, false);
                        String langCode = AppConfig.getLangCode();
                        SelectedParley parley = new SelectedParley(parlay, marketlineId, 1, info, details, langCode);
                        // addParley's return value goes straight to showParlayResult, so the user
                        // sees whatever outcome addParley reports. onFinished then runs whatever
                        // that outcome was.
                        UiHelper.showParlayResult(((BetPreferences) parleyManager.getValue()).addParley(parley, true));
                        JalveDorListener selectSoccerEvent = selectionAdapter.listener;
                        if (selectSoccerEvent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                            throw null;
                        }
                        selectSoccerEvent.onFinished();
                    } else {
                        // The listener is checked first, so a missing listener throws before any
                        // values are built.
                        JalveDorListener selectSoccerEvent = selectionAdapter.listener;
                        if (selectSoccerEvent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                            throw null;
                        }
                        int marketlineId = currentMarket.getMarketlineId();
                        int betTypeId = currentMarket.getBetTypeId();
                        int selectionId = wagerSelection.getSelectionId();
                        int eventId = event.getEventId();
                        Double handicap = wagerSelection.getHandicap();
                        Double handicapValue = handicap != null ? handicap.doubleValue() : 0.0;
                        Integer market = event.getMarket();
                        int marketlineId1 = currentMarket.getMarketlineId();
                        double odds = wagerSelection.getOdds();
                        int oddsType = wagerSelection.getOddsType();
                        int periodId = currentMarket.getPeriodId();
                        String specifiers = wagerSelection.getSpecifiers();
                        String specifiersValue = specifiers == null ? "" : specifiers;
                        String wagerSelectionId = wagerSelection.getWagerSelectionId();
                        boolean isLocked = currentMarket.getIsLocked();
                        // onPlaceBet receives the period id again as its own argument, plus the
                        // adapter's betTypeId, which need not equal the market line's betTypeId
                        // packed into the info.
                        selectSoccerEvent.onPlaceBet(event, marketlineId,
                                new WagerSelectionInfo(betTypeId, selectionId, eventId, handicapValue, market,
                                marketlineId1, odds, oddsType, 0, periodId, "", false, specifiersValue, 1,
                                wagerSelectionId, isLocked),
                                OddsFormatter.buildJalveDorDetails(event, currentMarket, null,
                                selectionAdapter.sportId, oddsText.getText().toString(), false, false),
                                currentMarket.getPeriodId(), selectionAdapter.betTypeId);
                    }
                    return;
                }
        }
    }
}
