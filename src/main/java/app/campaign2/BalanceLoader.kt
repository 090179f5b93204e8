package app.campaign2

import app.member.RefreshMemberBalanceUseCase
import kotlinx.coroutines.CoroutineScope

// Reloads the signed-in member's balance; the use case publishes it on the member.
class BalanceLoader(
    private val memberBalanceUseCase: RefreshMemberBalanceUseCase,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        memberBalanceUseCase.refreshBalance(null)
    }
}
