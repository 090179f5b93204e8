/*
 * Handles results for a single-bet fragment, choosing one of four handlers by kind. Kind 0 stores
 * and shows the member balance; kind 1 starts a background task whose outcome a
 * JalveDorOptionCallback applies through a shared holder; kind 2 processes a bet-placement
 * response, syncing odds and showing placed bets or an error; any other kind reconciles the
 * selected option after a market-diff call. Each handler reads and writes the owner fragment's
 * fields, such as betOptionData, and most paths end with updateStakeDisplay so the view reflects
 * the new state.
 */
package jalvedor;

import kotlin.jvm.functions.Function1;
import app.util.UnboxedEnums;
import com.n8.sbk.model.appmodel.auth.ResponseMemberBalance;
import com.n8.sbk.model.sbkmodel.BetResultExtraData;
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData;
import com.n8.sbk.model.sbkmodel.bb.BBMatchDetailDataModel;
import com.n8.sbk.model.sbkmodel.bb.ResponseBBPlaceBet;
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse;
import com.n8.sbk.model.sbkmodel.bb.responses.ResponseBBMatchBetBatch;
import kotlin.Unit;
import app.sbk.util2.OddsFormatter;
import helper.BetOptionHelper;
import kotlin.collections.CollectionsKt;
import mapping.BBEventMapper;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import app.misc.TaskWrapper;
import app.util.Resource;
import app.util.UiHelper;

import java.util.List;

