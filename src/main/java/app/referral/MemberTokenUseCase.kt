/*
 * Fetches the member's refer-a-friend summary with the current SSO token and fills in its register
 * URL from the CDN configuration. The call runs through RequestExecutor against the auth service
 * of the concrete session view model. On success the response object is changed in place and
 * passed on.
 */
package app.referral

import app.banking2.CdnConfigViewModel
import app.banking2.MemberSessionViewModel
import com.v9.app.data.services.model.response.referafriend.ReferAFriendRewardsResponse
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request
import app.member.GetSsoTokenUseCase
import app.repository.AuthRepository
import app.repository.CdnRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import app.common.base.UseCase

class MemberTokenUseCase(
    val authRepository: AuthRepository,
    val getSSOTokenUseCase: GetSsoTokenUseCase,
    val cdnRepository: CdnRepository
) : UseCase() {
    suspend fun fetchMemberToken(): ApiResult<*> {
        val request = MemberTokenRequest(
            ssoToken = getSSOTokenUseCase.getSsoToken()
        )
        // authRepository must really be a MemberSessionViewModel, because its authService is
        // needed; any other AuthRepository makes this cast throw ClassCastException.
        val repository = authRepository as MemberSessionViewModel
        return RequestExecutor.executeForSuccess(repository, request) {
            @Suppress("UNCHECKED_CAST") repository.authService.getReferrerSummary(it as V9Request<MemberTokenRequest>)
        }
            .mapSuccess { response ->
                // The register URL is the configured referral domain followed by the promotion path
                // (as RegisterUrlSuspendLambda, this lambda's compiled form, does).
                (response as ReferAFriendRewardsResponse?)?.apply {
                    // apply returns the same response, so a null response stays null. With domain
                    // D and promotionURL /p, registerUrl becomes D/p. A null config or domain
                    // keeps the server's value.
                    val referAFriendDomainUrl = (cdnRepository as CdnConfigViewModel).getCdnConfig()?.referAFriendDomainUrl
                    if (referAFriendDomainUrl != null) {
                        registerUrl = "$referAFriendDomainUrl$promotionURL"
                    }
                }
            }
    }
}
