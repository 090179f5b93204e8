package app.withdrawal

import app.common.livedata.setLoading
import com.v9.app.data.services.model.response.PaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The withdrawal screen's load of its method's details (limits, bank accounts): the result lands in
 * withdrawalResult, which the screen hands to PaymentMethodSelected. [completion] is the decompiled
 * lambda's continuation slot (callers pass null; launch runs it with its own).
 */
class LoadPaymentMethodCoroutine(
    private val viewModel: CreateWithdrawalViewModel,
    private val method: PaymentMethod,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.withdrawalResult.setLoading()
        viewModel.withdrawalResult.value = viewModel.paymentOptionsDetailsUseCase.execute(method)
    }
}
