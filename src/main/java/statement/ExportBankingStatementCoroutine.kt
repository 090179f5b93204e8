package statement

import app.common.livedata.setLoading

import com.v9.app.domain.type.BankingTransactionType
import dateutil.DateUtils

suspend fun exportBankingStatement(
    viewModel: BankingSummaryViewModel
) {
    // Any missing input (range, either date, type or status list) ends the export silently, before
    // the loading state is set.
    val dateRangeInput = viewModel.dateRangeInput.value
    if (dateRangeInput == null) {
        return
    } else {
        val fromDate = dateRangeInput.first
        if (fromDate == null) {
            return
        } else {
            val toDate = dateRangeInput.second.let { secondValue ->
                secondValue ?: return
            }
            val bankingType = viewModel.transactionType.let { typeValue ->
                typeValue ?: return
            }

            // Only statuses marked selected are collected; a null trigger value aborts.
            val selectedStatuses = viewModel.summaryTrigger.value?.filter { selection ->
                selection.selected
            }?.map { selection ->
                selection.status
            } ?: return

            val summaryLiveData = viewModel.bankingSummary
            summaryLiveData.setLoading()

            val repository = viewModel.getBankingSummaryUseCase
            // The key joins type id and both formatted dates, such as "<id>-<from>-<to>", and is
            // published before fetching.
            val requestKey = "${bankingType.id}-${DateUtils.format(fromDate)}-${DateUtils.format(toDate)}"
            repository.requestKey.postValue(requestKey)
            // Deposit and withdrawal read from the banking source; adjustment and promotion read
            // from the adjustment source.
            val reportData = when (bankingType) {
                BankingTransactionType.Deposit, BankingTransactionType.Withdrawal ->
                    repository.bankingTransactionSource.fetchBankingSummary(fromDate, toDate, bankingType, requestKey)
                BankingTransactionType.Adjustment, BankingTransactionType.Promotion ->
                    repository.adjustmentSource.fetchAdjustmentSummary(fromDate, toDate, bankingType, requestKey)
            }
            summaryLiveData.postValue(reportData)

        }
    }

}
