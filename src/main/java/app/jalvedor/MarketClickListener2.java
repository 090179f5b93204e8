/*
 * Handles a tap on one odds cell and turns it into either a parlay leg or a single bet selection,
 * using the type code fixed at construction. Types 0 and 1 expect an EventListAdapter with an
 * EventViewHolder2, read the holder's homeTeamPrice or awayTeamPrice text, and report to the
 * adapter's controller. Any other type expects a WagerAdapter with a CorrectScoreHolder and
 * reports to its selectSoccerEvent callback. Each branch gives click feedback, then, once its
 * required fields are present, checks for a "selectedParley" key. With the key present, the
 * selection is added as a parlay leg and the row is redrawn; without it, the selection is handed
 * to a listener.
 */
package app.jalvedor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.misc.CommonUtils2;
import kotlin.jvm.internal.Intrinsics;
import app.velderio.ui.JalveDorCallback;
import app.velderio.ui.WagerAdapter;
import app.util.AppConfig;
import app.util.UiHelper;
import kotlin.collections.CollectionsKt;
import app.sbk.util2.OddsFormatter;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.selvenia.v9.R;

import java.util.ArrayList;

/**
 * All fields are fixed at construction, so one listener instance always acts on the same cell,
 * market line and selection.
 */
public final class MarketClickListener2 implements View.OnClickListener {
    /**
     * Must be an EventListAdapter when type is 0 or 1 and a WagerAdapter otherwise; the cast in
     * onClick throws ClassCastException on a mismatch.
     */
    public final RecyclerView.Adapter adapter;
    public final Event event;
    public final MarketLine marketLine;
    /**
     * Must be an EventViewHolder2 for types 0 and 1 and a CorrectScoreHolder otherwise, matching
     * the adapter cast.
     */
    public final RecyclerView.ViewHolder holder;
    public final WagerSelection wagerSelection;
    /**
     * Position passed to notifyItemChanged after a parlay leg is added; it is the value captured
     * when this listener was built.
     */
    public final int position;
    /**
     * Selects the branch in onClick: 0, 1, or anything else for the default branch.
     */
    public final int type;

    public MarketClickListener2(RecyclerView.Adapter adapter, Event event, MarketLine marketLine, WagerSelection wagerSelection, RecyclerView.ViewHolder holder, int position, int type) {
        this.adapter = adapter;
        this.event = event;
        this.marketLine = marketLine;
        this.wagerSelection = wagerSelection;
        this.holder = holder;
        this.position = position;
        this.type = type;
    }

