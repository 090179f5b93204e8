package app.betting

import androidx.lifecycle.viewModelScope
import app.util.BetPreferences
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBMatchDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The BB sportsbook session the bet slips and sport screens hold (their callers spell it AccountsController): the BB
 * view model, the preferences the BB login wrote (bbApiUrl, bbToken), and the BB requests launched on the view model's
 * scope (on the main thread: the BB calls publish with setValue).
 */
class BbSessionController(@JvmField val viewModel: SbkBBViewModel, @JvmField val preferences: BetPreferences) {

    /** The BB api server the login answered with: the base of every BB request. */
    fun apiUrl(): String = preferences.prefs.getString("bbApiUrl", null) ?: ""

    fun token(): String = preferences.prefs.getString("bbToken", null) ?: ""

    /** Asks for a match's details; the answer comes on the view model's liveDataE. */
    fun requestEventDetails(matchId: Int): Job = viewModel.viewModelScope.launch(Dispatchers.Main) {
        viewModel.FetchMatchDetail(apiUrl(), token(), RequestBBMatchDetail(matchId = matchId))
    }
}
