/*
 * Reads the bank and three other form values and returns silently if any of them is null. It then
 * emits a loading event, awaits addBankCard with the bank id and those values, and emits the
 * result on the same channel.
 */
package app.card

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Bank

suspend fun CreateCardSubmitCoroutine(viewModel: CreateCardViewModel) {
    val bank = viewModel.cardInput.value as Bank? ?: return
    val bankId = bank.bankId
    val errorMessage = viewModel.errorMessage.value as String? ?: return
    val loading = viewModel.loading.value as Boolean? ?: return
    val submitEnabled = viewModel.submitEnabled.value as Boolean? ?: return
    val loadingResult = ApiResult.Loading<Any>()
    viewModel.eventChannel.emit(loadingResult)
    val eventChannel = viewModel.eventChannel
    val result = viewModel.createCardUseCase.addBankCard(bankId, errorMessage, loading, submitEnabled)
    eventChannel.emit(result)
    return
}
