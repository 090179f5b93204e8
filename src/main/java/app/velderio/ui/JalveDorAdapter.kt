/*
 * Lists parlay stake rows in a RecyclerView, one per BetSetting, each with its own
 * IMJalveDorKeyboard bound to the row's stake EditText. updateBetSettings must run before binding,
 * because it sets the lateinit currentCurrency and betSettingBridge that binding and input read
 * later. Keyboard input comes back through onBetInput. That method keeps betTotals with at most
 * one entry per combo selection and stores the typed text in lastEditTextValues under the
 * EditText's tag. It then hands the totals to the fragment. Watchers and input connections are
 * cached per keyboard tag, so rebinding a row reuses them.
 */
package app.velderio.ui

import app.ui.click.ClickAction
import app.util.show
import app.util.hide
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.bet.input.BetInputListener
import app.jalvedor.net.CommonUtils2
import app.util.SharedUtils
import app.util.UiHelper
import app.util.UnboxedEnums
import app.util.showIf
import app.view.ViewUtils
import androidx.recyclerview.widget.DiffUtil
import input.TextInputWatcher
import unnamed.SelectionDiffCallback
import app.sbk.util2.OddsFormatter
import com.n8.sbk.model.sbkmodel.im.BetSetting
import com.n8.sbk.model.sbkmodel.im.BetSettingTotal
import com.n8.sbk.utils.im.IMJalveDorKeyboard
import com.selvenia.v9.R
import jalvedor.ParlayJalveDorFragment

