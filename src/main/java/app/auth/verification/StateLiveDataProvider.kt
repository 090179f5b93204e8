package app.auth.verification

import androidx.lifecycle.MutableLiveData
import com.v9.app.domain.entity.CDNConfig

/** Makes the OTP input screen's selected mobile country holder (empty until a country is chosen). */
object StateLiveDataProvider : () -> MutableLiveData<CDNConfig.MobileCountry?> {
    override fun invoke() = MutableLiveData<CDNConfig.MobileCountry?>()
}
