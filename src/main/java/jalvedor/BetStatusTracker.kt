/*
 * Requests the status of placed bets and removes status observers, choosing the path by the
 * ProductCategory given at construction. BB calls go through bbSession and its SbkBBViewModel, IM
 * calls through imSession and its SbkIMViewModel. Each path needs its session field set
 * beforehand, otherwise nothing is sent. requestStatuses keeps the Job of its newest request in
 * retryJob so the next call can cancel it, and observeStatuses acts only once started is true.
 */
package jalvedor

import app.betting.BbSessionController
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.n8.sbk.model.sbkmodel.GeneralBetResult
import com.n8.sbk.model.sbkmodel.GeneralPlacedBetGroup
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetStakeOrderStatus
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetPendingWagerStatusModel
import app.betting.FetchStakeOrderStatus
import app.betting.SbkBBViewModel
import app.betting.SbkIMViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.sbk.util.SbkUtils
import app.util.AppConfig
import app.util.BetPreferences
import app.util.ProductCategory
import app.util.UiHelper
import app.ui.player.LifecycleViewModel

/**
 * Requests the status of placed bets for the current velderio provider.
 */
class BetStatusTracker(
    @JvmField val sbkProvider: ProductCategory,
    @JvmField val sbkViewModel: LifecycleViewModel,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val fragmentDialogManager: androidx.fragment.app.FragmentManager
) {
    var started = false
    var resumed = false
    var visible = false

    @JvmField var handler: Handler? = null

    var poller3: GeneralBetDangerDialog? = null
    @JvmField var placedBetGroup: GeneralPlacedBetGroup? = null
    var poller6: List<GeneralBetResult>? = null
    var bbStatusLiveData: androidx.lifecycle.Observer<*>? = null
    var imStatusLiveData: androidx.lifecycle.Observer<*>? = null
    var bbSession: BbSessionController? = null
    var imSession: SbkBetPresenter? = null
    var active = false
    /** Set while a result dialog is on its way (ActionTask 18): status answers that come meanwhile are dropped. */
    @JvmField var loading = false
    var retryJob: Job? = null
    /**
     * Built from the activity that UiHelper reports at construction time. If no activity is
     * current, this stays null and requestStatuses returns at once.
     */
    val bet: BetPreferences? = UiHelper.getCurrentActivity()?.let { BetPreferences(it) }

    // Cancels the previous request and asks the provider for the status of the given bets.
    fun requestStatuses(wagers: List<GeneralBetResult>) {
        if (bet == null) return
        // Bets whose betId is null are skipped, so three bets with one missing id send two ids. An
        // empty list still sends a request.
        val wagerIds = ArrayList<String>()
        for (item in wagers) {
            val value = item.betId
            if (value != null) {
                wagerIds.add(value)
            }
        }

        // The earlier request's job is cancelled before it is replaced. If the chosen branch's
        // session is null, retryJob becomes null.
        retryJob?.cancel()
        retryJob = when (sbkProvider) {
            ProductCategory.BB -> bbSession?.let { session ->
                val getStatus2 = RequestBBGetStakeOrderStatus(wagerIds)
                val viewModel4 = session.viewModel as SbkBBViewModel
                val username2 = session.apiUrl()
                val safeToken2 = session.token()
                // Launched in the view model's own scope on the IO dispatcher, so the fetch is
                // tied to that view model rather than to this tracker.
                viewModel4.viewModelScope.launch(Dispatchers.IO) {
                    viewModel4.FetchStakeOrderStatus(username2, safeToken2, getStatus2)
                }
            }

            ProductCategory.IM -> imSession?.let { presenter ->
                val prefs = presenter.extra as BetPreferences
                val body = RequestGetPendingWagerStatusModel(
                    AppConfig.getLangCode(),
                    prefs.prefs.getString("loginName", null) ?: "",
                    SbkUtils.buildEncryptedToken(),
                    prefs.prefs.getString("tokenIM", null) ?: "",
                    wagerIds
                )
                (presenter.ref as SbkIMViewModel).fetchPendingWagerStatus(body)
            }
        }
    }

    /**
     * Detaches the stored observer from the provider's status LiveData. It returns early when not
     * started, when that LiveData has no observers, or when no observer was stored, and it does
     * nothing for other providers.
     */
    fun observeStatuses() {
        if (!started) return
        when (sbkProvider) {
            ProductCategory.BB -> {
                val viewModel3 = sbkViewModel as SbkBBViewModel
                if (!viewModel3.liveDataG.hasObservers()) return
                val mLiveData = bbStatusLiveData ?: return
                viewModel3.liveDataG.removeObserver(mLiveData)
            }

            ProductCategory.IM -> {
                val viewModel4 = sbkViewModel as SbkIMViewModel
                if (!viewModel4.eventsLiveData.hasObservers()) return
                val liveData = imStatusLiveData ?: return
                viewModel4.eventsLiveData.removeObserver(liveData)
            }

            else -> Unit
        }
    }
}
