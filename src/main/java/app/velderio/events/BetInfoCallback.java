/*
 * Handles a Resource result for a JalveDorDialog in one of two modes fixed at construction. invoke
 * casts its argument to Resource and passes it to onBetInfo, which branches first on mode and then
 * on status. Only the status whose ordinal is 0 reaches data handling, and every other status goes
 * to SessionHelper.onResource along with fallback and lifecycleOwner. Mode 0 hands a bet-info
 * model to a background task, and any other mode turns a place-bet response into a parlay
 * placement or a toast.
 */
package app.velderio.events;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import jalvedor.JalveDorUpdateAction;
import jalvedor.EnumSwitchMaps;
import jalvedor.JalveDorDialog;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponsePlaceBet;
import com.selvenia.v9.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import jalvedor.BackgroundTasks;
import kotlin.jvm.internal.Lambda;
import app.util.UnboxedEnums;
import app.misc.TaskWrapper;
import app.util.BetErrorCode;
import app.util.Resource;
import app.util.UiHelper;

public final class BetInfoCallback extends Lambda implements Function1 {
    // 0 handles bet info responses, anything else handles place-bet responses
    public final int mode;
    public final JalveDorDialog owner;
    public final SessionHelper fallback;
    public final LiveData lifecycleOwner;

    public BetInfoCallback(JalveDorDialog owner, SessionHelper fallback, MutableLiveData lifecycleOwner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.fallback = fallback;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * When the ordinal-0 status arrives with null data, the method does nothing.
     */
    public final void onBetInfo(Resource resource) {
        int status = resource.status;
        switch (mode) {
            case 0: {
                // BetInfoOrdinalMap holds 1 only at ordinal 0, so every other status falls to the
                // default branch.
                switch (BetInfoOrdinalMap.ordinalMap[UnboxedEnums.ordinal(status)]) {
                    case 1: {
                        Object data = resource.data;
                        if (data != null) {
                            GetBetInfoModel model = (GetBetInfoModel) data;
                            BackgroundTasks.runInBackground(new TaskWrapper(model, 6, owner), new JalveDorUpdateAction(owner, 0));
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
                switch (BetPlaceOrdinalMap.ordinalMap[UnboxedEnums.ordinal(status)]) {
                    case 1: {
                        Object data = resource.data;
                        if (data != null) {
                            ResponsePlaceBet bet = (ResponsePlaceBet) data;

                            // Look up the error code matching the response status
                            BetErrorCode errorCode = null;
                            // This is a linear search in which the first BetErrorCode whose code
                            // equals the response's status code wins, and errorCode stays null
                            // when none matches.
                            for (BetErrorCode candidate : BetErrorCode.values()) {
                                if (candidate.code == bet.getStatusCode()) {
                                    errorCode = candidate;
                                    break;
                                }
                            }

                            int result;
                            if (errorCode == null) {
                                // -1 matches none of the cases below, so an unrecognised status
                                // code ends in the generic error toast.
                                result = -1;
                            } else {
                                result = EnumSwitchMaps.$SwitchMap$util$ProductCategory[errorCode.ordinal()];
                            }

                            if (result != 1) {
                                UiHelper helper;
                                String message;
                                // Results 2 and 3 only come from a matched code, so errorCode is
                                // non-null when its message is read; any other result except 1,
                                // including -1, shows the generic string.
                                if (result != 2 && result != 3) {
                                    helper = UiHelper.INSTANCE;
                                    message = owner.getString(R.string.n8sbk_bet_placement_error);
                                } else {
                                    helper = UiHelper.INSTANCE;
                                    message = errorCode.getMessage();
                                }
                                UiHelper.showToast(helper, message, 3, 48);
                            } else {
                                // A result of 1 forwards the response, wrapped by
                                // PlacedBetResults.of, to placeParlayBet instead of showing a
                                // toast.
                                owner.placeParlayBet(PlacedBetResults.of(bet));
                            }

                            // This runs after either branch and clears the placing flag for every
                            // outcome except a SUCCESS code, including when no code matched.
                            if (errorCode != BetErrorCode.SUCCESS) {
                                owner.setPlacingBet(false);
                            }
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
        // Both cases are identical because onBetInfo does the mode dispatch itself, and the return
        // value is always Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.onBetInfo((Resource) result);
                return unit;
            default:
                this.onBetInfo((Resource) result);
                return unit;
        }
    }
}
