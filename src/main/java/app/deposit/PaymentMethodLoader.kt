/*
 * Fetches the selected payment method's details on invocation, setting the view model's result
 * live data to loading, then to the use case result.
 */
package app.deposit

import app.common.livedata.setLoading

import com.v9.app.data.services.model.response.PaymentMethod
import kotlinx.coroutines.CoroutineScope

class PaymentMethodLoader(
    val viewModel: DepositFormViewModel,
    val method: PaymentMethod?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null method leaves the live data unchanged.
        val selected = method ?: return
        viewModel.resultLiveData.setLoading()
        viewModel.resultLiveData.value =
            viewModel.paymentOptionsDetailsUseCase.execute(
                selected,
            )
    }
}
