package jalvedor;

import androidx.lifecycle.MutableLiveData;

import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorInfo;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorOption;

import java.util.Collections;

import app.sbk.util.SbkUtils;
import app.util.Resource;
import app.util.ResourceHolder;
import app.velderio.events.SessionHelper;
import kotlin.collections.CollectionsKt;

/**
 * The IM single bet slip's answers on its session (SessionHelper): the bet info of its option (fetchBetInfo, on
 * the leagues live data) becomes the slip's JalveDorOption as the parlay slip builds its options
 * (SbkUtils.buildJalveDorInfo), and the selected-event answer (fetchSelectedEventInfo, on the pending-wager live
 * data) goes to onEventInfoSelected. Answers that are not a success go to SessionHelper.onResource. Observing again
 * replaces the slip's earlier observer, so the slip registering twice gets each answer once.
 */
public final class SingleSlipObservers {
    private SingleSlipObservers() {
    }

    public static void observeBetInfo(SessionHelper session, SingleJalveDorFragment fragment) {
        MutableLiveData leagues = session.viewModel.getLeaguesLiveData();
        leagues.removeObservers(session.owner);
        leagues.observe(session.owner, value -> {
            Resource resource = (Resource) ((ResourceHolder) value).resource;
            if (resource.status != Resource.SUCCESS) {
                SessionHelper.onResource(session, resource.status, leagues, resource);
            } else if (resource.data != null) {
                JalveDorInfo info = SbkUtils.buildJalveDorInfo((GetBetInfoModel) resource.data, Collections.singletonList(fragment.betOptionData));
                SingleJalveDorFragment.handleOptionUpdate(fragment, CollectionsKt.firstOrNull(info.getBetOptions()));
            }
        });
    }

    public static void observeEventInfo(SessionHelper session, SingleJalveDorFragment fragment) {
        MutableLiveData eventInfo = session.viewModel.pendingWagerLiveData;
        eventInfo.removeObservers(session.owner);
        eventInfo.observe(session.owner, value -> {
            Resource resource = (Resource) value;
            if (resource.status == Resource.SUCCESS) {
                fragment.onEventInfoSelected((GetSelectedEventInfoModel) resource.data);
            } else {
                SessionHelper.onResource(session, resource.status, eventInfo, resource);
            }
        });
    }
}
