/*
 * Routes a two-argument call to one of many targets chosen by index, and casts receiver to the
 * type that index expects. Indexes 0 to 12 start a suspend StatementApi method, with p1 as its
 * request and p2 as its continuation. Indexes 13 to 15 return a fixed success. Indexes 16 and 17
 * run the password confirmation check. Index 18 and every other value open a game product through
 * a fragment. If the index, receiver and argument types do not match, the failure appears only as
 * a ClassCastException when invoke runs.
 */
package app.banking2

import service.StatementApi
import app.gamelist.GameListFragment2
import app.gamelist.GameListViewModel
import app.lobby2.BaseSportsViewModel
import app.lobby2.LobbyBaseFragment
import login.LoginFragmentArgs
import app.member.CheckExistingAccountUseCase
import app.member.CheckExistingEmailUseCase
import app.member.CheckExistingMobileNumberUseCase
import app.popup.FormValidator
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.request.statement.BankingStatementRequest
import com.v9.app.data.services.model.request.statement.GetStatementAvailableDateRequest
import com.v9.app.data.services.model.request.statement.SettleAndUnsettleStatementRequest
import com.v9.app.data.services.model.request.statement.StatementWithFlagRequest
import com.v9.app.data.services.model.response.statement.BankingStatementResponse
import com.v9.app.data.services.model.response.statement.GetStatementAvailableDateResponse
import com.v9.app.data.services.model.response.statement.GetStatementResponse
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse
import com.v9.app.domain.entity.GameProduct
import com.v9.app.domain.type.LoginJourneyType
import com.selvenia.v9.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Index and receiver are fixed at construction, so one instance always takes the same branch, and
 * receiver must be of the type that branch casts to.
 */
