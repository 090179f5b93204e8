/*
 * Turns a tap on one selection of a market line into a bet request. If the adapter's parley
 * manager has the "selectedParley" key, the tap becomes a SelectedParley passed to
 * CommonUtils2.submitParley, then the listener held in the adapter's tag gets onFinished and the
 * adapter refreshes the stored position; otherwise the same wager data goes straight to that
 * listener's onPlaceBet. clickType picks one of twenty branches that differ only in the label text
 * and boolean given to OddsFormatter.buildJalveDorDetails and in whether the wager info takes the
 * adapter's selectionTypeId or the event's market. Event, market line and selection are fixed at
 * construction, while adapter fields, tag and label text are read at each tap.
 */
package app.jalvedor;

import android.view.View;

import app.sbk.util2.OddsFormatter;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import app.util.AppConfig;
import app.util.UiHelper;
import kotlin.jvm.internal.Intrinsics;
import app.jalvedor.net.CommonUtils2;
import app.velderio.ui.MarketDetailAdapter;

/**
 * One instance is built per clickable view and holds everything a tap needs; all fields are final,
 * so it keeps no state between taps and each tap rebuilds and resends the wager data from scratch.
 * Nothing is validated at construction: a null parent, marketLine or viewHolder only surfaces when
 * onClick runs its checks.
 */
public final class SelectionClickListener implements View.OnClickListener {
    // Chooses which label, market value and flag the click uses
    public final int clickType;
    /**
     * Read at tap time for getParleyManager(), tag, selectionTypeId, periodId and betTypeId, and
     * also the target of submitParley and updateSelectedParleys; because these adapter fields are
     * read on each tap rather than copied here, later changes to them reach later taps.
     */
    public final MarketDetailAdapter parent;
    /**
     * Supplies getEventId() to every wager info, getMarket() in the branches that use it, and the
     * input to ParlayEvents.toEventParlay in the parley path; it is also passed whole to
     * onPlaceBet and buildJalveDorDetails. Unlike marketLine it gets no explicit null check in
     * onClick.
     */
    public final Event event;
    /**
     * Source of the market line id, which each wager uses twice (once as the id given to
     * SelectedParley or onPlaceBet and once inside WagerSelectionInfo), plus the bet type id and
     * the locked flag; onClick checks it for null together with parent and viewHolder.
     */
    public final MarketLine marketLine;
    /**
     * Provides selection id, handicap, odds, odds type, specifiers and wager selection id;
     * handicap and specifiers may come back null and are replaced by 0.0 and "" before they reach
     * WagerSelectionInfo.
     */
    public final WagerSelection selection;
    /**
     * Only the text of homeSelectionName or awaySelectionName is read, and only at tap time, so
     * the string sent is whatever the row shows when tapped rather than what it showed when this
     * listener was created.
     */
    public final BetType4ViewHolder viewHolder;
    /**
     * Used only in the parley path, as the argument to updateSelectedParleys after onFinished; the
     * direct onPlaceBet path never reads it.
     */
    public final int position;

