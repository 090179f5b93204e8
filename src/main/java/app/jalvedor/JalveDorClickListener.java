/*
 * Turns a tap on one odds view of a market line into a bet selection. The constructor stores the
 * adapter, event, market lines, wager selection, view holder, request id and an index, and onClick
 * uses the index to pick which holder TextView to read and which flags to pass to
 * OddsFormatter.buildJalveDorDetails. Every tap re-checks whether the adapter's parley manager
 * holds "selectedParley". If it does, the selection is packed into a SelectedParley, submitted
 * through CommonUtils2, and the listener in adapter.tag is told the work is finished before the
 * adapter refreshes its parleys for requestId. Otherwise the same data goes straight to that
 * listener's onPlaceBet.
 */
package app.jalvedor;

import android.view.View;
import android.widget.TextView;

import app.jalvedor.net.CommonUtils2;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import app.sbk.util2.OddsFormatter;
import app.velderio.ui.MarketDetailAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppConfig;
import app.util.BetTypeOption;
import app.util.UiHelper;

/**
 * Click listener for the odds views of a market line. {@code index} selects which view was tapped.
 * In parlay mode the selection is added to the parlay, otherwise it is handed to the bet listener.
 */
public final class JalveDorClickListener implements View.OnClickListener {
    /**
     * Chooses the switch arm in onClick. Values 0 to 11 have their own arms, and any other value,
     * negative ones included, runs the default arm, which reads awayOddsText with a false flag and
     * no bet-type override.
     */
    public final int index;
    /**
     * The adapter this listener serves. onClick reads its parley manager, its periodId and
     * selectionTypeId fields and its tag, which must hold an EventActionListener, and calls its
     * updateSelectedParleys after a parlay submission.
     */
    public final MarketDetailAdapter instance;
    /**
     * Supplies the event id and the market value for every WagerSelectionInfo. It is converted
     * into an EventParlay on the parlay path and passed unchanged as the first argument of
     * onPlaceBet on the direct path.
     */
    public final Event event;
    /**
     * The line whose id is the outer id given to SelectedParley and onPlaceBet. Its bet type id,
     * its lock flag and the line itself are also read, and it is the second argument of every
     * buildJalveDorDetails call.
     */
    public final MarketLine marketLine;
    /**
     * Source of the selection id, handicap, odds, odds type, specifiers and wager selection id
     * copied into each WagerSelectionInfo. Cases 5 to 8 are the only arms that null-check it up
     * front.
     */
    public final WagerSelection wagerSelection;
    /**
     * Only its marketline id is read, and that id goes in the sixth slot of WagerSelectionInfo.
     * The outer id comes from marketLine, so the two ids can differ when these are different
     * lines.
     */
    public final MarketLine handicapMarket;
    /**
     * Holds the odds TextViews. Each arm reads the text of one of them at click time and passes it
     * to buildJalveDorDetails, so the details carry whatever the view shows at the moment of the
     * tap.
     */
    public final MarketLineViewHolder2 viewHolder;
    /**
     * Used only on the parlay path, where it is handed to adapter.updateSelectedParleys after the
     * listener's onFinished call. The direct path never reads it.
     */
    public final int requestId;

