/*
 * Runs a single bet slip dialog: on view creation it blocks activity touches, posts a bet info
 * request through the activity-scoped MemberViewModel, and routes that view model's result to a
 * SwitchDispatcher observer. bindBetInfo fills the slip from a GetBetInfoModel, keeping the first
 * wager selection info, its odds and the stake limits, and pushes the selection into
 * SelectedBetAdapter with a DiffUtil pass. Stake input from jalveDorKeyboard reaches bindStake,
 * which parses the amount and updates the place-bet button state and the payout text.
 * FLAG_NOT_TOUCHABLE on the activity window is set while loading and cleared in several paths,
 * including dismiss and reset.
 */
package jalvedor

import app.util.hide
import app.util.show
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.jalvedor.ui.SelectedBetAdapter
import app.databinding.JalveDorBinding2
import app.dispatch3.SwitchDispatcher
import helper.ActivityHost
import app.koin.KoinResolver
import app.ui.clicks.IndexedClickListener
import app.util.JalveDorStakeBinder
import app.util.OddsType
import app.util.UiHelper
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting
import com.n8.sbk.model.sbkmodel.im.BetSetting
import com.n8.sbk.model.sbkmodel.im.EventOutright
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel
import com.n8.sbk.model.sbkmodel.im.SelectedOutrightItem
import com.n8.sbk.model.sbkmodel.im.WagerSelection
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo
import com.n8.sbk.view.sportbook.OutrightDetailsFragment
import com.v9.app.MainActivity
import com.selvenia.v9.R
import input.TextInputWatcher
import androidx.recyclerview.widget.DiffUtil
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.sbk.util2.OddsFormatter
import unnamed.SelectionDiffCallback
import app.betting.MemberViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.lifecycle.Observer

class JalveDorDialogFragment : DialogFragment(), KoinComponent, JalveDorStakeBinder {

    /**
     * Assigned in onCreateView; any method that touches the views must run after it.
     */
    lateinit var binding: JalveDorBinding2
    lateinit var singleBetInfoAdapter: SelectedBetAdapter
    @JvmField var listener: OutrightDetailsFragment? = null

    /**
     * Decides the place-bet button's look only while the stake is zero or locked.
     */
    @JvmField var highlightEnabled = false
    private var odds = 0.0
    private var minStake = 0.0
    @JvmField var maxStake = 0.0
    private var stakeAmount = 0.0

    /**
     * Cleared on every bindBetInfo, so a new result makes the button follow the stake again.
     */
    @JvmField var stakeLocked = false

    /**
     * While false, onViewCreated attaches the refresh and add listeners; onDismiss and
     * resetPlaceBetState set it back to false.
     */
    @JvmField var listenersAttached = false

