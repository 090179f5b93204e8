/*
 * Exposes IM sportsbook requests as methods that each launch a coroutine on the IO dispatcher
 * within the view model's scope, passing this view model and the request model to a separate
 * suspend function. Results are offered through LiveData holders, some made in the constructor and
 * others built lazily on their getter's first call. Methods that return the Job let a caller
 * cancel or join that request; the others drop it. handleInvalidStatus runs outside any coroutine
 * and reaches the current activity through ToastManager.
 */
package app.betting;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import app.api.holder.ApiHelperRef;
import app.ui.player.LifecycleViewModel;
import com.n8.sbk.model.sbkmodel.im.GetAllSportsCountModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestFavEventModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetAllCompetitionCountModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetEventInfoByPageModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetFavEventsModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetPendingWagerStatusModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel;

/**
 * View model for the IM velderio screens. It owns one result holder per request type.
 */
public final class SbkIMViewModel extends LifecycleViewModel {
    /**
     * Public and mutable; it starts null, and no method of this class writes or reads it.
     */
    public GetAllSportsCountModel sportsCount;
    public final ApiHelperRef sbkIMRepository;
    /**
     * Each lazy delegate is built on its getter's first call using kotlin's default synchronized
     * mode, so concurrent first reads still share one holder.
     */
    public final kotlin.Lazy balanceLiveData$delegate = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    /**
     * Eager holders like this one are set in the constructor, so they can be observed before any
     * request is launched.
     */
    public final MutableLiveData betInfoLiveData;
    public final MutableLiveData favEventsLiveData;
    public final kotlin.Lazy eventsLiveData$delegate = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy selectionsLiveData$delegate = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy resultsLiveData$delegate = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy leaguesLiveData$delegate = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy historyLiveData$delegate = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy marketsLiveData$delegate = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy oddsLiveData$delegate = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final MutableLiveData pendingWagerLiveData;
    public final MutableLiveData placeBetLiveData;
    public final kotlin.Lazy sportsLiveData$delegate = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final kotlin.Lazy statusLiveData$delegate = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final MutableLiveData selectedEventLiveData;
    public final MutableLiveData eventResultLiveData;

    /**
     * Stores the repository and creates the eager holders; it starts no requests.
     */
    public SbkIMViewModel(ApiHelperRef apiHelperRef) {
        super();
        this.sbkIMRepository = apiHelperRef;
        this.betInfoLiveData = new MutableLiveData();
        this.selectedEventLiveData = new MutableLiveData();
        // Created but never stored.
        new MutableLiveData();
        this.favEventsLiveData = new MutableLiveData();
        this.pendingWagerLiveData = new MutableLiveData();
        this.placeBetLiveData = new MutableLiveData();
        this.eventResultLiveData = new MutableLiveData();
    }

    public final MutableLiveData getBalanceLiveData() {
        return (MutableLiveData) this.balanceLiveData$delegate.getValue();
    }

    public final MutableLiveData getEventsLiveData() {
        return (MutableLiveData) this.eventsLiveData$delegate.getValue();
    }

    public final MutableLiveData getSelectionsLiveData() {
        return (MutableLiveData) this.selectionsLiveData$delegate.getValue();
    }

    public final MutableLiveData getResultsLiveData() {
        return (MutableLiveData) this.resultsLiveData$delegate.getValue();
    }

    public final MutableLiveData getLeaguesLiveData() {
        return (MutableLiveData) this.leaguesLiveData$delegate.getValue();
    }

    public final MutableLiveData getHistoryLiveData() {
        return (MutableLiveData) this.historyLiveData$delegate.getValue();
    }

    public final MutableLiveData getMarketsLiveData() {
        return (MutableLiveData) this.marketsLiveData$delegate.getValue();
    }

    public final MutableLiveData getOddsLiveData() {
        return (MutableLiveData) this.oddsLiveData$delegate.getValue();
    }

    public final MutableLiveData getSportsLiveData() {
        return (MutableLiveData) this.sportsLiveData$delegate.getValue();
    }

    public final MutableLiveData getStatusLiveData() {
        return (MutableLiveData) this.statusLiveData$delegate.getValue();
    }

    public final MutableLiveData getWagerLiveData() {
        // wagerLiveData$delegate is declared further down, but Java runs all field initializers
        // right after super() and before the rest of the constructor, so it is set before any
        // method can run.
        return (MutableLiveData) this.wagerLiveData$delegate.getValue();
    }

