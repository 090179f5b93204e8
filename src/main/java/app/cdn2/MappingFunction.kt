/*
 * Turns LiveData values into other values or into derived LiveData for many screens, with one
 * class standing in for many different lambdas: caseId picks the branch and target carries the
 * object that branch needs, usually a view model or interactor. Several branches build the chains
 * they need out of more MappingFunction instances: case 7 switches through case 2, 9 through 10,
 * 12 through 13, 17 through 5 and 18, and the else branch through 6. Each branch casts target and
 * input to the types it expects, so a caseId paired with the wrong target fails with a
 * ClassCastException. The result is cast to O? without a check.
 */
package app.cdn2

import androidx.lifecycle.viewModelScope
import app.banking4.BankListLoader
import app.banking4.BankingResultMapper
import app.card.BankListViewModel
import statement.BankingSummaryViewModel
import statement.CashOutViewModel
import statement.StatusSelection
import app.campaign2.CampaignViewModel
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.BankingTransactionSummaryResponse
import com.v9.app.data.services.model.response.sports.MarketLine
import com.v9.app.data.services.model.response.sports.SportLiveMatchResponse
import com.v9.app.data.services.model.response.sports.SportMatchResponse
import com.v9.app.domain.type.FilterMailMessageType
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.ProductGroupType
import com.v9.app.domain.type.ScheduleStageTabType
import com.v9.app.domain.type.sport.MarketLineType
import app.banking2.PromotionViewModel
import app.euro.home.fixtureDetails
import app.banking2.StatementViewModel
import app.euro.viewmodel.ProductEventListViewModel
import app.euro.toplist.EuroTopViewModel
import fixtures.FixturesViewModel
import app.gamelist.GameListViewModel
import app.mail.InboxViewModel
import app.banking2.MailViewModel
import androidx.lifecycle.LiveData
import kotlinx.coroutines.launch
import app.promotion.detail.PromotionListViewModel
import androidx.lifecycle.Transformations as LiveDataExtensions
import androidx.arch.core.util.Function as ValueMapper
import app.cashout.StatementInteractor
import app.common.base.SuccessPropagator
import app.statement.JalroToMapper
import app.statement.StatementViewModel as StatementVM

@Suppress("UNCHECKED_CAST")
class MappingFunction<I, O>(val caseId: Int, val target: Any?) : ValueMapper<I, O?> {