    /**
     * Every arm follows the same template: null checks, click feedback, mode check, then a parlay
     * submission or a direct onPlaceBet call. The arms differ only in the TextView read, the
     * boolean passed as the sixth argument of buildJalveDorDetails, the bet-type argument
     * (HANDICAP in 9 and 10, null elsewhere) and, in 5 to 8, an extra check on wagerSelection.
     */
    @Override
    public final void onClick(View view) {
        // The fields are copied into locals once, so every arm below works on the same snapshot of
        // this listener's references.
        int index = this.index;
        int requestId = this.requestId;
        WagerSelection wagerSelection = this.wagerSelection;
        Event event = this.event;
        MarketLineViewHolder2 holder = this.viewHolder;
        MarketLine handicapMarket = this.handicapMarket;
        MarketLine marketLine = this.marketLine;
        final MarketDetailAdapter adapter = this.instance;
        // Index map: 0 and 3 read home views with a true flag. 1, 4 and default read away views
        // with false. 2 reads the draw view with false. 5 to 8 read oddsText5 with true. 9 and 11
        // read homeOddsText with true. 10 reads awayOddsText with false.
        switch (index) {
            // Home odds from homeOddsText3, with a true flag and no bet-type override.
            case 0:
                // Kotlin's parameter check throws at once if its value is null. The adapter is
                // checked first, then the two market lines, then the holder, so the name in the
                // exception shows the first null found. The event and wagerSelection are not
                // checked here, so a null in either fails later at its first getter call.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                Intrinsics.checkNotNullParameter(handicapMarket, "$handicapMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Feedback runs before the mode check, so the parlay and direct paths both give it
                // on every tap that passes the null checks.
                UiHelper.performClickFeedback();
                // The mode is looked up on each tap rather than stored in the listener, so adding
                // or removing "selectedParley" in the parley manager changes what the next tap
                // does without rebuilding this listener.
                boolean isParleyEnabled = adapter.getParleyManager().hasKey("selectedParley");
                // The view is picked before the branch so both paths read the same TextView. Its
                // text is read only later, inside the buildJalveDorDetails call.
                TextView tvHomeOdds = holder.homeOddsText3;
                if (isParleyEnabled) {
                    // The event is converted for the parlay container. The WagerSelectionInfo
                    // built below still carries the raw event id and market value taken from the
                    // same event.
                    EventParlay eventParlay = ParlayEvents.toEventParlay(event);
                    // The id of marketLine is the outer id given to SelectedParley. The id of
                    // handicapMarket, read a few lines below, goes inside WagerSelectionInfo
                    // instead.
                    int marketlineId = marketLine.getMarketlineId();
                    int betTypeId = marketLine.getBetTypeId();
                    int selectionId = wagerSelection.getSelectionId();
                    int eventId = event.getEventId();
                    Double handicap = wagerSelection.getHandicap();
                    // A null handicap becomes 0.0, and any other value passes through unchanged,
                    // so a handicap of -0.5 is sent as -0.5 and a missing one as 0.0.
                    double doubleValue = handicap != null ? handicap.doubleValue() : 0.0d;
                    // The market value stays an Integer and is passed as is, so unlike the
                    // handicap a null here is not replaced by a default.
                    Integer wagers2 = event.getMarket();
                    int marketlineId2 = handicapMarket.getMarketlineId();
                    double odds = wagerSelection.getOdds();
                    int adomDate = wagerSelection.getOddsType();
                    // adapter.periodId fills this WagerSelectionInfo slot, while
                    // adapter.selectionTypeId is a separate field that goes only to
                    // buildJalveDorDetails. Swapping the two would change both payloads.
                    int selectionTypeId = adapter.periodId;
                    String dsc = wagerSelection.getSpecifiers();
                    // Missing specifiers are sent as an empty string, so the WagerSelectionInfo
                    // never receives a null in that slot.
                    if (dsc == null) {
                        dsc = "";
                    }
                    // Besides the values gathered above, the info always carries 0 in the ninth
                    // slot, an empty string and false after the period, and 1 before the wager
                    // selection id. The lock flag is read from marketLine at tap time.
                    WagerSelectionInfo rs = new WagerSelectionInfo(betTypeId, selectionId, eventId, doubleValue, wagers2, marketlineId2, odds, adomDate, 0, selectionTypeId, "", false, dsc, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // The null third argument means no bet-type override. The true sixth argument
                    // is the flag shared by the home-side arms, and the text is whatever the home
                    // view shows at this moment.
                    JalveDorSelectedDetails bPreSelection = OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvHomeOdds.getText().toString(), true, false);
                    // The parley pairs the event, the outer marketline id, a fixed 1, the
                    // selection info and the details, plus the language code read from AppConfig
                    // at click time.
                    SelectedParley selectedParley = new SelectedParley(eventParlay, marketlineId, 1, rs, bPreSelection, AppConfig.getLangCode());
                    // The submission runs before adapter.tag is checked, so it has already taken
                    // place if the listener turns out to be missing and the code below throws.
                    CommonUtils2.submitParley(adapter, selectedParley, true);
                    // The tag is cast without a type check, so a tag of another type throws
                    // ClassCastException. A null tag reaches the throw below.
                    EventActionListener listener = (EventActionListener) adapter.tag;
                    if (listener != null) {
                        // onFinished runs first and updateSelectedParleys second, and the method
                        // then returns so no other path runs.
                        listener.onFinished();
                        adapter.updateSelectedParleys(requestId);
                        return;
                    }
                    // Always throws an UninitializedPropertyAccessException that names
                    // "selectSoccerEvent" whenever the adapter's tag is null.
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    // The call above always throws, so this line is never reached; it ends the
                    // branch so control cannot fall into the direct path.
                    throw null;
                }
                // Direct path, taken when no "selectedParley" key is present. It builds the same
                // WagerSelectionInfo and details as the parlay path, with the same argument
                // values, but inline.
                EventActionListener betListener = (EventActionListener) adapter.tag;
                if (betListener != null) {
                    int marketlineId3 = marketLine.getMarketlineId();
                    int betTypeId2 = marketLine.getBetTypeId();
                    int selectionId2 = wagerSelection.getSelectionId();
                    int eventId2 = event.getEventId();
                    Double handicap2 = wagerSelection.getHandicap();
                    double doubleValue2 = handicap2 != null ? handicap2.doubleValue() : 0.0d;
                    Integer wagers3 = event.getMarket();
                    int marketlineId4 = handicapMarket.getMarketlineId();
                    double odds2 = wagerSelection.getOdds();
                    int oddsType1 = wagerSelection.getOddsType();
                    int periodId1 = adapter.periodId;
                    String dsc2 = wagerSelection.getSpecifiers();
                    if (dsc2 == null) {
                        dsc2 = "";
                    }
                    // onPlaceBet gets the raw event, the outer marketline id, the info, the
                    // details, and then adapter.periodId and the bet type id a second time as
                    // separate arguments, although the info already holds both.
                    betListener.onPlaceBet(event, marketlineId3, new WagerSelectionInfo(betTypeId2, selectionId2, eventId2, doubleValue2, wagers3, marketlineId4, odds2, oddsType1, 0, periodId1, "", false, dsc2, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvHomeOdds.getText().toString(), true, false), adapter.periodId, marketLine.getBetTypeId());
                    return;
                }
                // Without a listener in adapter.tag the direct path cannot deliver the bet and
                // throws, as the parlay path does.
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            // Away odds from awayOddsText3. The sixth argument of buildJalveDorDetails is false
            // here, unlike case 0.
            case 1:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                Intrinsics.checkNotNullParameter(handicapMarket, "$handicapMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.performClickFeedback();
                // The same per-tap mode lookup as in case 0, so both paths below use the state
                // current at this tap.
                boolean isParleyEnabled2 = adapter.getParleyManager().hasKey("selectedParley");
                TextView tvAwayOdds = holder.awayOddsText3;
                if (isParleyEnabled2) {
                    EventParlay eventParlay2 = ParlayEvents.toEventParlay(event);
                    int marketlineId5 = marketLine.getMarketlineId();
                    int betTypeId3 = marketLine.getBetTypeId();
                    int selectionId3 = wagerSelection.getSelectionId();
                    int eventId3 = event.getEventId();
                    Double handicap3 = wagerSelection.getHandicap();
                    // As in case 0, a null handicap becomes 0.0, for example null to 0.0 and 1.25
                    // to 1.25.
                    double doubleValue3 = handicap3 != null ? handicap3.doubleValue() : 0.0d;
                    Integer wagers4 = event.getMarket();
                    int marketlineId6 = handicapMarket.getMarketlineId();
                    double odds3 = wagerSelection.getOdds();
                    int adomDate2 = wagerSelection.getOddsType();
                    int selectionTypeId2 = adapter.periodId;
                    String dsc3 = wagerSelection.getSpecifiers();
                    if (dsc3 == null) {
                        dsc3 = "";
                    }
                    WagerSelectionInfo rs2 = new WagerSelectionInfo(betTypeId3, selectionId3, eventId3, doubleValue3, wagers4, marketlineId6, odds3, adomDate2, 0, selectionTypeId2, "", false, dsc3, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // The false flag separates this away arm from the home arms, and the text
                    // comes from awayOddsText3 as it reads at this moment.
                    JalveDorSelectedDetails bPreSelection2 = OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvAwayOdds.getText().toString(), false, false);
                    SelectedParley selectedParley2 = new SelectedParley(eventParlay2, marketlineId5, 1, rs2, bPreSelection2, AppConfig.getLangCode());
                    // Submitted before the tag check, so a null tag throws only after the parley
                    // has been handed to CommonUtils2.
                    CommonUtils2.submitParley(adapter, selectedParley2, true);
                    EventActionListener listener2 = (EventActionListener) adapter.tag;
                    if (listener2 != null) {
                        listener2.onFinished();
                        // updateSelectedParleys runs after onFinished and receives the requestId
                        // given to the constructor.
                        adapter.updateSelectedParleys(requestId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                EventActionListener betListener2 = (EventActionListener) adapter.tag;
                if (betListener2 != null) {
                    int marketlineId7 = marketLine.getMarketlineId();
                    int betTypeId4 = marketLine.getBetTypeId();
                    int selectionId4 = wagerSelection.getSelectionId();
                    int eventId4 = event.getEventId();
                    Double handicap4 = wagerSelection.getHandicap();
                    double doubleValue4 = handicap4 != null ? handicap4.doubleValue() : 0.0d;
                    Integer wagers5 = event.getMarket();
                    int marketlineId8 = handicapMarket.getMarketlineId();
                    double odds4 = wagerSelection.getOdds();
                    int oddsType2 = wagerSelection.getOddsType();
                    int periodId2 = adapter.periodId;
                    String dsc4 = wagerSelection.getSpecifiers();
                    if (dsc4 == null) {
                        dsc4 = "";
                    }
                    // The same arguments as the parlay branch of this arm, delivered straight to
                    // the listener with a false flag in the details.
                    betListener2.onPlaceBet(event, marketlineId7, new WagerSelectionInfo(betTypeId4, selectionId4, eventId4, doubleValue4, wagers5, marketlineId8, odds4, oddsType2, 0, periodId2, "", false, dsc4, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvAwayOdds.getText().toString(), false, false), adapter.periodId, marketLine.getBetTypeId());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            // Draw odds from drawOddsText3, with a false flag and a null bet type, the same flags
            // as the away arms.
            case 2:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                Intrinsics.checkNotNullParameter(handicapMarket, "$handicapMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.performClickFeedback();
                boolean isParleyEnabled3 = adapter.getParleyManager().hasKey("selectedParley");
                // This is the only arm that reads the draw view; everything else in the template
                // is unchanged.
                TextView tvDrawOdds = holder.drawOddsText3;
                if (isParleyEnabled3) {
                    EventParlay eventParlay3 = ParlayEvents.toEventParlay(event);
                    int marketlineId9 = marketLine.getMarketlineId();
                    int betTypeId5 = marketLine.getBetTypeId();
                    int selectionId5 = wagerSelection.getSelectionId();
                    int eventId5 = event.getEventId();
                    Double handicap5 = wagerSelection.getHandicap();
                    double doubleValue5 = handicap5 != null ? handicap5.doubleValue() : 0.0d;
                    Integer wagers6 = event.getMarket();
                    int marketlineId10 = handicapMarket.getMarketlineId();
                    double odds5 = wagerSelection.getOdds();
                    int adomDate3 = wagerSelection.getOddsType();
                    // As in every arm, adapter.periodId fills this slot, not
                    // adapter.selectionTypeId.
                    int selectionTypeId3 = adapter.periodId;
                    String dsc5 = wagerSelection.getSpecifiers();
                    if (dsc5 == null) {
                        dsc5 = "";
                    }
                    WagerSelectionInfo rs3 = new WagerSelectionInfo(betTypeId5, selectionId5, eventId5, doubleValue5, wagers6, marketlineId10, odds5, adomDate3, 0, selectionTypeId3, "", false, dsc5, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // The details use the draw view's current text with a false sixth argument and
                    // no bet-type override.
                    JalveDorSelectedDetails bPreSelection3 = OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvDrawOdds.getText().toString(), false, false);
                    SelectedParley selectedParley3 = new SelectedParley(eventParlay3, marketlineId9, 1, rs3, bPreSelection3, AppConfig.getLangCode());
                    CommonUtils2.submitParley(adapter, selectedParley3, true);
                    EventActionListener listener3 = (EventActionListener) adapter.tag;
                    if (listener3 != null) {
                        listener3.onFinished();
                        // The adapter refreshes its parleys for the stored requestId only once the
                        // listener's onFinished call has returned normally.
                        adapter.updateSelectedParleys(requestId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                EventActionListener betListener3 = (EventActionListener) adapter.tag;
                if (betListener3 != null) {
                    int marketlineId11 = marketLine.getMarketlineId();
                    int betTypeId6 = marketLine.getBetTypeId();
                    int selectionId6 = wagerSelection.getSelectionId();
                    int eventId6 = event.getEventId();
                    Double handicap6 = wagerSelection.getHandicap();
                    double doubleValue6 = handicap6 != null ? handicap6.doubleValue() : 0.0d;
                    Integer wagers7 = event.getMarket();
                    int marketlineId12 = handicapMarket.getMarketlineId();
                    double odds6 = wagerSelection.getOdds();
                    int oddsType3 = wagerSelection.getOddsType();
                    int periodId3 = adapter.periodId;
                    String dsc6 = wagerSelection.getSpecifiers();
                    if (dsc6 == null) {
                        dsc6 = "";
                    }
                    // The direct draw bet carries the same info and details as the parlay branch
                    // above.
                    betListener3.onPlaceBet(event, marketlineId11, new WagerSelectionInfo(betTypeId6, selectionId6, eventId6, doubleValue6, wagers7, marketlineId12, odds6, oddsType3, 0, periodId3, "", false, dsc6, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvDrawOdds.getText().toString(), false, false), adapter.periodId, marketLine.getBetTypeId());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            // Home odds from homeOddsText6, another home view, again with a true flag and no
            // bet-type override.
            case 3:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                Intrinsics.checkNotNullParameter(handicapMarket, "$handicapMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.performClickFeedback();
                boolean isParleyEnabled4 = adapter.getParleyManager().hasKey("selectedParley");
                // The same flags as case 0 but a different view, so these two arms produce
                // different details only when the two views show different text.
                TextView tvHomeOdds2 = holder.homeOddsText6;
                if (isParleyEnabled4) {
                    EventParlay eventParlay4 = ParlayEvents.toEventParlay(event);
                    int marketlineId13 = marketLine.getMarketlineId();
                    int betTypeId7 = marketLine.getBetTypeId();
                    int selectionId7 = wagerSelection.getSelectionId();
                    int eventId7 = event.getEventId();
                    Double handicap7 = wagerSelection.getHandicap();
                    double doubleValue7 = handicap7 != null ? handicap7.doubleValue() : 0.0d;
                    Integer wagers8 = event.getMarket();
                    int marketlineId14 = handicapMarket.getMarketlineId();
                    double odds7 = wagerSelection.getOdds();
                    int adomDate4 = wagerSelection.getOddsType();
                    int selectionTypeId4 = adapter.periodId;
                    String dsc7 = wagerSelection.getSpecifiers();
                    if (dsc7 == null) {
                        dsc7 = "";
                    }
                    WagerSelectionInfo rs4 = new WagerSelectionInfo(betTypeId7, selectionId7, eventId7, doubleValue7, wagers8, marketlineId14, odds7, adomDate4, 0, selectionTypeId4, "", false, dsc7, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // The true sixth argument matches the other home-side arms.
                    JalveDorSelectedDetails bPreSelection4 = OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvHomeOdds2.getText().toString(), true, false);
                    SelectedParley selectedParley4 = new SelectedParley(eventParlay4, marketlineId13, 1, rs4, bPreSelection4, AppConfig.getLangCode());
                    // The order is the same as in every parlay branch: submit, then check the tag,
                    // then call onFinished and update.
                    CommonUtils2.submitParley(adapter, selectedParley4, true);
                    EventActionListener listener4 = (EventActionListener) adapter.tag;
                    if (listener4 != null) {
                        listener4.onFinished();
                        adapter.updateSelectedParleys(requestId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                EventActionListener betListener4 = (EventActionListener) adapter.tag;
                if (betListener4 != null) {
                    int marketlineId15 = marketLine.getMarketlineId();
                    int betTypeId8 = marketLine.getBetTypeId();
                    int selectionId8 = wagerSelection.getSelectionId();
                    int eventId8 = event.getEventId();
                    Double handicap8 = wagerSelection.getHandicap();
                    double doubleValue8 = handicap8 != null ? handicap8.doubleValue() : 0.0d;
                    Integer wagers9 = event.getMarket();
                    int marketlineId16 = handicapMarket.getMarketlineId();
                    double odds8 = wagerSelection.getOdds();
                    int oddsType4 = wagerSelection.getOddsType();
                    int periodId4 = adapter.periodId;
                    String dsc8 = wagerSelection.getSpecifiers();
                    if (dsc8 == null) {
                        dsc8 = "";
                    }
                    // The direct path again reads homeOddsText6 at call time for the details.
                    betListener4.onPlaceBet(event, marketlineId15, new WagerSelectionInfo(betTypeId8, selectionId8, eventId8, doubleValue8, wagers9, marketlineId16, odds8, oddsType4, 0, periodId4, "", false, dsc8, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvHomeOdds2.getText().toString(), true, false), adapter.periodId, marketLine.getBetTypeId());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            // Away odds from awayOddsText6, with a false flag and no bet-type override.
            case 4:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                Intrinsics.checkNotNullParameter(handicapMarket, "$handicapMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.performClickFeedback();
                boolean isParleyEnabled5 = adapter.getParleyManager().hasKey("selectedParley");
                // The same flags as case 1 but the second away view.
                TextView tvAwayOdds2 = holder.awayOddsText6;
                if (isParleyEnabled5) {
                    EventParlay eventParlay5 = ParlayEvents.toEventParlay(event);
                    int marketlineId17 = marketLine.getMarketlineId();
                    int betTypeId9 = marketLine.getBetTypeId();
                    int selectionId9 = wagerSelection.getSelectionId();
                    int eventId9 = event.getEventId();
                    Double handicap9 = wagerSelection.getHandicap();
                    double doubleValue9 = handicap9 != null ? handicap9.doubleValue() : 0.0d;
                    Integer wagers10 = event.getMarket();
                    int marketlineId18 = handicapMarket.getMarketlineId();
                    double odds9 = wagerSelection.getOdds();
                    int adomDate5 = wagerSelection.getOddsType();
                    int selectionTypeId5 = adapter.periodId;
                    String dsc9 = wagerSelection.getSpecifiers();
                    if (dsc9 == null) {
                        dsc9 = "";
                    }
                    WagerSelectionInfo rs5 = new WagerSelectionInfo(betTypeId9, selectionId9, eventId9, doubleValue9, wagers10, marketlineId18, odds9, adomDate5, 0, selectionTypeId5, "", false, dsc9, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // The false sixth argument matches the other away-side arms.
                    JalveDorSelectedDetails bPreSelection5 = OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvAwayOdds2.getText().toString(), false, false);
                    SelectedParley selectedParley5 = new SelectedParley(eventParlay5, marketlineId17, 1, rs5, bPreSelection5, AppConfig.getLangCode());
                    CommonUtils2.submitParley(adapter, selectedParley5, true);
                    EventActionListener listener5 = (EventActionListener) adapter.tag;
                    if (listener5 != null) {
                        listener5.onFinished();
                        // requestId is again the only field used after the submission.
                        adapter.updateSelectedParleys(requestId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                EventActionListener betListener5 = (EventActionListener) adapter.tag;
                if (betListener5 != null) {
                    int marketlineId19 = marketLine.getMarketlineId();
                    int betTypeId10 = marketLine.getBetTypeId();
                    int selectionId10 = wagerSelection.getSelectionId();
                    int eventId10 = event.getEventId();
                    Double handicap10 = wagerSelection.getHandicap();
                    double doubleValue10 = handicap10 != null ? handicap10.doubleValue() : 0.0d;
                    Integer wagers11 = event.getMarket();
                    int marketlineId20 = handicapMarket.getMarketlineId();
                    double odds10 = wagerSelection.getOdds();
                    int oddsType5 = wagerSelection.getOddsType();
                    int periodId5 = adapter.periodId;
                    String dsc10 = wagerSelection.getSpecifiers();
                    if (dsc10 == null) {
                        dsc10 = "";
                    }
                    // The direct path sends the same values as the parlay branch, with
                    // awayOddsText6's current text in the details.
                    betListener5.onPlaceBet(event, marketlineId19, new WagerSelectionInfo(betTypeId10, selectionId10, eventId10, doubleValue10, wagers11, marketlineId20, odds10, oddsType5, 0, periodId5, "", false, dsc10, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvAwayOdds2.getText().toString(), false, false), adapter.periodId, marketLine.getBetTypeId());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            // Cases 5 to 8 share one body and read holder.oddsText5 with a true flag. They differ
            // only in the name given to the wagerSelection check.
            case 5:
                // Unlike arms 0 to 4 and 9 onward, these arms also check wagerSelection, so a null
                // selection fails here with a named check rather than at getSelectionId.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                Intrinsics.checkNotNullParameter(wagerSelection, "$wagers39");
                Intrinsics.checkNotNullParameter(handicapMarket, "$handicapMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.performClickFeedback();
                boolean isParleyEnabled6 = adapter.getParleyManager().hasKey("selectedParley");
                // oddsText5 is read with a true flag, the pairing shared by all four of these
                // arms.
                TextView tvOdds = holder.oddsText5;
                if (isParleyEnabled6) {
                    EventParlay eventParlay6 = ParlayEvents.toEventParlay(event);
                    int marketlineId21 = marketLine.getMarketlineId();
                    int betTypeId11 = marketLine.getBetTypeId();
                    int selectionId11 = wagerSelection.getSelectionId();
                    int eventId11 = event.getEventId();
                    Double handicap11 = wagerSelection.getHandicap();
                    // Null-to-zero handicap default: a selection with no handicap is sent as 0.0.
                    double doubleValue11 = handicap11 != null ? handicap11.doubleValue() : 0.0d;
                    Integer wagers12 = event.getMarket();
                    int marketlineId22 = handicapMarket.getMarketlineId();
                    double odds11 = wagerSelection.getOdds();
                    int adomDate6 = wagerSelection.getOddsType();
                    int selectionTypeId6 = adapter.periodId;
                    String dsc11 = wagerSelection.getSpecifiers();
                    if (dsc11 == null) {
                        dsc11 = "";
                    }
                    WagerSelectionInfo rs6 = new WagerSelectionInfo(betTypeId11, selectionId11, eventId11, doubleValue11, wagers12, marketlineId22, odds11, adomDate6, 0, selectionTypeId6, "", false, dsc11, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // A true flag and no bet-type override, matching the home-side arms even
                    // though the view is oddsText5.
                    JalveDorSelectedDetails bPreSelection6 = OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvOdds.getText().toString(), true, false);
                    SelectedParley selectedParley6 = new SelectedParley(eventParlay6, marketlineId21, 1, rs6, bPreSelection6, AppConfig.getLangCode());
                    // The submission happens before the listener lookup, as in every parlay
                    // branch.
                    CommonUtils2.submitParley(adapter, selectedParley6, true);
                    EventActionListener eventActionListener = (EventActionListener) adapter.tag;
                    if (eventActionListener != null) {
                        eventActionListener.onFinished();
                        adapter.updateSelectedParleys(requestId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                EventActionListener eventActionListener2 = (EventActionListener) adapter.tag;
                if (eventActionListener2 != null) {
                    int marketlineId23 = marketLine.getMarketlineId();
                    int betTypeId12 = marketLine.getBetTypeId();
                    int selectionId12 = wagerSelection.getSelectionId();
                    int eventId12 = event.getEventId();
                    Double handicap12 = wagerSelection.getHandicap();
                    double doubleValue12 = handicap12 != null ? handicap12.doubleValue() : 0.0d;
                    Integer wagers13 = event.getMarket();
                    int marketlineId24 = handicapMarket.getMarketlineId();
                    double odds12 = wagerSelection.getOdds();
                    int oddsType6 = wagerSelection.getOddsType();
                    int periodId6 = adapter.periodId;
                    String dsc12 = wagerSelection.getSpecifiers();
                    if (dsc12 == null) {
                        dsc12 = "";
                    }
                    // The direct path mirrors the parlay branch above with the same oddsText5 text
                    // and true flag.
                    eventActionListener2.onPlaceBet(event, marketlineId23, new WagerSelectionInfo(betTypeId12, selectionId12, eventId12, doubleValue12, wagers13, marketlineId24, odds12, oddsType6, 0, periodId6, "", false, dsc12, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvOdds.getText().toString(), true, false), adapter.periodId, marketLine.getBetTypeId());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            case 6:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                // Only this check name sets case 6 apart from cases 5, 7 and 8; the rest of the
                // arm behaves the same.
                Intrinsics.checkNotNullParameter(wagerSelection, "$wagers40");
                Intrinsics.checkNotNullParameter(handicapMarket, "$handicapMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.performClickFeedback();
                boolean isParleyEnabled7 = adapter.getParleyManager().hasKey("selectedParley");
                TextView tvOdds2 = holder.oddsText5;
                if (isParleyEnabled7) {
                    EventParlay eventParlay7 = ParlayEvents.toEventParlay(event);
                    int marketlineId25 = marketLine.getMarketlineId();
                    int betTypeId13 = marketLine.getBetTypeId();
                    int selectionId13 = wagerSelection.getSelectionId();
                    int eventId13 = event.getEventId();
                    Double handicap13 = wagerSelection.getHandicap();
                    double doubleValue13 = handicap13 != null ? handicap13.doubleValue() : 0.0d;
                    Integer wagers14 = event.getMarket();
                    int marketlineId26 = handicapMarket.getMarketlineId();
                    double odds13 = wagerSelection.getOdds();
                    int adomDate7 = wagerSelection.getOddsType();
                    int selectionTypeId7 = adapter.periodId;
                    String dsc13 = wagerSelection.getSpecifiers();
                    if (dsc13 == null) {
                        dsc13 = "";
                    }
                    WagerSelectionInfo rs7 = new WagerSelectionInfo(betTypeId13, selectionId13, eventId13, doubleValue13, wagers14, marketlineId26, odds13, adomDate7, 0, selectionTypeId7, "", false, dsc13, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // The details match case 5 exactly, so the same tap state gives the same
                    // details for index 5 or 6.
                    JalveDorSelectedDetails bPreSelection7 = OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvOdds2.getText().toString(), true, false);
                    SelectedParley selectedParley7 = new SelectedParley(eventParlay7, marketlineId25, 1, rs7, bPreSelection7, AppConfig.getLangCode());
                    CommonUtils2.submitParley(adapter, selectedParley7, true);
                    EventActionListener listener7 = (EventActionListener) adapter.tag;
                    if (listener7 != null) {
                        listener7.onFinished();
                        adapter.updateSelectedParleys(requestId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                EventActionListener betListener7 = (EventActionListener) adapter.tag;
                if (betListener7 != null) {
                    int marketlineId27 = marketLine.getMarketlineId();
                    int betTypeId14 = marketLine.getBetTypeId();
                    int selectionId14 = wagerSelection.getSelectionId();
                    int eventId14 = event.getEventId();
                    Double handicap14 = wagerSelection.getHandicap();
                    double doubleValue14 = handicap14 != null ? handicap14.doubleValue() : 0.0d;
                    Integer wagers15 = event.getMarket();
                    int marketlineId28 = handicapMarket.getMarketlineId();
                    double odds14 = wagerSelection.getOdds();
                    int oddsType7 = wagerSelection.getOddsType();
                    int periodId7 = adapter.periodId;
                    String dsc14 = wagerSelection.getSpecifiers();
                    if (dsc14 == null) {
                        dsc14 = "";
                    }
                    // Identical direct call to case 5's.
                    betListener7.onPlaceBet(event, marketlineId27, new WagerSelectionInfo(betTypeId14, selectionId14, eventId14, doubleValue14, wagers15, marketlineId28, odds14, oddsType7, 0, periodId7, "", false, dsc14, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvOdds2.getText().toString(), true, false), adapter.periodId, marketLine.getBetTypeId());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            case 7:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                // Case 7 differs from 5, 6 and 8 only in this check name.
                Intrinsics.checkNotNullParameter(wagerSelection, "$wagers41");
                Intrinsics.checkNotNullParameter(handicapMarket, "$handicapMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.performClickFeedback();
                boolean isParleyEnabled8 = adapter.getParleyManager().hasKey("selectedParley");
                TextView tvOdds3 = holder.oddsText5;
                if (isParleyEnabled8) {
                    EventParlay eventParlay8 = ParlayEvents.toEventParlay(event);
                    int marketlineId29 = marketLine.getMarketlineId();
                    int betTypeId15 = marketLine.getBetTypeId();
                    int selectionId15 = wagerSelection.getSelectionId();
                    int eventId15 = event.getEventId();
                    Double handicap15 = wagerSelection.getHandicap();
                    double doubleValue15 = handicap15 != null ? handicap15.doubleValue() : 0.0d;
                    Integer wagers16 = event.getMarket();
                    int marketlineId30 = handicapMarket.getMarketlineId();
                    double odds15 = wagerSelection.getOdds();
                    int adomDate8 = wagerSelection.getOddsType();
                    int selectionTypeId8 = adapter.periodId;
                    String dsc15 = wagerSelection.getSpecifiers();
                    if (dsc15 == null) {
                        dsc15 = "";
                    }
                    WagerSelectionInfo rs8 = new WagerSelectionInfo(betTypeId15, selectionId15, eventId15, doubleValue15, wagers16, marketlineId30, odds15, adomDate8, 0, selectionTypeId8, "", false, dsc15, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // Same oddsText5 text and true flag as cases 5 and 6.
                    JalveDorSelectedDetails bPreSelection8 = OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvOdds3.getText().toString(), true, false);
                    SelectedParley selectedParley8 = new SelectedParley(eventParlay8, marketlineId29, 1, rs8, bPreSelection8, AppConfig.getLangCode());
                    CommonUtils2.submitParley(adapter, selectedParley8, true);
                    EventActionListener listener8 = (EventActionListener) adapter.tag;
                    if (listener8 != null) {
                        listener8.onFinished();
                        adapter.updateSelectedParleys(requestId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                EventActionListener betListener8 = (EventActionListener) adapter.tag;
                if (betListener8 != null) {
                    int marketlineId31 = marketLine.getMarketlineId();
                    int betTypeId16 = marketLine.getBetTypeId();
                    int selectionId16 = wagerSelection.getSelectionId();
                    int eventId16 = event.getEventId();
                    Double handicap16 = wagerSelection.getHandicap();
                    double doubleValue16 = handicap16 != null ? handicap16.doubleValue() : 0.0d;
                    Integer wagers17 = event.getMarket();
                    int marketlineId32 = handicapMarket.getMarketlineId();
                    double odds16 = wagerSelection.getOdds();
                    int oddsType8 = wagerSelection.getOddsType();
                    int periodId8 = adapter.periodId;
                    String dsc16 = wagerSelection.getSpecifiers();
                    if (dsc16 == null) {
                        dsc16 = "";
                    }
                    // The same direct delivery as the other oddsText5 arms.
                    betListener8.onPlaceBet(event, marketlineId31, new WagerSelectionInfo(betTypeId16, selectionId16, eventId16, doubleValue16, wagers17, marketlineId32, odds16, oddsType8, 0, periodId8, "", false, dsc16, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvOdds3.getText().toString(), true, false), adapter.periodId, marketLine.getBetTypeId());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            case 8:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                // The last of the four oddsText5 arms; again only this check name differs.
                Intrinsics.checkNotNullParameter(wagerSelection, "$wagers42");
                Intrinsics.checkNotNullParameter(handicapMarket, "$handicapMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.performClickFeedback();
                boolean isParleyEnabled9 = adapter.getParleyManager().hasKey("selectedParley");
                TextView tvOdds4 = holder.oddsText5;
                if (isParleyEnabled9) {
                    EventParlay eventParlay9 = ParlayEvents.toEventParlay(event);
                    int marketlineId33 = marketLine.getMarketlineId();
                    int betTypeId17 = marketLine.getBetTypeId();
                    int selectionId17 = wagerSelection.getSelectionId();
                    int eventId17 = event.getEventId();
                    Double handicap17 = wagerSelection.getHandicap();
                    double doubleValue17 = handicap17 != null ? handicap17.doubleValue() : 0.0d;
                    Integer wagers18 = event.getMarket();
                    int marketlineId34 = handicapMarket.getMarketlineId();
                    double odds17 = wagerSelection.getOdds();
                    int adomDate9 = wagerSelection.getOddsType();
                    int selectionTypeId9 = adapter.periodId;
                    String dsc17 = wagerSelection.getSpecifiers();
                    if (dsc17 == null) {
                        dsc17 = "";
                    }
                    WagerSelectionInfo rs9 = new WagerSelectionInfo(betTypeId17, selectionId17, eventId17, doubleValue17, wagers18, marketlineId34, odds17, adomDate9, 0, selectionTypeId9, "", false, dsc17, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // Same details inputs as cases 5 to 7.
                    JalveDorSelectedDetails bPreSelection9 = OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvOdds4.getText().toString(), true, false);
                    SelectedParley selectedParley9 = new SelectedParley(eventParlay9, marketlineId33, 1, rs9, bPreSelection9, AppConfig.getLangCode());
                    CommonUtils2.submitParley(adapter, selectedParley9, true);
                    EventActionListener listener9 = (EventActionListener) adapter.tag;
                    if (listener9 != null) {
                        listener9.onFinished();
                        adapter.updateSelectedParleys(requestId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                EventActionListener betListener9 = (EventActionListener) adapter.tag;
                if (betListener9 != null) {
                    int marketlineId35 = marketLine.getMarketlineId();
                    int betTypeId18 = marketLine.getBetTypeId();
                    int selectionId18 = wagerSelection.getSelectionId();
                    int eventId18 = event.getEventId();
                    Double handicap18 = wagerSelection.getHandicap();
                    double doubleValue18 = handicap18 != null ? handicap18.doubleValue() : 0.0d;
                    Integer wagers19 = event.getMarket();
                    int marketlineId36 = handicapMarket.getMarketlineId();
                    double odds18 = wagerSelection.getOdds();
                    int oddsType9 = wagerSelection.getOddsType();
                    int periodId9 = adapter.periodId;
                    String dsc18 = wagerSelection.getSpecifiers();
                    if (dsc18 == null) {
                        dsc18 = "";
                    }
                    // The direct call matches cases 5 to 7.
                    betListener9.onPlaceBet(event, marketlineId35, new WagerSelectionInfo(betTypeId18, selectionId18, eventId18, doubleValue18, wagers19, marketlineId36, odds18, oddsType9, 0, periodId9, "", false, dsc18, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvOdds4.getText().toString(), true, false), adapter.periodId, marketLine.getBetTypeId());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            // Home odds from homeOddsText. This arm and case 10 are the only ones that pass
            // BetTypeOption.HANDICAP.id to buildJalveDorDetails instead of null.
            case 9:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                Intrinsics.checkNotNullParameter(handicapMarket, "$handicapMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.performClickFeedback();
                boolean isParleyEnabled10 = adapter.getParleyManager().hasKey("selectedParley");
                // Case 11 reads the same homeOddsText view, so the bet-type argument is what sets
                // its output apart from this arm's.
                TextView tvHomeOdds3 = holder.homeOddsText;
                if (isParleyEnabled10) {
                    EventParlay eventParlay10 = ParlayEvents.toEventParlay(event);
                    int marketlineId37 = marketLine.getMarketlineId();
                    int betTypeId19 = marketLine.getBetTypeId();
                    int selectionId19 = wagerSelection.getSelectionId();
                    int eventId19 = event.getEventId();
                    Double handicap19 = wagerSelection.getHandicap();
                    // A missing handicap is sent as 0.0, as in the direct path of this same case.
                    double doubleValue19 = handicap19 != null ? handicap19.doubleValue() : 0.0d;
                    Integer wagers20 = event.getMarket();
                    int marketlineId38 = handicapMarket.getMarketlineId();
                    double odds19 = wagerSelection.getOdds();
                    int adomDate10 = wagerSelection.getOddsType();
                    int selectionTypeId10 = adapter.periodId;
                    String dsc19 = wagerSelection.getSpecifiers();
                    if (dsc19 == null) {
                        dsc19 = "";
                    }
                    WagerSelectionInfo rs10 = new WagerSelectionInfo(betTypeId19, selectionId19, eventId19, doubleValue19, wagers20, marketlineId38, odds19, adomDate10, 0, selectionTypeId10, "", false, dsc19, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // The HANDICAP id fills the third argument that other arms leave null, and the
                    // sixth argument is the home-side true flag.
                    JalveDorSelectedDetails bPreSelection10 = OddsFormatter.buildJalveDorDetails(event, marketLine, BetTypeOption.HANDICAP.id, adapter.selectionTypeId, tvHomeOdds3.getText().toString(), true, false);
                    SelectedParley selectedParley10 = new SelectedParley(eventParlay10, marketlineId37, 1, rs10, bPreSelection10, AppConfig.getLangCode());
                    // Submitted before the tag check, like the other parlay branches.
                    CommonUtils2.submitParley(adapter, selectedParley10, true);
                    EventActionListener listener10 = (EventActionListener) adapter.tag;
                    if (listener10 != null) {
                        listener10.onFinished();
                        // The refresh runs only after onFinished, using the constructor's
                        // requestId.
                        adapter.updateSelectedParleys(requestId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                EventActionListener betListener10 = (EventActionListener) adapter.tag;
                if (betListener10 != null) {
                    int marketlineId39 = marketLine.getMarketlineId();
                    int betTypeId20 = marketLine.getBetTypeId();
                    int selectionId20 = wagerSelection.getSelectionId();
                    int eventId20 = event.getEventId();
                    Double handicap20 = wagerSelection.getHandicap();
                    // As in this case's parlay path, a null handicap defaults to 0.0 here.
                    double doubleValue20 = handicap20 != null ? handicap20.doubleValue() : 0.0d;
                    Integer wagers21 = event.getMarket();
                    int marketlineId40 = handicapMarket.getMarketlineId();
                    double odds20 = wagerSelection.getOdds();
                    int oddsType10 = wagerSelection.getOddsType();
                    int periodId10 = adapter.periodId;
                    String dsc20 = wagerSelection.getSpecifiers();
                    if (dsc20 == null) {
                        dsc20 = "";
                    }
                    // The direct path also passes the HANDICAP id to the details builder, so both
                    // paths describe the selection the same way.
                    betListener10.onPlaceBet(event, marketlineId39, new WagerSelectionInfo(betTypeId20, selectionId20, eventId20, doubleValue20, wagers21, marketlineId40, odds20, oddsType10, 0, periodId10, "", false, dsc20, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, BetTypeOption.HANDICAP.id, adapter.selectionTypeId, tvHomeOdds3.getText().toString(), true, false), adapter.periodId, marketLine.getBetTypeId());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            // Away odds from awayOddsText with the HANDICAP override and a false flag, the away
            // counterpart of case 9.
            case 10:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                Intrinsics.checkNotNullParameter(handicapMarket, "$handicapMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.performClickFeedback();
                boolean isParleyEnabled11 = adapter.getParleyManager().hasKey("selectedParley");
                // The default arm reads this same view but passes null for the bet type.
                TextView tvAwayOdds3 = holder.awayOddsText;
                if (isParleyEnabled11) {
                    EventParlay eventParlay11 = ParlayEvents.toEventParlay(event);
                    int marketlineId41 = marketLine.getMarketlineId();
                    int betTypeId21 = marketLine.getBetTypeId();
                    int selectionId21 = wagerSelection.getSelectionId();
                    int eventId21 = event.getEventId();
                    Double handicap21 = wagerSelection.getHandicap();
                    double doubleValue21 = handicap21 != null ? handicap21.doubleValue() : 0.0d;
                    Integer wagers22 = event.getMarket();
                    int marketlineId42 = handicapMarket.getMarketlineId();
                    double odds21 = wagerSelection.getOdds();
                    int adomDate11 = wagerSelection.getOddsType();
                    int selectionTypeId11 = adapter.periodId;
                    String dsc21 = wagerSelection.getSpecifiers();
                    if (dsc21 == null) {
                        dsc21 = "";
                    }
                    WagerSelectionInfo rs11 = new WagerSelectionInfo(betTypeId21, selectionId21, eventId21, doubleValue21, wagers22, marketlineId42, odds21, adomDate11, 0, selectionTypeId11, "", false, dsc21, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // The HANDICAP id plus a false flag are what set this arm's details apart from
                    // those of the default arm.
                    JalveDorSelectedDetails bPreSelection11 = OddsFormatter.buildJalveDorDetails(event, marketLine, BetTypeOption.HANDICAP.id, adapter.selectionTypeId, tvAwayOdds3.getText().toString(), false, false);
                    SelectedParley selectedParley11 = new SelectedParley(eventParlay11, marketlineId41, 1, rs11, bPreSelection11, AppConfig.getLangCode());
                    CommonUtils2.submitParley(adapter, selectedParley11, true);
                    EventActionListener listener11 = (EventActionListener) adapter.tag;
                    if (listener11 != null) {
                        listener11.onFinished();
                        // As in every parlay branch, onFinished comes before
                        // updateSelectedParleys.
                        adapter.updateSelectedParleys(requestId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                EventActionListener betListener11 = (EventActionListener) adapter.tag;
                if (betListener11 != null) {
                    int marketlineId43 = marketLine.getMarketlineId();
                    int betTypeId22 = marketLine.getBetTypeId();
                    int selectionId22 = wagerSelection.getSelectionId();
                    int eventId22 = event.getEventId();
                    Double handicap22 = wagerSelection.getHandicap();
                    double doubleValue22 = handicap22 != null ? handicap22.doubleValue() : 0.0d;
                    Integer wagers23 = event.getMarket();
                    int marketlineId44 = handicapMarket.getMarketlineId();
                    double odds22 = wagerSelection.getOdds();
                    int oddsType11 = wagerSelection.getOddsType();
                    int periodId11 = adapter.periodId;
                    String dsc22 = wagerSelection.getSpecifiers();
                    if (dsc22 == null) {
                        dsc22 = "";
                    }
                    // The direct path keeps the HANDICAP override, matching its parlay branch.
                    betListener11.onPlaceBet(event, marketlineId43, new WagerSelectionInfo(betTypeId22, selectionId22, eventId22, doubleValue22, wagers23, marketlineId44, odds22, oddsType11, 0, periodId11, "", false, dsc22, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, BetTypeOption.HANDICAP.id, adapter.selectionTypeId, tvAwayOdds3.getText().toString(), false, false), adapter.periodId, marketLine.getBetTypeId());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            // Home odds from homeOddsText with a null bet type, so it differs from case 9 only in
            // that argument.
            case 11:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                Intrinsics.checkNotNullParameter(handicapMarket, "$handicapMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.performClickFeedback();
                boolean isParleyEnabled12 = adapter.getParleyManager().hasKey("selectedParley");
                // The same view as case 9; only the third argument of buildJalveDorDetails below
                // differs.
                TextView tvHomeOdds4 = holder.homeOddsText;
                if (isParleyEnabled12) {
                    EventParlay eventParlay12 = ParlayEvents.toEventParlay(event);
                    int marketlineId45 = marketLine.getMarketlineId();
                    int betTypeId23 = marketLine.getBetTypeId();
                    int selectionId23 = wagerSelection.getSelectionId();
                    int eventId23 = event.getEventId();
                    Double handicap23 = wagerSelection.getHandicap();
                    double doubleValue23 = handicap23 != null ? handicap23.doubleValue() : 0.0d;
                    Integer wagers24 = event.getMarket();
                    int marketlineId46 = handicapMarket.getMarketlineId();
                    double odds23 = wagerSelection.getOdds();
                    int adomDate12 = wagerSelection.getOddsType();
                    int selectionTypeId12 = adapter.periodId;
                    String dsc23 = wagerSelection.getSpecifiers();
                    if (dsc23 == null) {
                        dsc23 = "";
                    }
                    WagerSelectionInfo rs12 = new WagerSelectionInfo(betTypeId23, selectionId23, eventId23, doubleValue23, wagers24, marketlineId46, odds23, adomDate12, 0, selectionTypeId12, "", false, dsc23, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // Null bet type with the home-side true flag.
                    JalveDorSelectedDetails bPreSelection12 = OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvHomeOdds4.getText().toString(), true, false);
                    SelectedParley selectedParley12 = new SelectedParley(eventParlay12, marketlineId45, 1, rs12, bPreSelection12, AppConfig.getLangCode());
                    // The submission order is the same as in the other parlay branches.
                    CommonUtils2.submitParley(adapter, selectedParley12, true);
                    EventActionListener listener12 = (EventActionListener) adapter.tag;
                    if (listener12 != null) {
                        listener12.onFinished();
                        adapter.updateSelectedParleys(requestId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                EventActionListener betListener12 = (EventActionListener) adapter.tag;
                if (betListener12 != null) {
                    int marketlineId47 = marketLine.getMarketlineId();
                    int betTypeId24 = marketLine.getBetTypeId();
                    int selectionId24 = wagerSelection.getSelectionId();
                    int eventId24 = event.getEventId();
                    Double handicap24 = wagerSelection.getHandicap();
                    double doubleValue24 = handicap24 != null ? handicap24.doubleValue() : 0.0d;
                    Integer wagers25 = event.getMarket();
                    int marketlineId48 = handicapMarket.getMarketlineId();
                    double odds24 = wagerSelection.getOdds();
                    int oddsType12 = wagerSelection.getOddsType();
                    int periodId12 = adapter.periodId;
                    String dsc24 = wagerSelection.getSpecifiers();
                    if (dsc24 == null) {
                        dsc24 = "";
                    }
                    // The direct call matches the parlay branch above, with no bet-type override.
                    betListener12.onPlaceBet(event, marketlineId47, new WagerSelectionInfo(betTypeId24, selectionId24, eventId24, doubleValue24, wagers25, marketlineId48, odds24, oddsType12, 0, periodId12, "", false, dsc24, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvHomeOdds4.getText().toString(), true, false), adapter.periodId, marketLine.getBetTypeId());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            // Runs for every index outside 0 to 11, reading awayOddsText with a false flag and a
            // null bet type, so an unexpected index still places a bet on the away view.
            default:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
                Intrinsics.checkNotNullParameter(handicapMarket, "$handicapMarket");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                UiHelper.performClickFeedback();
                boolean isParleyEnabled13 = adapter.getParleyManager().hasKey("selectedParley");
                // The same view as case 10, without the HANDICAP override.
                TextView tvAwayOdds4 = holder.awayOddsText;
                if (isParleyEnabled13) {
                    EventParlay eventParlay13 = ParlayEvents.toEventParlay(event);
                    int marketlineId49 = marketLine.getMarketlineId();
                    int betTypeId25 = marketLine.getBetTypeId();
                    int selectionId25 = wagerSelection.getSelectionId();
                    int eventId25 = event.getEventId();
                    Double handicap25 = wagerSelection.getHandicap();
                    double doubleValue25 = handicap25 != null ? handicap25.doubleValue() : 0.0d;
                    Integer wagers26 = event.getMarket();
                    int marketlineId50 = handicapMarket.getMarketlineId();
                    double odds25 = wagerSelection.getOdds();
                    int adomDate13 = wagerSelection.getOddsType();
                    int selectionTypeId13 = adapter.periodId;
                    String dsc25 = wagerSelection.getSpecifiers();
                    if (dsc25 == null) {
                        dsc25 = "";
                    }
                    WagerSelectionInfo rs13 = new WagerSelectionInfo(betTypeId25, selectionId25, eventId25, doubleValue25, wagers26, marketlineId50, odds25, adomDate13, 0, selectionTypeId13, "", false, dsc25, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked());
                    // A false flag and a null bet type, the same pairing as the other plain away
                    // arms.
                    JalveDorSelectedDetails bPreSelection13 = OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvAwayOdds4.getText().toString(), false, false);
                    SelectedParley selectedParley13 = new SelectedParley(eventParlay13, marketlineId49, 1, rs13, bPreSelection13, AppConfig.getLangCode());
                    // As elsewhere, a null tag throws only after this submission has run.
                    CommonUtils2.submitParley(adapter, selectedParley13, true);
                    EventActionListener listener13 = (EventActionListener) adapter.tag;
                    if (listener13 != null) {
                        listener13.onFinished();
                        adapter.updateSelectedParleys(requestId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                EventActionListener betListener13 = (EventActionListener) adapter.tag;
                if (betListener13 != null) {
                    int marketlineId51 = marketLine.getMarketlineId();
                    int betTypeId26 = marketLine.getBetTypeId();
                    int selectionId26 = wagerSelection.getSelectionId();
                    int eventId26 = event.getEventId();
                    Double handicap26 = wagerSelection.getHandicap();
                    double doubleValue26 = handicap26 != null ? handicap26.doubleValue() : 0.0d;
                    Integer wagers27 = event.getMarket();
                    int marketlineId52 = handicapMarket.getMarketlineId();
                    double odds26 = wagerSelection.getOdds();
                    int oddsType13 = wagerSelection.getOddsType();
                    int periodId13 = adapter.periodId;
                    String dsc26 = wagerSelection.getSpecifiers();
                    if (dsc26 == null) {
                        dsc26 = "";
                    }
                    // The direct path for the default arm, using awayOddsText's current text.
                    betListener13.onPlaceBet(event, marketlineId51, new WagerSelectionInfo(betTypeId26, selectionId26, eventId26, doubleValue26, wagers27, marketlineId52, odds26, oddsType13, 0, periodId13, "", false, dsc26, 1, wagerSelection.getWagerSelectionId(), marketLine.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine, null, adapter.selectionTypeId, tvAwayOdds4.getText().toString(), false, false), adapter.periodId, marketLine.getBetTypeId());
                    return;
                }
                // Always throws when the adapter has no listener in its tag, ending the default
                // arm the same way as every other arm.
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
        }
    }

    /**
     * The constructor only stores its arguments. Nothing is checked or read here; every null check
     * and lookup waits until onClick, so the adapter's tag and parley state may change between
     * construction and the tap. Note that index is the last parameter but is stored first.
     */
    public JalveDorClickListener(MarketDetailAdapter marketDetailAdapter, Event event, MarketLine marketLine, WagerSelection wagerSelection, MarketLine handicapMarket, MarketLineViewHolder2 marketLineViewHolder2, int requestId, int index) {
        this.index = index;
        this.instance = marketDetailAdapter;
        this.event = event;
        this.marketLine = marketLine;
        this.wagerSelection = wagerSelection;
        this.handicapMarket = handicapMarket;
        this.viewHolder = marketLineViewHolder2;
        this.requestId = requestId;
    }
}