    /**
     * Every case returns or throws from inside its own block, so no case falls through to the
     * next.
     */
    @Override
    public final void onClick(View view) {
        // Fallback passed in place of a selection's specifiers when they are null.
        String str = "";
        // Handicap passed on to WagerSelectionInfo; it stays 0.0 when the selection's handicap is
        // null, so a null handicap yields 0.0 while -1.5 is passed as -1.5.
        double d = 0.0;
        switch (this.type) {
            case 0: {
                EventListAdapter eventListAdapter = (EventListAdapter) this.adapter;
                Event event = this.event;
                MarketLine marketLine = this.marketLine;
                EventViewHolder2 eventViewHolder = (EventViewHolder2) this.holder;
                WagerSelection wagerSelection = this.wagerSelection;
                int position = this.position;
                // These checks throw before any feedback or state change if the adapter, event,
                // market line or holder is null; the wager selection is not checked here.
                Intrinsics.checkNotNullParameter(eventListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(marketLine, "$selectedMarket");
                Intrinsics.checkNotNullParameter(eventViewHolder, "this$1");
                UiHelper.performClickFeedback();
                // Parlay mode is chosen by the view model reporting a "selectedParley" key.
                if (eventListAdapter.getViewModel().hasKey("selectedParley")) {
                    EventParlay eventParlay = ParlayEvents.toEventParlay(event);
                    int marketlineId = marketLine.getMarketlineId();
                    int selectedTypeId = eventListAdapter.selectedTypeId;
                    int betTypeId = marketLine.getBetTypeId();
                    int selectionId = wagerSelection.getSelectionId();
                    int eventId = event.getEventId();
                    Double handicap = wagerSelection.getHandicap();
                    if (handicap != null) {
                        d = handicap.doubleValue();
                    }
                    // Arguments in order: bet type id, selection id, event id, handicap, market,
                    // market line id, odds, odds type, then the fixed 0, 1, empty string and
                    // false, then specifiers, the adapter's selected type id, the wager selection
                    // id and the lock flag.
                    WagerSelectionInfo wagerSelectionInfo = new WagerSelectionInfo(betTypeId, selectionId, eventId, d, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, (wagerSelection.getSpecifiers() == null) ? str : wagerSelection.getSpecifiers(), eventListAdapter.selectedTypeId, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // The label is the home price text as currently shown in the holder, and true
                    // is passed where the type 1 branch passes false.
                    JalveDorSelectedDetails selectedDetails = OddsFormatter.buildJalveDorDetails(event, marketLine, eventListAdapter.selectedOddsType, eventListAdapter.displayMode, eventViewHolder.homeTeamPrice.getText().toString(), true, false);
                    // Both price cells are reset to the same background before the leg is added;
                    // the row itself is redrawn later by notifyItemChanged.
                    eventViewHolder.awayTeamMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                    eventViewHolder.homeTeamMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                    // addParley is called with true, and its return value goes straight to
                    // showParlayResult.
                    UiHelper.showParlayResult(eventListAdapter.getViewModel().addParley(new SelectedParley(eventParlay, marketlineId, selectedTypeId, wagerSelectionInfo, selectedDetails, AppConfig.getLangCode()), true));
                    JalveDorController jalveDorController = eventListAdapter.jalveDorController;
                    // The leg is already stored when this check runs, so a missing controller
                    // throws only after the view model has changed.
                    if (jalveDorController != null) {
                        jalveDorController.refresh();
                        eventListAdapter.notifyItemChanged(position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                        throw null;
                    }
                }
                // In single bet mode the controller is required up front, before any selection
                // data is built.
                JalveDorController jalveDorController = eventListAdapter.jalveDorController;
                if (jalveDorController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                    throw null;
                }
                int marketlineId = marketLine.getMarketlineId();
                int betTypeId = marketLine.getBetTypeId();
                int selectionId = wagerSelection.getSelectionId();
                int eventId = event.getEventId();
                Double handicap = wagerSelection.getHandicap();
                if (handicap != null) {
                    d = handicap.doubleValue();
                }
                WagerSelectionInfo wagerSelectionInfo = new WagerSelectionInfo(betTypeId, selectionId, eventId, d, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, (wagerSelection.getSpecifiers() == null) ? str : wagerSelection.getSpecifiers(), eventListAdapter.selectedTypeId, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                JalveDorSelectedDetails selectedDetails = OddsFormatter.buildJalveDorDetails(event, marketLine, eventListAdapter.selectedOddsType, eventListAdapter.displayMode, eventViewHolder.homeTeamPrice.getText().toString(), true, false);
                int selectedTypeId = eventListAdapter.selectedTypeId;
                MarketActionListener jalveDorListener = jalveDorController.listener;
                // A null listener ends the tap with nothing done beyond the click feedback.
                if (jalveDorListener != null) {
                    jalveDorListener.onMarketOddsClick(marketlineId, selectedTypeId, selectedDetails, event, wagerSelectionInfo);
                    return;
                }
                return;
            }
            // Mirrors case 0, except that it reads awayTeamPrice and passes false as the first
            // flag to buildJalveDorDetails; a change to one branch normally needs the same change
            // in the other.
            case 1: {
                EventListAdapter eventListAdapter = (EventListAdapter) this.adapter;
                Event event = this.event;
                MarketLine marketLine = this.marketLine;
                EventViewHolder2 eventViewHolder = (EventViewHolder2) this.holder;
                WagerSelection wagerSelection = this.wagerSelection;
                int position = this.position;
                Intrinsics.checkNotNullParameter(eventListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                Intrinsics.checkNotNullParameter(marketLine, "$selectedMarket");
                Intrinsics.checkNotNullParameter(eventViewHolder, "this$1");
                UiHelper.performClickFeedback();
                if (eventListAdapter.getViewModel().hasKey("selectedParley")) {
                    EventParlay eventParlay = ParlayEvents.toEventParlay(event);
                    int marketlineId = marketLine.getMarketlineId();
                    int selectedTypeId = eventListAdapter.selectedTypeId;
                    int betTypeId = marketLine.getBetTypeId();
                    int selectionId = wagerSelection.getSelectionId();
                    int eventId = event.getEventId();
                    Double handicap = wagerSelection.getHandicap();
                    if (handicap != null) {
                        d = handicap.doubleValue();
                    }
                    WagerSelectionInfo wagerSelectionInfo = new WagerSelectionInfo(betTypeId, selectionId, eventId, d, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, (wagerSelection.getSpecifiers() == null) ? str : wagerSelection.getSpecifiers(), eventListAdapter.selectedTypeId, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // The away price text becomes the label here, paired with false where case 0
                    // passes true.
                    JalveDorSelectedDetails selectedDetails = OddsFormatter.buildJalveDorDetails(event, marketLine, eventListAdapter.selectedOddsType, eventListAdapter.displayMode, eventViewHolder.awayTeamPrice.getText().toString(), false, false);
                    eventViewHolder.awayTeamMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                    eventViewHolder.homeTeamMarketLayout.setBackgroundResource(R.drawable.n8sbk_odds_price_rect_bg);
                    UiHelper.showParlayResult(eventListAdapter.getViewModel().addParley(new SelectedParley(eventParlay, marketlineId, selectedTypeId, wagerSelectionInfo, selectedDetails, AppConfig.getLangCode()), true));
                    JalveDorController jalveDorController = eventListAdapter.jalveDorController;
                    if (jalveDorController != null) {
                        jalveDorController.refresh();
                        eventListAdapter.notifyItemChanged(position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                        throw null;
                    }
                }
                JalveDorController jalveDorController = eventListAdapter.jalveDorController;
                if (jalveDorController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedMarket");
                    throw null;
                }
                int marketlineId = marketLine.getMarketlineId();
                int betTypeId = marketLine.getBetTypeId();
                int selectionId = wagerSelection.getSelectionId();
                int eventId = event.getEventId();
                Double handicap = wagerSelection.getHandicap();
                if (handicap != null) {
                    d = handicap.doubleValue();
                }
                WagerSelectionInfo wagerSelectionInfo = new WagerSelectionInfo(betTypeId, selectionId, eventId, d, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, 1, "", false, (wagerSelection.getSpecifiers() == null) ? str : wagerSelection.getSpecifiers(), eventListAdapter.selectedTypeId, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                JalveDorSelectedDetails selectedDetails = OddsFormatter.buildJalveDorDetails(event, marketLine, eventListAdapter.selectedOddsType, eventListAdapter.displayMode, eventViewHolder.awayTeamPrice.getText().toString(), false, false);
                int selectedTypeId = eventListAdapter.selectedTypeId;
                MarketActionListener jalveDorListener = jalveDorController.listener;
                if (jalveDorListener != null) {
                    jalveDorListener.onMarketOddsClick(marketlineId, selectedTypeId, selectedDetails, event, wagerSelectionInfo);
                    return;
                }
                return;
            }
            // Any type other than 0 or 1 lands here, so the adapter and holder must then be a
            // WagerAdapter and a CorrectScoreHolder.
            default: {
                WagerAdapter wagerAdapter = (WagerAdapter) this.adapter;
                MarketLine marketLine = this.marketLine;
                WagerSelection wagerSelection = this.wagerSelection;
                CorrectScoreHolder dispatcher = (CorrectScoreHolder) this.holder;
                Event event = this.event;
                int position = this.position;
                Intrinsics.checkNotNullParameter(wagerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$currentMarket");
                Intrinsics.checkNotNullParameter(wagerSelection, "$wagerSelection");
                Intrinsics.checkNotNullParameter(dispatcher, "this$1");
                UiHelper.performClickFeedback();
                // currentEventInfo must be non-null, or the tap throws after the click feedback.
                Iterable<Event> iterable = wagerAdapter.currentEventInfo;
                if (iterable != null) {
                    ArrayList arrayList = new ArrayList();
                    for (Event eventInfo : iterable) {
                        CollectionsKt.addAll(arrayList, eventInfo.getMarketLines());
                    }
                    // Here the parlay key is looked up on getJalveDor() rather than on a view
                    // model.
                    if (wagerAdapter.getJalveDor().hasKey("selectedParley")) {
                        EventParlay eventParlay = ParlayEvents.toEventParlay(event);
                        int marketlineId = marketLine.getMarketlineId();
                        int periodId = wagerAdapter.getPeriodId();
                        int selectionId = wagerSelection.getSelectionId();
                        int eventId = event.getEventId();
                        Double handicap = wagerSelection.getHandicap();
                        if (handicap != null) {
                            d = handicap.doubleValue();
                        }
                        // Unlike cases 0 and 1, the first argument is the adapter's period id
                        // rather than the bet type id, the tenth is the adapter's market id
                        // instead of 1, and the fourteenth is fixed at 1.
                        WagerSelectionInfo wagerSelectionInfo = new WagerSelectionInfo(periodId, selectionId, eventId, d, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, wagerAdapter.getMarketId(), "", false, (wagerSelection.getSpecifiers() == null) ? str : wagerSelection.getSpecifiers(), 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                        int betTypeId = wagerAdapter.getBetTypeId();
                        // Both paths of this branch need a non-null wager point name; it is joined
                        // with a " %s" pattern and the holder's price text to form the label.
                        String wagerPointName = wagerAdapter.getWagerPoints();
                        if (wagerPointName != null) {
                            // The odds type slot is null, and the adapter's bet type id fills the
                            // slot where the other branches pass the display mode.
                            JalveDorSelectedDetails selectedDetails = OddsFormatter.buildJalveDorDetails(event, marketLine, null, betTypeId, CommonUtils2.formatChecked(new Object[]{dispatcher.priceText.getText().toString()}, 1, wagerPointName.concat(" %s"), "format(format, *args)"), false, false);
                            UiHelper uiHelper = UiHelper.INSTANCE;
                            // Parlay legs from this branch always carry 1 as their selected type
                            // id.
                            UiHelper.showParlayResult(wagerAdapter.getJalveDor().addParley(new SelectedParley(eventParlay, marketlineId, 1, wagerSelectionInfo, selectedDetails, AppConfig.getLangCode()), true));
                            JalveDorCallback parlayListener = wagerAdapter.selectSoccerEvent;
                            // The callback is checked only after addParley, so a missing callback
                            // throws once the leg is already stored.
                            if (parlayListener != null) {
                                parlayListener.onFinished();
                                wagerAdapter.notifyItemChanged(position);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("wagerPointName");
                        throw null;
                    }
                    // Single bet mode needs the callback before anything is built.
                    JalveDorCallback parlayListener = wagerAdapter.selectSoccerEvent;
                    if (parlayListener != null) {
                        int marketlineId = marketLine.getMarketlineId();
                        int periodId = wagerAdapter.getPeriodId();
                        int selectionId = wagerSelection.getSelectionId();
                        int eventId = event.getEventId();
                        Double handicap = wagerSelection.getHandicap();
                        if (handicap != null) {
                            d = handicap.doubleValue();
                        }
                        WagerSelectionInfo wagerSelectionInfo = new WagerSelectionInfo(periodId, selectionId, eventId, d, event.getMarket(), marketLine.getMarketlineId(), wagerSelection.getOdds(), wagerSelection.getOddsType(), 0, wagerAdapter.getMarketId(), "", false, (wagerSelection.getSpecifiers() == null) ? str : wagerSelection.getSpecifiers(), 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                        int betTypeId = wagerAdapter.getBetTypeId();
                        String wagerPointName = wagerAdapter.getWagerPoints();
                        if (wagerPointName != null) {
                            // The adapter's market id and period id go both into the selection
                            // info and in as the last two arguments.
                            parlayListener.onPlaceBet(event, marketlineId, wagerSelectionInfo, OddsFormatter.buildJalveDorDetails(event, marketLine, null, betTypeId, CommonUtils2.formatChecked(new Object[]{dispatcher.priceText.getText().toString()}, 1, wagerPointName.concat(" %s"), "format(format, *args)"), false, false), wagerAdapter.getMarketId(), wagerAdapter.getPeriodId());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("wagerPointName");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("currentEventInfo");
                throw null;
            }
        }
    }
}
