package app.banking2

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.GenericTokenRequest
import com.v9.app.data.services.model.request.banking.AddBankCardRequest
import com.v9.app.data.services.model.request.banking.SupportedBanksRequest
import com.v9.app.data.services.model.response.banking.AddBankCardResponse
import com.v9.app.data.services.model.response.banking.BankingInfoResponse
import com.v9.app.data.services.model.response.banking.SupportedBanksResponse

/*
 * The banking repository's calls that the use cases name: each sends its request through the
 * repository's RequestExecutor (success or update-success codes count as success).
 */

@Suppress("UNCHECKED_CAST")
suspend fun BankingListViewModel.addBankCard(request: AddBankCardRequest): ApiResult<AddBankCardResponse> =
    RequestExecutor.executeForSuccess(this, request) {
        bankingService.addBankCard(it as V9Request<AddBankCardRequest>)
    } as ApiResult<AddBankCardResponse>

@Suppress("UNCHECKED_CAST")
suspend fun BankingListViewModel.getBankingInfo(request: GenericTokenRequest): ApiResult<BankingInfoResponse> =
    RequestExecutor.executeForSuccess(this, request) {
        bankingService.getBankingInfo(it as V9Request<GenericTokenRequest>)
    } as ApiResult<BankingInfoResponse>

@Suppress("UNCHECKED_CAST")
suspend fun BankingListViewModel.getSupportedBanks(request: SupportedBanksRequest): ApiResult<SupportedBanksResponse> =
    RequestExecutor.executeForSuccess(this, request) {
        bankingService.getSupportedBanks(it as V9Request<SupportedBanksRequest>)
    } as ApiResult<SupportedBanksResponse>
