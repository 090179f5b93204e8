/*
 * Loads the profile screen's data and sets state to true while it runs. For logged-in members,
 * five loads run in parallel with the config load; otherwise only the config load runs. After all
 * of them finish, the member profile loads and state returns to false.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LoadAllContinuation(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.value = true
        val deferredList = mutableListOf<Deferred<Any?>>()
        if (viewModel.isMemberLoggedInUseCase.isLoggedIn()) {
            deferredList.add(scope.async { viewModel.loadStatementSummaries() })
            deferredList.add(scope.async { viewModel.loadUnreadMessageCount() })
            deferredList.add(scope.async { viewModel.loadReferAFriendReward() })
            deferredList.add(scope.async { viewModel.loadWithdrawalBalance() })
            deferredList.add(scope.async { viewModel.loadProfilePromotionNotification() })
        }
        deferredList.add(scope.async { LoadConfigContinuation(viewModel)(this) })
        // If any load throws, awaitAll rethrows it and the steps below do not run.
        deferredList.awaitAll()
        LoadProfileContinuation(viewModel)(scope)
        viewModel.state.value = false
    }
}
