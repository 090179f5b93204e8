package app.banking4

import androidx.lifecycle.MutableLiveData
import app.banking2.BankingListViewModel
import app.banking2.getSupportedBanks
import app.common.base.UseCase
import app.member.CurrencyCodeViewModel
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.banking.SupportedBanksRequest
import com.v9.app.domain.entity.Bank

/**
 * Loads the banks supported for the member's currency and keeps them in the repository under the
 * caller's key; selectedPosition is the key last loaded, whose list the bank pickers show.
 */
class BankListLoader(
    val repository: BankingListViewModel,
    private val sessionUtils: PreferencesStore,
    private val getMemberCurrencyCodeUseCase: CurrencyCodeViewModel,
) : UseCase() {
    val selectedPosition = MutableLiveData<Int>()

    suspend fun loadBankList(id: Int): ApiResult<List<Bank>> {
        val request = SupportedBanksRequest(
            currency = getMemberCurrencyCodeUseCase.currencyCode,
            ssoToken = sessionUtils.ssoToken,
        )
        return repository.getSupportedBanks(request).mapSuccess { response ->
            val banks = response?.bankList.orEmpty()
            repository.putListByKey(id, banks)
            selectedPosition.value = id
            banks
        }
    }
}
