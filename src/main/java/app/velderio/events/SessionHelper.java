package app.velderio.events;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.betting.SbkIMViewModel;
import app.lobby.events.LifecycleListener;
import app.util.Resource;
import app.util.UiHelper;

/**
 * The IM screens' session on SbkIMViewModel (was the merged Context2's kind 5): the screen binds its
 * observers to the view model's live data with owner, answers that are not handled go to onResource, and
 * removeObservers detaches them all again.
 */
public final class SessionHelper {
    public final SbkIMViewModel viewModel;
    public final LifecycleOwner owner;
    public final LifecycleListener errorListener;

    public SessionHelper(SbkIMViewModel viewModel, LifecycleOwner owner, LifecycleListener errorListener) {
        this.viewModel = viewModel;
        this.owner = owner;
        this.errorListener = errorListener;
    }

    /**
     * An answer the screen's observer did not handle: an error or a provider error hands liveData to the
     * screen again, an error also shows its message; success and loading are ignored.
     */
    public static void onResource(SessionHelper session, int status, LiveData liveData, Resource resource) {
        switch (status) {
            case Resource.ERROR:
                session.errorListener.observeLifecycle(liveData);
                UiHelper.showToast(String.valueOf(resource.message));
                return;
            case Resource.SBK_ERROR:
                session.errorListener.observeLifecycle(liveData);
                return;
            default:
                return;
        }
    }

    /** Detaches the owner from every IM live data that has observers. */
    public void removeObservers() {
        LiveData[] liveData = {
            viewModel.pendingWagerLiveData, viewModel.getSelectionsLiveData(), viewModel.getEventsLiveData(),
            viewModel.getLeaguesLiveData(), viewModel.getOddsLiveData(), viewModel.getMarketsLiveData(),
            viewModel.getStatusLiveData()};
        for (LiveData data : liveData) {
            if (data.hasObservers()) {
                data.removeObservers(owner);
            }
        }
    }
}
