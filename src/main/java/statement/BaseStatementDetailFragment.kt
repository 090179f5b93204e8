/*
 * Base screen for statement details that turns a product transaction summary into a grouped list
 * in a RecyclerView. Subclasses load data and pass each ApiResult to handleResult, which picks the
 * loading view, and pass the finished summary to bindTransactionSummary, which rebuilds the whole
 * list. Each transaction becomes one Section: an optional header, flattened content items, then a
 * footer item. The refreshing flag is shared by the swipe listener and handleResult, and the two
 * expansion maps are read on every rebuild so expansion state is kept between rebinds. A calendar
 * bottom sheet reports the chosen range back through onDateRangeChanged.
 */
package statement

import android.view.View
import androidx.lifecycle.ViewModel
import app.common.base.BaseFragment
import app.databinding2.FragmentStatementDetailBinding
import app.wager.WagerStatementItem
import app.wager.WagerTransactionHeaderItem
import app.ui.items.MultiItem
import app.util.useLinearLayout
import app.util.showAsBottomSheet
import com.v9.app.common.ui.calender.CalenderFragment
import com.v9.app.common.view.FilterView
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.LiveCasinoTransaction
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.LotteryTransaction
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.SlotTransaction
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse.SportTransaction
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.WagerStatementStatusType
import com.selvenia.v9.R
import app.sbk.util.SbkUtils
import app.home.item.FavEventsRunnable
import java.util.Date
import app.util.hide
import app.util.show
import livecasino.LiveCasinoBetItem
import lottery.LotteryTransactionItem
import com.xwray.groupie.Item
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieAdapter
import slot.SlotGameItem
import slot.SlotTransactionHeaderItem
import app.statement3.ExpandableSectionItem
import app.statement3.JalroToItem
import app.statement3.StatementFooterItem
import com.xwray.groupie.databinding.BindableItem

/**
 * Subclasses must supply loadStatement, onRefresh, getDefaultDateRange and onDateRangeChanged;
 * onBetDetailRequested is optional.
 */
abstract class BaseStatementDetailFragment<V: ViewModel> : BaseFragment<V, FragmentStatementDetailBinding>() {

    /**
     * Set to true only by the swipe-to-refresh listener and cleared by handleResult once a
     * non-Loading result arrives; it decides which loading view is used and whether the list is
     * hidden while loading.
     */
    @JvmField var refreshing = false
    /**
     * The single adapter attached in setupViews; bindTransactionSummary empties and refills it on
     * each bind.
     */
    val adapter = GroupieAdapter()
    /**
     * Kept so that showCalendar can refuse to open a second sheet while this one is still added.
     */
    private var calendarFragment: CalenderFragment? = null
    /**
     * Keyed by betId for sport parlays and by queryKey for live casino and lottery game types; a
     * missing key reads as collapsed.
     */
    @JvmField val expandedBets = mutableMapOf<String, Boolean>()
    /**
     * Set to false on every rebuild for each game type whose child list is present, so that flag
     * starts false on each bind.
     */
    @JvmField val expandedGameTypes = mutableMapOf<String, Boolean>()
    private val itemClickListener: (String) -> Unit = { queryKey ->
        expandedBets[queryKey] = !(expandedBets[queryKey] ?: false)
    }

    abstract fun loadStatement()

    override fun getLayout() = R.layout.fragment_statement_detail

    override fun getAppBarTitle(): Int? = R.string.label_statement

    override fun isShowBottomNav() = false

    /**
     * The item animator is turned off because each bind clears and refills the adapter, and the
     * full redraw would otherwise animate.
     */
    override fun setupViews() {
        binding?.rvStatementDetail?.apply {
            itemAnimator = null
            useLinearLayout(context)
            adapter = this@BaseStatementDetailFragment.adapter
        }

        binding?.ivCalendar?.setOnClickListener {
            // An empty month list is passed because no months are known at this point.
            showCalendar(emptyList())
        }

        // The flag is set before onRefresh so that the Loading result that follows goes to the
        // swipe spinner and the list stays visible.
        binding?.srTransaction?.setOnRefreshListener {
            refreshing = true
            onRefresh()
        }
    }

