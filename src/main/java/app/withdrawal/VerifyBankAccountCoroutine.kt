package app.withdrawal

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.MemberBankAccountDataResponse
import com.v9.app.data.services.model.response.PaymentMethod
import com.v9.app.data.services.model.base.whenSuccess
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The withdrawal submit: the server first verifies the amount against the bank account, and only a
 * passed check creates the order. Loading, the failed check or the order's result go out on
 * submitEvents (the screen's ResultLambda). [completion] is the decompiled lambda's continuation
 * slot (callers pass null; launch runs it with its own).
 */
class VerifyBankAccountCoroutine(
    private val viewModel: CreateWithdrawalViewModel,
    private val method: PaymentMethod,
    private val bankAccount: MemberBankAccountDataResponse?,
    private val amount: Double?,
    private val skipOtp: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitEvents.emit(ApiResult.Loading<Any>())
        // What the form still lacked is saved first (checkNorraNixData: the name, birth date and salutation, the card
        // of the bank and number entered); a form that added the card picks no account, so the new card is read back
        // from the method's details (FindBankAccountContinuation, by the number entered).
        // A save that failed or a card not found: loading ends and no order is made.
        if (!viewModel.checkNorraNixData()) return viewModel.submitEvents.emit(ApiResult.Success<Any>())
        val holder = Ref.ObjectRef<MemberBankAccountDataResponse?>()
        holder.element = bankAccount
        if (bankAccount == null) {
            @Suppress("UNCHECKED_CAST")
            viewModel.paymentOptionsDetailsUseCase.execute(method)
                .whenSuccess(FindBankAccountContinuation(holder, viewModel, null) as suspend (PaymentMethod?) -> Unit)
        }
        val account = holder.element ?: return viewModel.submitEvents.emit(ApiResult.Success<Any>())
        val verified = viewModel.verifySubmitUseCase.verifyWithdrawal(method, amount, account, skipOtp)
        if (verified !is ApiResult.Success) {
            // A failed check reaches the error handler with its code; the failure holds no data.
            viewModel.submitEvents.emit(verified)
            return
        }
        if (verified.data != true) {
            // Not passed without an error code: loading ends and no order is created.
            viewModel.submitEvents.emit(ApiResult.Success<Any>())
            return
        }
        // The first two values are the public key and token of the OTP path: none here.
        viewModel.submitEvents.emit(
            viewModel.createWithdrawalUseCase.createWithdrawal("", "", method, amount, account, skipOtp)
        )
    }
}
