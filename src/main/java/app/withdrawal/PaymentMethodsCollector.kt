/*
 * Decides what to do with the loaded withdrawal payment methods: a single usable method is opened
 * directly, and otherwise the method list is requested.
 */
package app.withdrawal

import androidx.lifecycle.viewModelScope
import app.banking.loadPaymentMethod
import com.v9.app.data.services.model.response.PaymentMethod
import kotlinx.coroutines.launch

class PaymentMethodsCollector(private val viewModel: WithdrawalMethodViewModel) {
    suspend fun collect(paymentMethods: List<PaymentMethod>?) {
        // A method is usable when disableReason is 0 and it is not under maintenance. Its load is
        // launched in viewModelScope and not awaited. A null list does nothing. Any other list
        // emits true, whether it is empty, longer than one, or holds one unusable method.
        if (paymentMethods?.size == 1 && paymentMethods.first()
                .run { disableReason == 0 && isMaintenance.not() }
        ) {
            viewModel.viewModelScope.launch { viewModel.loadPaymentMethod(paymentMethods.first()) }
        } else if (paymentMethods != null) {
            viewModel.methodListEvents.emit(true)
        }
    }
}
