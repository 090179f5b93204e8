package app.betting

import androidx.lifecycle.viewModelScope
import app.util.BetPreferences
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData
import com.n8.sbk.model.sbkmodel.bb.BBMatchBetItem
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBGetListModel
import com.n8.sbk.model.sbkmodel.bb.requests.RequestBBMatchBetBatch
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

    /**
     * The BB outright screen's competition: a BB outright is a BB list record whose id became the outright's
     * competitionId, so its markets are that match's details; the answer comes on the view model's liveDataK.
     */
    fun loadCompetition(competitionId: Int): Job = viewModel.viewModelScope.launch(Dispatchers.Main) {
        viewModel.FetchMatchDetail(apiUrl(), token(), RequestBBMatchDetail(matchId = competitionId), viewModel.liveDataK)
    }

    /**
     * The BB member's currency id the BB requests carry. Lost: not in the tree (the BB login reply holds
     * only the api address and the token), so NO_CODE is sent.
     */
    fun getCurrencyId(): Int = NO_CODE

    /** The BB parlay's bet type id. Lost: not in the tree, so NO_CODE is sent. */
    fun getBetTypeId(): Int = NO_CODE

    /**
     * Asks for the current markets of the slip's options (the BB match-bet batch: one item per option by its market,
     * match and the option's type, its selectionId); a parlay asks for the series too. The answer comes on the view
     * model's liveDataH.
     */
    fun loadBetOptions(betOptions: List<*>, isParlay: Boolean): Job = viewModel.viewModelScope.launch(Dispatchers.Main) {
        val items = betOptions.map { it as GeneralBetOptionData }.map { BBMatchBetItem(it.marketId, it.eventId, it.selectionId) }
        submitBbMatchBetBatch(viewModel, apiUrl(), token(),
            RequestBBMatchBetBatch(betMatchMarketList = items, isSelectSeries = isParlay, currencyId = getCurrencyId()))
    }

    /** The single slip's poll of its option: the same batch request. */
    fun loadBetInfo(betOptions: List<*>, isParlay: Boolean): Job = loadBetOptions(betOptions, isParlay)

    /**
     * Asks for the first page (30) of a sport's events of one type (live, today, early: the BB list `type`), only in
     * the given leagues, ordered as the IM reload of the same dialog (orderBy 1); the answer comes on liveDataB. The
     * third argument is false at the only caller; what it chose is not shown, so it is not read.
     */
    fun loadEvents(sportId: Int, type: Int, flag: Boolean, leagueConfigIds: List<Int> = listOf()): Job =
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.getBBMatchListCoroutine(apiUrl(), token(),
                RequestBBGetListModel(current = 1, leagueIds = leagueConfigIds, orderBy = 1, size = 30, type = type, sportId = sportId))
        }

    companion object {
        /** lost: not in the tree: no BB currency/bet type id is known, the server gets -1. */
        const val NO_CODE = -1
    }
}
