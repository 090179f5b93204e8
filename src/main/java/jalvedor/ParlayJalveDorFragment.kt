/*
 * Presents a parlay bet slip as a full-width dialog. It shows the chosen selections in one list
 * and stake-entry rows in another, and keeps the totals and the place-bet button in step with each
 * bet-info response. onViewCreated builds the adapters, observes both view models and posts the
 * first request. Each response reaches showBetInfo, which merges it into infoList. That method
 * then flags odds, score and handicap changes against the previous response, sets up the stake
 * rows and diffs the selection list. updateBetTotals and checkMinStakes recompute stake, payout
 * and the button state whenever amounts change. From onCreateView until showBetInfo, hideLoading
 * or onDestroy clears the flag, the host window ignores touches.
 */
package jalvedor

import app.util.hide
import app.util.show
import app.util.showIf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.betting.MemberViewModel
import app.betting.SbkIMViewModel
import app.databinding.ParlayJalveDorBinding
import app.sbk.util2.OddsFormatter
import helper.ActivityHost
import app.sbk.util.SbkUtils
import app.velderio.ui.JalveDorAdapter
import app.velderio.ui.ItemChangeCallback
import app.velderio.ui.OutrightCallback
import app.velderio.ui.ParlayAdapter
import app.velderio.ui.SelectionFilter
import jalvedor.StakeFocusTask
import app.util.AppConfig
import app.util.BetPreferences
import app.util.ProductCategory
import app.util.UiHelper
import com.google.gson.Gson
import com.n8.sbk.model.sbkmodel.im.BetSettingTotal
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel
import com.n8.sbk.model.sbkmodel.im.SelectedParley
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo
import com.v9.app.MainActivity
import com.selvenia.v9.R
import java.util.ArrayList
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import unnamed.SelectionDiffCallback

/**
 * Acts as the slip dialog, the callback target of both adapters, and a one-shot global layout
 * listener on the stake-row list.
 */
