package gameweb

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.ui.webview.EltaTixFragment
import eltatix.MemberWalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The game web view's (EltaTixFragment's) session work, written from its calls: on opening, a signed-in member's
 * session is checked into the view model's state; on leaving, the member's balance is fetched again (the game
 * may have changed it). A guest playing for fun has no session.
 */

class LoadSessionAction(private val viewModel: MemberWalletViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.isMemberLoggedInUseCase.isLoggedIn()) return
        viewModel.mutableState.value = ApiResult.Loading<Any?>()
        viewModel.mutableState.value = viewModel.checkMemberTokenUseCase.validateSession()
    }
}

class ReleaseSessionAction(private val viewModel: MemberWalletViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isMemberLoggedInUseCase.isLoggedIn()) viewModel.getMemberBalanceUseCase.refreshBalance(null)
    }
}

/** Kind 0: the session check's result (an invalid session signs the member out through the base screen); any other kind: the close button. */
class GameWebViewLambda(private val fragment: EltaTixFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.handleApiResult(value as ApiResult<Any?>)
            else -> fragment.popToBackStack()
        }
    }
}