    abstract fun onRefresh()

    /** The toolbar's back button (ParticipatingGamesToolbarClickListener kind 12). */
    fun handleBackClick() = popToBackStack()

    fun getFilterView(): FilterView? = binding?.fv

    /**
     * Joins the three parts with nothing between them: prefix "A", seperator "-" and resource text
     * "B" give "A-B".
     */
    fun updateSubtitle(stringRes: Int, prefix: String, seperator: String) {
        binding?.tvFilteredDate?.setText("$prefix$seperator${getString(stringRes)}")
    }

    /**
     * Passed to the calendar as its starting range; null is allowed.
     */
    protected abstract fun getDefaultDateRange(): Pair<Date, Date>?

    fun handleResult(result: ApiResult<*>) {
        // Errors are not shown here. The loading indicator is the swipe layout during a refresh
        // and the shimmer view otherwise.
        handleApiResult(
            result = result,
            loadingView = if (refreshing) binding?.srTransaction else binding?.shimmerTransaction,
            showError = false
        )

        val isLoading = result is ApiResult.Loading

        // On a first load the list is hidden and the header cleared. During a refresh the list
        // stays shown, and every non-Loading result shows it again.
        if (isLoading && refreshing == false) {
            binding?.srTransaction?.hide()
            updateResultHeader(null, emptyList())
        } else {
            binding?.srTransaction?.show()
        }

        // Only a finished result ends the refresh, so repeated Loading results keep the flag true.
        if (isLoading == false) {
            refreshing = false
        }
    }