    /**
     * Stores each argument exactly as given. clickType is the last parameter although it is the
     * first field, so callers pass it after position.
     */
    public SelectionClickListener(MarketDetailAdapter parent, Event event, MarketLine marketLine, WagerSelection selection, BetType4ViewHolder viewHolder, int position, int clickType) {
        this.clickType = clickType;
        this.parent = parent;
        this.event = event;
        this.marketLine = marketLine;
        this.selection = selection;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    /**
     * Dispatches on clickType; every branch runs the three null checks and the click feedback,
     * then either submits a parley or calls onPlaceBet, and ends by returning or throwing.
     * Example: clickType 7 puts event.getMarket() into the wager info and sends the away label
     * with false; clickType 42, like any value outside 0 to 18 including negatives, falls to
     * default and runs selectFourth.
     */
    @Override
    public final void onClick(View view) {
        // Per value: 0 to 5 and 11 to 15 put adapter.selectionTypeId in the wager info, 6 to 10
        // put event.getMarket(); the home label with true goes with 0, 2, 4, 6, 8, 10, 11, 13 and
        // 15, the away label with false with 1, 3, 5, 7, 9, 12 and 14. Values 16, 17, 18 and all
        // others delegate to the private methods below. Every case ends in return or throw, so
        // none falls through into the next.
        switch (this.clickType) {
            // Adapter selectionTypeId in the wager info, home label with true in the details.
            case 0:
                MarketDetailAdapter marketDetailAdapter = this.parent;
                // Each check throws as soon as its value is null, before the feedback call and
                // before any bet data is read; event and selection are not checked this way. The
                // second argument is only the text carried by the exception.
                Intrinsics.checkNotNullParameter(marketDetailAdapter, "this$0");
                MarketLine marketLine2 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine2, "$marketLine");
                BetType4ViewHolder selectionViewHolder = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder, "this$1");
                // Runs before the path is chosen, so the feedback happens even when a later step
                // throws for a missing listener.
                UiHelper.performClickFeedback();
                // This key lookup alone picks the path; the parley manager is asked afresh on each
                // tap, so the same listener can take either path on different taps.
                if (marketDetailAdapter.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId = marketLine2.getMarketlineId();
                    int betTypeId = marketLine2.getBetTypeId();
                    int selectionId = this.selection.getSelectionId();
                    int eventId = this.event.getEventId();
                    // Boxed, so it may be null; the ternary in the wager info unboxes a present
                    // value (for example -1.5 stays -1.5) and maps null to 0.0, so a missing
                    // handicap and a zero handicap arrive downstream looking the same.
                    Double handicap = this.selection.getHandicap();
                    // A null value is replaced by "" in the wager info, so the constructor gets a
                    // string on both sides of the ternary.
                    String specifiers = this.selection.getSpecifiers();
                    // SelectedParley is built from the event converted by
                    // ParlayEvents.toEventParlay, the market line id, the fixed 1, the wager info,
                    // the details built from the home label with true, and AppConfig's language
                    // code; it is submitted with true before the listener is even looked up.
                    CommonUtils2.submitParley(marketDetailAdapter, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId, 1, new WagerSelectionInfo(betTypeId, selectionId, eventId, handicap != null ? handicap.doubleValue() : 0.0, marketDetailAdapter.selectionTypeId, marketLine2.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine2.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine2, null, marketDetailAdapter.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), AppConfig.getLangCode()), true);
                    // The tag is cast with no instanceof test: a tag of some other type throws
                    // ClassCastException here, while null passes the cast and is handled just
                    // below.
                    JalveDorListener2 jalveDorListener = (JalveDorListener2) marketDetailAdapter.tag;
                    if (jalveDorListener != null) {
                        // onFinished runs before updateSelectedParleys, so the listener is told
                        // first and the adapter refreshes the row at position afterwards.
                        jalveDorListener.onFinished();
                        marketDetailAdapter.updateSelectedParleys(this.position);
                        return;
                    } else {
                        // Throws UninitializedPropertyAccessException with the text
                        // "selectSoccerEvent"; by this point submitParley has already run, so the
                        // parley was handed over even though the tap ends in an exception.
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        // Never reached, because the call above always throws; it lets Java see
                        // this branch as ending.
                        throw null;
                    }
                } else {
                    // Here the listener is fetched before any wager data is read, so a null tag
                    // throws without calling any of the selection's getters.
                    JalveDorListener2 jalveDorListener2 = (JalveDorListener2) marketDetailAdapter.tag;
                    if (jalveDorListener2 != null) {
                        Event event = this.event;
                        int marketlineId2 = marketLine2.getMarketlineId();
                        int betTypeId2 = marketLine2.getBetTypeId();
                        int selectionId2 = this.selection.getSelectionId();
                        int eventId2 = this.event.getEventId();
                        Double handicap2 = this.selection.getHandicap();
                        // Taken from the adapter at tap time; in case 0 this, not the event's
                        // market, is what the wager info carries.
                        Integer num = marketDetailAdapter.selectionTypeId;
                        int marketlineId3 = marketLine2.getMarketlineId();
                        double odds = this.selection.getOdds();
                        int oddsType = this.selection.getOddsType();
                        // The same periodId goes into the wager info and again as the fifth
                        // argument of onPlaceBet.
                        int i = marketDetailAdapter.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // onPlaceBet takes the raw event rather than its parlay form, the market
                        // line id, the wager info, the home-label details, then the adapter's
                        // periodId and betTypeId; that final betTypeId is the adapter's, while the
                        // one inside the wager info comes from the market line.
                        jalveDorListener2.onPlaceBet(event, marketlineId2, new WagerSelectionInfo(betTypeId2, selectionId2, eventId2, handicap2 != null ? handicap2.doubleValue() : 0.0, num, marketlineId3, odds, oddsType, 0, i, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine2.getIsLocked()), OddsFormatter.buildJalveDorDetails(event, marketLine2, null, marketDetailAdapter.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), marketDetailAdapter.periodId, marketDetailAdapter.betTypeId);
                        return;
                    }
                    // Reached only when the tag is null; on this path nothing has been sent yet,
                    // unlike the parley path where submitParley has already run.
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Same steps as case 0 except that the details use awaySelectionName's text with
            // false; the wager info still takes the adapter's selectionTypeId.
            case 1:
                MarketDetailAdapter marketDetailAdapter2 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter2, "this$0");
                MarketLine marketLine3 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine3, "$marketLine");
                BetType4ViewHolder selectionViewHolder2 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder2, "this$1");
                // As in every branch, feedback fires once the null checks pass and before the key
                // lookup.
                UiHelper.performClickFeedback();
                // With the key present this tap ends at updateSelectedParleys; without it the tap
                // ends at onPlaceBet.
                if (marketDetailAdapter2.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId4 = marketLine3.getMarketlineId();
                    int betTypeId3 = marketLine3.getBetTypeId();
                    int selectionId3 = this.selection.getSelectionId();
                    int eventId3 = this.event.getEventId();
                    Double handicap3 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // Worked case: with handicap null, specifiers null and the away label showing
                    // "B", the wager info carries 0.0 and "" and the details receive "B" with
                    // false; every other argument matches case 0.
                    CommonUtils2.submitParley(marketDetailAdapter2, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId4, 1, new WagerSelectionInfo(betTypeId3, selectionId3, eventId3, handicap3 != null ? handicap3.doubleValue() : 0.0, marketDetailAdapter2.selectionTypeId, marketLine3.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter2.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine3.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine3, null, marketDetailAdapter2.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener3 = (JalveDorListener2) marketDetailAdapter2.tag;
                    if (jalveDorListener3 != null) {
                        jalveDorListener3.onFinished();
                        // Uses the position captured when this listener was created, not one
                        // looked up at tap time.
                        marketDetailAdapter2.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    // The listener is re-read from the tag on each tap, so assigning a different
                    // object to adapter.tag changes who receives later taps.
                    JalveDorListener2 jalveDorListener4 = (JalveDorListener2) marketDetailAdapter2.tag;
                    if (jalveDorListener4 != null) {
                        Event event2 = this.event;
                        int marketlineId5 = marketLine3.getMarketlineId();
                        int betTypeId4 = marketLine3.getBetTypeId();
                        int selectionId4 = this.selection.getSelectionId();
                        int eventId4 = this.event.getEventId();
                        Double handicap4 = this.selection.getHandicap();
                        Integer num2 = marketDetailAdapter2.selectionTypeId;
                        int marketlineId6 = marketLine3.getMarketlineId();
                        double odds2 = this.selection.getOdds();
                        int oddsType2 = this.selection.getOddsType();
                        int i2 = marketDetailAdapter2.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Direct path for the away side: the details get the away label and false,
                        // and onPlaceBet still ends with the adapter's periodId and betTypeId.
                        jalveDorListener4.onPlaceBet(event2, marketlineId5, new WagerSelectionInfo(betTypeId4, selectionId4, eventId4, handicap4 != null ? handicap4.doubleValue() : 0.0, num2, marketlineId6, odds2, oddsType2, 0, i2, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine3.getIsLocked()), OddsFormatter.buildJalveDorDetails(event2, marketLine3, null, marketDetailAdapter2.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), marketDetailAdapter2.periodId, marketDetailAdapter2.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Identical in every argument to case 0: adapter selectionTypeId, home label, true.
            // Paired cases are separate copies, so an edit to one is not seen by its twin.
            case 2:
                MarketDetailAdapter marketDetailAdapter3 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter3, "this$0");
                MarketLine marketLine4 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine4, "$marketLine");
                BetType4ViewHolder selectionViewHolder3 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder3, "this$1");
                UiHelper.performClickFeedback();
                // Path choice depends only on the key, not on clickType; every branch makes the
                // same lookup.
                if (marketDetailAdapter3.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId7 = marketLine4.getMarketlineId();
                    int betTypeId5 = marketLine4.getBetTypeId();
                    int selectionId5 = this.selection.getSelectionId();
                    int eventId5 = this.event.getEventId();
                    Double handicap5 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // The parley carries the event converted by ParlayEvents.toEventParlay and
                    // AppConfig's language code, neither of which the direct path sends.
                    CommonUtils2.submitParley(marketDetailAdapter3, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId7, 1, new WagerSelectionInfo(betTypeId5, selectionId5, eventId5, handicap5 != null ? handicap5.doubleValue() : 0.0, marketDetailAdapter3.selectionTypeId, marketLine4.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter3.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine4.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine4, null, marketDetailAdapter3.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener5 = (JalveDorListener2) marketDetailAdapter3.tag;
                    if (jalveDorListener5 != null) {
                        jalveDorListener5.onFinished();
                        // The row refresh follows onFinished; if onFinished throws,
                        // updateSelectedParleys is skipped.
                        marketDetailAdapter3.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    // Null tag here throws before any wager data is built, so the selection's
                    // getters are never called on that route.
                    JalveDorListener2 jalveDorListener6 = (JalveDorListener2) marketDetailAdapter3.tag;
                    if (jalveDorListener6 != null) {
                        Event event3 = this.event;
                        int marketlineId8 = marketLine4.getMarketlineId();
                        int betTypeId6 = marketLine4.getBetTypeId();
                        int selectionId6 = this.selection.getSelectionId();
                        int eventId6 = this.event.getEventId();
                        Double handicap6 = this.selection.getHandicap();
                        Integer num3 = marketDetailAdapter3.selectionTypeId;
                        int marketlineId9 = marketLine4.getMarketlineId();
                        double odds3 = this.selection.getOdds();
                        int oddsType3 = this.selection.getOddsType();
                        int i3 = marketDetailAdapter3.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Same onPlaceBet call as case 0, with the home label and true.
                        jalveDorListener6.onPlaceBet(event3, marketlineId8, new WagerSelectionInfo(betTypeId6, selectionId6, eventId6, handicap6 != null ? handicap6.doubleValue() : 0.0, num3, marketlineId9, odds3, oddsType3, 0, i3, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine4.getIsLocked()), OddsFormatter.buildJalveDorDetails(event3, marketLine4, null, marketDetailAdapter3.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), marketDetailAdapter3.periodId, marketDetailAdapter3.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Identical to case 1: adapter selectionTypeId, away label, false.
            case 3:
                MarketDetailAdapter marketDetailAdapter4 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter4, "this$0");
                MarketLine marketLine5 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine5, "$marketLine");
                BetType4ViewHolder selectionViewHolder4 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder4, "this$1");
                // Feedback comes after the three null checks, so a null parent, marketLine or
                // viewHolder throws without any feedback.
                UiHelper.performClickFeedback();
                if (marketDetailAdapter4.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId10 = marketLine5.getMarketlineId();
                    int betTypeId7 = marketLine5.getBetTypeId();
                    int selectionId7 = this.selection.getSelectionId();
                    int eventId7 = this.event.getEventId();
                    Double handicap7 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // Away-side parley: only the label source and the boolean differ from the
                    // home-side branches; the wager info fields are the same.
                    CommonUtils2.submitParley(marketDetailAdapter4, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId10, 1, new WagerSelectionInfo(betTypeId7, selectionId7, eventId7, handicap7 != null ? handicap7.doubleValue() : 0.0, marketDetailAdapter4.selectionTypeId, marketLine5.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter4.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine5.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine5, null, marketDetailAdapter4.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener7 = (JalveDorListener2) marketDetailAdapter4.tag;
                    if (jalveDorListener7 != null) {
                        jalveDorListener7.onFinished();
                        marketDetailAdapter4.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    // Direct path; the listener check comes before the getters, as in every direct
                    // branch.
                    JalveDorListener2 jalveDorListener8 = (JalveDorListener2) marketDetailAdapter4.tag;
                    if (jalveDorListener8 != null) {
                        Event event4 = this.event;
                        int marketlineId11 = marketLine5.getMarketlineId();
                        int betTypeId8 = marketLine5.getBetTypeId();
                        int selectionId8 = this.selection.getSelectionId();
                        int eventId8 = this.event.getEventId();
                        Double handicap8 = this.selection.getHandicap();
                        Integer num4 = marketDetailAdapter4.selectionTypeId;
                        int marketlineId12 = marketLine5.getMarketlineId();
                        double odds4 = this.selection.getOdds();
                        int oddsType4 = this.selection.getOddsType();
                        int i4 = marketDetailAdapter4.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Away label with false; the final two arguments come from the adapter,
                        // not from the market line.
                        jalveDorListener8.onPlaceBet(event4, marketlineId11, new WagerSelectionInfo(betTypeId8, selectionId8, eventId8, handicap8 != null ? handicap8.doubleValue() : 0.0, num4, marketlineId12, odds4, oddsType4, 0, i4, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine5.getIsLocked()), OddsFormatter.buildJalveDorDetails(event4, marketLine5, null, marketDetailAdapter4.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), marketDetailAdapter4.periodId, marketDetailAdapter4.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Identical to case 0: adapter selectionTypeId, home label, true.
            case 4:
                MarketDetailAdapter marketDetailAdapter5 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter5, "this$0");
                MarketLine marketLine6 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine6, "$marketLine");
                BetType4ViewHolder selectionViewHolder5 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder5, "this$1");
                UiHelper.performClickFeedback();
                // The parley manager is obtained from the adapter on each tap and asked for the
                // same fixed key as in every branch.
                if (marketDetailAdapter5.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId13 = marketLine6.getMarketlineId();
                    int betTypeId9 = marketLine6.getBetTypeId();
                    int selectionId9 = this.selection.getSelectionId();
                    int eventId9 = this.event.getEventId();
                    Double handicap9 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // The handicap ternary here gives 0.0 for null; for a present value such as
                    // 2.25 the wager info carries 2.25 unchanged.
                    CommonUtils2.submitParley(marketDetailAdapter5, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId13, 1, new WagerSelectionInfo(betTypeId9, selectionId9, eventId9, handicap9 != null ? handicap9.doubleValue() : 0.0, marketDetailAdapter5.selectionTypeId, marketLine6.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter5.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine6.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine6, null, marketDetailAdapter5.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener9 = (JalveDorListener2) marketDetailAdapter5.tag;
                    if (jalveDorListener9 != null) {
                        jalveDorListener9.onFinished();
                        // Both calls run only when the tag holds a listener; otherwise the
                        // exception below ends the tap after submission.
                        marketDetailAdapter5.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    JalveDorListener2 jalveDorListener10 = (JalveDorListener2) marketDetailAdapter5.tag;
                    if (jalveDorListener10 != null) {
                        Event event5 = this.event;
                        int marketlineId14 = marketLine6.getMarketlineId();
                        int betTypeId10 = marketLine6.getBetTypeId();
                        int selectionId10 = this.selection.getSelectionId();
                        int eventId10 = this.event.getEventId();
                        Double handicap10 = this.selection.getHandicap();
                        Integer num5 = marketDetailAdapter5.selectionTypeId;
                        int marketlineId15 = marketLine6.getMarketlineId();
                        double odds5 = this.selection.getOdds();
                        int oddsType5 = this.selection.getOddsType();
                        int i5 = marketDetailAdapter5.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Home-side direct call, the same as cases 0 and 2.
                        jalveDorListener10.onPlaceBet(event5, marketlineId14, new WagerSelectionInfo(betTypeId10, selectionId10, eventId10, handicap10 != null ? handicap10.doubleValue() : 0.0, num5, marketlineId15, odds5, oddsType5, 0, i5, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine6.getIsLocked()), OddsFormatter.buildJalveDorDetails(event5, marketLine6, null, marketDetailAdapter5.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), marketDetailAdapter5.periodId, marketDetailAdapter5.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Identical to case 1: adapter selectionTypeId, away label, false.
            case 5:
                MarketDetailAdapter marketDetailAdapter6 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter6, "this$0");
                MarketLine marketLine7 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine7, "$marketLine");
                BetType4ViewHolder selectionViewHolder6 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder6, "this$1");
                UiHelper.performClickFeedback();
                if (marketDetailAdapter6.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId16 = marketLine7.getMarketlineId();
                    int betTypeId11 = marketLine7.getBetTypeId();
                    int selectionId11 = this.selection.getSelectionId();
                    int eventId11 = this.event.getEventId();
                    Double handicap11 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // Away label with false; the wager info takes adapter.selectionTypeId, as in
                    // all of cases 0 to 5.
                    CommonUtils2.submitParley(marketDetailAdapter6, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId16, 1, new WagerSelectionInfo(betTypeId11, selectionId11, eventId11, handicap11 != null ? handicap11.doubleValue() : 0.0, marketDetailAdapter6.selectionTypeId, marketLine7.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter6.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine7.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine7, null, marketDetailAdapter6.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener11 = (JalveDorListener2) marketDetailAdapter6.tag;
                    if (jalveDorListener11 != null) {
                        jalveDorListener11.onFinished();
                        marketDetailAdapter6.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    // Direct path; a tag holding some other type throws ClassCastException at this
                    // cast, before the null check.
                    JalveDorListener2 jalveDorListener12 = (JalveDorListener2) marketDetailAdapter6.tag;
                    if (jalveDorListener12 != null) {
                        Event event6 = this.event;
                        int marketlineId17 = marketLine7.getMarketlineId();
                        int betTypeId12 = marketLine7.getBetTypeId();
                        int selectionId12 = this.selection.getSelectionId();
                        int eventId12 = this.event.getEventId();
                        Double handicap12 = this.selection.getHandicap();
                        Integer num6 = marketDetailAdapter6.selectionTypeId;
                        int marketlineId18 = marketLine7.getMarketlineId();
                        double odds6 = this.selection.getOdds();
                        int oddsType6 = this.selection.getOddsType();
                        int i6 = marketDetailAdapter6.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Same onPlaceBet call as cases 1 and 3.
                        jalveDorListener12.onPlaceBet(event6, marketlineId17, new WagerSelectionInfo(betTypeId12, selectionId12, eventId12, handicap12 != null ? handicap12.doubleValue() : 0.0, num6, marketlineId18, odds6, oddsType6, 0, i6, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine7.getIsLocked()), OddsFormatter.buildJalveDorDetails(event6, marketLine7, null, marketDetailAdapter6.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), marketDetailAdapter6.periodId, marketDetailAdapter6.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // First of the cases 6 to 10 that put event.getMarket() into the wager info instead of
            // adapter.selectionTypeId; home label with true.
            case 6:
                MarketDetailAdapter marketDetailAdapter7 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter7, "this$0");
                MarketLine marketLine8 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine8, "$marketLine");
                BetType4ViewHolder selectionViewHolder7 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder7, "this$1");
                UiHelper.performClickFeedback();
                if (marketDetailAdapter7.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId19 = marketLine8.getMarketlineId();
                    int betTypeId13 = marketLine8.getBetTypeId();
                    int selectionId13 = this.selection.getSelectionId();
                    int eventId13 = this.event.getEventId();
                    Double handicap13 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // Only the fifth wager info argument changes to event.getMarket(); the details
                    // call below still receives adapter.selectionTypeId, so the two can differ
                    // within one parley.
                    CommonUtils2.submitParley(marketDetailAdapter7, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId19, 1, new WagerSelectionInfo(betTypeId13, selectionId13, eventId13, handicap13 != null ? handicap13.doubleValue() : 0.0, this.event.getMarket(), marketLine8.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter7.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine8.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine8, null, marketDetailAdapter7.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener13 = (JalveDorListener2) marketDetailAdapter7.tag;
                    if (jalveDorListener13 != null) {
                        jalveDorListener13.onFinished();
                        marketDetailAdapter7.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    JalveDorListener2 jalveDorListener14 = (JalveDorListener2) marketDetailAdapter7.tag;
                    if (jalveDorListener14 != null) {
                        Event event7 = this.event;
                        int marketlineId20 = marketLine8.getMarketlineId();
                        int betTypeId14 = marketLine8.getBetTypeId();
                        int selectionId14 = this.selection.getSelectionId();
                        int eventId14 = this.event.getEventId();
                        Double handicap14 = this.selection.getHandicap();
                        // Read from event7, which is this.event, so both paths of this case use
                        // the same event's market.
                        Integer market = event7.getMarket();
                        int marketlineId21 = marketLine8.getMarketlineId();
                        double odds7 = this.selection.getOdds();
                        int oddsType7 = this.selection.getOddsType();
                        int i8 = marketDetailAdapter7.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Direct call with the event's market inside the wager info and the
                        // adapter's selectionTypeId in the details.
                        jalveDorListener14.onPlaceBet(event7, marketlineId20, new WagerSelectionInfo(betTypeId14, selectionId14, eventId14, handicap14 != null ? handicap14.doubleValue() : 0.0, market, marketlineId21, odds7, oddsType7, 0, i8, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine8.getIsLocked()), OddsFormatter.buildJalveDorDetails(event7, marketLine8, null, marketDetailAdapter7.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), marketDetailAdapter7.periodId, marketDetailAdapter7.betTypeId);
                        return;
                    }
                    // As in every branch, the exception text is "selectSoccerEvent" whatever the
                    // clickType.
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Event market in the wager info, away label with false.
            case 7:
                MarketDetailAdapter marketDetailAdapter8 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter8, "this$0");
                MarketLine marketLine9 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine9, "$marketLine");
                BetType4ViewHolder selectionViewHolder8 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder8, "this$1");
                UiHelper.performClickFeedback();
                if (marketDetailAdapter8.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId22 = marketLine9.getMarketlineId();
                    int betTypeId15 = marketLine9.getBetTypeId();
                    int selectionId15 = this.selection.getSelectionId();
                    int eventId15 = this.event.getEventId();
                    Double handicap15 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // Away-side parley using event.getMarket(); the details still take
                    // adapter.selectionTypeId.
                    CommonUtils2.submitParley(marketDetailAdapter8, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId22, 1, new WagerSelectionInfo(betTypeId15, selectionId15, eventId15, handicap15 != null ? handicap15.doubleValue() : 0.0, this.event.getMarket(), marketLine9.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter8.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine9.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine9, null, marketDetailAdapter8.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener15 = (JalveDorListener2) marketDetailAdapter8.tag;
                    if (jalveDorListener15 != null) {
                        jalveDorListener15.onFinished();
                        marketDetailAdapter8.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    JalveDorListener2 jalveDorListener16 = (JalveDorListener2) marketDetailAdapter8.tag;
                    if (jalveDorListener16 != null) {
                        Event event8 = this.event;
                        int marketlineId23 = marketLine9.getMarketlineId();
                        int betTypeId16 = marketLine9.getBetTypeId();
                        int selectionId16 = this.selection.getSelectionId();
                        int eventId16 = this.event.getEventId();
                        Double handicap16 = this.selection.getHandicap();
                        // Market read at tap time, so it reflects the event's value when tapped.
                        Integer market = event8.getMarket();
                        int marketlineId24 = marketLine9.getMarketlineId();
                        double odds8 = this.selection.getOdds();
                        int oddsType8 = this.selection.getOddsType();
                        int i9 = marketDetailAdapter8.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Away-side direct call carrying the event's market in the wager info.
                        jalveDorListener16.onPlaceBet(event8, marketlineId23, new WagerSelectionInfo(betTypeId16, selectionId16, eventId16, handicap16 != null ? handicap16.doubleValue() : 0.0, market, marketlineId24, odds8, oddsType8, 0, i9, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine9.getIsLocked()), OddsFormatter.buildJalveDorDetails(event8, marketLine9, null, marketDetailAdapter8.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), marketDetailAdapter8.periodId, marketDetailAdapter8.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Event market in the wager info, home label with true; same arguments as case 6.
            case 8:
                MarketDetailAdapter marketDetailAdapter9 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter9, "this$0");
                MarketLine marketLine10 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine10, "$marketLine");
                BetType4ViewHolder selectionViewHolder9 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder9, "this$1");
                UiHelper.performClickFeedback();
                if (marketDetailAdapter9.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId25 = marketLine10.getMarketlineId();
                    int betTypeId17 = marketLine10.getBetTypeId();
                    int selectionId17 = this.selection.getSelectionId();
                    int eventId17 = this.event.getEventId();
                    Double handicap17 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // Home-side parley with event.getMarket() in the wager info; language code
                    // comes from AppConfig at tap time.
                    CommonUtils2.submitParley(marketDetailAdapter9, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId25, 1, new WagerSelectionInfo(betTypeId17, selectionId17, eventId17, handicap17 != null ? handicap17.doubleValue() : 0.0, this.event.getMarket(), marketLine10.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter9.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine10.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine10, null, marketDetailAdapter9.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener17 = (JalveDorListener2) marketDetailAdapter9.tag;
                    if (jalveDorListener17 != null) {
                        jalveDorListener17.onFinished();
                        marketDetailAdapter9.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    JalveDorListener2 jalveDorListener18 = (JalveDorListener2) marketDetailAdapter9.tag;
                    if (jalveDorListener18 != null) {
                        Event event9 = this.event;
                        int marketlineId26 = marketLine10.getMarketlineId();
                        int betTypeId18 = marketLine10.getBetTypeId();
                        int selectionId18 = this.selection.getSelectionId();
                        int eventId18 = this.event.getEventId();
                        Double handicap18 = this.selection.getHandicap();
                        // Event market for the direct path, as in cases 6 to 10.
                        Integer market2 = event9.getMarket();
                        int marketlineId27 = marketLine10.getMarketlineId();
                        double odds9 = this.selection.getOdds();
                        int oddsType9 = this.selection.getOddsType();
                        int i10 = marketDetailAdapter9.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Same onPlaceBet call as case 6.
                        jalveDorListener18.onPlaceBet(event9, marketlineId26, new WagerSelectionInfo(betTypeId18, selectionId18, eventId18, handicap18 != null ? handicap18.doubleValue() : 0.0, market2, marketlineId27, odds9, oddsType9, 0, i10, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine10.getIsLocked()), OddsFormatter.buildJalveDorDetails(event9, marketLine10, null, marketDetailAdapter9.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), marketDetailAdapter9.periodId, marketDetailAdapter9.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Event market in the wager info, away label with false; same arguments as case 7.
            case 9:
                MarketDetailAdapter marketDetailAdapter10 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter10, "this$0");
                MarketLine marketLine11 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine11, "$marketLine");
                BetType4ViewHolder selectionViewHolder10 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder10, "this$1");
                UiHelper.performClickFeedback();
                if (marketDetailAdapter10.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId28 = marketLine11.getMarketlineId();
                    int betTypeId19 = marketLine11.getBetTypeId();
                    int selectionId19 = this.selection.getSelectionId();
                    int eventId19 = this.event.getEventId();
                    Double handicap19 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // Away-side parley with the event's market; specifiers null becomes "" as
                    // elsewhere.
                    CommonUtils2.submitParley(marketDetailAdapter10, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId28, 1, new WagerSelectionInfo(betTypeId19, selectionId19, eventId19, handicap19 != null ? handicap19.doubleValue() : 0.0, this.event.getMarket(), marketLine11.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter10.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine11.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine11, null, marketDetailAdapter10.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener19 = (JalveDorListener2) marketDetailAdapter10.tag;
                    if (jalveDorListener19 != null) {
                        jalveDorListener19.onFinished();
                        marketDetailAdapter10.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    JalveDorListener2 jalveDorListener20 = (JalveDorListener2) marketDetailAdapter10.tag;
                    if (jalveDorListener20 != null) {
                        Event event10 = this.event;
                        int marketlineId29 = marketLine11.getMarketlineId();
                        int betTypeId20 = marketLine11.getBetTypeId();
                        int selectionId20 = this.selection.getSelectionId();
                        int eventId20 = this.event.getEventId();
                        Double handicap20 = this.selection.getHandicap();
                        // Event market for the direct path.
                        Integer market3 = event10.getMarket();
                        int marketlineId30 = marketLine11.getMarketlineId();
                        double odds10 = this.selection.getOdds();
                        int oddsType10 = this.selection.getOddsType();
                        int i11 = marketDetailAdapter10.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Same onPlaceBet call as case 7.
                        jalveDorListener20.onPlaceBet(event10, marketlineId29, new WagerSelectionInfo(betTypeId20, selectionId20, eventId20, handicap20 != null ? handicap20.doubleValue() : 0.0, market3, marketlineId30, odds10, oddsType10, 0, i11, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine11.getIsLocked()), OddsFormatter.buildJalveDorDetails(event10, marketLine11, null, marketDetailAdapter10.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), marketDetailAdapter10.periodId, marketDetailAdapter10.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Last of the event-market cases; home label with true, same arguments as cases 6 and
            // 8.
            case 10:
                MarketDetailAdapter marketDetailAdapter11 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter11, "this$0");
                MarketLine marketLine12 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine12, "$marketLine");
                BetType4ViewHolder selectionViewHolder11 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder11, "this$1");
                UiHelper.performClickFeedback();
                if (marketDetailAdapter11.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId31 = marketLine12.getMarketlineId();
                    int betTypeId21 = marketLine12.getBetTypeId();
                    int selectionId21 = this.selection.getSelectionId();
                    int eventId21 = this.event.getEventId();
                    Double handicap21 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // Home-side parley with event.getMarket() in the wager info.
                    CommonUtils2.submitParley(marketDetailAdapter11, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId31, 1, new WagerSelectionInfo(betTypeId21, selectionId21, eventId21, handicap21 != null ? handicap21.doubleValue() : 0.0, this.event.getMarket(), marketLine12.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter11.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine12.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine12, null, marketDetailAdapter11.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener21 = (JalveDorListener2) marketDetailAdapter11.tag;
                    if (jalveDorListener21 != null) {
                        jalveDorListener21.onFinished();
                        marketDetailAdapter11.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    JalveDorListener2 jalveDorListener22 = (JalveDorListener2) marketDetailAdapter11.tag;
                    if (jalveDorListener22 != null) {
                        Event event11 = this.event;
                        int marketlineId32 = marketLine12.getMarketlineId();
                        int betTypeId22 = marketLine12.getBetTypeId();
                        int selectionId22 = this.selection.getSelectionId();
                        int eventId22 = this.event.getEventId();
                        Double handicap22 = this.selection.getHandicap();
                        // Event market for the direct path.
                        Integer market4 = event11.getMarket();
                        int marketlineId33 = marketLine12.getMarketlineId();
                        double odds11 = this.selection.getOdds();
                        int oddsType11 = this.selection.getOddsType();
                        int i12 = marketDetailAdapter11.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Same onPlaceBet call as cases 6 and 8.
                        jalveDorListener22.onPlaceBet(event11, marketlineId32, new WagerSelectionInfo(betTypeId22, selectionId22, eventId22, handicap22 != null ? handicap22.doubleValue() : 0.0, market4, marketlineId33, odds11, oddsType11, 0, i12, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine12.getIsLocked()), OddsFormatter.buildJalveDorDetails(event11, marketLine12, null, marketDetailAdapter11.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), marketDetailAdapter11.periodId, marketDetailAdapter11.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Back to adapter.selectionTypeId; home label with true even though 11 is odd, so from
            // here the odd and even pattern of cases 0 to 10 is reversed.
            case 11:
                MarketDetailAdapter marketDetailAdapter12 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter12, "this$0");
                MarketLine marketLine13 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine13, "$marketLine");
                BetType4ViewHolder selectionViewHolder12 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder12, "this$1");
                UiHelper.performClickFeedback();
                if (marketDetailAdapter12.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId34 = marketLine13.getMarketlineId();
                    int betTypeId23 = marketLine13.getBetTypeId();
                    int selectionId23 = this.selection.getSelectionId();
                    int eventId23 = this.event.getEventId();
                    Double handicap23 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // Home label with true and adapter selectionTypeId, the same wager data as
                    // case 0.
                    CommonUtils2.submitParley(marketDetailAdapter12, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId34, 1, new WagerSelectionInfo(betTypeId23, selectionId23, eventId23, handicap23 != null ? handicap23.doubleValue() : 0.0, marketDetailAdapter12.selectionTypeId, marketLine13.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter12.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine13.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine13, null, marketDetailAdapter12.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener23 = (JalveDorListener2) marketDetailAdapter12.tag;
                    if (jalveDorListener23 != null) {
                        jalveDorListener23.onFinished();
                        marketDetailAdapter12.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    JalveDorListener2 jalveDorListener24 = (JalveDorListener2) marketDetailAdapter12.tag;
                    if (jalveDorListener24 != null) {
                        Event event12 = this.event;
                        int marketlineId35 = marketLine13.getMarketlineId();
                        int betTypeId24 = marketLine13.getBetTypeId();
                        int selectionId24 = this.selection.getSelectionId();
                        int eventId24 = this.event.getEventId();
                        Double handicap24 = this.selection.getHandicap();
                        // Adapter selectionTypeId again, as in cases 0 to 5.
                        Integer num7 = marketDetailAdapter12.selectionTypeId;
                        int marketlineId36 = marketLine13.getMarketlineId();
                        double odds12 = this.selection.getOdds();
                        int oddsType12 = this.selection.getOddsType();
                        int i13 = marketDetailAdapter12.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Same onPlaceBet call as case 0.
                        jalveDorListener24.onPlaceBet(event12, marketlineId35, new WagerSelectionInfo(betTypeId24, selectionId24, eventId24, handicap24 != null ? handicap24.doubleValue() : 0.0, num7, marketlineId36, odds12, oddsType12, 0, i13, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine13.getIsLocked()), OddsFormatter.buildJalveDorDetails(event12, marketLine13, null, marketDetailAdapter12.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), marketDetailAdapter12.periodId, marketDetailAdapter12.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Adapter selectionTypeId, away label with false.
            case 12:
                MarketDetailAdapter marketDetailAdapter13 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter13, "this$0");
                MarketLine marketLine14 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine14, "$marketLine");
                BetType4ViewHolder selectionViewHolder13 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder13, "this$1");
                UiHelper.performClickFeedback();
                if (marketDetailAdapter13.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId37 = marketLine14.getMarketlineId();
                    int betTypeId25 = marketLine14.getBetTypeId();
                    int selectionId25 = this.selection.getSelectionId();
                    int eventId25 = this.event.getEventId();
                    Double handicap25 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // Away-side parley, same arguments as case 1.
                    CommonUtils2.submitParley(marketDetailAdapter13, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId37, 1, new WagerSelectionInfo(betTypeId25, selectionId25, eventId25, handicap25 != null ? handicap25.doubleValue() : 0.0, marketDetailAdapter13.selectionTypeId, marketLine14.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter13.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine14.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine14, null, marketDetailAdapter13.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener25 = (JalveDorListener2) marketDetailAdapter13.tag;
                    if (jalveDorListener25 != null) {
                        jalveDorListener25.onFinished();
                        marketDetailAdapter13.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    JalveDorListener2 jalveDorListener26 = (JalveDorListener2) marketDetailAdapter13.tag;
                    if (jalveDorListener26 != null) {
                        Event event13 = this.event;
                        int marketlineId38 = marketLine14.getMarketlineId();
                        int betTypeId26 = marketLine14.getBetTypeId();
                        int selectionId26 = this.selection.getSelectionId();
                        int eventId26 = this.event.getEventId();
                        Double handicap26 = this.selection.getHandicap();
                        // Adapter selectionTypeId for the direct path.
                        Integer num8 = marketDetailAdapter13.selectionTypeId;
                        int marketlineId39 = marketLine14.getMarketlineId();
                        double odds13 = this.selection.getOdds();
                        int oddsType13 = this.selection.getOddsType();
                        int i14 = marketDetailAdapter13.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Same onPlaceBet call as case 1.
                        jalveDorListener26.onPlaceBet(event13, marketlineId38, new WagerSelectionInfo(betTypeId26, selectionId26, eventId26, handicap26 != null ? handicap26.doubleValue() : 0.0, num8, marketlineId39, odds13, oddsType13, 0, i14, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine14.getIsLocked()), OddsFormatter.buildJalveDorDetails(event13, marketLine14, null, marketDetailAdapter13.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), marketDetailAdapter13.periodId, marketDetailAdapter13.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Adapter selectionTypeId, home label with true.
            case 13:
                MarketDetailAdapter marketDetailAdapter14 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter14, "this$0");
                MarketLine marketLine15 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine15, "$marketLine");
                BetType4ViewHolder selectionViewHolder14 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder14, "this$1");
                UiHelper.performClickFeedback();
                if (marketDetailAdapter14.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId40 = marketLine15.getMarketlineId();
                    int betTypeId27 = marketLine15.getBetTypeId();
                    int selectionId27 = this.selection.getSelectionId();
                    int eventId27 = this.event.getEventId();
                    Double handicap27 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // Home-side parley, same arguments as case 0.
                    CommonUtils2.submitParley(marketDetailAdapter14, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId40, 1, new WagerSelectionInfo(betTypeId27, selectionId27, eventId27, handicap27 != null ? handicap27.doubleValue() : 0.0, marketDetailAdapter14.selectionTypeId, marketLine15.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter14.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine15.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine15, null, marketDetailAdapter14.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener27 = (JalveDorListener2) marketDetailAdapter14.tag;
                    if (jalveDorListener27 != null) {
                        jalveDorListener27.onFinished();
                        marketDetailAdapter14.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    JalveDorListener2 jalveDorListener28 = (JalveDorListener2) marketDetailAdapter14.tag;
                    if (jalveDorListener28 != null) {
                        Event event14 = this.event;
                        int marketlineId41 = marketLine15.getMarketlineId();
                        int betTypeId28 = marketLine15.getBetTypeId();
                        int selectionId28 = this.selection.getSelectionId();
                        int eventId28 = this.event.getEventId();
                        Double handicap28 = this.selection.getHandicap();
                        // Adapter selectionTypeId for the direct path.
                        Integer num9 = marketDetailAdapter14.selectionTypeId;
                        int marketlineId42 = marketLine15.getMarketlineId();
                        double odds14 = this.selection.getOdds();
                        int oddsType14 = this.selection.getOddsType();
                        int i15 = marketDetailAdapter14.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Same onPlaceBet call as case 0.
                        jalveDorListener28.onPlaceBet(event14, marketlineId41, new WagerSelectionInfo(betTypeId28, selectionId28, eventId28, handicap28 != null ? handicap28.doubleValue() : 0.0, num9, marketlineId42, odds14, oddsType14, 0, i15, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine15.getIsLocked()), OddsFormatter.buildJalveDorDetails(event14, marketLine15, null, marketDetailAdapter14.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), marketDetailAdapter14.periodId, marketDetailAdapter14.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Adapter selectionTypeId, away label with false.
            case 14:
                MarketDetailAdapter marketDetailAdapter15 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter15, "this$0");
                MarketLine marketLine16 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine16, "$marketLine");
                BetType4ViewHolder selectionViewHolder15 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder15, "this$1");
                UiHelper.performClickFeedback();
                if (marketDetailAdapter15.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId43 = marketLine16.getMarketlineId();
                    int betTypeId29 = marketLine16.getBetTypeId();
                    int selectionId29 = this.selection.getSelectionId();
                    int eventId29 = this.event.getEventId();
                    Double handicap29 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // Away-side parley, same arguments as case 1.
                    CommonUtils2.submitParley(marketDetailAdapter15, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId43, 1, new WagerSelectionInfo(betTypeId29, selectionId29, eventId29, handicap29 != null ? handicap29.doubleValue() : 0.0, marketDetailAdapter15.selectionTypeId, marketLine16.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter15.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine16.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine16, null, marketDetailAdapter15.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener29 = (JalveDorListener2) marketDetailAdapter15.tag;
                    if (jalveDorListener29 != null) {
                        jalveDorListener29.onFinished();
                        marketDetailAdapter15.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    JalveDorListener2 jalveDorListener30 = (JalveDorListener2) marketDetailAdapter15.tag;
                    if (jalveDorListener30 != null) {
                        Event event15 = this.event;
                        int marketlineId44 = marketLine16.getMarketlineId();
                        int betTypeId30 = marketLine16.getBetTypeId();
                        int selectionId30 = this.selection.getSelectionId();
                        int eventId30 = this.event.getEventId();
                        Double handicap30 = this.selection.getHandicap();
                        // Adapter selectionTypeId for the direct path.
                        Integer num10 = marketDetailAdapter15.selectionTypeId;
                        int marketlineId45 = marketLine16.getMarketlineId();
                        double odds15 = this.selection.getOdds();
                        int oddsType15 = this.selection.getOddsType();
                        int i16 = marketDetailAdapter15.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Same onPlaceBet call as case 1.
                        jalveDorListener30.onPlaceBet(event15, marketlineId44, new WagerSelectionInfo(betTypeId30, selectionId30, eventId30, handicap30 != null ? handicap30.doubleValue() : 0.0, num10, marketlineId45, odds15, oddsType15, 0, i16, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine16.getIsLocked()), OddsFormatter.buildJalveDorDetails(event15, marketLine16, null, marketDetailAdapter15.selectionTypeId, this.viewHolder.awaySelectionName.getText().toString(), false, false), marketDetailAdapter15.periodId, marketDetailAdapter15.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Adapter selectionTypeId, home label with true; last inline case.
            case 15:
                MarketDetailAdapter marketDetailAdapter16 = this.parent;
                Intrinsics.checkNotNullParameter(marketDetailAdapter16, "this$0");
                MarketLine marketLine17 = this.marketLine;
                Intrinsics.checkNotNullParameter(marketLine17, "$marketLine");
                BetType4ViewHolder selectionViewHolder16 = this.viewHolder;
                Intrinsics.checkNotNullParameter(selectionViewHolder16, "this$1");
                UiHelper.performClickFeedback();
                if (marketDetailAdapter16.getParleyManager().hasKey("selectedParley")) {
                    int marketlineId46 = marketLine17.getMarketlineId();
                    int betTypeId31 = marketLine17.getBetTypeId();
                    int selectionId31 = this.selection.getSelectionId();
                    int eventId31 = this.event.getEventId();
                    Double handicap31 = this.selection.getHandicap();
                    String specifiers = this.selection.getSpecifiers();
                    // Home-side parley, same arguments as case 0.
                    CommonUtils2.submitParley(marketDetailAdapter16, new SelectedParley(ParlayEvents.toEventParlay(this.event), marketlineId46, 1, new WagerSelectionInfo(betTypeId31, selectionId31, eventId31, handicap31 != null ? handicap31.doubleValue() : 0.0, marketDetailAdapter16.selectionTypeId, marketLine17.getMarketlineId(), this.selection.getOdds(), this.selection.getOddsType(), 0, marketDetailAdapter16.periodId, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine17.getIsLocked()), OddsFormatter.buildJalveDorDetails(this.event, marketLine17, null, marketDetailAdapter16.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), AppConfig.getLangCode()), true);
                    JalveDorListener2 jalveDorListener31 = (JalveDorListener2) marketDetailAdapter16.tag;
                    if (jalveDorListener31 != null) {
                        jalveDorListener31.onFinished();
                        marketDetailAdapter16.updateSelectedParleys(this.position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                        throw null;
                    }
                } else {
                    JalveDorListener2 jalveDorListener32 = (JalveDorListener2) marketDetailAdapter16.tag;
                    if (jalveDorListener32 != null) {
                        Event event16 = this.event;
                        int marketlineId47 = marketLine17.getMarketlineId();
                        int betTypeId32 = marketLine17.getBetTypeId();
                        int selectionId32 = this.selection.getSelectionId();
                        int eventId32 = this.event.getEventId();
                        Double handicap32 = this.selection.getHandicap();
                        // Adapter selectionTypeId for the direct path.
                        Integer num11 = marketDetailAdapter16.selectionTypeId;
                        int marketlineId48 = marketLine17.getMarketlineId();
                        double odds16 = this.selection.getOdds();
                        int oddsType16 = this.selection.getOddsType();
                        int i17 = marketDetailAdapter16.periodId;
                        String specifiers = this.selection.getSpecifiers();
                        // Same onPlaceBet call as case 0.
                        jalveDorListener32.onPlaceBet(event16, marketlineId47, new WagerSelectionInfo(betTypeId32, selectionId32, eventId32, handicap32 != null ? handicap32.doubleValue() : 0.0, num11, marketlineId48, odds16, oddsType16, 0, i17, "", false, specifiers == null ? "" : specifiers, 1, this.selection.getWagerSelectionId(), marketLine17.getIsLocked()), OddsFormatter.buildJalveDorDetails(event16, marketLine17, null, marketDetailAdapter16.selectionTypeId, this.viewHolder.homeSelectionName.getText().toString(), true, false), marketDetailAdapter16.periodId, marketDetailAdapter16.betTypeId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
            // Delegates: adapter selectionTypeId, away label with false.
            case 16:
                selectFirst();
                return;
            // Delegates: event market in the wager info, away label with false.
            case 17:
                selectSecond();
                return;
            // Delegates: adapter selectionTypeId, home label with true.
            case 18:
                selectThird();
                return;
            // Every value not listed, including negatives and anything above 18, lands here:
            // adapter selectionTypeId, away label with false.
            default:
                selectFourth();
                return;
        }
    }

    /**
     * Same behaviour as case 1 (adapter selectionTypeId, away label, false), written with the
     * parley held in a local before submission; the returns of the inline cases are replaced by
     * the method simply ending.
     */
    private final void selectFirst() {
        // Assigned only in the key branch; the direct branch never touches it.
        SelectedParley parley;
        MarketDetailAdapter adapter = parent;
        // Null checks in the same order and with the same texts as the inline cases.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        MarketLine marketLine = this.marketLine;
        Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
        BetType4ViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");

        // Feedback before the key lookup, so it fires even if the tag turns out to be null.
        UiHelper.performClickFeedback();
        // Key present means submit a parley; absent means place the bet directly.
        if (adapter.getParleyManager().hasKey("selectedParley")) {
            // Read here, inside the branch, so the direct path reads them only after the listener
            // check.
            Double handicap = this.selection.getHandicap();
            String specifiers = this.selection.getSpecifiers();
            // Built from toEventParlay of the event, the market line id, the fixed 1, the wager
            // info, the away-label details with false, and the language code.
            parley = new SelectedParley(
                    ParlayEvents.toEventParlay(this.event),
                    marketLine.getMarketlineId(),
                    1,
                    new WagerSelectionInfo(
                            marketLine.getBetTypeId(),
                            this.selection.getSelectionId(),
                            this.event.getEventId(),
                            handicap != null ? handicap.doubleValue() : 0.0,
                            adapter.selectionTypeId,
                            marketLine.getMarketlineId(),
                            this.selection.getOdds(),
                            this.selection.getOddsType(),
                            0,
                            adapter.periodId,
                            "",
                            false,
                            specifiers == null ? "" : specifiers,
                            1,
                            this.selection.getWagerSelectionId(),
                            marketLine.getIsLocked()
                    ),
                    OddsFormatter.buildJalveDorDetails(
                            this.event,
                            marketLine,
                            null,
                            adapter.selectionTypeId,
                            viewHolder.awaySelectionName.getText().toString(),
                            false,
                            false
                    ),
                    AppConfig.getLangCode()
            );

            // Submission happens before the tag is read, so a null tag still leaves the parley
            // submitted.
            CommonUtils2.submitParley(adapter, parley, true);

            // Cast without a type test; a tag of another type throws ClassCastException here.
            JalveDorListener2 listener = (JalveDorListener2) adapter.tag;
            if (listener != null) {
                listener.onFinished();
                // Row refresh at the stored position, after onFinished.
                adapter.updateSelectedParleys(this.position);
            } else {
                // Throws UninitializedPropertyAccessException with the text "selectSoccerEvent";
                // the throw null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            }

        } else {
            // The listener is checked first; only a non-null tag leads to reading handicap and
            // specifiers.
            JalveDorListener2 listener = (JalveDorListener2) adapter.tag;
            if (listener != null) {
                // Null handicap becomes 0.0 and null specifiers become "" in the wager info below.
                Double handicap = this.selection.getHandicap();
                String specifiers = this.selection.getSpecifiers();
                // Direct call with the raw event, away-label details with false, then the
                // adapter's periodId and betTypeId.
                listener.onPlaceBet(
                        this.event,
                        marketLine.getMarketlineId(),
                        new WagerSelectionInfo(
                                marketLine.getBetTypeId(),
                                this.selection.getSelectionId(),
                                this.event.getEventId(),
                                handicap != null ? handicap.doubleValue() : 0.0,
                                adapter.selectionTypeId,
                                marketLine.getMarketlineId(),
                                this.selection.getOdds(),
                                this.selection.getOddsType(),
                                0,
                                adapter.periodId,
                                "",
                                false,
                                specifiers == null ? "" : specifiers,
                                1,
                                this.selection.getWagerSelectionId(),
                                marketLine.getIsLocked()
                        ),
                        OddsFormatter.buildJalveDorDetails(this.event, marketLine, null, adapter.selectionTypeId, viewHolder.awaySelectionName.getText().toString(), false, false),
                        adapter.periodId,
                        adapter.betTypeId
                );
            } else {
                // A null tag ends the tap here with nothing sent.
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            }
        }
    }

    /**
     * Same as case 7: event.getMarket() in the wager info, away label with false; the only private
     * method that uses the event's market.
     */
    private final void selectSecond() {
        SelectedParley parley;
        MarketDetailAdapter adapter = parent;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        MarketLine marketLine = this.marketLine;
        Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
        // viewHolder is checked even though only its awaySelectionName text is read.
        BetType4ViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");

        UiHelper.performClickFeedback();
        // Same key lookup as every branch.
        if (adapter.getParleyManager().hasKey("selectedParley")) {
            Double handicap = this.selection.getHandicap();
            String specifiers = this.selection.getSpecifiers();
            // Wager info takes this.event.getMarket(); the details below still get
            // adapter.selectionTypeId.
            parley = new SelectedParley(
                    ParlayEvents.toEventParlay(this.event),
                    marketLine.getMarketlineId(),
                    1,
                    new WagerSelectionInfo(
                            marketLine.getBetTypeId(),
                            this.selection.getSelectionId(),
                            this.event.getEventId(),
                            handicap != null ? handicap.doubleValue() : 0.0,
                            this.event.getMarket(),
                            marketLine.getMarketlineId(),
                            this.selection.getOdds(),
                            this.selection.getOddsType(),
                            0,
                            adapter.periodId,
                            "",
                            false,
                            specifiers == null ? "" : specifiers,
                            1,
                            this.selection.getWagerSelectionId(),
                            marketLine.getIsLocked()
                    ),
                    OddsFormatter.buildJalveDorDetails(
                            this.event,
                            marketLine,
                            null,
                            adapter.selectionTypeId,
                            viewHolder.awaySelectionName.getText().toString(),
                            false,
                            false
                    ),
                    AppConfig.getLangCode()
            );

            // Submitted with true before the tag is read.
            CommonUtils2.submitParley(adapter, parley, true);

            // Cast without a type test; null is handled below.
            JalveDorListener2 listener = (JalveDorListener2) adapter.tag;
            if (listener != null) {
                listener.onFinished();
                adapter.updateSelectedParleys(this.position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            }

        } else {
            // Listener checked before the wager data is read.
            JalveDorListener2 listener = (JalveDorListener2) adapter.tag;
            if (listener != null) {
                Double handicap = this.selection.getHandicap();
                String specifiers = this.selection.getSpecifiers();
                // Direct call with the event's market inside the wager info and the away label
                // with false in the details.
                listener.onPlaceBet(
                        this.event,
                        marketLine.getMarketlineId(),
                        new WagerSelectionInfo(
                                marketLine.getBetTypeId(),
                                this.selection.getSelectionId(),
                                this.event.getEventId(),
                                handicap != null ? handicap.doubleValue() : 0.0,
                                this.event.getMarket(),
                                marketLine.getMarketlineId(),
                                this.selection.getOdds(),
                                this.selection.getOddsType(),
                                0,
                                adapter.periodId,
                                "",
                                false,
                                specifiers == null ? "" : specifiers,
                                1,
                                this.selection.getWagerSelectionId(),
                                marketLine.getIsLocked()
                        ),
                        OddsFormatter.buildJalveDorDetails(this.event, marketLine, null, adapter.selectionTypeId, viewHolder.awaySelectionName.getText().toString(), false, false),
                        adapter.periodId,
                        adapter.betTypeId
                );
            } else {
                // A null tag ends the tap here; nothing has been sent on this path.
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            }
        }
    }

    /**
     * Same as case 0: adapter selectionTypeId, home label with true.
     */
    private final void selectThird() {
        SelectedParley parley;
        MarketDetailAdapter adapter = parent;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        MarketLine marketLine = this.marketLine;
        Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
        BetType4ViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");

        UiHelper.performClickFeedback();
        // Key present means parley submission, absent means direct placement.
        if (adapter.getParleyManager().hasKey("selectedParley")) {
            Double handicap = this.selection.getHandicap();
            String specifiers = this.selection.getSpecifiers();
            // Home-side parley: homeSelectionName text with true; other fields match the other
            // private methods.
            parley = new SelectedParley(
                    ParlayEvents.toEventParlay(this.event),
                    marketLine.getMarketlineId(),
                    1,
                    new WagerSelectionInfo(
                            marketLine.getBetTypeId(),
                            this.selection.getSelectionId(),
                            this.event.getEventId(),
                            handicap != null ? handicap.doubleValue() : 0.0,
                            adapter.selectionTypeId,
                            marketLine.getMarketlineId(),
                            this.selection.getOdds(),
                            this.selection.getOddsType(),
                            0,
                            adapter.periodId,
                            "",
                            false,
                            specifiers == null ? "" : specifiers,
                            1,
                            this.selection.getWagerSelectionId(),
                            marketLine.getIsLocked()
                    ),
                    OddsFormatter.buildJalveDorDetails(
                            this.event,
                            marketLine,
                            null,
                            adapter.selectionTypeId,
                            viewHolder.homeSelectionName.getText().toString(),
                            true,
                            false
                    ),
                    AppConfig.getLangCode()
            );

            // Submitted with true before the tag is read.
            CommonUtils2.submitParley(adapter, parley, true);

            JalveDorListener2 listener = (JalveDorListener2) adapter.tag;
            if (listener != null) {
                listener.onFinished();
                // Refresh at the stored position after onFinished.
                adapter.updateSelectedParleys(this.position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            }

        } else {
            // Listener checked before handicap and specifiers are read.
            JalveDorListener2 listener = (JalveDorListener2) adapter.tag;
            if (listener != null) {
                Double handicap = this.selection.getHandicap();
                String specifiers = this.selection.getSpecifiers();
                // Home-side direct call with the adapter's periodId and betTypeId last.
                listener.onPlaceBet(
                        this.event,
                        marketLine.getMarketlineId(),
                        new WagerSelectionInfo(
                                marketLine.getBetTypeId(),
                                this.selection.getSelectionId(),
                                this.event.getEventId(),
                                handicap != null ? handicap.doubleValue() : 0.0,
                                adapter.selectionTypeId,
                                marketLine.getMarketlineId(),
                                this.selection.getOdds(),
                                this.selection.getOddsType(),
                                0,
                                adapter.periodId,
                                "",
                                false,
                                specifiers == null ? "" : specifiers,
                                1,
                                this.selection.getWagerSelectionId(),
                                marketLine.getIsLocked()
                        ),
                        OddsFormatter.buildJalveDorDetails(this.event, marketLine, null, adapter.selectionTypeId, viewHolder.homeSelectionName.getText().toString(), true, false),
                        adapter.periodId,
                        adapter.betTypeId
                );
            } else {
                // A null tag throws here with nothing sent.
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            }
        }
    }

    /**
     * Runs for every clickType the switch does not list; same arguments as selectFirst and case 1:
     * adapter selectionTypeId, away label with false.
     */
    private final void selectFourth() {
        SelectedParley parley;
        MarketDetailAdapter adapter = parent;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        MarketLine marketLine = this.marketLine;
        Intrinsics.checkNotNullParameter(marketLine, "$marketLine");
        BetType4ViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");

        UiHelper.performClickFeedback();
        // Same key lookup as every other branch.
        if (adapter.getParleyManager().hasKey("selectedParley")) {
            Double handicap = this.selection.getHandicap();
            String specifiers = this.selection.getSpecifiers();
            // Away-side parley; null handicap becomes 0.0 and null specifiers become "".
            parley = new SelectedParley(
                    ParlayEvents.toEventParlay(this.event),
                    marketLine.getMarketlineId(),
                    1,
                    new WagerSelectionInfo(
                            marketLine.getBetTypeId(),
                            this.selection.getSelectionId(),
                            this.event.getEventId(),
                            handicap != null ? handicap.doubleValue() : 0.0,
                            adapter.selectionTypeId,
                            marketLine.getMarketlineId(),
                            this.selection.getOdds(),
                            this.selection.getOddsType(),
                            0,
                            adapter.periodId,
                            "",
                            false,
                            specifiers == null ? "" : specifiers,
                            1,
                            this.selection.getWagerSelectionId(),
                            marketLine.getIsLocked()
                    ),
                    OddsFormatter.buildJalveDorDetails(
                            this.event,
                            marketLine,
                            null,
                            adapter.selectionTypeId,
                            viewHolder.awaySelectionName.getText().toString(),
                            false,
                            false
                    ),
                    AppConfig.getLangCode()
            );

            // Submitted with true before the tag is read.
            CommonUtils2.submitParley(adapter, parley, true);

            JalveDorListener2 listener = (JalveDorListener2) adapter.tag;
            if (listener != null) {
                listener.onFinished();
                adapter.updateSelectedParleys(this.position);
            } else {
                // Throws UninitializedPropertyAccessException with the text "selectSoccerEvent",
                // after the parley was already submitted.
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                throw null;
            }

        } else {
            // Listener checked before the wager data is read.
            JalveDorListener2 listener = (JalveDorListener2) adapter.tag;
            if (listener != null) {
                Double handicap = this.selection.getHandicap();
                String specifiers = this.selection.getSpecifiers();
                // Away-side direct call with the adapter's periodId and betTypeId last.
                listener.onPlaceBet(
                        this.event,
                        marketLine.getMarketlineId(),
                        new WagerSelectionInfo(
                                marketLine.getBetTypeId(),
                                this.selection.getSelectionId(),
                                this.event.getEventId(),
                                handicap != null ? handicap.doubleValue() : 0.0,
                                adapter.selectionTypeId,
                                marketLine.getMarketlineId(),
                                this.selection.getOdds(),
                                this.selection.getOddsType(),
                                0,
                                adapter.periodId,
                                "",
                                false,
                                specifiers == null ? "" : specifiers,
                                1,
                                this.selection.getWagerSelectionId(),
                                marketLine.getIsLocked()
                        ),
                        OddsFormatter.buildJalveDorDetails(this.event, marketLine, null, adapter.selectionTypeId, viewHolder.awaySelectionName.getText().toString(), false, false),
                        adapter.periodId,
                        adapter.betTypeId
                );
            } else {
                // A null tag ends the tap here with nothing sent.
                Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                // Never reached, because the call above always throws.
                throw null;
            }
        }
    }
}
