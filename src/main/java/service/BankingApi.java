/*
 * Declares the Retrofit endpoints for withdrawals, deposits and bank cards. Every method is a POST
 * whose body is wrapped in V9Request and whose reply is decoded as a V9Response. The trailing
 * Continuation makes Retrofit treat each method as a Kotlin suspend function, so the returned
 * Object is either the result or the coroutine suspension marker. Paths are relative, so they
 * resolve against the Retrofit base URL, which must end with a slash. Several request and response
 * types are shared across endpoints, so changing one of them affects more than one call.
 */
package service;

import com.v9.app.data.services.model.base.V9Request;
import com.v9.app.data.services.model.base.V9Response;
import com.v9.app.data.services.model.request.GenericTokenRequest;
import com.v9.app.data.services.model.request.banking.AddBankCardRequest;
import com.v9.app.data.services.model.request.banking.SupportedBanksRequest;
import com.v9.app.data.services.model.request.banking.UpdateBankCardDefaultDepositRequest;
import com.v9.app.data.services.model.request.banking.UpdateBankCardDefaultWithdrawalRequest;
import com.v9.app.data.services.model.request.banking.UpdateBankCardStatusRequest;
import com.v9.app.data.services.model.request.deposit.DepositInfoRequest;
import com.v9.app.data.services.model.request.deposit.DepositSubmitRequest;
import com.v9.app.data.services.model.request.deposit.DepositSupportedBanksRequest;
import com.v9.app.data.services.model.request.deposit.PaymentOptionDetailsRequest;
import com.v9.app.data.services.model.request.deposit.UploadReceiptRequest;
import com.v9.app.data.services.model.request.member.MemberTokenRequest;
import com.v9.app.data.services.model.request.withdrawal.CancelWithdrawalTransactionRequest;
import com.v9.app.data.services.model.request.withdrawal.WithdrawalInfoRequest;
import com.v9.app.data.services.model.request.withdrawal.WithdrawalSubmitRequest;
import com.v9.app.data.services.model.request.withdrawal.WithdrawalVerifySubmitRequest;
import com.v9.app.data.services.model.response.banking.AddBankCardResponse;
import com.v9.app.data.services.model.response.banking.BankingInfoResponse;
import com.v9.app.data.services.model.response.banking.SupportedBanksResponse;
import com.v9.app.data.services.model.response.banking.UpdateBankCardStatusResponse;
import com.v9.app.data.services.model.response.deposit.DepositInfoResponse;
import com.v9.app.data.services.model.response.deposit.DepositPaymentOptionDetailsResponse;
import com.v9.app.data.services.model.response.deposit.DepositSubmitResponse;
import com.v9.app.data.services.model.response.deposit.DepositSupportedBanksResponse;
import com.v9.app.data.services.model.response.deposit.UploadReceiptResponse;
import com.v9.app.data.services.model.response.withdrawal.CancelWithdrawalTransactionResponse;
import com.v9.app.data.services.model.response.withdrawal.PendingWithdrawalResponse;
import com.v9.app.data.services.model.response.withdrawal.WithdrawalInfoResponse;
import com.v9.app.data.services.model.response.withdrawal.WithdrawalPaymentOptionDetailsResponse;
import com.v9.app.data.services.model.response.withdrawal.WithdrawalSubmitResponse;
import com.v9.app.data.services.model.response.withdrawal.WithdrawalVerifySubmitResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface BankingApi {

    /**
     * Any non-2xx reply surfaces as an HttpException resumed through the continuation, not as a
     * V9Response.
     */
    @POST("Withdrawal/submit")
    Object submitWithdrawal(@Body V9Request<WithdrawalSubmitRequest> body, Continuation<? super V9Response<WithdrawalSubmitResponse>> c);

    /**
     * WithdrawalInfoRequest and WithdrawalInfoResponse are used by no other endpoint here.
     */
    @POST("Withdrawal/withdrawalinfo")
    Object getWithdrawalInfo(@Body V9Request<WithdrawalInfoRequest> body, Continuation<? super V9Response<WithdrawalInfoResponse>> continuation);

    /**
     * Uses its own request and response types, distinct from submitWithdrawal's, although both
     * paths sit under Withdrawal.
     */
    @POST("Withdrawal/verifysubmit")
    Object verifySubmitWithdrawal(@Body V9Request<WithdrawalVerifySubmitRequest> body, Continuation<? super V9Response<WithdrawalVerifySubmitResponse>> c);

    /**
     * Cancelling the calling coroutine cancels the underlying HTTP call, as with every suspend
     * method here.
     */
    @POST("Withdrawal/canceltransaction")
    Object cancelWithdrawalTransaction(@Body V9Request<CancelWithdrawalTransactionRequest> body, Continuation<? super V9Response<CancelWithdrawalTransactionResponse>> c);

    /**
     * Shares PaymentOptionDetailsRequest with getDepositPaymentOptionDetails but decodes a
     * withdrawal-specific response type.
     */
    @POST("Withdrawal/paymentoptiondetails")
    Object getWithdrawalPaymentOptionDetails(@Body V9Request<PaymentOptionDetailsRequest> body, Continuation<? super V9Response<WithdrawalPaymentOptionDetailsResponse>> c);

    /**
     * Distinct from getDepositSupportedBanks, which has its own request and response types under
     * the Deposit path.
     */
    @POST("Banking/supportedbanks")
    Object getSupportedBanks(@Body V9Request<SupportedBanksRequest> body, Continuation<? super V9Response<SupportedBanksResponse>> c);

    /**
     * Same request type as getWithdrawalPaymentOptionDetails, but the reply is read as
     * DepositPaymentOptionDetailsResponse.
     */
    @POST("Deposit/paymentoptiondetails")
    Object getDepositPaymentOptionDetails(@Body V9Request<PaymentOptionDetailsRequest> body, Continuation<? super V9Response<DepositPaymentOptionDetailsResponse>> c);

    /**
     * Returns AddBankCardResponse; the other bank card updates all reuse
     * UpdateBankCardStatusResponse instead.
     */
    @POST("Banking/addbankcard")
    Object addBankCard(@Body V9Request<AddBankCardRequest> body, Continuation<? super V9Response<AddBankCardResponse>> c);

    /**
     * UpdateBankCardStatusResponse is also the result of both default-card updates below, so its
     * fields must fit all three replies.
     */
    @POST("Banking/updatebankcardstatus")
    Object updateBankCardStatus(@Body V9Request<UpdateBankCardStatusRequest> body, Continuation<? super V9Response<UpdateBankCardStatusResponse>> c);

    /**
     * Takes the plain MemberTokenRequest rather than a withdrawal-specific request.
     */
    @POST("Withdrawal/getpendingtransaction")
    Object getPendingWithdrawal(@Body V9Request<MemberTokenRequest> body, Continuation<? super V9Response<PendingWithdrawalResponse>> continuation);

    /**
     * Has its own request and response types, separate from the withdrawal info call.
     */
    @POST("Deposit/depositinfo")
    Object getDepositInfo(@Body V9Request<DepositInfoRequest> body, Continuation<? super V9Response<DepositInfoResponse>> continuation);

    /**
     * Takes GenericTokenRequest, unlike getPendingWithdrawal, which takes MemberTokenRequest.
     */
    @POST("Banking/bankinginfo")
    Object getBankingInfo(@Body V9Request<GenericTokenRequest> body, Continuation<? super V9Response<BankingInfoResponse>> continuation);

    @POST("Deposit/uploadreceipt")
    Object uploadReceipt(@Body V9Request<UploadReceiptRequest> body, Continuation<? super V9Response<UploadReceiptResponse>> continuation);

    /**
     * Reuses UpdateBankCardStatusResponse as its result, like updateBankCardStatus.
     */
    @POST("Banking/updatebankcarddefaultwithdrawal")
    Object updateBankCardDefaultWithdrawal(@Body V9Request<UpdateBankCardDefaultWithdrawalRequest> body, Continuation<? super V9Response<UpdateBankCardStatusResponse>> continuation);

    /**
     * Same response type as the withdrawal default update, with a deposit-specific request.
     */
    @POST("Banking/updatebankcarddefaultdeposit")
    Object updateBankCardDefaultDeposit(@Body V9Request<UpdateBankCardDefaultDepositRequest> body, Continuation<? super V9Response<UpdateBankCardStatusResponse>> continuation);

    /**
     * Deposit-side supported banks, decoded as DepositSupportedBanksResponse rather than
     * SupportedBanksResponse.
     */
    @POST("Deposit/supportedbanks")
    Object getDepositSupportedBanks(@Body V9Request<DepositSupportedBanksRequest> body, Continuation<? super V9Response<DepositSupportedBanksResponse>> c);

    /**
     * The result type DepositSubmitResponse is specific to this call.
     */
    @POST("Deposit/submit")
    Object submitDeposit(@Body V9Request<DepositSubmitRequest> body, Continuation<? super V9Response<DepositSubmitResponse>> c);

}