class ParlayJalveDorFragment :
    DialogFragment(),
    KoinComponent,
    OutrightCallback,
    ItemChangeCallback,
    ViewTreeObserver.OnGlobalLayoutListener {

    // region Private fields
    lateinit var binding: ParlayJalveDorBinding
    /**
     * True once onGlobalLayout has handled the current layout window, so later layout passes in
     * that window are ignored.
     */
    private var listenerAttached = false
    /**
     * Read only in onGlobalLayout: when true, the first stake row's input gets focus after the
     * keyboard list lays out.
     */
    @JvmField var focusPending = false
    private var firstLaunch = true
    /**
     * True from when showBetInfo registers the layout listener until the next global layout, or
     * until setup throws.
     */
    @JvmField var layoutPending = false
    /**
     * Set when any selection's event is closed to parlays or has a rejected status; it stays set
     * until the next showBetInfo or onViewCreated. While set, the minimum-stake checks that could
     * re-enable the button are skipped.
     */
    private var hasInvalidSelection = false
    /**
     * Holds the formatted payout text from the last updateBetTotals call that had entries.
     */
    @JvmField var lastPayoutText: String? = null
    /**
     * When true, setKeyboardBlocking keeps the blocking overlay shown even while selections exist.
     */
    @JvmField var blockingKeyboard = false
    private var currency: String? = null
    internal lateinit var betSettingAdapter: JalveDorAdapter
    lateinit var parlayAdapter: ParlayAdapter
    lateinit var swipeHelper: SwipeItemViewHolder
    private var betInfoModel: GetBetInfoModel? = null

    // endregion

    // region Injected dependencies
    private val betInfoViewModel: Lazy<SbkIMViewModel> = viewModel()
    @JvmField val sessionViewModel: Lazy<MemberViewModel> = viewModel()
    private val preferencesHelper: Lazy<BetPreferences> = inject()
    // endregion

    // region Collections
    @JvmField val betSettingTotals: ArrayList<BetSettingTotal> = arrayListOf()
    /**
     * Holds the wager infos from the previous response, so the next response can be compared for
     * odds and score moves.
     */
    @JvmField val previousWagerInfos: ArrayList<ResponseWagerSelectionInfo> = arrayListOf()
    /**
     * Holds the merged selection list shown in rvParlayInfo, with one entry per eventId, updated
     * in place as responses arrive.
     */
    private val infoList: ArrayList<ResponseWagerSelectionInfo> = arrayListOf()
    @JvmField val unusedList: ArrayList<ResponseWagerSelectionInfo> = arrayListOf()
    /**
     * Maps each eventId to its last seen handicap, so a changed line can be flagged on the next
     * response.
     */
    private val handicapByEvent = linkedMapOf<Int, Double?>()
    // endregion

    // region Public properties
    var selectedParleys: MutableList<String> = arrayListOf()
    lateinit var parlayListener: JalveDorActions
    // endregion

    override fun getTheme(): Int = R.style.BetSlipsDialog

    /**
     * Removes one selection. It drops the saved bet settings and all stake-row selections, closes
     * any half-swiped rows, then passes the removal to parlayListener.
     */
    fun onSelectionRemoved(
        selectedParlay: SelectedParley,
        position: Int,
    ) {
        if (getPreferences().hasKey(BET_SETTING_INFO)) {
            getPreferences().removeKey(BET_SETTING_INFO)
        }
        selectedParleys.clear()
        betSettingAdapter.clearSelections()
        swipeHelper.closePendingItems()
        parlayListener.onParleySelected(selectedParlay, position)
    }

    /**
     * Inflates the layout and blocks host touches, so no tap lands before the first bet info
     * arrives.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.n8sbk_dialog_parlay_jalvedor, container, false)
        // Blocks touches on the host activity until the bet info has been shown
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        )
        return binding.root
    }

    /**
     * Runs once after showBetInfo arms layoutPending. It unregisters itself, then, if focusPending
     * is set, focuses the first stake row and puts the cursor after its text. On Harmony devices
     * it uses a different field id.
     */
    override fun onGlobalLayout() {
        if (layoutPending && !listenerAttached) {
            listenerAttached = true
            binding.rvBetKeyboards.viewTreeObserver.removeOnGlobalLayoutListener(this)
            layoutPending = false
            if (focusPending) {
                val rv = binding.rvBetKeyboards
                // The list can still have no children after layout, for example when betSetting
                // produced no rows, so focus is only attempted when a row exists.
                if (rv.childCount > 0) {
                    val item =
                        rv[0]
                            .findViewById<View>(if (UiHelper.isHarmonyDevice()) R.id.etFocusHarmony else R.id.etParlayStake)
                            as EditText

                    item.requestFocus()
                    item.setSelection(item.text.length)
                }
            }
        }
    }

    /**
     * Resets the per-show state and builds both adapters. Calling updateBetTotals with an empty
     * list puts zero totals and a dimmed button on screen before any data arrives.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        hasInvalidSelection = false
        selectedParleys.clear()
        betSettingAdapter =
            JalveDorAdapter(selectedParleys)
        parlayAdapter = ParlayAdapter()
        updateBetTotals(arrayListOf())

        swipeHelper =
            SwipeItemViewHolder(binding.rvParlayInfo)
        // Swipe gestures on selection rows go through swipeHelper, whose pending-close queue is
        // later copied into the adapter by showBetInfo.
        ItemTouchHelper(swipeHelper).attachToRecyclerView(binding.rvParlayInfo)
        betSettingAdapter.setHasStableIds(true)
        parlayAdapter.setHasStableIds(true)
        listenerAttached = false
        layoutPending = false
        blockingKeyboard = false
        dialog?.setCancelable(true)
        // Observers are tied to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed and are not duplicated if the view is rebuilt.
        if (isAdded) {
            val sessionViewModel = sessionViewModel.value
            val betInfoViewModel = betInfoViewModel.value

            sessionViewModel.result.observe(viewLifecycleOwner, Observer(BalanceEventCallback2(this, 0)::invoke))
            betInfoViewModel.historyLiveData.observe(viewLifecycleOwner, Observer(BalanceEventCallback2(this, 1)::invoke))
        }
        binding.progressBar.show()
        // The spinner stays up until showBetInfo or hideLoading hides it.
        sessionViewModel.value.postRequest(UiHelper.buildRequest())
        // The integer passed to each ParlayFragmentClickListener selects which button's action it
        // runs: close, refresh, clear, or place bet.
        binding.llCloseDialog.setOnClickListener(ParlayFragmentClickListener(this, 0))
        binding.ivRefresh.setOnClickListener(ParlayFragmentClickListener(this, 1))
        binding.frameClearJalvedor.setOnClickListener(ParlayFragmentClickListener(this, 2))
        binding.clPlaceBet.setOnClickListener(ParlayFragmentClickListener(this, 3))
        (activity as MainActivity).showSbkJalveDorTutorial()
    }

    /**
     * Recomputes totals from the stake rows. Stake is the sum of amount × noOfCombination, and
     * payout is the sum of amount × estimatedPayoutAmount. For example, one row with amount 10, 3
     * combinations and an estimated payout of 2.5 gives a stake of 30.00 and a payout of 25.00.
     */
    fun updateBetTotals(betSettingTotals: ArrayList<BetSettingTotal>) {
        val filteredBetGroup = betSettingTotals.filterNotNull().toMutableList()
        var stake = 0.0
        var payout = 0.0
        // An empty list takes the else branch, which shows zeros and dims the button.
        if (filteredBetGroup.isNotEmpty()) {
            filteredBetGroup.filterNotNull().forEach {
                payout += it.amount * it.estimatedPayoutAmount
            }
            filteredBetGroup.forEach {
                stake += it.amount * it.noOfCombination
            }
            binding.tvTotalPrincipalAmt.text = OddsFormatter.formatAmount(stake)
            binding.totalBet.text = OddsFormatter.formatAmount(payout)
            lastPayoutText = binding.totalBet.text.toString()
            val parleys = preferencesHelper.value.selectedParleys
            var belowMinStake = false
            // Each selection from the last response is matched to its stored parley by eventId.
            // The first invalid one dims the button and stops the whole scan, and the scan also
            // stops as soon as one row falls below its minimum stake.
            outer@ for (info in previousWagerInfos) {
                for (parley in parleys) {
                    if (info.eventId == parley.event.eventId) {
                        // A selection is valid only if its event is open to parlays and either
                        // marketlineStatusId is 1 or status is 100 or 381. For example,
                        // marketlineStatusId 2 with status 381 passes, while marketlineStatusId 2
                        // with status 50 fails.
                        if (!parley.event.openParlay ||
                            (
                                info.marketlineStatusId != 1 &&
                                    info.status != 100 &&
                                    info.status != 381
                                )
                        ) {
                            hasInvalidSelection = true
                            binding.clPlaceBet.alpha = 0.5f
                            binding.clPlaceBet.isSelected = false
                            break@outer
                        }
                        if (!hasInvalidSelection) {
                            // The list passed in is checked, not the stored field, because the
                            // field is only replaced below.
                            belowMinStake = !checkMinStakes(filteredBetGroup)
                        }
                    }
                    if (belowMinStake) break@outer
                }
            }
        } else {
            binding.clPlaceBet.alpha = 0.5f
            binding.clPlaceBet.isSelected = false
            binding.tvTotalPrincipalAmt.text =
                UiHelper.getString(R.string.n8sbk_zero_with_two_decimal)
            binding.totalBet.text = getString(R.string.n8sbk_zero_with_two_decimal)
        }
        // The filtered rows are saved to preferences as JSON only when the field already held
        // rows. The first fill from empty just stores them in memory, so the initial empty call in
        // onViewCreated writes nothing.
        if (this.betSettingTotals.isNotEmpty()) {
            this.betSettingTotals.clear()
            this.betSettingTotals.addAll(filteredBetGroup)
            val pref = preferencesHelper.value
            val edit = pref.prefs.edit()
            if (pref.hasKey(BET_SETTING_INFO)) pref.removeKey(BET_SETTING_INFO)
            edit.putString(BET_SETTING_INFO, Gson().toJson(filteredBetGroup))
            edit.apply()
        } else {
            this.betSettingTotals.addAll(filteredBetGroup)
        }
    }

    /**
     * Requests event info for a single selection. It adds the odds type for the IM category from
     * preferences, the caller's callId, an encrypted token and the app language, and sends the
     * request through the bet-info view model.
     */
    fun requestEventInfo(
        wagerSelectionId: Int,
        callId: Int,
    ) {
        val model =
            RequestSelectedEventInfoModel(
                listOf(wagerSelectionId),
                true,
                "",
                preferencesHelper.value.getOddsValue(ProductCategory.IM),
                callId,
                true,
                SbkUtils.buildEncryptedToken(),
                "",
                AppConfig.getLangCode(),
            )

        betInfoViewModel.value.fetchSelectedEventInfo(model)
    }

    /**
     * Applies one bet-info response. It returns early if the fragment is detached, because every
     * later step touches the binding or the activity.
     */
    fun showBetInfo(betInfo: GetBetInfoModel) {
        if (!isAdded) return
        betInfoModel = betInfo
        hasInvalidSelection = false
        val scrollY = binding.nestedScrollView.scrollY
        currency = UiHelper.getCurrencySymbol()
        // The layout manager's state is captured before it is replaced below and restored right
        // after, so the user's scroll position in the selection list survives the refresh.
        val savedState = binding.rvParlayInfo.layoutManager?.onSaveInstanceState()
        val wagerSelectionInfos = betInfo.wagerSelectionInfos.orEmpty()
        val isWagerEmpty = wagerSelectionInfos.isEmpty()
        val selectionIds = wagerSelectionInfos.map { it.wagerSelectionId }
        val deletedSelectionsList =
            infoList.filter { !selectionIds.contains(it.wagerSelectionId) }
        val currentParleys = preferencesHelper.value.selectedParleys
        // Selections shown before but missing from this response are added to the adapter's
        // handled ids.
        parlayAdapter.handledSelectionIds.addAll(deletedSelectionsList.map { it.wagerSelectionId })
        // Merging by eventId keeps each event's position in the list: a new info for a known event
        // replaces the old one at the same index, and unknown events are appended.
        wagerSelectionInfos.forEach { newWagerSelectionInfo ->
            val existingIndex =
                infoList.indexOfFirst { it.eventId == newWagerSelectionInfo.eventId }
            if (existingIndex >= 0) {
                infoList.removeAt(existingIndex)
                infoList.add(existingIndex, newWagerSelectionInfo)
            } else {
                infoList.add(newWagerSelectionInfo)
            }
        }
        var needsUpdate = false
        val modifiedChoices = mutableListOf<Int>()
        // A handicap change is flagged only for events already recorded. For example, if event 7
        // was stored at 1.5 and now arrives at -0.5, needsUpdate is set and 7 is listed. An
        // event's first appearance is only recorded.
        infoList.forEach { info ->
            if (handicapByEvent.containsKey(info.eventId)) {
                if (handicapByEvent[info.eventId] != info.handicap) {
                    needsUpdate = true
                    modifiedChoices.add(info.eventId)
                }
            }
            handicapByEvent[info.eventId] = info.handicap
        }
        // Entries matched by a filter built from the stored parleys are dropped before the count
        // is taken, so the count reflects the list after filtering.
        infoList.removeAll(SelectionFilter(currentParleys, 2) as (ResponseWagerSelectionInfo) -> Boolean)

        val count = infoList.size
        val countText = count.toString()
        binding.tvJalvedorCount.text = countText
        binding.rvParlayInfo.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = parlayAdapter
            itemAnimator = null
            setItemViewCacheSize(currentParleys.size)
        }
        binding.rvParlayInfo.layoutManager?.onRestoreInstanceState(savedState)
        var invalidFound = false
        // This runs the same validity rule as updateBetTotals, but against the new response. break
        // only leaves the inner loop, so later selections are still visited, but once
        // hasInvalidSelection is set they skip checkMinStakes.
        wagerSelectionInfos.forEach { wagerSelection ->
            for (parley in currentParleys) {
                if (wagerSelection.eventId == parley.event.eventId) {
                    if (!parley.event.openParlay ||
                        (
                            wagerSelection.marketlineStatusId != 1 &&
                                wagerSelection.status != 100 &&
                                wagerSelection.status != 381
                            )
                    ) {
                        hasInvalidSelection = true
                        binding.clPlaceBet.alpha = 0.5f
                        binding.clPlaceBet.isSelected = false
                        invalidFound = true
                        break
                    }
                    if (!hasInvalidSelection) {
                        checkMinStakes()
                    }
                }
                if (invalidFound) break
            }
        }
        // This check is stricter than the per-selection rule. Any selection passes only if status
        // is 381, or if marketlineStatusId is 1 and status is 100. For example, marketlineStatusId
        // 2 with status 100 sets errorCode, and the stake rows are not rebuilt.
        val errorCode =
            wagerSelectionInfos.any { item ->
                (item.marketlineStatusId != 1 || item.status != 100) &&
                    item.status != 381
            }
        // An empty response shows the overlay over the stake rows.
        setKeyboardBlocking(!isWagerEmpty)
        if (!betInfo.betSetting.isNullOrEmpty() && !errorCode) {
            // layoutPending stays true from the keyboard setup until the next global layout, so a
            // global layout event outside this window does nothing in onGlobalLayout.
            try {
                // The listener is added only when no layout window is pending, so repeated
                // responses before a layout pass do not register it twice.
                if (!this.layoutPending) {
                    this.listenerAttached = false
                    binding.rvBetKeyboards.viewTreeObserver.addOnGlobalLayoutListener(this)
                }
                this.layoutPending = true
                binding.rvBetKeyboards.show()
                if (binding.rvBetKeyboards.childCount > 0) {
                    binding.rvBetKeyboards.focusedChild
                }
                // The currency is read just above, in this same call, before the non-null
                // assertion.
                betSettingAdapter.updateBetSettings(betInfo.betSetting, currency!!, this)

                if (binding.rvBetKeyboards.adapter == null) {
                    binding.rvBetKeyboards.run {
                        layoutManager = LinearLayoutManager(activity)
                        adapter = betSettingAdapter
                    }
                }
                binding.rvBetKeyboards.run {
                    setItemViewCacheSize(betInfo.betSetting.size)
                    itemAnimator = null
                    isNestedScrollingEnabled = false
                }
                betSettingAdapter.stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            } catch (e: Exception) {
                binding.rvBetKeyboards.viewTreeObserver.removeOnGlobalLayoutListener(this)
                this.layoutPending = false
            }
        }
        binding.progressBar.hide()
        requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        )
        val higherOdds = mutableListOf<Int>()
        val lowerOdds = mutableListOf<Int>()
        val scoreChanged = mutableListOf<Int>()

        // Compares each old selection with the new one for the same eventId. Rising and falling
        // odds, and any change in home or away score, go into separate id lists for the adapter.
        if (previousWagerInfos.isNotEmpty()) {
            previousWagerInfos.forEach { oldSelection ->
                betInfo.wagerSelectionInfos?.forEach { newSelection ->
                    if (oldSelection.eventId == newSelection.eventId) {
                        if (oldSelection.odds < newSelection.odds) {
                            higherOdds.add(newSelection.eventId)
                        } else if (oldSelection.odds > newSelection.odds) {
                            lowerOdds.add(newSelection.eventId)
                        }
                        if (oldSelection.homeScore != newSelection.homeScore ||
                            oldSelection.awayScore != newSelection.awayScore
                        ) {
                            scoreChanged.add(newSelection.eventId)
                        }
                    }
                }
            }
        }

        parlayAdapter.run {
            this.oddsUpEventIds = higherOdds
            this.oddsDownEventIds = lowerOdds
            this.scoreChangedEventIds = scoreChanged
        }
        // pointChangedEventIds is set only when a handicap moved; otherwise the adapter keeps its
        // previous list.
        if (needsUpdate) {
            parlayAdapter.pointChangedEventIds = modifiedChoices
        }
        // Payout is recomputed with the new prices. Each stored row takes the
        // estimatedPayoutAmount of the first bet setting with the same comboSelection. For
        // example, amount 10 with a new price of 2.4 adds 24.00, and a combo absent from the
        // response adds 0.
        if (betSettingTotals.isNotEmpty() && betInfo.betSetting.isNotEmpty()) {
            if (betInfo.betSetting.isNotEmpty()) {
                var newEstimatedPayout = 0.0
                betSettingTotals.forEach { betSettingTotal ->
                    val amount = betSettingTotal.amount
                    val matchingEstimatedPayouts =
                        betInfo.betSetting
                            .filter { it.comboSelection == betSettingTotal.comboSelection }
                            .map { it.estimatedPayoutAmount }
                    val estimatedPayout =
                        matchingEstimatedPayouts.firstOrNull() ?: 0.0
                    newEstimatedPayout += amount * estimatedPayout
                }
                binding.totalBet.text = OddsFormatter.formatAmount(newEstimatedPayout)
                var totalStake = 0.0
                betSettingTotals.forEach { betSettingTotal ->
                    totalStake += betSettingTotal.amount * betSettingTotal.noOfCombination
                }

                binding.tvTotalPrincipalAmt.text = OddsFormatter.formatAmount(totalStake)
            }
        } else {
            binding.clPlaceBet.alpha = 0.5f
            binding.clPlaceBet.isSelected = false
        }
        // This response becomes the baseline for the next comparison; it is stored only after all
        // comparisons above are done.
        if (previousWagerInfos.isNotEmpty()) previousWagerInfos.clear()
        previousWagerInfos.addAll(wagerSelectionInfos)
        parlayAdapter.run {
            swipedPositions = swipeHelper.pendingCloseQueue.toList()
            // The diff is computed from the adapter's current list to infoList before the list is
            // swapped in. The adapter then receives a copy, so later merges into infoList do not
            // change its rows until the next diff.
            val action = SelectionDiffCallback(3, this.wagerSelectionInfos, infoList)
            val diffResult = DiffUtil.calculateDiff(action, true)
            this.wagerSelectionInfos = emptyList<ResponseWagerSelectionInfo>()
            this.wagerSelectionInfos = ArrayList(infoList)
            diffResult.dispatchUpdatesTo(this)
            this.parlays = currentParleys
            listener = this@ParlayJalveDorFragment
        }

        // On the first response only, StakeFocusTask is posted to the scroll view and runs after
        // the current layout.
        if (!firstLaunch) return
        firstLaunch = false
        binding.nestedScrollView.post(StakeFocusTask(this))
    }

    /**
     * Clears the parent's placing flag, hides the spinner, drops the saved bet settings and lifts
     * the touch block, so the host window is usable after the slip is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        parlayListener.setPlacingBet(false)
        binding.progressBar.hide()
        if (preferencesHelper.value.hasKey(BET_SETTING_INFO)) {
            preferencesHelper.value.removeKey(BET_SETTING_INFO)
        }
        requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        val listener = activity as ActivityHost
        super.onResume()
    }

    /**
     * The window is sized here because the dialog window exists by onStart; the slip spans the
     * full width and wraps its content height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Checks the list passed in, or the stored totals when called with null. Each row at or above
     * its minimum enables the button, and the first row below its minimum dims it and returns
     * false. For example, amounts 5 and 1 with a minimum of 2 end disabled. An empty list returns
     * true and leaves the button as it was.
     */
    fun checkMinStakes(betSettingTotal: List<BetSettingTotal>? = null): Boolean {
        betSettingTotal?.forEach {
            val amount = it.amount
            val minStakeAmount = it.minStakeAmount
            if (amount >= minStakeAmount) {
                binding.clPlaceBet.alpha = 1.0f
                binding.clPlaceBet.isSelected = true
            } else {
                binding.clPlaceBet.alpha = 0.5f
                binding.clPlaceBet.isSelected = false
                return false
            }
        } ?: betSettingTotals.forEach {
            val amount = it.amount
            val minStakeAmount = it.minStakeAmount
            if (amount >= minStakeAmount) {
                binding.clPlaceBet.alpha = 1.0f
                binding.clPlaceBet.isSelected = true
            } else {
                binding.clPlaceBet.alpha = 0.5f
                binding.clPlaceBet.isSelected = false
                return false
            }
        }
        return true
    }

    /**
     * Dependencies resolve from the global Koin context, not a scoped one.
     */
    override fun getKoin(): Koin = org.koin.core.context.GlobalContext.get()

    fun dismissDialog() {
        dialog?.setCancelable(true)
        dialog?.dismiss()
    }

    /** A placed parlay bet answered (or new bet info comes): the slip's spinner stops and it takes touches again. */
    fun hideLoading() {
        if (!isAdded) return
        binding.progressBar.hide()
        dialog?.setCancelable(true)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun getPreferences(): BetPreferences = preferencesHelper.value

    /**
     * Does nothing unless a parley list is stored and the fragment is attached. Otherwise it shows
     * the spinner and sets the count from the stored parleys rather than from infoList.
     */
    fun refreshSelectionCount() {
        if (!preferencesHelper.value.hasKey(PARLAY) || !isAdded) return
        binding.progressBar.show()
        binding.tvJalvedorCount.text =
            preferencesHelper.value.selectedParleys
                .size
                .toString()
    }

    /**
     * The overlay is shown and brought to the front when blockRvInput is false or blockingKeyboard
     * is set. When the rows are unblocked, its touch listener is removed.
     */
    fun setKeyboardBlocking(blockRvInput: Boolean) {
        val affectedView = binding.tvKeyboardBlocking
        val visibility = !blockRvInput || blockingKeyboard
        affectedView.showIf(visibility)
        if (!blockRvInput || blockingKeyboard) {
            binding.tvKeyboardBlocking.bringToFront()
            binding.tvKeyboardBlocking.setOnTouchListener(TouchModeListener(1))
        } else {
            binding.tvKeyboardBlocking.setOnTouchListener(null)
        }
    }

    companion object {
        /**
         * BET_SETTING_INFO is the preference key for the JSON of stake rows written by
         * updateBetTotals and removed on selection removal and on destroy.
         */
        private const val BET_SETTING_INFO = "betSettingInfo"
        private const val PARLAY = "selectedParley"
    }
}