class RepositoryCallAdapter(
    val index: Int,
    private val receiver: Any
) : Function2<Any?, Any?, Any?> {
    /**
     * The casts to generic request and continuation types only check the raw class, so a wrong
     * payload type shows up later, when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            // The suspend method reference runs at once in the caller's thread; it returns the
            // response if it finishes without suspending, and otherwise returns
            // COROUTINE_SUSPENDED and later resumes p2 with the outcome.
            0 -> (receiver as StatementApi)::getLotterySettledBet.startCoroutineUninterceptedOrReturn(p1 as V9Request<SettleAndUnsettleStatementRequest>, p2 as Continuation<V9Response<SettleAndUnsettleStatementResponse>>)
            1 -> (receiver as StatementApi)::getLotteryUnsettledBet.startCoroutineUninterceptedOrReturn(p1 as V9Request<SettleAndUnsettleStatementRequest>, p2 as Continuation<V9Response<SettleAndUnsettleStatementResponse>>)
            2 -> (receiver as StatementApi)::getPromotionStatement.startCoroutineUninterceptedOrReturn(p1 as V9Request<StatementWithFlagRequest>, p2 as Continuation<V9Response<GetStatementResponse>>)
            3 -> (receiver as StatementApi)::getSlotSettledBet.startCoroutineUninterceptedOrReturn(p1 as V9Request<SettleAndUnsettleStatementRequest>, p2 as Continuation<V9Response<SettleAndUnsettleStatementResponse>>)
            4 -> (receiver as StatementApi)::getSlotUnsettledBet.startCoroutineUninterceptedOrReturn(p1 as V9Request<SettleAndUnsettleStatementRequest>, p2 as Continuation<V9Response<SettleAndUnsettleStatementResponse>>)
            5 -> (receiver as StatementApi)::getSportbookSettledBet.startCoroutineUninterceptedOrReturn(p1 as V9Request<SettleAndUnsettleStatementRequest>, p2 as Continuation<V9Response<SettleAndUnsettleStatementResponse>>)
            6 -> (receiver as StatementApi)::getSportbookUnsettledBet.startCoroutineUninterceptedOrReturn(p1 as V9Request<SettleAndUnsettleStatementRequest>, p2 as Continuation<V9Response<SettleAndUnsettleStatementResponse>>)
            // Unlike the bet-listing branches, this one takes an available-date request and yields
            // an available-date response.
            7 -> (receiver as StatementApi)::getStatementAvailableDate.startCoroutineUninterceptedOrReturn(p1 as V9Request<GetStatementAvailableDateRequest>, p2 as Continuation<V9Response<GetStatementAvailableDateResponse>>)
            8 -> (receiver as StatementApi)::getTurbogameSettledBet.startCoroutineUninterceptedOrReturn(p1 as V9Request<SettleAndUnsettleStatementRequest>, p2 as Continuation<V9Response<SettleAndUnsettleStatementResponse>>)
            9 -> (receiver as StatementApi)::getTurbogameUnsettledBet.startCoroutineUninterceptedOrReturn(p1 as V9Request<SettleAndUnsettleStatementRequest>, p2 as Continuation<V9Response<SettleAndUnsettleStatementResponse>>)
            10 -> (receiver as StatementApi)::getVirtualSportSettledBet.startCoroutineUninterceptedOrReturn(p1 as V9Request<SettleAndUnsettleStatementRequest>, p2 as Continuation<V9Response<SettleAndUnsettleStatementResponse>>)
            11 -> (receiver as StatementApi)::getVirtualSportUnsettledBet.startCoroutineUninterceptedOrReturn(p1 as V9Request<SettleAndUnsettleStatementRequest>, p2 as Continuation<V9Response<SettleAndUnsettleStatementResponse>>)
            12 -> (receiver as StatementApi)::getWithdrawalStatement.startCoroutineUninterceptedOrReturn(p1 as V9Request<BankingStatementRequest>, p2 as Continuation<V9Response<BankingStatementResponse>>)
            // These existence checks always report success
            13 -> {
                // The cast only verifies the receiver type; the use case itself is never invoked,
                // and p1 and p2 are ignored.
                receiver as CheckExistingAccountUseCase
                ApiResult.Success(true)
            }
            14 -> {
                receiver as CheckExistingEmailUseCase
                ApiResult.Success(true)
            }
            15 -> {
                receiver as CheckExistingMobileNumberUseCase
                ApiResult.Success(true)
            }
            // Indexes 16 and 17 do the same check, and both p1 and p2 must be strings.
            16 -> (receiver as FormValidator).validatePasswordConfirmation(p1 as String, p2 as String)
            17 -> (receiver as FormValidator).validatePasswordConfirmation(p1 as String, p2 as String)
            18 -> {
                // Index 18 and all other indexes share onProductGameClicked, which branches on
                // index again to pick the fragment type.
                onProductGameClicked(p1 as GameProduct, p2 as Boolean)
                Unit
            }
            else -> {
                // This also covers negative indexes, so any index not listed expects a
                // LobbyBaseFragment receiver and a GameProduct with a Boolean.
                onProductGameClicked(p1 as GameProduct, p2 as Boolean)
                Unit
            }
        }
    }

    /**
     * Launches a product game through the receiver fragment's view model, but first sends a
     * logged-out member to the login screen with a Home login journey when the game is not free
     * play.
     */
    private fun onProductGameClicked(product: GameProduct, isFreePlay: Boolean) {
        when (index) {
            18 -> {
                val fragment = receiver as GameListFragment2<*>
                // Free play skips the login check entirely, so only a paid game for a logged-out
                // member is redirected instead of launched.
                if (!isFreePlay && !(fragment.viewModel as GameListViewModel).isMemberLoggedInUseCase.isLoggedIn()) {
                    fragment.navigateTo(
                        R.id.loginFragment,
                        LoginFragmentArgs(hashMapOf<String, Any>("loginType" to LoginJourneyType.Home)).toBundle(),
                    )
                } else {
                    val viewModel = fragment.viewModel as GameListViewModel
                    viewModel.launchProductGame(product, isFreePlay)
                }
            }
            else -> {
                val fragment = receiver as LobbyBaseFragment<*>
                if (!isFreePlay) {
                    // Guests are sent to login before a paid game starts
                    if (!(fragment.viewModel as BaseSportsViewModel).isMemberLoggedIn()) {
                        fragment.navigateTo(
                            R.id.loginFragment,
                            LoginFragmentArgs(hashMapOf<String, Any>("loginType" to LoginJourneyType.Home)).toBundle(),
                        )
                        // Returning here skips the launch below; free play and logged-in paid play
                        // both fall through to it.
                        return
                    }
                }
                val viewModel = fragment.viewModel as BaseSportsViewModel
                viewModel.launchProductGame(product, isFreePlay)
            }
        }
    }
}
