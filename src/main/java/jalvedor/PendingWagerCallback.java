/*
 * Turns wager-status responses into a placed-bets dialog for a BetStatusTracker. Kind 0 takes the
 * wager list out of a BBResponse; any other kind converts a pending-wager status list into
 * GeneralBetResult entries. Both paths pass the results, the tracker's group, provider, lifecycle
 * owner, view model and dialog manager, plus the stored results, handler and dialog, to
 * PlacedBetDialogs.show, and both skip the dialog while the tracker is loading.
 */
package jalvedor;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;
import app.util.UnboxedEnums;
import com.n8.sbk.model.sbkmodel.GeneralBetResult;
import com.n8.sbk.model.sbkmodel.bb.responses.BBResponse;
import com.n8.sbk.model.sbkmodel.im.GetPendingWagerStatusModel;
import com.n8.sbk.model.sbkmodel.im.PendingWagerStatus;
import kotlin.Unit;
import app.lobby.events.BetOptionCallbacks;
import helper.BetOptionHelper;
import com.n8.sbk.view.sportbook.PlacedBetDialogs;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.util.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PendingWagerCallback extends Lambda implements Function1 {
    public PendingWagerCallback(BetStatusTracker owner, List results, BetOptionCallbacks wagerHandler, android.app.Dialog dialog, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.results = results;
        this.wagerHandler = wagerHandler;
        this.dialog = dialog;
    }

    public final void onResult(Resource resource) {
        switch(this.kind){
            case 0:
                Intrinsics.checkNotNullParameter(resource, "it");
                switch (UnboxedEnums.ordinal(resource.status)) {
                    case 0:
                        Object payload = resource.data;
                        if(payload != null) {
                            List wagers = (List) ((BBResponse)payload).getData();
                            if (wagers != null) {
                                // The loading check comes after the status and data checks here,
                                // while the other kind checks it first; either way a loading
                                // tracker shows nothing.
                                if (!this.owner.loading) {
                                    PlacedBetDialogs.show(
                                            kotlin.collections.CollectionsKt.toList(wagers), this.owner.placedBetGroup, this.results, this.owner.sbkProvider, this.owner.lifecycleOwner, this.owner.sbkViewModel, this.owner.fragmentDialogManager, this.wagerHandler, this.dialog);
                                }
                            }
                        }
                        break;
                    case 1:

                    default:
                        break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(resource, "it");
                if(!this.owner.loading) {
                    // codeMap turns status ordinal 0 into case 1 and every other ordinal into 0,
                    // so only the first status builds results.
                    switch (PendingWagerResultMap.codeMap[UnboxedEnums.ordinal(resource.status)]) {
                        case 1:
                            Object payload = resource.data;
                            if(payload != null) {
                                GetPendingWagerStatusModel model = (GetPendingWagerStatusModel)payload;
                                Iterable statuses = model.getPendingWagerStatusList();
                                int statusCode = model.getStatusCode();
                                // A null status list throws here before any dialog is built.
                                Intrinsics.checkNotNullParameter(statuses, "<this>");
                                Collection converted = new ArrayList();
                                Iterator iterator = statuses.iterator();

                                while (iterator.hasNext()) {
                                    Object value = iterator.next();
                                    // Each status becomes one result carrying its wager id, its
                                    // confirmation status and the response status code as text, so
                                    // a code of 7 is stored as "7" in every entry; the fourth
                                    // argument is null.
                                    converted.add(new GeneralBetResult(((PendingWagerStatus) value).getWagerID(), ((PendingWagerStatus) value).getBetConfirmationStatus(), String.valueOf(statusCode), null));
                                }

                                List betResults = (List) converted;

                                PlacedBetDialogs.show(betResults, this.owner.placedBetGroup, this.results, this.owner.sbkProvider, this.owner.lifecycleOwner, this.owner.sbkViewModel, this.owner.fragmentDialogManager, this.wagerHandler, this.dialog);
                            }
                            break;
                        default:
                            break;
                    }
                }
        }
    }

    @Override
    public final Object invoke(Object value) {
        this.onResult((Resource)value);
        return Unit.INSTANCE;
    }

    public final int kind;
    public final BetStatusTracker owner;
    /**
     * Results given at construction and passed unchanged to each dialog call.
     */
    public final List results;
    public final BetOptionCallbacks wagerHandler;
    /**
     * Dialog handed through to PlacedBetDialogs.show alongside the results.
     */
    public final Dialog dialog;
}
