/*
 * Extension functions that give BankingListViewModel one typed call per banking endpoint. Each
 * passes the view model itself and the request to RequestExecutor.executeForSuccess, together with
 * a lambda. The lambda receives the request as a V9Request and calls the matching bankingService
 * method. The untyped ApiResult that comes back is then cast to that endpoint's response type.
 */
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
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import com.v9.app.data.services.model.request.deposit.PaymentOptionDetailsRequest
import com.v9.app.data.services.model.response.deposit.DepositPaymentOptionDetailsResponse
import com.v9.app.data.services.model.response.withdrawal.WithdrawalPaymentOptionDetailsResponse
import com.v9.app.data.services.model.request.withdrawal.WithdrawalInfoRequest
import com.v9.app.data.services.model.request.withdrawal.WithdrawalVerifySubmitRequest
import com.v9.app.data.services.model.response.withdrawal.PendingWithdrawalResponse
import com.v9.app.data.services.model.response.withdrawal.WithdrawalInfoResponse
import com.v9.app.data.services.model.response.withdrawal.WithdrawalVerifySubmitResponse
import com.v9.app.data.services.model.request.withdrawal.WithdrawalSubmitRequest
import com.v9.app.data.services.model.response.withdrawal.WithdrawalSubmitResponse

/*
 * The banking repository's calls that the use cases name: each sends its request through the
 * repository's RequestExecutor (success or update-success codes count as success).
 */

@Suppress("UNCHECKED_CAST")
suspend fun BankingListViewModel.addBankCard(request: AddBankCardRequest): ApiResult<AddBankCardResponse> =
    RequestExecutor.executeForSuccess(this, request) {
        // This cast is unchecked because generics are erased: it only checks that the argument is
        // a V9Request, so a wrong payload type would fail only where the service reads it.
        bankingService.addBankCard(it as V9Request<AddBankCardRequest>)
    } as ApiResult<AddBankCardResponse>

/**
 * BankingInfoResponse nests the BankAccount type that BankAccountItem binds in the manage-cards
 * list.
 */
@Suppress("UNCHECKED_CAST")
suspend fun BankingListViewModel.getBankingInfo(request: GenericTokenRequest): ApiResult<BankingInfoResponse> =
    RequestExecutor.executeForSuccess(this, request) {
        bankingService.getBankingInfo(it as V9Request<GenericTokenRequest>)
    } as ApiResult<BankingInfoResponse>

@Suppress("UNCHECKED_CAST")
suspend fun BankingListViewModel.getSupportedBanks(request: SupportedBanksRequest): ApiResult<SupportedBanksResponse> =
    RequestExecutor.executeForSuccess(this, request) {
        // The outer cast to ApiResult<SupportedBanksResponse> is unchecked as well, so a
        // mismatched body fails only when a caller reads the data as that type.
        bankingService.getSupportedBanks(it as V9Request<SupportedBanksRequest>)
    } as ApiResult<SupportedBanksResponse>

@Suppress("UNCHECKED_CAST")
suspend fun BankingListViewModel.getWithdrawalInfo(request: WithdrawalInfoRequest): ApiResult<WithdrawalInfoResponse> =
    RequestExecutor.executeForSuccess(this, request) {
        bankingService.getWithdrawalInfo(it as V9Request<WithdrawalInfoRequest>)
    } as ApiResult<WithdrawalInfoResponse>

/** The second step of a withdrawal (Withdrawal verifysubmit). */
@Suppress("UNCHECKED_CAST")
suspend fun BankingListViewModel.verifyWithdrawal(request: WithdrawalVerifySubmitRequest): ApiResult<WithdrawalVerifySubmitResponse> =
    RequestExecutor.executeForSuccess(this, request) {
        // This does not check that createWithdrawal ran first; keeping the two withdrawal steps in
        // order is left to the caller.
        bankingService.verifySubmitWithdrawal(it as V9Request<WithdrawalVerifySubmitRequest>)
    } as ApiResult<WithdrawalVerifySubmitResponse>

/** The member's pending withdrawal, asked with the member token (Withdrawal getpendingtransaction). */
@Suppress("UNCHECKED_CAST")
suspend fun BankingListViewModel.requestMemberToken(request: MemberTokenRequest): ApiResult<PendingWithdrawalResponse> =
    RequestExecutor.executeForSuccess(this, request) {
        // The MemberTokenRequest travels inside the V9Request like the other requests; only the
        // service method chooses the pending-withdrawal endpoint.
        bankingService.getPendingWithdrawal(it as V9Request<MemberTokenRequest>)
    } as ApiResult<PendingWithdrawalResponse>

/** Limits, fixed amounts and bank accounts of a deposit option (Deposit paymentoptiondetails). */
@Suppress("UNCHECKED_CAST")
suspend fun BankingListViewModel.paymentOptionDetailsDeposit(request: PaymentOptionDetailsRequest): ApiResult<DepositPaymentOptionDetailsResponse> =
    RequestExecutor.executeForSuccess(this, request) {
        // The deposit and withdrawal variants take the same PaymentOptionDetailsRequest, so only
        // the service method called decides which side is asked.
        bankingService.getDepositPaymentOptionDetails(it as V9Request<PaymentOptionDetailsRequest>)
    } as ApiResult<DepositPaymentOptionDetailsResponse>

/** Limits, fixed amounts and bank accounts of a withdrawal option (Withdrawal paymentoptiondetails). */
@Suppress("UNCHECKED_CAST")
suspend fun BankingListViewModel.paymentOptionDetailsWithdrawal(request: PaymentOptionDetailsRequest): ApiResult<WithdrawalPaymentOptionDetailsResponse> =
    RequestExecutor.executeForSuccess(this, request) {
        // The reply is cast to WithdrawalPaymentOptionDetailsResponse, a different type from the
        // deposit variant's result.
        bankingService.getWithdrawalPaymentOptionDetails(it as V9Request<PaymentOptionDetailsRequest>)
    } as ApiResult<WithdrawalPaymentOptionDetailsResponse>

/** The first step of a withdrawal (Withdrawal submit). */
@Suppress("UNCHECKED_CAST")
suspend fun BankingListViewModel.createWithdrawal(request: WithdrawalSubmitRequest): ApiResult<WithdrawalSubmitResponse> =
    RequestExecutor.executeForSuccess(this, request) {
        // Whether a reply counts as success is decided inside executeForSuccess, not here; this
        // function only chooses the service call and the result type.
        bankingService.submitWithdrawal(it as V9Request<WithdrawalSubmitRequest>)
    } as ApiResult<WithdrawalSubmitResponse>
