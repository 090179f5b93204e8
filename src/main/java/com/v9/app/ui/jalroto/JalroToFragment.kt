/*
 * Shows a statement summary as a two-column grid list. setupViews adds items to one GroupieAdapter
 * in a fixed order: a date filter, a type filter, a transaction header, three transaction
 * sections, a settled header and a settled section. setupObservers connects the view model's date
 * ranges, summaries, currency code, refresh and event streams to callback and handler objects that
 * are given this fragment. setupViews then reloads the view model and starts collecting
 * statements. Tapping a transaction item opens the banking transaction list with that item's type
 * and status and the selected date range.
 */
package com.v9.app.ui.jalroto

import android.os.Parcelable
import android.text.SpannableString
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import statement.BankingTransactionFragmentArgs
import app.common.base.BaseFragment
import com.v9.app.domain.type.BankingTransactionType
import com.v9.app.domain.type.TransactionStatusType
import com.selvenia.v9.R
import app.databinding2.RefreshListBinding
import app.ui.items.SpanSizeLookup
import app.ui.items.MultiItem
import app.statement.ui.JalroToTransactionItem
import app.matchdetails.adapter.DetailsBindingItem
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieAdapter
import app.velderio.ui.RefreshCallback
import app.statement.ui.JalroToCountItem
import app.jalroto.AccountJalroToHandler
import app.jalroto.BetJalroToHandler
import app.jalroto.JalroToAction
import app.jalroto.JalroToCallback
import app.jalroto.JalroToViewModel
import app.sbk.util.formatDate
import app.jalroto.StatementFlowCollector
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.HashMap
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.asLiveData

class JalroToFragment : BaseFragment<JalroToViewModel, RefreshListBinding>() {

    override fun getAppBarTitle(): Int? = R.string.label_statement
    override fun getLayout(): Int = R.layout.fragment_statement_summary
    override fun isShowBottomNav() = false

    /**
     * Holds the recycler view's layout manager state as saved in onPause.
     */
    @JvmField var savedLayoutState: Parcelable? = null
    private val todayCalendar = Calendar.getInstance()

    private var items = listOf<Any>()
    var transactionDates = listOf<String>()
    val adapter = GroupieAdapter()
    val dateFilter = JalroToCountItem(JalroToAction(this, 2), JalroToAction(this, 3))
    val typeFilter = DetailsBindingItem(JalroToAction(this, 1))

    @JvmField val transactionRowOne = Section()
    @JvmField val transactionRowTwo = Section()
    @JvmField val transactionRowThree = Section()
    @JvmField val settledRow = Section()

    override fun onPause() {
        super.onPause()
        // let is called without ?. so it runs even when the chain yields null; a missing binding
        // or layout manager therefore resets savedLayoutState to null.
        binding?.recyclerView?.layoutManager?.onSaveInstanceState().let { savedLayoutState = it }
    }

    override fun setupObservers() {
        // All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.dateRange.observe(viewLifecycleOwner, Observer(JalroToCallback(this, 0)))
        viewModel.accountStatementSummaries.observe(viewLifecycleOwner, Observer(AccountJalroToHandler(this)::invoke))

        viewModel.selectedDateRange.observe(viewLifecycleOwner, Observer(JalroToCallback(this, 1)))
        viewModel.betStatementSummaries.observe(viewLifecycleOwner, Observer(BetJalroToHandler(this)::invoke))

        viewModel.currencyCode.observe(viewLifecycleOwner, Observer(JalroToCallback(this, 2)))

        // matchEvents is wrapped into observable data before observing
        viewModel.refreshEvents.asLiveData().distinctUntilChanged().observe(viewLifecycleOwner, Observer(JalroToCallback(this, 3)))
        viewModel.events.observe(viewLifecycleOwner, Observer(JalroToCallback(this, 4)))
    }

    override fun setupViews() {
        val binding = binding
        if (binding != null) {
            binding.recyclerView.apply {
                // A null item animator turns off change animations when rows are replaced.
                itemAnimator = null
                // The grid has two spans per row; how many spans each item takes comes from
                // SpanSizeLookup.
                layoutManager = GridLayoutManager(context, 2).apply {
                    spanSizeLookup = SpanSizeLookup(3, this@JalroToFragment)
                }
            }
            binding.refreshLayout.setOnRefreshListener(RefreshCallback(this, 13))
        }

        // Clearing first keeps a repeated setupViews call from adding duplicate rows on top of the
        // old ones.
        adapter.clear()
        adapter.add(dateFilter)
        adapter.add(typeFilter)
        adapter.add(MultiItem(getString(R.string.statement_transaction)))
        adapter.add(transactionRowOne)
        adapter.add(transactionRowTwo)
        adapter.add(transactionRowThree)
        val settledTitle = getString(R.string.statement_settled)
        // The result of JalroToAction(this, 0) must be a SpannableString, or this cast throws.
        adapter.add(MultiItem(JalroToAction(this, 0).invoke() as SpannableString, settledTitle))
        adapter.add(settledRow)
        binding?.recyclerView?.adapter = adapter
        // as? yields null for any other row type, so only transaction items react to clicks.
        adapter.setOnItemClickListener { item, _ -> (item as? JalroToTransactionItem)?.let { navigateToBankingTransactions(it.bankingTransactionType, it.statusType) } }

        viewModel.reload(true)
        // The time comes from todayCalendar, which is created with the fragment, so it reflects
        // fragment creation rather than this call; the collection runs in the view model's scope
        // and is not tied to this view.
        viewModel.viewModelScope.launch { StatementFlowCollector(viewModel, todayCalendar.time.formatDate("yyyy-MM-dd'T'HH:mm:ss")).collectStatements() }
    }

    fun navigateToBankingTransactions(bankingTransactionType: BankingTransactionType?, statusType: TransactionStatusType?) {
        val arguments = HashMap<String, Any?>()
        // Both the type and the status must be non-null, or IllegalArgumentException is thrown
        // before navigating; the start and end dates become null entries when no range has been
        // selected.
        requireNotNull(bankingTransactionType) { "Argument \"bankingTransactionType\" is marked as non-null but was passed a null value." }
        arguments["bankingTransactionType"] = bankingTransactionType
        // selectedDateRange holds a Pair whose first element is the start date and whose second is
        // the end date.
        arguments["selectedStartDate"] = (viewModel.selectedDateRange.value as Pair<*, *>?)?.first
        arguments["selectedEndDate"] = (viewModel.selectedDateRange.value as Pair<*, *>?)?.second
        requireNotNull(statusType) { "Argument \"statusType\" is marked as non-null but was passed a null value." }
        arguments["statusType"] = statusType
        navigateTo(R.id.sdBankingTransactionFragment, BankingTransactionFragmentArgs(arguments).toBundle())
    }

    companion object {
        const val DEFAULT_VALUE8 = 0
    }
}
