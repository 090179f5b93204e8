/*
 * Presents one selected bet in a dialog where the user types a stake on a custom keypad, sees the
 * min and max limits and a potential payout, and submits through click handlers. Callers push data
 * in through showBetInfo, handleOddsChange and onWagerStatusChanged. Each of these stores the
 * latest wager info and runs refreshMarketStatus, which enables or disables stake entry and may
 * schedule a recheck. The stake, limit and odds fields are shared state read by
 * refreshSubmitButton and updatePayoutText. The activity window is made untouchable while the view
 * is built, and the flag is cleared once content is bound or the dialog goes away.
 */
package jalvedor

import app.util.hide
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.bet.input.BetInputListener
import app.jalvedor.ui.SelectedBetAdapter
import app.databinding.SingleJalvedorBinding
import helper.ActivityHost
import app.util.BetErrorCode
import app.util.OddsType
import app.util.UiHelper
import app.popup.AutoLogout
import com.n8.sbk.model.sbkmodel.im.BetSetting
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails
import com.n8.sbk.model.sbkmodel.im.EventParlay
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel
import com.n8.sbk.model.sbkmodel.im.SelectedSingleItem
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo
import com.v9.app.MainActivity
import com.selvenia.v9.R
import app.sbk.util2.OddsFormatter
import androidx.recyclerview.widget.DiffUtil
import input.TextInputWatcher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import unnamed.SelectionDiffCallback
import app.betting.MemberViewModel
import app.betting.SbkIMViewModel
import app.util.BetPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SingleJalveDorDialog : DialogFragment(), org.koin.core.component.KoinComponent, BetInputListener {

    /**
     * Last selection message passed to listener.showMessage. showBetInfo compares against it so
     * the same text is not shown twice, and clears it when the wager selection id changes.
     */
    private var lastStakeText: String = ""

    companion object {
        const val NO_FLAG = 0
    }

    val sharedViewModel: SbkIMViewModel by activityViewModel()
    val betViewModel: MemberViewModel by activityViewModel()
    lateinit var swipeHelper: SwipeItemViewHolder

    // Bet data
    private var betInfo: GetBetInfoModel? = null
    private var parlay: EventParlay? = null
    private var selectedDetails: JalveDorSelectedDetails? = null
    @JvmField var selectedWager: WagerSelectionInfo? = null
    lateinit var currentWagerInfo: ResponseWagerSelectionInfo
    lateinit var currentEvent: EventParlay
    @JvmField var requestPlaceBetModel: RequestPlaceBetModel? = null
    @JvmField var latestWagerInfo: ResponseWagerSelectionInfo? = null

    // UI state
    lateinit var singleBetInfoAdapter: SelectedBetAdapter
    @JvmField var listener: PlaceBetListener? = null
    /**
     * Holds the handler for the delayed recheck from refreshMarketStatus, which clears it and
     * makes a new one on each run so only the latest recheck stays pending.
     */
    @JvmField var handler: android.os.Handler? = null
    @JvmField var isSubmitting = false
    private var isSuspended = false
    @JvmField var isRefreshing = false
    @JvmField var isTemporarilyClosed = false
    @JvmField var isBetPending = false
    @JvmField var isStakeLocked = false

    // Market details
    @JvmField var marketLineId = 0
    @JvmField var periodId = 0
    /**
     * Compared with each incoming wagerSelectionId; when they differ, showBetInfo resets
     * lastStakeText before storing the new id.
     */
    private var lastWagerSelectionId: String? = ""
    private var odds = 0.0
    /**
     * Filled from the first bet setting in showBetInfo; until then it stays 0.0, so any positive
     * stake passes the minimum check in refreshSubmitButton.
     */
    private var minStake = 0.0
    @JvmField var maxStake = 0.0
    /**
     * Set from keypad input in onBetInput; 0.0 keeps the place-bet button dimmed.
     */
    private var stake = 0.0
    lateinit var binding: SingleJalvedorBinding
    // Koin
    @JvmField val lazyKoinService: Lazy<BetPreferences> = inject()

    override fun getTheme() = R.style.BetSlipsDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.n8sbk_dialog_single_jalvedor, container, false
        )
        // Blocks touches on the whole activity window while the dialog is inflated. onViewCreated,
        // showBetInfo and the dismiss and reset paths clear the flag, so a path that skips all of
        // them leaves the activity untouchable.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog to full width, with a height that fits its content; this is done in
        // onStart because the dialog window exists by then.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        if (isAdded) {
            // The member balance answer fills the balance label; the selected-event answer (the
            // slip's own recheck, EventInfoRunnable 1) updates the selection's market status.
            betViewModel.result.observe(viewLifecycleOwner) { BalanceEventCallback(this, 0).invoke(it) }
            sharedViewModel.pendingWagerLiveData.observe(viewLifecycleOwner) {
                BalanceEventCallback(this, 1).invoke(it)
            }
        }

        // Requests member data, whose answer arrives through the result observer registered above.
        betViewModel.postRequest(UiHelper.buildRequest())

        binding.tvJalvedorBalance.isSelected = true
        requireContext()
        // The stake field never opens the system keyboard and is focusable by touch only on
        // devices not reported as Harmony; the custom keypad writes into it through the input
        // connection made here.
        binding.etStake.isFocusableInTouchMode = !UiHelper.isHarmonyDevice()
        binding.etStake.showSoftInputOnFocus = false
        binding.jalveDorKeyboard.inputConnection =
            binding.etStake.onCreateInputConnection(EditorInfo())
        binding.run {
            jalveDorKeyboard.bind(this@SingleJalveDorDialog, null, etStake)
            etStake.addTextChangedListener(TextInputWatcher(etStake))
            ivRefresh.setOnClickListener(PlaceBetClickListener(this@SingleJalveDorDialog, 0))
            frameAddToJalvedor.setOnClickListener(PlaceBetClickListener(this@SingleJalveDorDialog, 1))
            clPlaceBet.setOnClickListener(PlaceBetClickListener(this@SingleJalveDorDialog, 2))
            etStake.addTextChangedListener(TextInputWatcher(etStake))
            // Starts with no stake, so the submit button stays dimmed until onBetInput sets one.
            stake = 0.0
            totalBet.text = UiHelper.getString(R.string.n8sbk_key0)
            // Swipe handling on the list; showBetInfo reads its pendingCloseQueue to decide
            // scrollOnBind.
            swipeHelper = SwipeItemViewHolder(rvSingleBetInfo)
            ItemTouchHelper(
                swipeHelper
            ).attachToRecyclerView(rvSingleBetInfo)

            tvCurrency.text = UiHelper.getCurrencySymbol()
            // The first callback re-sends the stored selection message to the listener; the second
            // recomputes the submit button state.
            singleBetInfoAdapter = SelectedBetAdapter(
                { listener?.showMessage(lastStakeText) },
                { refreshSubmitButton() }
            ).apply {
                setHasStableIds(true)
            }

            // Touches come back once the view is wired up.
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            (activity as ActivityHost as MainActivity).showSbkJalveDorTutorial()
        }


    }

    /**
     * Binds one selection. It stores the inputs for handleOddsChange to reuse, updates the
     * message, stake limits and odds, then swaps the single list item through DiffUtil. It returns
     * early when the fragment is detached or the response has no wager selection, which leaves the
     * earlier display in place.
     */
    fun showBetInfo(
        betInfoData: GetBetInfoModel,
        parlay: EventParlay,
        selectedDetails: JalveDorSelectedDetails,
    ) {
        if (!isAdded) return

        betInfo = betInfoData
        this.parlay = parlay
        this.selectedDetails = selectedDetails

        isRefreshing = false

        val wagerInfo =
            betInfoData.wagerSelectionInfos?.firstOrNull() ?: return

        // Scroll state is saved before the layout manager is replaced below and restored
        // afterwards, so a refresh keeps the list position.
        val layoutState = binding.rvSingleBetInfo.layoutManager?.onSaveInstanceState()

        if (lastWagerSelectionId != wagerInfo.wagerSelectionId && !isRefreshing) {
            lastStakeText = ""
            lastWagerSelectionId = wagerInfo.wagerSelectionId
        }

        // Local time in a fixed US pattern with no zone offset, written into the wager info as its
        // place-bet time.
        val timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date())
        wagerInfo.placeBetTime = timestamp

        latestWagerInfo = wagerInfo
        marketLineId = selectedDetails.marketLineId
        periodId = selectedDetails.periodId
        currentEvent = parlay

        // Runs after latestWagerInfo is set, so the status check sees this response.
        refreshMarketStatus()
        var newMessage = selectedDetails.wagerPoint.trim()

        // For status code 350 the trimmed wager point is shown as is; otherwise it is formatted
        // with the market, bet type, side and handicap.
        if (betInfoData.statusCode != 350) {
            newMessage = OddsFormatter.formatSelectionHandicap(
                wagerInfo.market, wagerInfo.betTypeId, newMessage,
                selectedDetails.isHomeTeam, wagerInfo.handicap
            )
        }

        singleBetInfoAdapter.updateLabel(null, false)

        // Only a changed message reaches the listener, so repeated refreshes of the same selection
        // show it once.
        if (lastStakeText != newMessage) {
            lastStakeText = newMessage
            listener?.showMessage(newMessage)
        }

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        isTemporarilyClosed = false
        currentWagerInfo = betInfoData.wagerSelectionInfos!!.first()

        // Only the first bet setting is used. For example, min 10 and max 5000 set the keypad
        // maximum to 5000, and the hint becomes the limit label followed by the two formatted
        // amounts joined by a tilde.
        betInfoData.betSetting?.let { settings ->
            if (settings.isNotEmpty()) {
                val setting = settings[0]
                binding.jalveDorKeyboard.setMaxInput(
                    setting.maxStakeAmount.toString()
                )

                minStake = setting.minStakeAmount
                maxStake = setting.maxStakeAmount

                val stakeLimit = String.format(
                    "%s %s~%s",
                    UiHelper.getString(R.string.n8sbk_stake_limit),
                    OddsFormatter.formatAmountText(setting.minStakeAmount.toString()),
                    OddsFormatter.formatAmountText(setting.maxStakeAmount.toString())
                )

                binding.tvHintLimit.text = stakeLimit
            }
        }

        odds = currentWagerInfo.odds
        // The button is recomputed here only for market line status 1 or wager status 100; in
        // other cases it keeps the state set by earlier calls.
        if (currentWagerInfo.marketlineStatusId == 1 || currentWagerInfo.status == 100) {
            refreshSubmitButton()
        }

        val bets = ArrayList<Any>()
        binding.apply {
            rvSingleBetInfo.layoutManager = LinearLayoutManager(activity)
            rvSingleBetInfo.adapter = singleBetInfoAdapter
            rvSingleBetInfo.itemAnimator = null
            rvSingleBetInfo.setItemViewCacheSize(1)
            rvSingleBetInfo.layoutManager?.onRestoreInstanceState(layoutState)
        }


        val singleItems =
            listOf(SelectedSingleItem(betInfoData, parlay, selectedDetails))
        val wagerInfos = listOf(wagerInfo)


        // Scroll on bind is requested only while swiped rows are waiting to close.
        singleBetInfoAdapter.scrollOnBind = swipeHelper.pendingCloseQueue.isNotEmpty()

        // Compares the adapter's current items with the new one-item list before they are
        // replaced, so the diff has both sides.
        val diff = DiffUtil.calculateDiff(
            SelectionDiffCallback(
                3,
                singleBetInfoAdapter.placeholderItems,
                wagerInfos
            )
        )

        singleBetInfoAdapter.run {

            placeholderItems = emptyList<ResponseWagerSelectionInfo>()
            // The new list is set before dispatching, so the adapter reports the new items when it
            // is notified.
            placeholderItems = wagerInfos as MutableList<ResponseWagerSelectionInfo>


            diff.dispatchUpdatesTo(this)
            this.singleItems = singleItems
            singleMode = true
        }
    }

    /**
     * Reruns showBetInfo with the previous bet info copied onto the updated selections, but only
     * when the bets, parlay and details are all present. The odds-change label, the hidden
     * progress bar and the cancelable dialog are applied in every case, including null input.
     */
    fun handleOddsChange(updatedBets: List<ResponseWagerSelectionInfo>?) {
        if (updatedBets != null) {
            betInfo?.let { currentBetInfo ->
                parlay?.let { currentParlay ->
                    selectedDetails?.let { selectedDetails ->
                        val updatedBetInfo = currentBetInfo.copy(
                            wagerSelectionInfos = updatedBets,
                        )
                        showBetInfo(
                            updatedBetInfo,
                            currentParlay,
                            selectedDetails
                        )
                    }
                }
            }
        }

        singleBetInfoAdapter.updateLabel(
            UiHelper.getString(R.string.n8sbk_odds_change),
            isTemporarilyClosed
        )

        binding.pbPlaceBet.hide()
        dialog?.setCancelable(true)
    }

    /**
     * Undoes the pending-submission state: touches come back, the progress bar is hidden and the
     * dialog can be cancelled again.
     */
    fun resetPendingState() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.pbPlaceBet.hide()
        isBetPending = false
        dialog?.setCancelable(true)
    }

    override fun onCancel(dialog: DialogInterface) {
        binding.pbPlaceBet.hide()
        isRefreshing = false
        isSubmitting = false
        listener?.apply {
            // Both buttons are reported as disabled. isSubmitting is reset just above, so a later
            // onDismiss reports it as false.
            setButtonsEnabled(false, false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Only the result observer is removed here; the pending-wager observer ends with the view
        // lifecycle.
        betViewModel.result.run {
            if (hasObservers()) removeObservers(viewLifecycleOwner)
        }

        isRefreshing = false
        // currentEvent is lateinit. Before showBetInfo has ever run, no open parlay is reported.
        if (::currentEvent.isInitialized) listener?.setButtonsEnabled(isSubmitting, currentEvent.openParlay)
        else listener?.setButtonsEnabled(isSubmitting, false)
        // Reset after the listener call, so the listener still receives the submitting flag as it
        // stood during the dialog.
        isSubmitting = false
        isBetPending = false

        binding.pbPlaceBet.hide()

        // Clears the stake so a reopened dialog starts empty, and drops the stored request model
        // with it.
        binding.etStake.setText("")
        requestPlaceBetModel = null
        AutoLogout.startAutoLogout(null)

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Handles a status answer for the selection. Stake entry ends up enabled only for status 381,
     * because setStakeInputEnabled below overrides what refreshMarketStatus set. For example,
     * status 100 is enabled by the refresh and then disabled here.
     */
    fun onWagerStatusChanged(
        wagerSelectionInfo: ResponseWagerSelectionInfo,
        selectionInfo: WagerSelectionInfo?
    ) {
        if (!isAdded) return

        val status = wagerSelectionInfo.status
        selectedWager = selectionInfo
        latestWagerInfo = wagerSelectionInfo
        refreshMarketStatus()
        // requireActivity throws when the fragment is not attached; that exception is swallowed so
        // the remaining steps still run.
        try {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } catch (ignored: Exception) {
        }
        setStakeInputEnabled(status == 381, isSuspended)

        // 381: the odds or handicap differ from the submitted values
        if (status == 381) {
            binding.run {
                singleBetInfoAdapter.updateLabel(
                    BetErrorCode.ODDS_HANDICAP_IS_DIFFERENT_FROM_SUBMITTED_VALUE.message,
                    false
                )
                clPlaceBet.isSelected = false
                clPlaceBet.alpha = 0.5f
            }
        } else {
            binding.clPlaceBet.apply {
                isSelected = false
                alpha = 0.5f
            }
            // Any status other than 381 marks the market closed, which keeps refreshSubmitButton
            // dimming the button. It also schedules EventInfoRunnable 0 five seconds later, which
            // is skipped if the fragment is no longer added by then.
            isTemporarilyClosed = true
            isSuspended = true
            val closeRunnable = EventInfoRunnable(this, 0)
            Handler(Looper.getMainLooper()).postDelayed(Runnable { if (isAdded) closeRunnable.run() }, 5000L)

            singleBetInfoAdapter.updateLabel(
                UiHelper.getString(R.string.n8sbk_market_close),
                isTemporarilyClosed
            )
        }
    }

    /**
     * The keypad's input connection is detached first so the keypad cannot write into a disabled
     * field; it is rebuilt and rebound only when enabling. isSuspended takes the second argument
     * whatever the first one is.
     */
    fun setStakeInputEnabled(enabled: Boolean, isMarketClosed: Boolean) {
        binding.jalveDorKeyboard.inputConnection = null
        binding.etStake.isEnabled = enabled
        binding.frameAddToJalvedor.isEnabled = enabled
        if (enabled) {
            binding.jalveDorKeyboard.inputConnection = binding.etStake.onCreateInputConnection(EditorInfo())
            binding.jalveDorKeyboard.bind(this@SingleJalveDorDialog, null, binding.etStake)
        }
        this.isSuspended = isMarketClosed
    }

    /**
     * Enables stake entry unless the status is 380, passing isSuspended through unchanged. For
     * sport 2 with market line status 2, bet type 1 or 2 and status 380, it shows the
     * market-diffed label unless the stake is locked, and schedules EventInfoRunnable 1 after 500
     * ms.
     */
    fun refreshMarketStatus() {
        val info = latestWagerInfo ?: return

        val sportId = info.sportId
        val betTypeId = info.betTypeId
        val status = info.status
        val isMarketOpen = info.marketlineStatusId == 2 && betTypeId in 1..2

        val suspendOnlySportIds =
            listOf(2)

        setStakeInputEnabled(status != 380, isSuspended)

        if (sportId in suspendOnlySportIds)
            if (isMarketOpen && status == 380) {
                if (!isStakeLocked) {
                    singleBetInfoAdapter.updateLabel(
                        UiHelper.getString(R.string.n8sbk_market_diffed),
                        isTemporarilyClosed
                    )
                }
                // Earlier rechecks are cancelled, so repeated calls leave only one recheck
                // pending.
                handler?.removeCallbacksAndMessages(null)
                handler = android.os.Handler(Looper.getMainLooper())
                handler?.postDelayed(EventInfoRunnable(this, 1), 500)
            }
    }

    fun dismissDialog() {
        // Uses the nullable activity and dialog, so calling it after detach does not throw on
        // them.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        dialog?.setCancelable(true)
        dialog?.dismiss()
    }

    override fun onResume() {
        (activity as ActivityHost)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBetInput(stakeValue: String, setting: BetSetting?, editText: EditText?) {
        AutoLogout.startAutoLogout(null)
        stake = stakeValue.toDouble()
        refreshSubmitButton()
        updatePayoutText()
    }

    /**
     * Example with minStake 10: a stake of 5 gives alpha 0.5 and an unselected button; a stake of
     * 20 gives alpha 1.0, a selected button and updated payout text.
     */
    private fun refreshSubmitButton() {
        // With no stake or a temporarily closed market, the button is dimmed and not selected,
        // suspended or not.
        if (stake == 0.0 || isTemporarilyClosed) {
            binding.clPlaceBet.alpha = 0.5f
            binding.clPlaceBet.isSelected = false
        } else {
            val belowMinStake = stake < minStake
            binding.clPlaceBet.apply {
                alpha = when {
                    belowMinStake -> {
                        isSelected = false
                        0.5f
                    }

                    else -> {
                        isSelected = true
                        1.0f
                    }
                }
            }

            if (stake != 0.0) {
                updatePayoutText()
            } else {
                binding.totalBet.text = UiHelper.getString(R.string.n8sbk_key0)
            }
        }
    }


    // The potential win depends on the odds format of the current selection
    private fun updatePayoutText() {
        // Returns before showBetInfo has set currentWagerInfo, leaving the total text unchanged.
        if (!::currentWagerInfo.isInitialized) return
        // Examples with a stake of 100: HK odds 0.9 give 90; Euro odds 1.9 give 90 once the stake
        // is taken off; Malay odds 0.8 give 80, while negative Malay odds give the stake itself,
        // 100. Other odds types show 0.
        val payout = when (currentWagerInfo.oddsType) {
            OddsType.HK_ODDS.value -> stake * odds
            OddsType.EURO_ODDS.value -> (odds * stake) - stake
            OddsType.MALAY_ODDS.value -> if (odds >= 0) stake * odds else stake
            else -> 0.0
        }
        binding.totalBet.text = OddsFormatter.formatAmount(payout)
    }

}