public final class BetPlacementCallback extends Lambda implements Function1 {
    public BetPlacementCallback(SingleJalveDorFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    public final void onResult(Resource resource) {
        SingleJalveDorFragment fragment;
        switch(this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(resource, "it");
                if(UnboxedEnums.ordinal(resource.status) == 0) {
                    Object payload = resource.data;
                    if(payload != null) {
                        ResponseMemberBalance response = (ResponseMemberBalance)payload;
                        if(Intrinsics.areEqual(response.getCode(), "GNR00001")) {
                            // The balance is stored in currentOdds before display, so the field
                            // changes only after a status-0 response with code GNR00001.
                            this.owner.currentOdds = response.getBody().getBalance();
                            SingleJalveDorFragment slip = this.owner;
                            slip.getBinding().tvJalvedorBalance.setText(OddsFormatter.formatAmount(this.owner.currentOdds));
                        }
                    }
                }

                break;
            case 1:
                Intrinsics.checkNotNullParameter(resource, "it");
                // Only status 0 with data starts the task; other statuses are ignored for this
                // kind.
                if(UnboxedEnums.ordinal(resource.status) == 0) {
                    Object payload = resource.data;
                    if(payload != null) {
                        ResponseMBBatch:
                        {
                        }
                        ResponseBBMatchBetBatch response = (ResponseBBMatchBetBatch)payload;
                        fragment = this.owner;
                        // Shared holder that the async task fills in and JalveDorOptionCallback
                        // then reads, so both must receive this same instance.
                        ObjectRef ticketId = new ObjectRef();

                        try {
                            // Kind 1 selects the callback's default branch, which passes the
                            // holder's content to handleOptionUpdate.
                            BackgroundTasks.runInBackground(new TaskWrapper(response, 9, ticketId), new JalveDorOptionCallback(this.owner, ticketId, 1));
                        } catch (Throwable ignored) {
                            ;
                        }
                    }
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(resource, "it");
                switch (UnboxedEnums.ordinal(resource.status)) {
                    case 0:
                        Object payload = resource.data;
                        if(payload != null) {
                            BBResponse response = (BBResponse)payload;
                            fragment = this.owner;
                            Object opData = null;

                            // Everything in this try, including showPlacedBets and logPlaceBet,
                            // goes to the catch on any throw, so a failure after a successful call
                            // still resets the placing state and shows a toast.
                            try {
                                // A call that reports failure is sent to the error branch below.
                                if(!response.getSuccess() || response.getCode() != 0) {
                                    throw new IllegalStateException();
                                }

                                List opSideList = (List)response.getData();

                                if(opSideList != null) {
                                    // Only the first element of the response list is used for
                                    // syncing odds, and a null first element skips the sync.
                                    ResponseBBPlaceBet responseBBPlaceBet = (ResponseBBPlaceBet) CollectionsKt.firstOrNull(opSideList);

                                    if(responseBBPlaceBet != null) {
                                        if(responseBBPlaceBet.getOps() != null) {
                                            for(Object element : kotlin.collections.CollectionsKt.filterNotNull(responseBBPlaceBet.getOps())) {
                                                Object betResultExtraData = element;
                                                fragment = this.owner;
                                                // The server market id is a string parsed with
                                                // toIntOrNull, so "123" matches a market id of 123
                                                // while a non-numeric id yields null and matches
                                                // only a null id; the first match ends the loop.
                                                if (Intrinsics.areEqual(StringsKt.toIntOrNull(((BetResultExtraData) betResultExtraData).getMarketId()), fragment.betOptionData.getMarketId())) {
                                                    opData = betResultExtraData;
                                                    break;
                                                }
                                            }

                                            BetResultExtraData data = (BetResultExtraData) opData;

                                            // Odds that do not parse as a double are ignored,
                                            // leaving the option unchanged.
                                            if (data != null && StringsKt.toDoubleOrNull(data.getOdds()) != null) {
                                                fragment = this.owner;

                                                // When the parsed odds differ, both the numeric odds
                                                // and their formatted display text are replaced so
                                                // the two stay consistent.
                                                if (fragment.betOptionData.getOdds() != StringsKt.toDoubleOrNull(data.getOdds())) {
                                                    fragment = this.owner;
                                                    fragment.betOptionData.setOdds(Double.parseDouble(data.getOdds()));
                                                    fragment = this.owner;
                                                    GeneralBetOptionData option = fragment.betOptionData;
                                                    option.setDisplayOdds(OddsFormatter.formatAmount(option.getOdds()));
                                                }
                                            }
                                        }
                                    }
                                }

                                if(opSideList != null) {
                                    // The response list is copied into a new ArrayList before
                                    // being handed on, together with one placed-bet group built by
                                    // PlacedBetGroups.single from the current option and stake.
                                    this.owner.jalveDorBridge.showPlacedBets(new java.util.ArrayList(opSideList), PlacedBetGroups.single(this.owner.betOptionData, this.owner.stakeAmount), kotlin.collections.CollectionsKt.listOf(this.owner.betOptionData), this.owner.sbkProvider, this.owner.getDialog());
                                }

                                this.owner.logPlaceBet(response);
                            } catch (Throwable error) {
                                fragment = this.owner;
                                // Clearing the placing and paused-subscription flags happens
                                // before the message is chosen, for every failure.
                                fragment.setPlacingBet(false);
                                fragment = this.owner;
                                fragment.isSubscriptionPaused = false;
                                String displayErrorMessage2 = null;
                                // Code 14010 calls onBetUnavailable and replaces the server
                                // message with empty text; any other code shows the response
                                // message, and a null message skips the toast.
                                if(response.getCode() == 14010) {
                                    this.owner.jalveDorBridge.onBetUnavailable();
                                    displayErrorMessage2 = "";
                                } else {
                                    displayErrorMessage2 = response.getMessage();
                                }

                                String errorMessage2 = displayErrorMessage2;
                                if(errorMessage2 != null) {
                                    UiHelper.showToast(UiHelper.INSTANCE, errorMessage2, 3, 54);
                                }
                            }
                        }
                        break;
                    case 1:
                    case 3:
                        // Statuses 1 and 3 show the message and reset the placing state, then fall
                        // into the empty case 2; status 2 alone does nothing.
                        UiHelper.showToast(UiHelper.INSTANCE, "" + resource.message, 3, 48);
                        fragment = this.owner;
                        fragment.setPlacingBet(false);
                        fragment = this.owner;
                        fragment.isSubscriptionPaused = false;
                        this.owner.updateStakeDisplay();
                    case 2:
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(resource, "it");
                switch (UnboxedEnums.ordinal(resource.status)) {
                    case 0:
                        Object payload = resource.data;
                        if(payload != null) {
                            BBResponse response = (BBResponse)payload;
                            fragment = this.owner;
                            // The diffed and failed flags are set before the lookup, so they stay
                            // in place even when no new option is found.
                            fragment.betOptionData.setIsMarketDiffed(false);
                            fragment = this.owner;
                            fragment.betOptionData.setMarketDiffFailed(true);
                            BBMatchDetailDataModel detail = (BBMatchDetailDataModel)response.getData();
                            if(detail != null) {
                                // findBetOptionData searches the detail for the current option; a
                                // null result keeps the existing betOptionData.
                                GeneralBetOptionData newData = BBEventMapper.findBetOptionData(detail, kotlin.collections.CollectionsKt.listOf(this.owner.betOptionData), true);
                                if(newData != null) {
                                    this.owner.betOptionData = newData;
                                }
                            }

                            this.owner.updateStakeDisplay();
                        }
                        break;
                    case 2:
                        break;
                    default:
                        // Any status other than 0 and 2 marks the market closed and clears the error
                        // message before redrawing.
                        fragment = this.owner;
                        fragment.isMarketClosed = true;
                        fragment = this.owner;
                        fragment.showErrorMessage((Integer)null);
                        this.owner.updateStakeDisplay();
                }
        }

    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a Resource; anything else throws ClassCastException.
        this.onResult((Resource)value);
        return Unit.INSTANCE;
    }

    // Selects which of the result handlers above this callback runs.
    public final int kind;
    /**
     * Fragment whose fields and views every handler reads and changes.
     */
    public final SingleJalveDorFragment owner;
}
