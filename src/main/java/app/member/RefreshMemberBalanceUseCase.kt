/*
 * Fetches the current balance using the SSO token and writes it into a member object. The object
 * is either the one passed in, which the caller must publish itself, or the one currently held by
 * the repository, which is republished. Both Success and Failure are reduced to Unit, so callers
 * learn only whether it worked.
 */
package app.member

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.request.member.GetMemberBalanceRequest
import com.v9.app.domain.entity.Member
import app.repository.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshMemberBalanceUseCase(
    private val authRepository: AuthRepository,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
) {
    /**
     * Pass the member about to be stored to update it without publishing; pass null to update and
     * republish the repository's current member.
     */
    suspend fun refreshBalance(member: Member?): ApiResult<Unit> {
        val request = GetMemberBalanceRequest(getSSOTokenUseCase.getSsoToken())
        return when (val result = authRepository.getMemberBalance(request)) {
            is ApiResult.Success -> {
                // A Success with null data changes nothing but is still reported as success.
                result.data?.let {
                    if (member != null) {
                        // Only the object is mutated; no LiveData event fires until the caller
                        // calls setMember.
                        member.accountBalance = it.balance
                    } else {
                        // With no member held, the balance is discarded.
                        authRepository.member.value?.apply {
                            accountBalance = it.balance
                            // published on the main thread: a game page's leaving refreshes from a background one
                            withContext(Dispatchers.Main.immediate) { authRepository.setMember(this@apply) }
                        }
                    }
                }
                result.toUnitResponse()
            }

            else -> {
                result.toUnitResponse()
            }
        }
    }
}