    /**
     * Set only by bindBetInfo; updatePayout returns early until then.
     */
    lateinit var currentWagerInfo: ResponseWagerSelectionInfo
    /**
     * Scoped to the activity, so this view model and its result LiveData are shared with the
     * activity.
     */
    private val viewModel: Lazy<MemberViewModel> = activityViewModel()
    /**
     * Resolved once on first access, under synchronization.
     */
    @JvmField val injectedService: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinResolver(this, 18))

    @JvmField var placeBetRequest: RequestPlaceBetModel? = null
    @JvmField var payoutAmount = 0.0
    lateinit var swipeHelper: SwipeItemViewHolder
    private var wagerSelectionId: String = ""

    public override fun onCancel(dialog: DialogInterface) {
        binding.progressBar.hide()
        listener?.jalveDorDialog = null
    }

    /**
     * Touches to the activity window are blocked from here until onViewCreated clears the flag.
     */
    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.n8sbk_dialog_general_bet_single,
            container,
            false
        )
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        return binding.root
    }

    /**
     * Removes the result observers and resets stake, progress and request so a reshown dialog
     * starts blank, then lets the activity take touches again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (viewModel.value.getResult().hasObservers()) {
            viewModel.value.getResult().removeObservers(getViewLifecycleOwner())
        }
        listener?.jalveDorDialog = null

        listenersAttached = false

        binding.progressBar.hide()
        binding.pbPlaceBet.hide()
        binding.etStake.setText("") //reset stake
        placeBetRequest = null

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded()) {
            // Observed against the view lifecycle, so delivery stops when the view is destroyed;
            // onDismiss also removes the observers.
            viewModel.value.getResult().observe(
                getViewLifecycleOwner(),
                Observer((SwitchDispatcher(3, this))::invoke)
            )
        }

        // loadBetInfo sets the touch block again, but it is cleared before this method returns, so
        // the slip stays touchable while the request runs.
        loadBetInfo()

        binding.tvJalvedorBalance.setSelected(true)

        requireContext()
        // The stake field is focusable in touch mode only when UiHelper.isHarmonyDevice returns
        // false.
        val isKeyboardSupported = !UiHelper.isHarmonyDevice()
        binding.etStake.setFocusableInTouchMode(isKeyboardSupported)
        // The stake field never opens the system keyboard; input comes from jalveDorKeyboard
        // through this input connection.
        binding.etStake.setShowSoftInputOnFocus(false)

        // The custom keyboard writes through the stake field's own input connection, so its keys
        // edit etStake as typing would.
        binding.jalveDorKeyboard.inputConnection =
            binding.etStake.onCreateInputConnection(
                EditorInfo()
            )
        binding.jalveDorKeyboard.jalveDorSetting = null
        binding.jalveDorKeyboard.setInputListener(this, binding.etStake)

        binding.etStake.addTextChangedListener(TextInputWatcher(binding.etStake))

        // Refresh and add are guarded by listenersAttached; the place-bet listener is set on every
        // view creation.
        if (!listenersAttached) {
            binding.ivRefresh.setOnClickListener(JalveDorClickListener2(this, 0))
            binding.frameAddToJalvedor.setOnClickListener(IndexedClickListener(2))
        }
        binding.clPlaceBet.setOnClickListener(JalveDorClickListener2(this, 1))

        binding.etStake.addTextChangedListener(TextInputWatcher(binding.etStake))
        stakeAmount = 0.0
        binding.totalBet.setText(
            UiHelper.getString(R.string.n8sbk_key0)
        )
        binding.tvJalvedor.setText(getString(R.string.n8sbkim_single_bet_slip_title))

        binding.clJalvedorDetails.hide()
        binding.tvCurrency.setText(UiHelper.getCurrencySymbol())

        // The swipe helper is created before the adapter, since bindBetInfo reads its
        // pendingCloseQueue.
        swipeHelper = SwipeItemViewHolder(binding.rvSingleBetInfo)
        ItemTouchHelper(swipeHelper).attachToRecyclerView(binding.rvSingleBetInfo)
        singleBetInfoAdapter = SelectedBetAdapter(
            DismissSwipeCallback(this, 0),
            DismissSwipeCallback(this, 1)
        )
        singleBetInfoAdapter.setHasStableIds(true)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        ((getActivity() as ActivityHost) as MainActivity).showSbkJalveDorTutorial()
    }

    /**
     * Payout by odds type: HK stake 100 at 0.9 gives 90; Euro stake 100 at 1.9 gives 90; Malay 0.9
     * gives 90 but any negative odds give the stake, 100. Any other type shows 0.
     */
    fun updatePayout() {
        if (!::currentWagerInfo.isInitialized) return
        val oddsType = currentWagerInfo.oddsType
        var payout = 0.0
        if (oddsType == OddsType.HK_ODDS.value) {
            payout = stakeAmount * odds
        } else if (oddsType == OddsType.EURO_ODDS.value) {
            payout = stakeAmount * odds - stakeAmount
        } else if (oddsType == OddsType.MALAY_ODDS.value) {
            if (odds >= 0.0) {
                payout = stakeAmount * odds
            } else {
                payout = stakeAmount
            }
        }
        binding.totalBet.setText(OddsFormatter.formatAmount(payout))
    }

    fun loadBetInfo() {
        binding.progressBar.show()
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        viewModel.value.postRequest(UiHelper.buildRequest())
    }

    /**
     * No wager selection or no infos dismisses the dialog; otherwise it unblocks touches, resets
     * the stake lock, reads limits and odds, and rebinds the list.
     */
    fun bindBetInfo(
        getBetInfoModel: GetBetInfoModel,
        eventOutright: EventOutright?,
        wagerSelection: WagerSelection?
    ) {
        if (wagerSelection == null ||
            getBetInfoModel.wagerSelectionInfos == null ||
            getBetInfoModel.wagerSelectionInfos!!.isEmpty()
        ) {
            if (isAdded()) {
                val dialog = getDialog()
                dialog?.dismiss()
            }
            return
        } else if (wagerSelectionId != wagerSelection.wagerSelectionId) {
            wagerSelectionId = wagerSelection.wagerSelectionId
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        // The list's scroll state is saved before the layout manager is replaced below and
        // restored right after, keeping the position across rebinds.
        val layoutManager =
            binding.rvSingleBetInfo.getLayoutManager()
        val savedState =
            layoutManager?.onSaveInstanceState()

        stakeLocked = false
        currentWagerInfo =
            getBetInfoModel.wagerSelectionInfos!!.first() as ResponseWagerSelectionInfo
        // Without a bet setting the keyboard cap and limits keep their previous values.
        if (!(getBetInfoModel.betSetting == null || getBetInfoModel.betSetting
                .isEmpty())
        ) {
            val setting = getBetInfoModel.betSetting.get(0) as BetSetting
            binding.jalveDorKeyboard.updateMaxBet(
                setting.maxStakeAmount.toString(),
                null
            )
            minStake = setting.minStakeAmount
            maxStake = setting.maxStakeAmount
            // Shown as label then min~max, e.g. limits 10 and 500 read as "<label> 10~500" after
            // formatting.
            binding.tvHintLimit.setText(
                String.format(
                    "%s %s~%s",
                    UiHelper.getString(R.string.n8sbk_stake_limit),
                    OddsFormatter.formatAmountText(setting.minStakeAmount.toString()),
                    OddsFormatter.formatAmountText(setting.maxStakeAmount.toString())
                )
            )
        }
        odds = currentWagerInfo.odds
        // The stake view is refreshed only for these two status values; for others the button
        // keeps its last state.
        if (currentWagerInfo.marketlineStatusId == 1 ||
            currentWagerInfo.status == 100
        ) {
            updateStakeView()
        }

        binding.rvSingleBetInfo.apply {
            this.layoutManager = LinearLayoutManager(getActivity())
            adapter = singleBetInfoAdapter
            itemAnimator = null
            setItemViewCacheSize(1)
        }
        binding.rvSingleBetInfo.getLayoutManager()?.onRestoreInstanceState(savedState)

        val responseWagerSelectionInfo = getBetInfoModel.wagerSelectionInfos?.firstOrNull()
        if (responseWagerSelectionInfo == null) {
            return
        }
        val list = listOf(SelectedOutrightItem(getBetInfoModel, eventOutright, wagerSelection))
        val list2 = listOf<ResponseWagerSelectionInfo?>(responseWagerSelectionInfo)

        singleBetInfoAdapter.scrollOnBind = swipeHelper.pendingCloseQueue.isNotEmpty()
        // The diff compares the adapter's current placeholderItems with the new one-item list, so
        // it must be computed before that list is replaced.
        val diffResult =
            DiffUtil.calculateDiff(
                SelectionDiffCallback(
                    3,
                    singleBetInfoAdapter.placeholderItems,
                    list2
                )
            )
        singleBetInfoAdapter.placeholderItems = emptyList<ResponseWagerSelectionInfo>()

        singleBetInfoAdapter.placeholderItems = list2 as MutableList<ResponseWagerSelectionInfo>
        // Dispatched only after the new list is set, so the adapter's item count matches what the
        // diff reports.
        diffResult.dispatchUpdatesTo(singleBetInfoAdapter)
        singleBetInfoAdapter.outrightItems = list
        singleBetInfoAdapter.singleMode = false
    }

    /**
     * With zero or a locked stake the button follows highlightEnabled; otherwise it is enabled
     * only at or above minStake, e.g. min 10 and stake 5 gives alpha 0.5 and not selected.
     */
    fun updateStakeView() {
        if (stakeAmount == 0.0 || this.stakeLocked) {
            binding.clPlaceBet.setAlpha(if (this.highlightEnabled) 1.0f else 0.5f)
            binding.clPlaceBet.setSelected(this.highlightEnabled)
        } else {
            val minStakeAmount = this.minStake
            val confirmButton = binding.clPlaceBet
            if (stakeAmount >= minStakeAmount) {
                confirmButton.setAlpha(1.0f)
                binding.clPlaceBet.setSelected(true)
            } else {
                confirmButton.setAlpha(0.5f)
                binding.clPlaceBet.setSelected(false)
            }
            if (stakeAmount != 0.0) {
                updatePayout()
            } else {
                binding.totalBet.setText(UiHelper.getString(R.string.n8sbk_key0))
            }
        }
    }

    /**
     * Non-numeric or null text counts as 0.0, e.g. "12.5" gives 12.5 and "" gives 0.0; the payout
     * is refreshed even at zero.
     */
    override fun bindStake(stakeText: String?, editText: EditText, jalveDorSetting: JalveDorSetting?) {
        stakeAmount = stakeText?.toDoubleOrNull() ?: 0.0
        updateStakeView()
        updatePayout()
    }

    /**
     * Resolves from the global Koin context.
     */
    public override fun getKoin(): Koin = org.koin.core.context.GlobalContext.get()

    public override fun getTheme(): Int = R.style.BetSlipsDialog

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        val activityE: ActivityHost = getActivity() as ActivityHost
        super.onResume()
    }

    /**
     * The window is sized here because the dialog exists only after onStart; it spans the width
     * and wraps the height, and a tap outside cancels it, which reaches onCancel.
     */
    override fun onStart() {
        super.onStart()
        getDialog()?.getWindow()
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        getDialog()?.setCanceledOnTouchOutside(true)
    }

    public companion object {
        const val INIT_VALUE: Int = 0
    }

    /**
     * Undoes the place-bet tap's lock (JalveDorClickListener2) when the bet is not sent (balance short, or no
     * valid stake): the keypad types into the stake again, close, refresh and back-press work, the progress and the
     * touch block go, and the place-bet listener takes a tap again.
     */
    fun resetPlaceBetState() {
        listenersAttached = false
        binding.jalveDorKeyboard.inputConnection = binding.etStake.onCreateInputConnection(EditorInfo())
        binding.jalveDorKeyboard.setInputListener(this, binding.etStake)
        binding.ivClose.isEnabled = true
        binding.ivRefresh.isEnabled = true
        getDialog()?.setCancelable(true)
        binding.pbPlaceBet.hide()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Unblocks the activity window and makes the dialog cancelable before dismissing, so onDismiss
     * runs with touches restored.
     */
    fun dismissDialog() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.progressBar.hide()
        getDialog()?.setCancelable(true)
        getDialog()?.dismiss()
    }
}