    /**
     * The callback is passed only to sport footers; footers for other products get null.
     */
    fun bindTransactionSummary(
        productTransactionSummary: ProductTransactionSummaryResponse,
        currencyCode: String,
        callback: ((String, String, Any?, Any?) -> Unit)?
    ) {
        with(productTransactionSummary) {
            // The total is the list size, and the pairs count entries per product-name resource,
            // with sports split by isParley. For example, product A with 2 parlays and 1 single
            // plus product B with 2 entries gives a total of 5 and the pairs A/parlay 2, A/single
            // 1, B 2. If a product group holds any SportTransaction, only those are counted in its
            // pairs.
            updateResultHeader(
                productTransactionList.size,
                productTransactionList.groupBy { it.provider.productName }.map { entry ->
                    val sportTransactions =
                        entry.value.filterIsInstance<SportTransaction>()

                    if (sportTransactions.isNotEmpty()) {
                        sportTransactions.groupBy { it.isParley }.map {
                            getString(entry.key) + "/" + getString(if (it.key) R.string.parlay else R.string.single) to it.value.size
                        }
                    } else {
                        listOf(getString(entry.key) to entry.value.size)
                    }
                }.flatten()
            )

            val items = ArrayList<Group>()

            // The summary header is added only when there are transactions; an empty list falls
            // through to the placeholder below.
            if (productTransactionList.isNotEmpty()) {
                val topSummaryHeader = JalroToItem(
                    totalStakeAmount,
                    totalWinLoss,
                    totalExpectedWin?.toDouble() ?: 0.0,
                    currencyCode,
                    isSettled
                )

                items.add(topSummaryHeader)
                items.addAll(
                    productTransactionList.map { transaction ->
                        val shouldDisplayWinLoss =
                            transaction.status != WagerStatementStatusType.Confirmed &&
                              transaction.status != WagerStatementStatusType.Unsettled

                        // Default footer with no cash-out data and the last flag false; only the
                        // SportTransaction branch replaces it, and the other branches keep it.
                        var mainContentItem = StatementFooterItem(
                            transaction.stake,
                            transaction.winLoss,
                            transaction.expectedWin,
                            shouldDisplayWinLoss,
                            currencyCode,
                            transaction.status,
                            null,
                            null,
                            false,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            false
                        )

                        var gameHeaderItem: BindableItem<*>? = null
                        var expandedContentItems: List<Item<*>>? = null

                        // The when has no else branch, so any other transaction type leaves the
                        // header and content null and its section holds only the footer.
                        when (transaction) {
                            is SportTransaction -> {
                                gameHeaderItem = WagerTransactionHeaderItem(transaction)
                                // A parlay becomes one expandable section holding all of its
                                // tickets, with its expanded state looked up by betId. A single
                                // bet shows only its first ticket, or nothing if the ticket list
                                // is empty.
                                val expandedContentTmp: BindableItem<*>? = if (
                                    transaction.isParley
                                ) {
                                    ExpandableSectionItem(
                                        transaction.parleyName.orEmpty(),
                                        transaction.ticketList.map {
                                            WagerStatementItem(it, transaction.status)
                                        },
                                        null,
                                        true,
                                        expandedBets[transaction.betId] ?: false,
                                        false,
                                        transaction.betId,
                                        StatusUpdateAction(this@BaseStatementDetailFragment, 0),
                                        null
                                    )
                                } else {
                                    transaction.ticketList.firstOrNull()?.let {
                                        WagerStatementItem(it, transaction.status)
                                    }
                                }

                                mainContentItem = StatementFooterItem(
                                    transaction.stake,
                                    transaction.winLoss,
                                    transaction.expectedWin,
                                    shouldDisplayWinLoss,
                                    currencyCode,
                                    transaction.status,
                                    transaction.cashOutStateType,
                                    transaction.cashOutAmount,
                                    transaction.isCashOutAble,
                                    transaction.cashOutPricingId,
                                    transaction.isCashOut,
                                    transaction.cashOutReturn,
                                    transaction.totalCashOut,
                                    transaction.betId,
                                    callback,
                                    true
                                )


                                // A null item stays null, so nothing is added to the section.
                                expandedContentItems = expandedContentTmp?.let {
                                    listOf(it)
                                }
                            }

                            is LiveCasinoTransaction -> {
                                gameHeaderItem = MultiItem(
                                    getString(transaction.provider.productName),
                                    transaction.date
                                )

                                // Each game type gets its own expandable section. A null betList
                                // gives the section null children, and flattenItem then adds only
                                // the section itself.
                                expandedContentItems = transaction.gameTypeList.map {
                                    val queryKey = it.queryKey
                                    it.betList?.let {
                                        expandedGameTypes[queryKey] = false
                                    }
                                    ExpandableSectionItem(
                                        it.gameType,
                                        it.betList?.map { bet -> LiveCasinoBetItem(bet) },
                                        it.wagerCount,
                                        false,
                                        expandedBets[queryKey] ?: false,
                                        expandedGameTypes[queryKey] ?: false,
                                        queryKey,
                                        StatusUpdateAction(this@BaseStatementDetailFragment, 0),
                                        LiveCasinoQueryAction(
                                            this@BaseStatementDetailFragment,
                                            it,
                                            transaction
                                        )
                                    )
                                }
                            }

                            is SlotTransaction -> {
                                gameHeaderItem = SlotTransactionHeaderItem(
                                    getString(transaction.provider.productName),
                                    transaction.date,
                                    transaction.stakeCount,
                                    transaction.status
                                )

                                // Slot games are added as plain items with no expandable wrapper.
                                expandedContentItems = transaction.gameList.map {
                                    SlotGameItem(it)
                                }
                            }

                            is LotteryTransaction -> {
                                gameHeaderItem = MultiItem(
                                    getString(transaction.provider.productName),
                                    transaction.date
                                )

                                // Built like the live casino case but from details; note that
                                // LotteryQueryAction takes the transaction before the game type,
                                // the reverse of LiveCasinoQueryAction.
                                expandedContentItems = transaction.gameTypeList.map {
                                    val queryKey = it.queryKey
                                    it.details?.let {
                                        expandedGameTypes[queryKey] = false
                                    }
                                    ExpandableSectionItem(
                                        it.gameType,
                                        it.details?.map { detail -> LotteryTransactionItem(detail) },
                                        it.wagerCount,
                                        false,
                                        expandedBets[queryKey] ?: false,
                                        expandedGameTypes[queryKey] ?: false,
                                        queryKey,
                                        StatusUpdateAction(this@BaseStatementDetailFragment, 0),
                                        LotteryQueryAction(
                                            this@BaseStatementDetailFragment,
                                            transaction,
                                            it
                                        )
                                    )
                                }
                            }
                        }

                        // The order inside the Section is fixed: the header first, then the
                        // content, then the footer last.
                        Section().apply {
                            gameHeaderItem?.let { add(it) }
                            expandedContentItems?.map { flattenItem(it) }?.flatten()?.let { addAll(it) }
                            add(mainContentItem)
                        }
                    }
                )
            }

            // When nothing was added, FavEventsRunnable(1) is inserted so the adapter is never
            // given an empty list.
            if (items.size == 0) {
                items.add(FavEventsRunnable(1))
            }

            // After clear the adapter is empty, so update inserts every group anew instead of
            // matching against the old list.
            adapter.clear()
            adapter.update(items)
        }
    }