    /**
     * Each branch yields either a plain value or a LiveData built with Transformations; the single
     * cast at the end of the when is what makes it fit O?.
     */
    override fun apply(input: I): O? {

        return when (caseId) {
            0 -> {
                // The index input is only handed to ViewModelListMapper. The returned LiveData
                // recomputes whenever outboxData changes.
                val viewModel = target as AnnouncementViewModel
                val index = input as Int?
                LiveDataExtensions.map(viewModel.getNotificationsUseCase.messageRepository.outboxData, ViewModelListMapper(index, 0, viewModel))
            }
            1 -> {
                val productGroupType = target as ProductGroupType
                // Yields a Boolean that is true only when the Favorite list for this product group
                // has at least one entry. A missing key or a null list both give size 0, so the
                // result is false.
                val favorites = (input as Map<*, *>)[GameListType.Favorite(productGroupType)] as List<*>?
                (favorites?.size ?: 0) > 0
            }
            2 -> {
                // Used by case 7 inside switchMap, so each new selected position gets its own
                // mapped source.
                val loader = target as BankListLoader
                val index = input as Int?
                LiveDataExtensions.map(loader.repository.banksByKey, BankingResultMapper(0, index))
            }
            3 -> {
                val viewModel = target as ProductEventListViewModel
                val index = input as Int?
                LiveDataExtensions.map(viewModel.imsRepository.imsData, BankingResultMapper(1, index))
            }
            // Converts every SportMatchResponse into a SportLiveMatchResponse that carries two
            // market lines, with ids 0 and 1. A null list yields null.
            4 -> (input as List<SportMatchResponse>?)?.map { response ->
                // bet type names of the lines with bet type id 0 and 1
                val handicapTypeName = when {
                    MarketLineType.HANDICAP.betTypeID == 0 -> MarketLineType.HANDICAP.betTypeName
                    MarketLineType.OU.betTypeID == 0 -> MarketLineType.OU.betTypeName
                    else -> 0
                }
                val overUnderTypeName = when {
                    MarketLineType.HANDICAP.betTypeID == 1 -> MarketLineType.HANDICAP.betTypeName
                    MarketLineType.OU.betTypeID == 1 -> MarketLineType.OU.betTypeName
                    else -> 0
                }
                // Null odds differences become empty strings. All other odds, like and percentage
                // fields pass through unchanged.
                val marketLines = listOf(
                    MarketLine(
                        0, handicapTypeName,
                        response.teamHomeHandicapOddsDiff ?: "", response.teamHomeHandicapOddsAmt,
                        response.isTeamHomeHandicapLike, response.teamHomeHandicapLikePercentage,
                        response.teamAwayHandicapOddsDiff ?: "", response.teamAwayHandicapOddsAmt,
                        response.isTeamAwayHandicapLike, response.teamAwayHandicapLikePercentage
                    ),
                    MarketLine(
                        1, overUnderTypeName,
                        response.teamHomeOUOddsDiff ?: "", response.teamHomeOUOddsAmt,
                        response.isTeamHomeOULike, response.teamHomeOULikePercentage,
                        response.teamAwayOUOddsDiff ?: "", response.teamAwayOUOddsAmt,
                        response.isTeamAwayOULike, response.teamAwayOULikePercentage
                    )
                )
                // A null leagueTime becomes an empty string. The boolean argument is always false
                // here, so every converted match starts with that flag cleared.
                SportLiveMatchResponse(
                    response.matchId, response.streamUrlList, response.leagueName, response.leagueTime ?: "",
                    response.rbTimeStatus, response.teamHomeImage, response.teamHomeName, response.teamHomeScore,
                    response.teamAwayImage, response.teamAwayName, response.teamAwayScore, false, marketLines,
                    response.teamAwayRedCard, response.teamHomeRedCard, response.teamAwayCorner, response.teamHomeCorner
                )
            }
            5 -> {
                val viewModel = target as StatementVM
                // The repository is cast to app.banking2.StatementViewModel. Its banking summaries
                // are mapped with the input string and mode 0; case 6 does the same for product
                // summaries with mode 1.
                LiveDataExtensions.map((viewModel.statementRepository as StatementViewModel).bankingSummaries, JalroToMapper(input as String?, 0))
            }
            6 -> {
                val interactor = target as StatementInteractor
                LiveDataExtensions.map((interactor.statementRepository as StatementViewModel).productSummaries, JalroToMapper(input as String?, 1))
            }
            7 -> {
                val viewModel = target as BankListViewModel
                val key = input as String?
                val loader = viewModel.getBankListUseCase
                // Each change of selectedPosition swaps in a new source from case 2 and drops the
                // old one. The result is then mapped with the key string.
                LiveDataExtensions.map(
                    LiveDataExtensions.switchMap(loader.selectedPosition, MappingFunction<Int, LiveData<Any?>>(2, loader)),
                    ViewModelListMapper(viewModel, 1, key)
                )
            }
            8 -> {
                val viewModel = target as EuroTopViewModel
                val key = input as String?
                LiveDataExtensions.map((viewModel.promotionCategoryListUseCase.promotionRepository as PromotionViewModel).promotions, ViewModelListMapper(viewModel, 2, key))
            }
            9 -> {
                val viewModel = target as FixturesViewModel
                val type = input as ScheduleStageTabType
                // Picks out the list for the chosen stage tab through case 10, then passes it
                // through SuccessPropagator together with mutableFilter.
                val stages = LiveDataExtensions.map(
                    viewModel.getFixturesEventUseCase.euroRepository.fixtureDetails as LiveData<Any?>,
                    MappingFunction<Any?, Any?>(10, type)
                )
                LiveDataExtensions.map(stages, SuccessPropagator(arrayOf(viewModel.mutableFilter)))
            }
            // Looks up target as a key. A missing key yields null, and an input that is not a Map
            // throws.
            10 -> (input as Map<*, *>)[target] as List<*>?
            11 -> {
                val viewModel = target as CampaignViewModel
                val key = input as String?
                LiveDataExtensions.map((viewModel.promotionCategoryListUseCase.promotionRepository as PromotionViewModel).promotions, ViewModelListMapper(viewModel, 3, key))
            }
            12 -> {
                val viewModel = target as InboxViewModel
                val type = input as FilterMailMessageType
                val loader = viewModel.getInboxOutboxUseCase
                // Reads the current cached map synchronously. The flag is true when there is no
                // map yet or no list for this type.
                val cached = (loader.messageRepository as MailViewModel).messagesByType.value as Map<*, *>?
                val isCacheEmpty = cached?.get(type) as List<*>? == null
                // Starts a load on every call, before the derived LiveData is built, and passes
                // along whether the cache lacks this type.
                InboxViewModel.loadMessages(viewModel, isCacheEmpty, false, type, 2)
                val messages = LiveDataExtensions.map((loader.messageRepository as MailViewModel).messagesByType, MappingFunction<Any?, Any?>(13, type))
                LiveDataExtensions.map(messages, SuccessPropagator(arrayOf(viewModel.loadingSource)))
            }
            13 -> (input as Map<*, *>)[target] as List<*>?
            14 -> {
                val viewModel = target as GameListViewModel
                val gameList = input as List<*>?
                if (viewModel.items.isEmpty() && !gameList.isNullOrEmpty()) {
                    viewModel.viewModelScope.launch { viewModel.buildFilterOptions(gameList) }
                }
                gameList
            }
            15 -> {
                val result = target as ApiResult<*>?
                (input as List<SportLiveMatchResponse>?)?.map { matchResponse ->
                    matchResponse
                            .apply {
                                // Only a Success result counts as a selection; a null or
                                // non-Success result clears isWatchingLive on every match. For
                                // example, with selected match 7, a match 7 that is false becomes
                                // true, and match 8 becomes false.
                                val selected = (result as? ApiResult.Success<*>)?.data as SportLiveMatchResponse?
                                isWatchingLive = if (selected != null && matchId == selected.matchId) !isWatchingLive else false
                            }
                }
            }
            16 -> {
                val holder = target as PromotionListViewModel
                val index = input as Int?
                LiveDataExtensions.map(holder.categoryFlow, BankingResultMapper(4, index))
            }
            17 -> {
                val viewModel = target as BankingSummaryViewModel
                val statusTypes = input as List<*>?
                val statementViewModel = viewModel.getBankingSummaryUseCase
                // Summaries come from case 5 through switchMap on resultLiveData and are then
                // filtered by the status selections in case 18.
                LiveDataExtensions.map(
                    LiveDataExtensions.switchMap(statementViewModel.resultLiveData, MappingFunction<Any?, LiveData<Any?>>(5, statementViewModel)),
                    MappingFunction<Any?, Any?>(18, statusTypes)
                )
            }
            18 -> {
                val listSelectableTypes = target as List<StatusSelection>?
                val summaryInput = input as BankingTransactionSummaryResponse?
                summaryInput?.copy(
                        bankingTransactionList = summaryInput.bankingTransactionList.filter { item ->
                            item.status in listSelectableTypes!!.filter { it.selected }.map { it.status }
                        }
                )
            }
            else -> {
                val viewModel = target as CashOutViewModel
                val interactor = viewModel.getBetStatementByProductUseCase
                // Each new query key swaps in case 6's product summaries, and the result then
                // passes through SuccessPropagator with loadingState.
                val statements = LiveDataExtensions.switchMap(interactor.queryKeyLiveData, MappingFunction<String, LiveData<Any?>>(6, interactor))
                LiveDataExtensions.map(statements, SuccessPropagator(arrayOf(viewModel.loadingState)))
            }
        } as O?
    }
}
