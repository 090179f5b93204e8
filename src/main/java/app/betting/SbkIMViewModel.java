package app.betting;

import androidx.lifecycle.r0_2;

import app.api.holder.ApiHelperRef;
import app.factory.Initializers;
import app.ui.player.LifecycleViewModel;
import com.n8.sbk.model.sbkmodel.im.GetAllSportsCountModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestFavEventModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetFavEventsModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetPendingWagerStatusModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel;
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel;
import kotlinx.coroutines.k0_2;
import kotlinx.coroutines.s1_2;

/**
 * View model for the IM velderio screens. It owns one result holder per request type.
 */
public final class SbkIMViewModel extends LifecycleViewModel {
    /**
     * Mutable and not set by anything shown here. It stays null until a caller assigns it.
     */
    public GetAllSportsCountModel sportsCount;
    public final ApiHelperRef sbkIMRepository;
    /**
     * Each delegate field builds its holder only when its getter first reads it, and then keeps
     * returning the same one.
     */
    public final kp.h_2 balanceLiveData$delegate = new kp.h_2(Initializers.IM_BALANCE);
    public final r0_2 betInfoLiveData;
    public final r0_2 favEventsLiveData;
    public final kp.h_2 eventsLiveData$delegate = new kp.h_2(Initializers.IM_EVENTS);
    public final kp.h_2 selectionsLiveData$delegate = new kp.h_2(Initializers.IM_SELECTIONS);
    public final kp.h_2 resultsLiveData$delegate = new kp.h_2(Initializers.IM_RESULTS);
    /**
     * The leagues and sports holders come from ServiceProvider rather than Initializers.
     * LOCALE_FIRST and LIVE_DATA_DEFAULT both produce an object with no initial value.
     */
    public final kp.h_2 leaguesLiveData$delegate = new kp.h_2(ServiceProvider.LOCALE_FIRST);
    public final kp.h_2 historyLiveData$delegate = new kp.h_2(Initializers.IM_HISTORY);
    public final kp.h_2 marketsLiveData$delegate = new kp.h_2(Initializers.IM_MARKETS);
    public final kp.h_2 oddsLiveData$delegate = new kp.h_2(Initializers.IM_ODDS);
    public final r0_2 pendingWagerLiveData;
    public final r0_2 placeBetLiveData;
    public final kp.h_2 sportsLiveData$delegate = new kp.h_2(ServiceProvider.LIVE_DATA_DEFAULT);
    public final kp.h_2 statusLiveData$delegate = new kp.h_2(Initializers.IM_STATUS);
    public final r0_2 selectedEventLiveData;
    public final r0_2 eventResultLiveData;

    public SbkIMViewModel(ApiHelperRef apiHelperRef) {
        super();
        this.sbkIMRepository = apiHelperRef;
        this.betInfoLiveData = new r0_2();
        // The constructor creates these holders eagerly. Each one therefore exists before any
        // request is made.
        this.selectedEventLiveData = new r0_2();
        // Created but never stored.
        new r0_2();
        this.favEventsLiveData = new r0_2();
        this.pendingWagerLiveData = new r0_2();
        this.placeBetLiveData = new r0_2();
        this.eventResultLiveData = new r0_2();
    }

    public final r0_2 getBalanceLiveData() {
        return (r0_2) this.balanceLiveData$delegate.getValue();
    }

    public final r0_2 getEventsLiveData() {
        return (r0_2) this.eventsLiveData$delegate.getValue();
    }

    public final r0_2 getSelectionsLiveData() {
        return (r0_2) this.selectionsLiveData$delegate.getValue();
    }

    public final r0_2 getResultsLiveData() {
        return (r0_2) this.resultsLiveData$delegate.getValue();
    }

    public final r0_2 getLeaguesLiveData() {
        return (r0_2) this.leaguesLiveData$delegate.getValue();
    }

    public final r0_2 getHistoryLiveData() {
        return (r0_2) this.historyLiveData$delegate.getValue();
    }

    public final r0_2 getMarketsLiveData() {
        return (r0_2) this.marketsLiveData$delegate.getValue();
    }

