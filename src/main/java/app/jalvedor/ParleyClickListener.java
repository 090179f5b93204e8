/*
 * Turns a tap on one odds cell of a market-line row into either a stored parlay entry or a
 * single-bet request. The constructor takes the adapter, event, market line, selection, view
 * holder, row position and a cell index. onClick uses that index to choose which odds text view to
 * read and which arguments go to OddsFormatter.buildJalveDorDetails. In every branch, whether the
 * store holds the "selectedParley" key decides the path. With the key, a SelectedParley is added
 * to the store, then the adapter's listener and row are refreshed. Without it, the listener's
 * onPlaceBet gets the same WagerSelectionInfo and details string instead.
 */
package app.jalvedor;

import android.view.View;

import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import app.sbk.util2.OddsFormatter;
import app.util.AppConfig;
import app.util.BetTypeOption;
import app.util.UiHelper;

/**
 * Each instance keeps exactly the references it was built with, because every field is final and
 * is set only in the constructor. A row whose event, market line or selection object is replaced
 * therefore needs a new listener. Mutations made inside those same objects are still seen, since
 * onClick reads their getters at tap time.
 */
public final class ParleyClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Values 0 to 5 each name one odds view. Any other value,
     * including negatives and 6 or more, goes to the default branch, which reads awayOdds2.
     */
    public final int index;
    /**
     * Supplies the store, the listener, periodId and oddsFormat. onClick reads all four from the
     * adapter at tap time, so later changes to those adapter fields affect listeners that already
     * exist.
     */
    public final MarketDetailsAdapter owner;
    /**
     * Provides the event id and market for WagerSelectionInfo. On the parlay path it is converted
     * by ParlayEvents.toEventParlay, and on the single-bet path it goes to onPlaceBet as is.
     */
    public final Event event;
    /**
     * Provides the market line id, which is used both as a top-level argument and inside
     * WagerSelectionInfo. It also provides the bet type id and the locked flag, all read at tap
     * time.
     */
    public final MarketLine marketLine;
    /**
     * Source of the selection id, odds, odds type, wager selection id, handicap and specifiers.
     * handicap and specifiers may be null; the click code replaces them with 0.0 and an empty
     * string.
     */
    public final WagerSelection selection;
    /**
     * Only its odds text views are used, and they are read when the tap happens. The details
     * string therefore carries whatever text the view shows at that moment, not a value taken from
     * the selection's odds.
     */
    public final MarketLineViewHolder holder;
    /**
     * Used only after a parlay add, as the argument to updateSelectedParleys. The single-bet path
     * never reads it.
     */
    public final int position;

    /**
     * Stores the arguments without checks. A null adapter, event, marketLine, selection or holder
     * is accepted here and only fails once onClick dereferences it. Note that index is the last
     * parameter even though it drives the switch.
     */
    public ParleyClickListener(MarketDetailsAdapter adapter, Event event,
                               MarketLine marketLine, WagerSelection wagerSelection, MarketLineViewHolder holder, int position, int index) {
        this.index = index;
        this.owner = adapter;
        this.event = event;
        this.marketLine = marketLine;
        this.selection = wagerSelection;
        this.holder = holder;
        this.position = position;
    }

    /**
     * Every branch runs the same sequence: click feedback, the store key test, then either parlay
     * add plus refresh, or onPlaceBet. Only three things differ: the holder view read, the bet
     * type option (null, or BetTypeOption.HANDICAP.id), and the two trailing flags. For example,
     * index 2 reads drawOdds6 with false, true, while index 0 reads homeOdds6 with true, false.
     */
    @Override
    public void onClick(View view) {
        // index tells which odds cell of the holder was tapped
        switch (this.index) {
            // Reads homeOdds6, with a null bet type option and flags true, false. Indices 3 and 5
            // use the same flag pair with the other home views.
            case 0:
                // These locals alias the fields and are not copies. Reading through them or
                // through the fields gives the same objects.
                MarketDetailsAdapter adapter = this.owner;
                MarketLine marketLine = this.marketLine;
                MarketLineViewHolder holder = this.holder;
                // UiHelper.performClickFeedback runs before the store is checked, so it fires on
                // both the parlay path and the single-bet path.
                UiHelper.performClickFeedback();
                // Only the boolean from hasKey is used, and no stored value is read in this
                // listener. The test runs on every tap, so one listener can take either path over
                // its lifetime as the key appears or disappears.
                boolean hasSavedParlay = adapter.getJalveDorStore().hasKey("selectedParley");
                if (hasSavedParlay) {
                    // The second argument is the market line id, and the third is the constant 1.
                    // Inside WagerSelectionInfo the market line id appears again after the market.
                    // The constants 0, "", false and 1 are identical in every branch. Example
                    // handicap: a BigDecimal-like value of -1.5 becomes -1.5 through
                    // doubleValue(), while a null handicap becomes 0.0, so a missing handicap and
                    // a zero handicap look the same downstream.
                    SelectedParley selectedParley = new SelectedParley(ParlayEvents.toEventParlay(this.event),
                            marketLine.getMarketlineId(),
                            1,
                            new WagerSelectionInfo(marketLine.getBetTypeId(),
                                    this.selection.getSelectionId(),
                                    this.event.getEventId(),
                                    this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                    this.event.getMarket(),
                                    marketLine.getMarketlineId(),
                                    this.selection.getOdds(),
                                    this.selection.getOddsType(),
                                    0,
                                    adapter.periodId,
                                    "",
                                    false,
                                    this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                    1,
                                    this.selection.getWagerSelectionId(),
                                    marketLine.getIsLocked()),
                            OddsFormatter.buildJalveDorDetails(this.event, marketLine, null, adapter.oddsFormat, holder.homeOdds6.getText().toString(), true, false),
                            AppConfig.getLangCode());
                    // The store is called with true as its second argument, and the result goes
                    // straight to UiHelper.showParlayResult. Whatever the store reports, the
                    // next three steps still run.
                    UiHelper.showParlayResult(adapter.getJalveDorStore().addParley(selectedParley, true));
                    // The listener is read from the adapter field at tap time, not captured in the
                    // constructor. It is called on both paths, so a null adapter.listener would
                    // throw there.
                    JalveDorListener2 basketBallSelectionListener = adapter.listener;
                    // onFinished runs after the store add and its result display, and before the
                    // row refresh.
                    basketBallSelectionListener.onFinished();
                    // Refreshes using the position captured at construction, not a position looked
                    // up now.
                    adapter.updateSelectedParleys(this.position);
                    // Without this return, control would continue to the onPlaceBet call below in
                    // the same case, so one tap would both add a parlay entry and place a single
                    // bet.
                    return;
                }

                // Reached only when the key is absent. No SelectedParley is built and nothing is
                // written to the store. Neither onFinished nor updateSelectedParleys is called
                // here.
                JalveDorListener2 basketBallSelectionListener2 = adapter.listener;
                // onPlaceBet receives the original event, not the toEventParlay conversion.
                // periodId and the bet type id are passed again after the details string, even
                // though both are already inside WagerSelectionInfo.
                basketBallSelectionListener2.onPlaceBet(this.event,
                        marketLine.getMarketlineId(),
                        new WagerSelectionInfo(marketLine.getBetTypeId(),
                                this.selection.getSelectionId(),
                                this.event.getEventId(),
                                this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                this.event.getMarket(),
                                marketLine.getMarketlineId(),
                                this.selection.getOdds(),
                                this.selection.getOddsType(),
                                0,
                                adapter.periodId,
                                "",
                                false,
                                this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                1,
                                this.selection.getWagerSelectionId(),
                                marketLine.getIsLocked()),
                        OddsFormatter.buildJalveDorDetails(this.event, marketLine, null, adapter.oddsFormat, holder.homeOdds6.getText().toString(), true, false),
                        adapter.periodId, marketLine.getBetTypeId());
                // Ends case 0. Without it, Java's switch fall-through would run case 1 as well,
                // giving a second feedback call and a second store add or bet using awayOdds6.
                return;
            // Reads awayOdds6, with a null bet type option and flags false, false. Every away view
            // uses this flag pair: indices 1 and 4 and the default branch.
            case 1:
                // Same aliasing as case 0. The fields are re-read here because each case is
                // self-contained.
                MarketDetailsAdapter adapter2 = this.owner;
                MarketLine marketLine2 = this.marketLine;
                MarketLineViewHolder holder2 = this.holder;
                UiHelper.performClickFeedback();
                // Like case 0, only the presence of the key selects the path, and it is checked
                // anew on every tap.
                boolean hasSavedParlay2 = adapter2.getJalveDorStore().hasKey("selectedParley");
                if (hasSavedParlay2) {
                    // Built exactly as in case 0 except for the odds view read and the first flag,
                    // which is false here.
                    SelectedParley selectedParley = new SelectedParley(ParlayEvents.toEventParlay(this.event),
                            marketLine2.getMarketlineId(),
                            1,
                            new WagerSelectionInfo(marketLine2.getBetTypeId(),
                                    this.selection.getSelectionId(),
                                    this.event.getEventId(),
                                    this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                    this.event.getMarket(),
                                    marketLine2.getMarketlineId(),
                                    this.selection.getOdds(),
                                    this.selection.getOddsType(),
                                    0,
                                    adapter2.periodId,
                                    "",
                                    false,
                                    this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                    1,
                                    this.selection.getWagerSelectionId(),
                                    marketLine2.getIsLocked()),
                            OddsFormatter.buildJalveDorDetails(this.event, marketLine2, null, adapter2.oddsFormat, holder2.awayOdds6.getText().toString(), false, false),
                            AppConfig.getLangCode());
                    // The add result goes to showParlayResult, and the listener and refresh calls
                    // below run whatever that result is.
                    UiHelper.showParlayResult(adapter2.getJalveDorStore().addParley(selectedParley, true));
                    // Read at tap time from the adapter, as in the other branches.
                    JalveDorListener2 basketBallSelectionListener3 = adapter2.listener;
                    basketBallSelectionListener3.onFinished();
                    // Refreshes the captured row position after onFinished.
                    adapter2.updateSelectedParleys(this.position);
                    // Keeps this case's parlay path from reaching its onPlaceBet call.
                    return;
                }

                // Single-bet path for awayOdds6. It passes the same WagerSelectionInfo shape and
                // periodId as case 0.
                JalveDorListener2 basketBallSelectionListener4 = adapter2.listener;
                basketBallSelectionListener4.onPlaceBet(this.event,
                        marketLine2.getMarketlineId(),
                        new WagerSelectionInfo(marketLine2.getBetTypeId(),
                                this.selection.getSelectionId(),
                                this.event.getEventId(),
                                this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                this.event.getMarket(),
                                marketLine2.getMarketlineId(),
                                this.selection.getOdds(),
                                this.selection.getOddsType(),
                                0,
                                adapter2.periodId,
                                "",
                                false,
                                this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                1,
                                this.selection.getWagerSelectionId(),
                                marketLine2.getIsLocked()),
                        OddsFormatter.buildJalveDorDetails(this.event, marketLine2, null, adapter2.oddsFormat, holder2.awayOdds6.getText().toString(), false, false),
                        adapter2.periodId, marketLine2.getBetTypeId());
                // Prevents fall-through into the draw branch.
                return;
            // The only branch that reads drawOdds6 and the only one whose second flag is true:
            // flags false, true, with a null bet type option.
            case 2:
                MarketDetailsAdapter adapter3 = this.owner;
                MarketLine marketLine3 = this.marketLine;
                MarketLineViewHolder holder3 = this.holder;
                UiHelper.performClickFeedback();
                // Same key test, so the draw cell follows the same parlay or single-bet choice as
                // the other cells.
                boolean hasSavedParlay3 = adapter3.getJalveDorStore().hasKey("selectedParley");
                if (hasSavedParlay3) {
                    // The draw selection also goes through the null-handicap default of 0.0 and
                    // the empty-specifiers default.
                    SelectedParley selectedParley = new SelectedParley(ParlayEvents.toEventParlay(this.event),
                            marketLine3.getMarketlineId(),
                            1,
                            new WagerSelectionInfo(marketLine3.getBetTypeId(),
                                    this.selection.getSelectionId(),
                                    this.event.getEventId(),
                                    this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                    this.event.getMarket(),
                                    marketLine3.getMarketlineId(),
                                    this.selection.getOdds(),
                                    this.selection.getOddsType(),
                                    0,
                                    adapter3.periodId,
                                    "",
                                    false,
                                    this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                    1,
                                    this.selection.getWagerSelectionId(),
                                    marketLine3.getIsLocked()),
                            OddsFormatter.buildJalveDorDetails(this.event, marketLine3, null, adapter3.oddsFormat, holder3.drawOdds6.getText().toString(), false, true),
                            AppConfig.getLangCode());
                    // As in the other branches, showParlayResult receives the store's return value
                    // for an add called with true.
                    UiHelper.showParlayResult(adapter3.getJalveDorStore().addParley(selectedParley, true));
                    JalveDorListener2 basketBallSelectionListener5 = adapter3.listener;
                    basketBallSelectionListener5.onFinished();
                    // Refresh uses the captured position, the same as for the home and away cells.
                    adapter3.updateSelectedParleys(this.position);
                    return;
                }

                // Single-bet path for the draw cell.
                JalveDorListener2 basketBallSelectionListener6 = adapter3.listener;
                basketBallSelectionListener6.onPlaceBet(this.event,
                        marketLine3.getMarketlineId(),
                        new WagerSelectionInfo(marketLine3.getBetTypeId(),
                                this.selection.getSelectionId(),
                                this.event.getEventId(),
                                this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                this.event.getMarket(),
                                marketLine3.getMarketlineId(),
                                this.selection.getOdds(),
                                this.selection.getOddsType(),
                                0,
                                adapter3.periodId,
                                "",
                                false,
                                this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                1,
                                this.selection.getWagerSelectionId(),
                                marketLine3.getIsLocked()),
                        OddsFormatter.buildJalveDorDetails(this.event, marketLine3, null, adapter3.oddsFormat, holder3.drawOdds6.getText().toString(), false, true),
                        adapter3.periodId, marketLine3.getBetTypeId());
                // Prevents fall-through into case 3.
                return;
            // First of the two branches that pass BetTypeOption.HANDICAP.id instead of null as
            // buildJalveDorDetails' third argument. It reads homeOdds1 with true, false.
            // WagerSelectionInfo still takes marketLine.getBetTypeId(), so the HANDICAP id reaches
            // only the details string.
            case 3:
                MarketDetailsAdapter adapter4 = this.owner;
                MarketLine marketLine4 = this.marketLine;
                MarketLineViewHolder holder4 = this.holder;
                UiHelper.performClickFeedback();
                // Key test identical to the other branches.
                boolean hasSavedParlay4 = adapter4.getJalveDorStore().hasKey("selectedParley");
                if (hasSavedParlay4) {
                    // Only the details call differs from the non-handicap branches. The
                    // WagerSelectionInfo arguments are unchanged.
                    SelectedParley selectedParley = new SelectedParley(ParlayEvents.toEventParlay(this.event),
                            marketLine4.getMarketlineId(),
                            1,
                            new WagerSelectionInfo(marketLine4.getBetTypeId(),
                                    this.selection.getSelectionId(),
                                    this.event.getEventId(),
                                    this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                    this.event.getMarket(),
                                    marketLine4.getMarketlineId(),
                                    this.selection.getOdds(),
                                    this.selection.getOddsType(),
                                    0,
                                    adapter4.periodId,
                                    "",
                                    false,
                                    this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                    1,
                                    this.selection.getWagerSelectionId(),
                                    marketLine4.getIsLocked()),
                            OddsFormatter.buildJalveDorDetails(this.event, marketLine4, BetTypeOption.HANDICAP.id, adapter4.oddsFormat, holder4.homeOdds1.getText().toString(), true, false),
                            AppConfig.getLangCode());
                    // Parlay add with the handicap details string, followed by the same listener
                    // and refresh steps.
                    UiHelper.showParlayResult(adapter4.getJalveDorStore().addParley(selectedParley, true));
                    JalveDorListener2 basketBallSelectionListener7 = adapter4.listener;
                    basketBallSelectionListener7.onFinished();
                    // Refreshes the captured position.
                    adapter4.updateSelectedParleys(this.position);
                    return;
                }

                // Single-bet path. The trailing bet type argument is still
                // marketLine.getBetTypeId(), not the HANDICAP id.
                JalveDorListener2 basketBallSelectionListener8 = adapter4.listener;
                basketBallSelectionListener8.onPlaceBet(this.event,
                        marketLine4.getMarketlineId(),
                        new WagerSelectionInfo(marketLine4.getBetTypeId(),
                                this.selection.getSelectionId(),
                                this.event.getEventId(),
                                this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                this.event.getMarket(),
                                marketLine4.getMarketlineId(),
                                this.selection.getOdds(),
                                this.selection.getOddsType(),
                                0,
                                adapter4.periodId,
                                "",
                                false,
                                this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                1,
                                this.selection.getWagerSelectionId(),
                                marketLine4.getIsLocked()),
                        OddsFormatter.buildJalveDorDetails(this.event, marketLine4, BetTypeOption.HANDICAP.id, adapter4.oddsFormat, holder4.homeOdds1.getText().toString(), true, false),
                        adapter4.periodId, marketLine4.getBetTypeId());
                // Prevents fall-through into case 4.
                return;
            // Second HANDICAP branch. It reads awayOdds1 with false, false, the away counterpart
            // of case 3.
            case 4:
                MarketDetailsAdapter adapter5 = this.owner;
                MarketLine marketLine5 = this.marketLine;
                MarketLineViewHolder holder5 = this.holder;
                UiHelper.performClickFeedback();
                // Same presence-only key test.
                boolean hasSavedParlay5 = adapter5.getJalveDorStore().hasKey("selectedParley");
                if (hasSavedParlay5) {
                    // Built as in case 3, except for the odds view and the first flag.
                    SelectedParley selectedParley = new SelectedParley(ParlayEvents.toEventParlay(this.event),
                            marketLine5.getMarketlineId(),
                            1,
                            new WagerSelectionInfo(marketLine5.getBetTypeId(),
                                    this.selection.getSelectionId(),
                                    this.event.getEventId(),
                                    this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                    this.event.getMarket(),
                                    marketLine5.getMarketlineId(),
                                    this.selection.getOdds(),
                                    this.selection.getOddsType(),
                                    0,
                                    adapter5.periodId,
                                    "",
                                    false,
                                    this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                    1,
                                    this.selection.getWagerSelectionId(),
                                    marketLine5.getIsLocked()),
                            OddsFormatter.buildJalveDorDetails(this.event, marketLine5, BetTypeOption.HANDICAP.id, adapter5.oddsFormat, holder5.awayOdds1.getText().toString(), false, false),
                            AppConfig.getLangCode());
                    // The store result is displayed, then the listener and refresh run
                    // unconditionally.
                    UiHelper.showParlayResult(adapter5.getJalveDorStore().addParley(selectedParley, true));
                    JalveDorListener2 basketBallSelectionListener9 = adapter5.listener;
                    basketBallSelectionListener9.onFinished();
                    // Refreshes the captured position.
                    adapter5.updateSelectedParleys(this.position);
                    return;
                }

                // Single-bet path for the handicap away cell. Its details string is built with the
                // HANDICAP id.
                JalveDorListener2 basketBallSelectionListener10 = adapter5.listener;
                basketBallSelectionListener10.onPlaceBet(this.event,
                        marketLine5.getMarketlineId(),
                        new WagerSelectionInfo(marketLine5.getBetTypeId(),
                                this.selection.getSelectionId(),
                                this.event.getEventId(),
                                this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                this.event.getMarket(),
                                marketLine5.getMarketlineId(),
                                this.selection.getOdds(),
                                this.selection.getOddsType(),
                                0,
                                adapter5.periodId,
                                "",
                                false,
                                this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                1,
                                this.selection.getWagerSelectionId(),
                                marketLine5.getIsLocked()),
                        OddsFormatter.buildJalveDorDetails(this.event, marketLine5, BetTypeOption.HANDICAP.id, adapter5.oddsFormat, holder5.awayOdds1.getText().toString(), false, false),
                        adapter5.periodId, marketLine5.getBetTypeId());
                // Prevents fall-through into case 5.
                return;
            // Returns to a null bet type option. It reads homeOdds2 with true, false.
            case 5:
                MarketDetailsAdapter adapter6 = this.owner;
                MarketLine marketLine6 = this.marketLine;
                MarketLineViewHolder holder6 = this.holder;
                UiHelper.performClickFeedback();
                // Same key test as every other branch.
                boolean hasSavedParlay6 = adapter6.getJalveDorStore().hasKey("selectedParley");
                if (hasSavedParlay6) {
                    // The WagerSelectionInfo is identical to the other branches. Only the details
                    // string changes, through homeOdds2.
                    SelectedParley selectedParley = new SelectedParley(ParlayEvents.toEventParlay(this.event),
                            marketLine6.getMarketlineId(),
                            1,
                            new WagerSelectionInfo(marketLine6.getBetTypeId(),
                                    this.selection.getSelectionId(),
                                    this.event.getEventId(),
                                    this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                    this.event.getMarket(),
                                    marketLine6.getMarketlineId(),
                                    this.selection.getOdds(),
                                    this.selection.getOddsType(),
                                    0,
                                    adapter6.periodId,
                                    "",
                                    false,
                                    this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                    1,
                                    this.selection.getWagerSelectionId(),
                                    marketLine6.getIsLocked()),
                            OddsFormatter.buildJalveDorDetails(this.event, marketLine6, null, adapter6.oddsFormat, holder6.homeOdds2.getText().toString(), true, false),
                            AppConfig.getLangCode());
                    // The add result is displayed, and the following steps run regardless.
                    UiHelper.showParlayResult(adapter6.getJalveDorStore().addParley(selectedParley, true));
                    JalveDorListener2 basketBallSelectionListener11 = adapter6.listener;
                    basketBallSelectionListener11.onFinished();
                    adapter6.updateSelectedParleys(this.position);
                    return;
                }

                // Single-bet path for homeOdds2.
                JalveDorListener2 basketBallSelectionListener12 = adapter6.listener;
                basketBallSelectionListener12.onPlaceBet(this.event,
                        marketLine6.getMarketlineId(),
                        new WagerSelectionInfo(marketLine6.getBetTypeId(),
                                this.selection.getSelectionId(),
                                this.event.getEventId(),
                                this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                this.event.getMarket(),
                                marketLine6.getMarketlineId(),
                                this.selection.getOdds(),
                                this.selection.getOddsType(),
                                0,
                                adapter6.periodId,
                                "",
                                false,
                                this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                1,
                                this.selection.getWagerSelectionId(),
                                marketLine6.getIsLocked()),
                        OddsFormatter.buildJalveDorDetails(this.event, marketLine6, null, adapter6.oddsFormat, holder6.homeOdds2.getText().toString(), true, false),
                        adapter6.periodId, marketLine6.getBetTypeId());
                // Prevents fall-through into the default branch.
                return;
            // Catches 6 and every index outside 0 to 5, including negatives. It reads awayOdds2
            // with a null bet type option and flags false, false.
            default:
                MarketDetailsAdapter adapter7 = this.owner;
                MarketLine marketLine7 = this.marketLine;
                MarketLineViewHolder holder7 = this.holder;
                UiHelper.performClickFeedback();
                // Same key test, so even an unexpected index produces a bet or a parlay entry, not
                // a no-op.
                boolean hasSavedParlay7 = adapter7.getJalveDorStore().hasKey("selectedParley");
                if (hasSavedParlay7) {
                    // Built as for the other away cells, using awayOdds2's text.
                    SelectedParley selectedParley = new SelectedParley(ParlayEvents.toEventParlay(this.event),
                            marketLine7.getMarketlineId(),
                            1,
                            new WagerSelectionInfo(marketLine7.getBetTypeId(),
                                    this.selection.getSelectionId(),
                                    this.event.getEventId(),
                                    this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                    this.event.getMarket(),
                                    marketLine7.getMarketlineId(),
                                    this.selection.getOdds(),
                                    this.selection.getOddsType(),
                                    0,
                                    adapter7.periodId,
                                    "",
                                    false,
                                    this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                    1,
                                    this.selection.getWagerSelectionId(),
                                    marketLine7.getIsLocked()),
                            OddsFormatter.buildJalveDorDetails(this.event, marketLine7, null, adapter7.oddsFormat, holder7.awayOdds2.getText().toString(), false, false),
                            AppConfig.getLangCode());
                    // Add result is displayed, followed by the unconditional listener and refresh.
                    UiHelper.showParlayResult(adapter7.getJalveDorStore().addParley(selectedParley, true));
                    JalveDorListener2 basketBallSelectionListener13 = adapter7.listener;
                    basketBallSelectionListener13.onFinished();
                    // Refresh uses the captured row position.
                    adapter7.updateSelectedParleys(this.position);
                    return;
                }

                // Single-bet path for the default branch.
                JalveDorListener2 basketBallSelectionListener14 = adapter7.listener;
                basketBallSelectionListener14.onPlaceBet(this.event,
                        marketLine7.getMarketlineId(),
                        new WagerSelectionInfo(marketLine7.getBetTypeId(),
                                this.selection.getSelectionId(),
                                this.event.getEventId(),
                                this.selection.getHandicap() != null ? this.selection.getHandicap().doubleValue() : 0.0d,
                                this.event.getMarket(),
                                marketLine7.getMarketlineId(),
                                this.selection.getOdds(),
                                this.selection.getOddsType(),
                                0,
                                adapter7.periodId,
                                "",
                                false,
                                this.selection.getSpecifiers() == null ? "" : this.selection.getSpecifiers(),
                                1,
                                this.selection.getWagerSelectionId(),
                                marketLine7.getIsLocked()),
                        OddsFormatter.buildJalveDorDetails(this.event, marketLine7, null, adapter7.oddsFormat, holder7.awayOdds2.getText().toString(), false, false),
                        adapter7.periodId, marketLine7.getBetTypeId());
                // Last return. Since every branch returns before the switch ends, each tap makes
                // at most one store add or one onPlaceBet call.
                return;
        }
    }
}
