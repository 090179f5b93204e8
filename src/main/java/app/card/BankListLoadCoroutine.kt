/*
 * Sets the bank list state to loading, awaits the list for id, then stores that result.
 */
package app.card

import app.common.livedata.setLoading


suspend fun BankListLoadCoroutine(viewModel: BankListViewModel, id: Int) {
    val bankListState = viewModel.bankListState
    bankListState.setLoading()
    val result = viewModel.getBankListUseCase.loadBankList(id)
    bankListState.setValue(result)
    return
}