    public final r0_2 getOddsLiveData() {
        return (r0_2) this.oddsLiveData$delegate.getValue();
    }

    public final r0_2 getSportsLiveData() {
        return (r0_2) this.sportsLiveData$delegate.getValue();
    }

    public final r0_2 getStatusLiveData() {
        return (r0_2) this.statusLiveData$delegate.getValue();
    }

    /**
     * wagerLiveData$delegate is declared further down, but it is an instance field, so it is
     * already set when the constructor finishes.
     */
    public final r0_2 getWagerLiveData() {
        return (r0_2) this.wagerLiveData$delegate.getValue();
    }

    /**
     * The getter for favourite events reads this delegate, not the favEventsLiveData field set in
     * the constructor. Observers of one do not see values posted to the other.
     */
    public final kp.h_2 betInfoLiveData$delegate = new kp.h_2(ServiceProvider.LIVE_DATA_SECOND);

    /**
     * Returns the holder from ServiceProvider.LIVE_DATA_SECOND, which starts with no value.
     */
    public final r0_2 getFavEventsLiveData() {
        return (r0_2) this.betInfoLiveData$delegate.getValue();
    }

    public final kp.h_2 wagerLiveData$delegate = new kp.h_2(Initializers.IM_WAGER);

    public final void addFavEvent(RequestFavEventModel requestFavEventModel) {
        com.bumptech.glide.e_2.I(k8.a_2.T(this), k0_2.b, new AddFavEvent(this, requestFavEventModel, null), 2);
    }

    /**
     * Unlike the void launchers, this returns the handle for the started work, so a caller can
     * keep or cancel it.
     */
    public final s1_2 fetchBetInfo(RequestBetInfoModel requestBetInfoModel) {
        return com.bumptech.glide.e_2.I(k8.a_2.T(this), k0_2.b, new FetchBetInfo(this, requestBetInfoModel, null), 2);
    }

    public final void fetchFavEvents(RequestGetFavEventsModel requestGetFavEventsModel) {
        com.bumptech.glide.e_2.I(k8.a_2.T(this), k0_2.b, new FetchFavEvents(this, requestGetFavEventsModel, null), 2);
    }

    /**
     * Starts BetInfoFetcher, which is separate from the FetchBetInfo coroutine started by
     * fetchBetInfo.
     */
    public final void loadBetInfo(RequestBetInfoModel requestBetInfoModel) {
        com.bumptech.glide.e_2.I(k8.a_2.T(this), k0_2.b, new BetInfoFetcher(this, requestBetInfoModel, null), 2);
    }

    public final s1_2 fetchSelectedEventInfo(RequestSelectedEventInfoModel requestSelectedEventInfoModel) {
        return com.bumptech.glide.e_2.I(k8.a_2.T(this), k0_2.b, new SelectedEventInfoFetcher(this, requestSelectedEventInfoModel, null), 2);
    }

    public final s1_2 fetchPendingWagerStatus(RequestGetPendingWagerStatusModel requestGetPendingWagerStatusModel) {
        return com.bumptech.glide.e_2.I(k8.a_2.T(this), k0_2.b, new PendingWagerStatusFetcher(this, requestGetPendingWagerStatusModel, null), 2);
    }

    /**
     * placeBet and submitBet take the same request type but start different coroutines.
     */
    public final void placeBet(RequestPlaceBetModel requestPlaceBetModel) {
        com.bumptech.glide.e_2.I(k8.a_2.T(this), k0_2.b, new PlaceBetCoroutine(this, requestPlaceBetModel, null), 2);
    }

    public final void submitBet(RequestPlaceBetModel requestPlaceBetModel) {
        com.bumptech.glide.e_2.I(k8.a_2.T(this), k0_2.b, new SubmitBetCoroutine(this, requestPlaceBetModel, null), 2);
    }

    public final void removeFavEvent(RequestFavEventModel requestFavEventModel) {
        com.bumptech.glide.e_2.I(k8.a_2.T(this), k0_2.b, new RemoveFavEventCoroutine(this, requestFavEventModel, null), 2);
    }
}
