/*
 * Acts as the single callback object behind SDBankingTransactionFragment's listeners, with the
 * caseIndex fixed at construction choosing which branch every call runs. Cases chain by building
 * new instances: the filter branch wires status clicks to case 1, the summary branch gives each
 * row case 5, and the result fallback routes success to case 7. Status toggles live in the
 * fragment's viewModel.summaryTrigger, which case 1 changes in place and then re-posts. ApiResult
 * values from cases 3, 4 and any unlisted index pass through handleResult, which picks the
 * fragment handler by the same index.
 */
package statement

import app.ui.lambda.LambdaDispatcher
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.BankingTransaction
import com.v9.app.data.services.model.response.BankingTransactionSummaryResponse
import com.v9.app.data.services.model.response.statement.GetStatementAvailableDateResponse
import com.v9.app.domain.type.TransactionStatusType
import com.v9.app.ui.statement.SDBankingTransactionFragment
import com.selvenia.v9.R
import app.home.item.FavEventsRunnable
import app.banking.ProductLabelFunction
import com.v9.app.common.view.FilterView
import kotlin.jvm.internal.Lambda
import app.util.showAlertDialog
import summary.BankingSummaryItem
import app.ui.items.MultiItem
import com.xwray.groupie.Group
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

class BankingTransactionCallback(
    private val caseIndex: Int,
    private val fragment: SDBankingTransactionFragment
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    
    /**
     * Index 3 and 4 hand the result to the fragment's own handlers; every other index, including
     * ones above 7, uses the variant that treats loading as handled and sends the success payload
     * to a new case 7 instance, which opens the calendar.
     */
    fun handleResult(result: ApiResult<*>) {
        when (caseIndex) {
            3 -> {
                fragment.handleResult(result)
            }
            4 -> {
                fragment.handleApiResult(result)
            }
            else -> {
                fragment.handleApiResult(result, onLoading = { true }, onSuccess = BankingTransactionCallback(7, fragment))
            }
        }
    }
    
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val pair = p1 as Pair<Date, Date>
                // In pending mode the subtitle shows the pending status title instead of the
                // chosen dates, so the incoming pair is ignored.
                if (fragment.isPendingStatus) {
                    val pendingTitle = fragment.getString(TransactionStatusType.Pending.titleRes)
                    fragment.updateSubtitle(fragment.args.bankingTransactionType.titleRes, pendingTitle, " ")
                } else {
                    fragment.updateDateRange(pair.first, pair.second, fragment.args.bankingTransactionType.titleRes)
                }
            }
            1 -> {
                val selection = p1 as StatusSelection
                val status = selection.status
                val list = fragment.viewModel.summaryTrigger.value as List<StatusSelection>?
                if (list != null) {
                    // Only the first selection with a matching status is flipped; with no match
                    // the list is left as it is but is still re-posted.
                    val target = list.find { s -> s.status == status }
                    target?.selected = !(target?.selected ?: false)
                }
                val this_ = fragment.viewModel.summaryTrigger
                // Re-post the same list so observers see the toggled selection
                this_.value = list
            }
            2 -> {
                val list = p1 as List<StatusSelection>
                val filterView = fragment.filterView
                // Each status chip's click is routed back into case 1 of a new callback for the
                // same fragment.
                filterView?.let { FilterView.submitFilters(it, list, null, ProductLabelFunction.titleMapper, false, false, BankingTransactionCallback(1, fragment), 26) }
            }
            3 -> {
                handleResult(p1 as ApiResult<*>)
            }
            4 -> {
                handleResult(p1 as ApiResult<*>)
            }
            5 -> {
                val model = p1 as BankingTransaction
                val res = fragment.resources
                val message = res.getString(R.string.statement_cancel_withdrawal_desc)
                val title = res.getString(R.string.statement_cancel_withdrawal)
                val positive = res.getString(R.string.keep)
                val negative = res.getString(R.string.alert_btn_cancel)
                val f = fragment
                // The row's transaction travels inside the LambdaDispatcher together with the
                // fragment, and the cancel and keep labels are passed on either side of it.
                f.showAlertDialog(message, title, negative, LambdaDispatcher(f, 27, model), positive)
            }
            6 -> {
                val summary = p1 as BankingTransactionSummaryResponse?
                if (summary != null) {
                    val transactionList = summary.bankingTransactionList
                    val total = transactionList.size
                    // LinkedHashMap keeps statuses in the order they first appear, so for statuses
                    // Pending, Success, Pending the headers are (Pending title, 2) then (Success
                    // title, 1), with a total of 3.
                    val grouped = LinkedHashMap<TransactionStatusType, MutableList<BankingTransaction>>()
                    for (item in transactionList) {
                        val key = item.status
                        val list = grouped.get(key)
                        if (list == null) {
                            val newList = ArrayList<BankingTransaction>()
                            grouped.put(key, newList.apply { add(item) })
                        } else {
                            list.add(item)
                        }
                    }
                    val headerList = ArrayList<Pair<String, Int>>(grouped.size)
                    for (entry in grouped.entries) {
                        val key2 = entry.key
                        val groupValue = entry.value
                        val name = fragment.getString(key2.titleRes)
                        val count = groupValue.size
                        headerList.add(Pair(name, count))
                    }
                    fragment.updateResultHeader(total, headerList)
                    
                    val items = ArrayList<Group>()
                    val bankingList = summary.bankingTransactionList
                    if (bankingList.isEmpty() == false) {
                        // The total-success summary row goes first, only outside pending mode and
                        // only when there are transactions.
                        if (!fragment.isPendingStatus) {
                            val totalSuccess = summary.totalSuccessfulAmount
                            val currency = summary.currency
                            items.add(BankingSummaryItem(currency, totalSuccess))
                        }
                        val transactions = summary.bankingTransactionList
                        val mapped = ArrayList<MultiItem>()
                        for (tx in transactions) {
                            // Each row carries a case 5 callback, which raises the
                            // cancel-withdrawal confirmation with that row's transaction.
                            val mult = MultiItem(tx, BankingTransactionCallback(5, fragment))
                            mapped.add(mult)
                        }
                        items.addAll(mapped)
                    }
                    val emptyList = items
                    // An empty transaction list yields no summary row either, so this single item
                    // becomes the whole adapter content.
                    if (emptyList.size == 0) {
                        items.add(FavEventsRunnable(1))
                    }
                    // The adapter gets the full rebuilt list each time; a null summary skips all
                    // of this and leaves the adapter as it was.
                    fragment.adapter.update(items)
                }
            }
            7 -> {
                val response = p1 as GetStatementAvailableDateResponse?
                val dateList = response?.transactionDate ?: emptyList()
                fragment.showCalendar(dateList)
            }
            else -> {
                handleResult(p1 as ApiResult<*>)
            }
        }
    }
}
