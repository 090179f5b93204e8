package app.banking4

import app.banking2.BankingListViewModel
import app.banking2.getBankingInfo
import app.common.base.UseCase
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.GenericTokenRequest
import com.v9.app.data.services.model.response.banking.BankingInfoResponse

/**
 * The member's banking info (bank cards, defaults) for the session token; a success is also kept in
 * the repository's banking-info LiveData (resultData) that the banking screens observe.
 */
class GenericTokenFetcher(
    val bankingRepository: BankingListViewModel,
    private val sessionUtils: PreferencesStore,
) : UseCase() {
    suspend fun fetchGenericToken(): ApiResult<BankingInfoResponse> =
        bankingRepository.getBankingInfo(GenericTokenRequest(sessionUtils.ssoToken)).whenSuccess {
            bankingRepository.resultData.value = it
        }

    suspend fun execute(): ApiResult<BankingInfoResponse> = fetchGenericToken()
}
