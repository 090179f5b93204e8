package app.withdrawal

import app.common.livedata.setLoading
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.PaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The withdrawal screen's load of its method's details (limits, bank accounts) and of what the member still lacks
 * for it (dataMissingState): the result lands in withdrawalResult, which the screen hands to PaymentMethodSelected.
 * [completion] is the decompiled lambda's continuation slot (callers pass null; launch runs it with its own).
 */
class LoadPaymentMethodCoroutine(
    private val viewModel: CreateWithdrawalViewModel,
    private val method: PaymentMethod,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.withdrawalResult.setLoading()
        val details = viewModel.paymentOptionsDetailsUseCase.execute(method)
        // What the member still lacks for this kind of method (name, birth date, a card) is checked before the
        // details are shown: PaymentMethodSelected builds the form from both.
        (details as? ApiResult.Success)?.data?.paymentMethodType?.let { viewModel.fetchPaymentMethodState(it) }
        viewModel.withdrawalResult.value = details
    }
}