    /**
     * A lazy holder that is a different object from the eager betInfoLiveData field.
     */
    public final kotlin.Lazy betInfoLiveData$delegate = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);

    public final MutableLiveData getFavEventsLiveData() {
        return (MutableLiveData) this.betInfoLiveData$delegate.getValue();
    }

    public final kotlin.Lazy wagerLiveData$delegate = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);

    public final void addFavEvent(RequestFavEventModel requestFavEventModel) {
        // Each launch is independent: calling twice runs two requests side by side with no
        // de-duplication, and the scope cancels them when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> AddFavEventKt.AddFavEvent(this, requestFavEventModel, continuation));
    }

    /**
     * Takes the same model type as loadBetInfo but runs FetchBetInfoKt.fetchBetInfo instead of
     * BetInfoFetcherKt.fetchBetInfoData, and returns the Job so the caller can cancel or join it.
     */
    public final Job fetchBetInfo(RequestBetInfoModel requestBetInfoModel) {
        return kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FetchBetInfoKt.fetchBetInfo(this, requestBetInfoModel, continuation));
    }

    public final void fetchFavEvents(RequestGetFavEventsModel requestGetFavEventsModel) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FetchFavEventsKt.fetchFavEvents(this, requestGetFavEventsModel, continuation));
    }

    public final void loadBetInfo(RequestBetInfoModel requestBetInfoModel) {
        // No Job is returned, so this request stops early only when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> BetInfoFetcherKt.fetchBetInfoData(this, requestBetInfoModel, continuation));
    }

    public final Job fetchSelectedEventInfo(RequestSelectedEventInfoModel requestSelectedEventInfoModel) {
        return kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SelectedEventInfoFetcherKt.fetchSelectedEventInfo(this, requestSelectedEventInfoModel, continuation));
    }

    public final Job fetchPendingWagerStatus(RequestGetPendingWagerStatusModel requestGetPendingWagerStatusModel) {
        // Returning the Job lets a caller cancel an earlier status check before launching another;
        // this method itself never cancels earlier ones.
        return kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PendingWagerStatusFetcherKt.fetchPendingWagerStatusData(this, requestGetPendingWagerStatusModel, continuation));
    }

    /**
     * placeBet and submitBet take the same model but run different coroutines; neither returns its
     * Job, and two quick calls start two concurrent requests because nothing here guards against
     * repeats.
     */
    public final void placeBet(RequestPlaceBetModel requestPlaceBetModel) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PlaceBetCoroutineKt.placeBetCoroutine(this, requestPlaceBetModel, continuation));
    }

    public final void submitBet(RequestPlaceBetModel requestPlaceBetModel) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PlaceBetSecondaryCoroutineKt.placeBetSecondaryCoroutine(this, requestPlaceBetModel, continuation));
    }

    public final void fetchCompetitionCount(RequestGetAllCompetitionCountModel requestGetAllCompetitionCountModel) {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FetchCompetitionCountKt.fetchCompetitionCount(this, requestGetAllCompetitionCountModel, continuation));
    }

    public final Job fetchEventInfo(RequestGetEventInfoByPageModel requestGetEventInfoByPageModel) {
        // Each page request is its own coroutine; the Job lets a caller cancel an older page load,
        // since several concurrent loads can finish in any order.
        return kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> FetchEventInfoPageKt.fetchEventInfoPage(this, requestGetEventInfoByPageModel, continuation));
    }

    public final void removeFavEvent(RequestFavEventModel requestFavEventModel) {
        // If this and addFavEvent are called for the same event, the two coroutines run
        // concurrently with no ordering between them.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RemoveFavEventCoroutineKt.removeFavEventCoroutine(this, requestFavEventModel, continuation));
    }

    /**
     * An IM reply with a session-invalid status (FetchBetInfo): the current activity, when it is the host of the
     * app's screens (MainActivity), handles the invalid session.
     */
    public final void handleInvalidStatus() {
        // Reads ToastManager.instance directly rather than through AppHelper.getSharedInstance and
        // runs synchronously on the caller's thread; a null instance, a null activity or an
        // activity that is not an ActivityHost makes it do nothing.
        android.app.Activity activity = app.util.ToastManager.instance != null ? app.util.ToastManager.instance.activity : null;
        if (activity instanceof helper.ActivityHost) {
            ((helper.ActivityHost) activity).handleSessionInvalid();
        }
    }
}
