/*
 * Starts a banking statement fetch for the chosen date range and transaction type. It returns
 * silently, before any loading state, if the range, either date, the type or the status selection
 * list is missing. Otherwise it marks reloadTrigger as loading, publishes a request key to the use
 * case's resultLiveData, fetches through the use case that matches the type, and posts the outcome
 * to reloadTrigger.
 */
package statement

import app.common.livedata.setLoading

import com.v9.app.domain.type.BankingTransactionType
import app.sbk.util.formatIsoDate
import java.util.Date

suspend fun exportBankingStatement(
    viewModel: BankingSummaryViewModel
) {
    @Suppress("UNCHECKED_CAST")
    val dateRangeInput = viewModel.dateRange.value as Pair<Date?, Date?>?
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

            @Suppress("UNCHECKED_CAST")
            val selectedStatuses = (viewModel.summaryTrigger.value as List<StatusSelection>?)?.filter { selection ->
                selection.selected
            }?.map { selection ->
                selection.status
            } ?: return

            val summaryLiveData = viewModel.reloadTrigger
            summaryLiveData.setLoading()

            val repository = viewModel.getBankingSummaryUseCase
            // The key joins the type id and both formatted dates with hyphens, and the same key is
            // passed to the fetch, so the published key and the request match.
            val requestKey = "${bankingType.id}-${fromDate.formatIsoDate()}-${toDate.formatIsoDate()}"
            repository.resultLiveData.postValue(requestKey)
            val reportData = when (bankingType) {
                BankingTransactionType.Deposit, BankingTransactionType.Withdrawal ->
                    repository.depositWithdrawalUseCase.fetchStatement(fromDate, toDate, bankingType, requestKey)
                BankingTransactionType.Adjustment, BankingTransactionType.Promotion ->
                    repository.promotionAdjustmentUseCase.requestStatementByType(fromDate, toDate, bankingType, requestKey)
            }
            summaryLiveData.postValue(reportData)

        }
    }

}
