/*
 * Suspends until the read status is updated, passing an empty first list and the promo IDs second;
 * the reload then runs in viewModelScope rather than the given scope, so invoke returns without
 * awaiting it.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarkPromosReadContinuation(
    val viewModel: ProfileViewModel,
    val promoIds: List<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateReadStatusUseCase.updateReadStatus(emptyList(), promoIds)
        // Reload the promo notifications once the read status is saved
        viewModel.viewModelScope.launch { viewModel.loadProfilePromotionNotification() }
    }
}
