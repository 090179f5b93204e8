/*
 * Handles a Resource result for a DialogFragment that must be a SingleJalveDorFragment, in one of
 * two modes fixed at construction. invoke casts its argument to Resource and calls onPlaceBet,
 * which sends the status with ordinal 0 to data handling and every other status to
 * SessionHelper.onResource. Mode 0 starts a background update from a bet-info model. Any other
 * mode dismisses the dialog and then shows either the placed bets, a generic error toast or an
 * insufficient-amount dialog, and it always ends by clearing the placing flag.
 */
package app.velderio.events;

import android.app.Dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import jalvedor.JalveDorOptionCallback;
import jalvedor.SingleJalveDorFragment;
import jalvedor.PlacedBetGroups;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.PlaceBetWagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet;
import com.selvenia.v9.R;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import app.velderio.ui.InsufficientAmountDialog;
import kotlin.jvm.functions.Function1;
import jalvedor.BackgroundTasks;
import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.collections.CollectionsKt;
import app.util.UnboxedEnums;
import kotlin.collections.CollectionsKt;
import app.util.BetUpdateTask;
import app.util.Resource;
import app.util.UiHelper;

public final class BetPlacementCallback extends Lambda implements Function1 {
    // 0 handles bet info responses, anything else handles place-bet responses
    public final int mode;
    public final DialogFragment owner;
    public final SessionHelper fallback;
    public final LiveData lifecycleOwner;

    public BetPlacementCallback(DialogFragment owner, SessionHelper fallback, MutableLiveData lifecycleOwner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.fallback = fallback;
        this.lifecycleOwner = lifecycleOwner;
    }

    public final void onPlaceBet(Resource resource) {
        int status = resource.status;
        switch (mode) {
            case 0: {
                switch (WagerConfirmOrdinalMap.ordinalMap[UnboxedEnums.ordinal(status)]) {
                    case 1: {
                        Object data = resource.data;
                        if (data != null) {
                            GetBetInfoModel model = (GetBetInfoModel) data;
                            // This cast throws ClassCastException unless owner is a
                            // SingleJalveDorFragment, and both modes depend on it.
                            SingleJalveDorFragment fragment = (SingleJalveDorFragment) owner;
                            // The same ObjectRef goes to both the background task and its
                            // completion callback, which gives the two one shared mutable slot.
                            ObjectRef ref = new ObjectRef();
                            BackgroundTasks.runInBackground(new BetUpdateTask(model, fragment, 1, ref), new JalveDorOptionCallback(fragment, ref, 0));
                        }
                        break;
                    }
                    default:
                        SessionHelper.onResource(fallback, status, lifecycleOwner, resource);
                        break;
                }
                return;
            }
            default: {
                switch (WagerDialogOrdinalMap.ordinalMap[UnboxedEnums.ordinal(status)]) {
                    case 1: {
                        Object data = resource.data;
                        if (data != null) {
                            ResponsePlaceBet bet = (ResponsePlaceBet) data;
                            SingleJalveDorFragment fragment = (SingleJalveDorFragment) owner;
                            // The dialog is dismissed before the response is inspected, so it
                            // closes on success and on failure alike.
                            Dialog dialog = fragment.getDialog();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // In this labelled block, break handled skips the error handling once
                            // the placed bets are shown, and control lands on
                            // setPlacingBet(false).
                            handled: {
                                if (bet.getStatusCode() == 100) {
                                    Collection confirmedStatuses = CollectionsKt.listOf(new Integer[]{1, 2});
                                    List<PlaceBetWagerSelectionInfo> wagerSelectionInfos = bet.getWagerSelectionInfos();
                                    PlaceBetWagerSelectionInfo info;
                                    Integer confirmationStatus;
                                    // A null or empty selection list leaves confirmationStatus
                                    // null, and the list built above does not contain null.
                                    if (wagerSelectionInfos != null
                                            && (info = CollectionsKt.firstOrNull(wagerSelectionInfos)) != null) {
                                        confirmationStatus = info.getBetConfirmationStatus();
                                    } else {
                                        confirmationStatus = null;
                                    }
                                    // The placed bets are shown only when the status code is 100
                                    // and the first selection's confirmation status is 1 or 2;
                                    // code 100 with any other confirmation status falls through to
                                    // the error handling.
                                    if (confirmedStatuses.contains(confirmationStatus)) {
                                        fragment.jalveDorBridge.showPlacedBets(PlacedBetResults.of(bet),
                                                PlacedBetGroups.single(fragment.betOptionData, fragment.stakeAmount),
                                                CollectionsKt.listOf(fragment.betOptionData), fragment.sbkProvider,
                                                fragment.getDialog());
                                        break handled;
                                    }
                                }
                                // A code of 1103 or a negative currentOdds opens the
                                // insufficient-amount dialog, and anything else gets the generic
                                // toast. A NaN currentOdds fails the < test, so it counts as
                                // non-negative.
                                if (bet.getStatusCode() != 1103 && !(fragment.currentOdds < 0.0)) {
                                    UiHelper helper = UiHelper.INSTANCE;
                                    UiHelper.showToast(helper, UiHelper.getString(R.string.n8sbk_bet_placement_error), 3, 48);
                                } else {
                                    // For example, stakeAmount 50.0 with currentOdds -10.0 gives
                                    // 60.0, passed as "60.0", and code 1103 with currentOdds 20.0
                                    // gives 30.0.
                                    double shortfall = fragment.stakeAmount - fragment.currentOdds;
                                    new InsufficientAmountDialog(String.valueOf(shortfall), fragment.closeInsufficientCallback)
                                            .show(fragment.getChildFragmentManager(), "Insufficient");
                                }
                            }
                            // Unlike in BetInfoCallback, the placing flag is cleared on every path
                            // here, including after the placed bets are shown.
                            fragment.setPlacingBet(false);
                        }
                        break;
                    }
                    default:
                        SessionHelper.onResource(fallback, status, lifecycleOwner, resource);
                        break;
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object result) {
        // onPlaceBet selects the branch by mode itself, so both cases are identical and return
        // Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.onPlaceBet((Resource) result);
                return unit;
            default:
                this.onPlaceBet((Resource) result);
                return unit;
        }
    }
}
