package app.deposit

import app.util.ConfigUtils
import com.v9.app.data.services.model.response.PaymentMethod

class PaymentMethodLoader(
    val viewModel: DepositFormViewModel,
    val method: PaymentMethod?,
) {
    suspend fun run() {
        // The loading state is set before the fetch, which then replaces it with the fetched
        // result.
        ConfigUtils.setLoading(null, 1, null, viewModel.resultLiveData)
        viewModel.resultLiveData.value =
            viewModel.paymentOptionsDetailsUseCase.fetch(
                method = method,
            )
    }
}
