/*
 * Handles Resource results about a GeneralSportDetailsFragment's favourite events, with a mode
 * fixed at construction: 0 for the list, 1 for an add response and any other value for a remove
 * response. invoke casts its argument to Resource and calls onFavEvent, where only the status with
 * ordinal 0 reaches data handling and every other status goes to SessionHelper.onResource. A
 * fetched list is processed by a background task, while a successful add or remove triggers a
 * reload of the list.
 */
package app.velderio.events;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.n8.sbk.model.sbkmodel.im.responses.ResponseAddFavEventModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseGetFavEventsModel;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseRemoveFavEventModel;
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;
import kotlin.Unit;
import app.lobby.events.SportDetailsSetupTask;
import kotlin.jvm.functions.Function1;
import jalvedor.BackgroundTasks;
import app.lobby.events.DetailMarker;
import kotlin.jvm.internal.Lambda;
import app.util.UnboxedEnums;
import app.misc.TaskWrapper;
import app.util.Resource;

public final class FavEventCallback extends Lambda implements Function1 {
    // 0 handles the favourite list, 1 an added favourite, anything else a removed favourite
    public final int mode;
    /**
     * The field is declared as DetailMarker, but the constructor only accepts a
     * GeneralSportDetailsFragment, so the casts back to that type below always succeed.
     */
    public final DetailMarker owner;
    public final SessionHelper fallback;
    public final LiveData lifecycleOwner;

    /**
     * super(1) sets the Lambda arity to one, which matches Function1.
     */
    public FavEventCallback(GeneralSportDetailsFragment owner, SessionHelper fallback, MutableLiveData lifecycleOwner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
        this.fallback = fallback;
        this.lifecycleOwner = lifecycleOwner;
    }

    public final void onFavEvent(Resource resource) {
        int status = resource.status;
        switch (mode) {
            case 0: {
                // Each mode reads its own ordinal table, but all three tables map only ordinal 0
                // to case 1.
                switch (FavEventsOrdinalMap.ordinalMap[UnboxedEnums.ordinal(status)]) {
                    case 1: {
                        Object data = resource.data;
                        if (data != null) {
                            ResponseGetFavEventsModel model = (ResponseGetFavEventsModel) data;
                            GeneralSportDetailsFragment fragment = (GeneralSportDetailsFragment) owner;
                            // Processing of the fetched list is handed to a background task, with
                            // a SportDetailsSetupTask bound to the same fragment as its follow-up.
                            BackgroundTasks.runInBackground(new TaskWrapper(fragment, 12, model), new SportDetailsSetupTask(fragment, 0));
                        }
                        break;
                    }
                    default:
                        SessionHelper.onResource(fallback, status, lifecycleOwner, resource);
                        break;
                }
                return;
            }
            case 1: {
                switch (AddFavOrdinalMap.ordinalMap[UnboxedEnums.ordinal(status)]) {
                    case 1: {
                        Object data = resource.data;
                        if (data != null) {
                            ResponseAddFavEventModel model = (ResponseAddFavEventModel) data;
                            GeneralSportDetailsFragment fragment = (GeneralSportDetailsFragment) owner;
                            // Only a status code of 100 triggers a reload, while other codes and
                            // null data leave the list as it is and show no message.
                            if (model.getStatusCode() == 100) {
                                fragment.reloadFavEvents();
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
            default: {
                switch (RemoveFavOrdinalMap.ordinalMap[UnboxedEnums.ordinal(status)]) {
                    case 1: {
                        Object data = resource.data;
                        if (data != null) {
                            ResponseRemoveFavEventModel model = (ResponseRemoveFavEventModel) data;
                            GeneralSportDetailsFragment fragment = (GeneralSportDetailsFragment) owner;
                            // The same rule as the add branch applies: only code 100 reloads the
                            // favourite list through reloadFavEvents.
                            if (model.getStatusCode() == 100) {
                                fragment.reloadFavEvents();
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
        // All three cases behave identically because onFavEvent dispatches on mode, and the result
        // is always Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.onFavEvent((Resource) result);
                return unit;
            case 1:
                this.onFavEvent((Resource) result);
                return unit;
            default:
                this.onFavEvent((Resource) result);
                return unit;
        }
    }
}