    // An expanded group is listed after its child items
    private fun flattenItem(item: Item<*>): List<Item<*>> {
        // For an expanded section with children c1 and c2 the result is [c1, c2, section]. An
        // expanded section with null children gives [section], and so does a collapsed section or
        // any other item. The cast assumes the children are Items.
        return if (
            item is ExpandableSectionItem && item.expanded
        ) {
            @Suppress("UNCHECKED_CAST")
            listOf(item.items as List<Item<*>>? ?: emptyList(), listOf(item)).flatten()
        } else {
            listOf(item)
        }
    }

    fun updateResultHeader(totalWagerCount: Int?, wagerTypes: List<Pair<String, Int>>) {
        // A null count blanks both texts; handleResult uses this during a first load.
        if (totalWagerCount == null) {
            binding?.let {
                it.tvResultCount.text = ""
                it.tvResult.text = ""
            }
        } else {
            binding?.let {
                // The count keeps a trailing space, for example "5 ". The result text becomes the
                // resource string, then "-" and the pairs, for example "A/parlay(2), B(2)". With
                // no pairs only the resource string is shown.
                it.tvResultCount.text = "$totalWagerCount "
                var header = getString(R.string.transaction_result)
                if (wagerTypes.isNotEmpty()) {
                    header += "-"+wagerTypes.joinToString(", ") { type -> "${type.first}(${type.second})" }
                }
                it.tvResult.text = header
            }
        }
    }

    /**
     * Equal dates, compared with Date.equals, show a single formatted date; otherwise both are
     * shown as "start - end", followed by "-" and the label.
     */
    fun updateDateRange(startDate: Date, endDate: Date, stringRes: Int) {
        val start = SbkUtils.formatDateTimeDefault(startDate, false, false, false, 31)
        updateSubtitle(
            stringRes,
            if (startDate != endDate) "$start - ${SbkUtils.formatDateTimeDefault(endDate, false, false, false, 31)}" else start,
            "-"
        )
    }

    /**
     * An empty result hides both the date subtitle and the calendar icon; otherwise both are
     * shown.
     */
    protected fun toggleEmptyState(isEmpty: Boolean) {
        binding?.tvFilteredDate?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        binding?.ivCalendar?.visibility = if (!isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * The guard stops a second sheet while one is added. A new instance is built each time, so the
     * latest getDefaultDateRange is used, and doneAction reads the first two dates as from and to.
     */
    fun showCalendar(listOfMonthString: List<String>?) {
        if (calendarFragment?.isAdded == true) return
        calendarFragment = CalenderFragment(
            isTitleShow = true,
            max = -30,
            dateRange = getDefaultDateRange(),
            listOfMonthString = listOfMonthString,
            doneAction = {
                onDateRangeChanged(it[0], it[1])
            }
        )

        calendarFragment?.showAsBottomSheet(requireActivity(), true)
    }

    /**
     * Called with the two dates chosen in the calendar sheet.
     */
    protected abstract fun onDateRangeChanged(fromDate: Date, toDate: Date)

    /**
     * Does nothing by default; subclasses override it to respond.
     */
    open fun onBetDetailRequested(
        queryKey: String,
        product: Product,
        gameType: String,
        transactionDate: String
    ) {
    }
}