internal class JalveDorAdapter(private val lastEditTextValues: MutableList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BetInputListener {
    lateinit var currentCurrency: String
    lateinit var betSettingBridge: ParlayJalveDorFragment
    @JvmField var bindCount = 0
    var betSettings: List<BetSetting> = emptyList()
    /**
     * Stake totals, one per comboSelection. clearSelections empties them together with
     * selectedSettings, and after each input the whole list is sent to betSettingBridge.
     */
    private val betTotals = ArrayList<BetSettingTotal>()
    /**
     * onBetInput only removes from this list, dropping entries whose combo selection just received
     * input.
     */
    @JvmField val selectedSettings = ArrayList<BetSetting>()
    /**
     * Keyed by the keyboard's tag string, so each keyboard keeps one watcher and one connection
     * across rebinds.
     */
    private val watchers = LinkedHashMap<String, TextInputWatcher>()
    private val connections = LinkedHashMap<String, InputConnection>()
    private var initialBind = true
    /**
     * True on Harmony devices. There the overlay focusInput takes focus, and stakeInput is not
     * focusable in touch mode.
     */
    val inputFocusable = UiHelper.isHarmonyDevice()


    /**
     * Links a keyboard to an EditText. It creates the watcher and connection on the first use of
     * the keyboard's tag, and binds the setting and its max stake when one is given. It optionally
     * shows the keyboard, then swaps the cached watcher on. Removing before adding keeps the same
     * watcher from being attached twice when a row is rebound.
     */
    fun bindKeyboard(keyboard: IMJalveDorKeyboard, editText: EditText, setting: BetSetting?, showKeyboard: Boolean) {
        val key = keyboard.tag.toString()
        val hasWatcher = watchers.keys.contains(key)
        if (!hasWatcher) {
            watchers[key] = TextInputWatcher(editText)
            // The connection comes from this EditText and is handed to the keyboard below, tying
            // the keyboard to this field.
            connections[key] = editText.onCreateInputConnection(EditorInfo())
        }
        editText.isFocusableInTouchMode = !UiHelper.isHarmonyDevice()
        if (setting != null) {
            keyboard.bind(this, setting, editText)
            keyboard.setMaxInput(setting.maxStakeAmount.toString())
        }
        if (showKeyboard) {
            keyboard.show()
        }
        keyboard.inputConnection = connections[key]
        try {
            editText.removeTextChangedListener(watchers[key])
        } catch (e: Exception) {
        }
        editText.addTextChangedListener(watchers[key])
    }

    fun clearSelections() {
        betTotals.clear()
        selectedSettings.clear()
    }

    fun updateBetSettings(newStateList: List<BetSetting>, currency: String, observeBetSetting: ParlayJalveDorFragment) {
        // The diff is computed against the old list before betSettings is replaced and dispatched
        // afterwards, so RecyclerView gets item-level changes.
        val v_ = DiffUtil.calculateDiff(SelectionDiffCallback(5, betSettings, newStateList))
        betSettings = emptyList()
        betSettings = newStateList as MutableList<BetSetting>
        v_.dispatchUpdatesTo(this)
        currentCurrency = currency
        betSettingBridge = observeBetSetting
        // Appends one empty stored text per new setting, keeping entries already present.
        for (i in betSettings)
            lastEditTextValues.add("")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as ParlayStakeViewHolder
        val setting = betSettings[i]
        val adapter: JalveDorAdapter = viewHolder.adapter
        viewHolder.currencyText.text = adapter.currentCurrency
        var valueOf = ""
        val c = setting.comboSelection
        // Finds the combo code whose ordinal equals the setting's comboSelection and takes its
        // display name. With no match, the label stays empty.
        val it = SharedUtils.createCodes19().iterator()
        while (it.hasNext()) {
            val cs = it.next() // combo selection
            if (UnboxedEnums.ordinal(cs) == c) {
                valueOf = UiHelper.getString(SharedUtils.getComboNameRes(cs))
            }
        }
        viewHolder.comboNameText.text = valueOf
        // Example: noOfCombination 4 shows " *4 ". The payout gets an "@" prefix, and the limit
        // line is the stake-limit string followed by min~max.
        viewHolder.numOfComboText.text = java.lang.String.format(" *%s ", *arrayOf<Any>(setting.noOfCombination))
        viewHolder.payoutText.text = java.lang.String.format("@%s", *arrayOf<Any>(OddsFormatter.formatAmountText(setting.estimatedPayoutAmount.toString())))
        viewHolder.limitHintText.text = java.lang.String.format("%s %s~%s", *arrayOf<Any>(UiHelper.getString(R.string.n8sbk_stake_limit), OddsFormatter.formatAmountText(setting.minStakeAmount.toString()), OddsFormatter.formatAmountText(setting.maxStakeAmount.toString())))

        viewHolder.stakeInput.apply {
            // The system soft keyboard is suppressed on both fields, because the row's own
            // keyboard view handles input.
            showSoftInputOnFocus = false
        }
        viewHolder.focusInput.apply {
            showSoftInputOnFocus = false
        }
        viewHolder.stakeInput.isFocusableInTouchMode = !adapter.inputFocusable
        viewHolder.focusInput.showIf(adapter.inputFocusable)

        // update keyboard
        viewHolder.keyboard.apply {
            if (tag == null) {
                // The tag is set once per keyboard view from its id, a random 100–999 number and
                // the position, e.g. id 12, random 457, position 0 gives "124570". It is the key
                // into watchers and connections.
                tag = "$id${(100..999).random()}$i"
            }
            adapter.bindKeyboard(this, viewHolder.stakeInput, setting, false)
        }
        if (adapter.inputFocusable) {
            viewHolder.focusInput.bringToFront()
            // Focus listeners are attached only when absent, so each view gets one listener, built
            // with the position at that moment.
            if (viewHolder.focusInput.onFocusChangeListener == null)
                viewHolder.focusInput.onFocusChangeListener = JalveDorFocusListener(adapter, i, viewHolder, 0)
        } else {
            if (viewHolder.stakeInput.onFocusChangeListener == null) {
                viewHolder.amountContainer.setOnClickListener(ClickAction(16, viewHolder))
                viewHolder.stakeInput.onFocusChangeListener = JalveDorFocusListener(adapter, i, viewHolder, 1)
            }
        }
        // The tag carries the row position. onBetInput reads it to store the typed text at that
        // index of lastEditTextValues.
        viewHolder.stakeInput.tag = i

        if (lastEditTextValues.isNotEmpty())
            viewHolder.stakeInput.setText(lastEditTextValues[i])

        // Every keyboard is hidden during the first pass over the list. Binding the last position
        // ends that pass, so later binds leave visibility alone.
        if (initialBind) {
            viewHolder.keyboard.hide()
        }
        if (i == itemCount - 1) {
            initialBind = false
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate = CommonUtils2.inflateView(group, "parent", R.layout.n8sbk_item_parlay_bet_setting, null)
        inflate.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ParlayStakeViewHolder(this, inflate)
    }

    override fun getItemCount(): Int {
        return betSettings.size
    }

    override fun getItemId(i: Int): Long {
        return betSettings[i].refId.toLong()
    }

    /**
     * With no totals yet, the first input creates a total for its setting. After that, a positive
     * stake updates the matching total or queues a new one, and zero or less removes that combo's
     * total. In both cases a matching entry in selectedSettings is dropped. Example: totals
     * [A:10], input "5" for B gives [A:10, B:5], then "0" for A gives [B:5]. stakeValue must parse
     * as a Double.
     */
    override fun onBetInput(stakeValue: String, setting: BetSetting?, text: EditText) {
        val list = ArrayList<BetSettingTotal>()
        if (betTotals.isEmpty()) {
            val stakeValue = stakeValue.toDouble()
            val intValue = setting!!.comboSelection
            val estimatedPayoutAmount = setting.estimatedPayoutAmount
            val noOfCombination = setting.noOfCombination
            val maxStakeAmount = setting.maxStakeAmount
            val minStakeAmount = setting.minStakeAmount
            betTotals.add(BetSettingTotal(stakeValue, intValue, estimatedPayoutAmount, noOfCombination, maxStakeAmount, minStakeAmount))
        } else {
            if (stakeValue.toDouble() > 0) {
                if (betTotals.any { setting != null && it.comboSelection == setting.comboSelection }) {
                    betTotals.first { setting != null && it.comboSelection == setting.comboSelection }.amount = stakeValue.toDouble()
                } else {
                    val stakeValue = stakeValue.toDouble()
                    val intValue = setting!!.comboSelection
                    val estimatedPayoutAmount = setting.estimatedPayoutAmount
                    val noOfCombination = setting.noOfCombination
                    val maxStakeAmount = setting.maxStakeAmount
                    val minStakeAmount = setting.minStakeAmount
                    list.add(BetSettingTotal(stakeValue, intValue, estimatedPayoutAmount, noOfCombination, maxStakeAmount, minStakeAmount))
                }
            } else {
                betTotals.removeAll { ComboSelectionPredicate(setting, 0).invoke(it) as Boolean }
            }
            if (selectedSettings.any { setting != null && it.comboSelection == setting.comboSelection }) {
                selectedSettings.removeAll { ComboSelectionPredicate(setting, 1).invoke(it) as Boolean }
            }
        }

        if (text.tag != null && lastEditTextValues.isNotEmpty())
            lastEditTextValues[text.tag as Int] = text.text.toString()
        // New totals are appended only after the any/first scans, so betTotals is not changed
        // while it is being searched.
        betTotals.addAll(list)

        // The full list is passed each time, so the fragment sees every combo's current stake.
        betSettingBridge.updateBetTotals(betTotals)
    }
}
