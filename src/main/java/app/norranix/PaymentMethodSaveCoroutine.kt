package app.norranix

import com.v9.app.domain.type.PaymentMethodType
import app.common.livedata.setLoading

/**
 * The method type (null outside the deposit and withdrawal journeys) is stored before the request
 * starts, so later submits reuse it even while the request is still in flight.
 */
suspend fun NorraNixViewModel.saveSelectedPaymentMethod(
    paymentMethodType: PaymentMethodType?
) {
    selectedPaymentMethodType = paymentMethodType
    mutableMemberLiveData.setLoading()
    mutableMemberLiveData.postValue(
        norraNixDataMissingCheckingUseCase.execute(paymentMethodType)
    )
}
