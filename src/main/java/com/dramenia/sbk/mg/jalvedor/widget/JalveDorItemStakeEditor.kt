/*
 * Stake entry row for one bet item: an editable stake field with max-bet, set-max-stake, progress
 * spinner and to-win/to-place labels. The constructor inflates the layout, wires the touch, text
 * and click listeners, then sets CMS texts and theme colors once. A caller registers callbacks
 * through the setOn methods and calls one of the two bind overloads on each data update. Each bind
 * writes the stake text, labels, visible amount widgets, selection state and enabled state from
 * ManualBetData through AmountFormatter. User input goes back out only through the stored
 * callbacks, which are null and drop events until set.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.common.format.AmountFormatter
import com.dramenia.sbk.mg.jalvedor.data.ManualBetData
import com.dramenia.sbk.mg.jalvedor.data.api.JalveDorApiInfo
import com.dramenia.sbk.mg.jalvedor.data.api.JalveDorInfo
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemStakeEditorBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.theme.ThemeColorPair
import com.dramenia.sbk.mg.util.DimenUtil
import com.bumptech.glide.Glide

class JalveDorItemStakeEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout; it is declared before init so the views exist when listeners and themes
     * are applied.
     */
    private val binding = SbkViewJalveDorItemStakeEditorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each callback holds at most one listener; the setters replace any previous one, and while a
     * callback is null its event is dropped.
     */
    private var onStakeChanged: ((String) -> Unit)? = null
    private var onClickStakeEditor: ((View) -> Unit)? = null
    private var onClickMaxBet: ((View) -> Unit)? = null
    private var onClickSetMaxBet: ((View) -> Unit)? = null

    init {
        setupListeners()
        applyCmsTexts()
        applyThemes()
    }

    private fun setupListeners() {
        binding.editStake.setOnTouchListener { v, event -> onStakeEditorTouch(v, event) }
        binding.editStake.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Runs after every change, including the setText calls in bind, so onStakeChanged also
            // fires with the bound stake; binding stake "5" bolds the field and reports "5", while
            // binding a null stake sets normal weight and reports an empty string.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                setStakeBold(text.length)
                onStakeChanged?.invoke(text)
            }
        })
        binding.tvMaxBet.setOnClickListener { onClickMaxBet?.invoke(it) }
        binding.tvSetMaxStake.setOnClickListener { onClickSetMaxBet?.invoke(it) }
    }

    /**
     * The argument is the text length from afterTextChanged: any entered text is bold, and an
     * empty field showing the hint falls back to normal weight.
     */
    private fun setStakeBold(selected: Int) {
        binding.editStake.setTypeface(null, if (selected > 0) Typeface.BOLD else Typeface.NORMAL)
    }

    // Consumes ACTION_UP and reports the tap to the registered listener.
    private fun onStakeEditorTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            onClickStakeEditor?.invoke(v)
            return true
        }
        // Other actions such as ACTION_DOWN and ACTION_MOVE return false and are left to the
        // EditText's default handling.
        return false
    }

    /**
     * Sets both selected and activated, so drawables or colors tied to either state follow the
     * bet's selection.
     */
    private fun setStakeSelected(isSelected: Boolean) {
        binding.editStake.isSelected = isSelected
        binding.editStake.isActivated = isSelected
    }

    /**
     * Colors are applied once from init; the stake field gets separate pairs for enabled,
     * activated and disabled, the states that setStakeSelected and updateEnabled later toggle.
     */
    private fun applyThemes() {
        ThemeApplier.applyTheme(
            textView = binding.editStake,
            enabledColors = ThemeColorPair(SbkColor.color_P4_25, SbkColor.color_P3_22_OP40),
            activatedColors = ThemeColorPair(SbkColor.color_P4_25, SbkColor.color_A1_8),
            selectedColors = null,
            disabledColors = ThemeColorPair(null, SbkColor.color_P3_22_OP40),
            rippleColor = 1
        )
        ThemeApplier.applyTextColors(
            textView = binding.editStake,
            textColor = SbkColor.color_P3_22,
            hintColor = SbkColor.color_P3_22_OP64
        )
        ThemeApplier.applyEditTextColors(textView = binding.editStake, hintReadonlyColor = SbkColor.color_P3_22_OP56)
        // The stake background gets a color only for its disabled state, and updateEnabled toggles
        // its enabled flag separately from the field.
        ThemeApplier.applyBackgroundColors(
            view = binding.bgEditStake,
            backgroundColor = null,
            backgroundColorDisabled = SbkColor.color_P3_22_OP4
        )

        ThemeApplier.applyTextColors(textView = binding.tvCount, textColor = SbkColor.color_P3_22)
        ThemeApplier.applyTextColors(
            textView = binding.tvMaxBet,
            textColor = SbkColor.color_A12,
            rippleColor = SbkColor.color_A12_Lmin8
        )
        ThemeApplier.applyTextColors(textView = binding.tvMaxStakeAmount, textColor = SbkColor.color_P3_22)
        ThemeApplier.applyTextColors(
            textView = binding.tvSetMaxStake,
            textColor = SbkColor.color_A12,
            rippleColor = SbkColor.color_A12_Lmin8
        )
        ThemeApplier.applyTextColors(textView = binding.tvToWinText, textColor = SbkColor.color_P3_22_OP64)
        ThemeApplier.applyTextColors(textView = binding.tvToWinAmount, textColor = SbkColor.color_A1_7)
        ThemeApplier.applyTextColors(textView = binding.tvToPlaceAmount, textColor = SbkColor.color_A1_7)
    }

    /**
     * CMS texts are read only at construction; bind never refreshes them.
     */
    private fun applyCmsTexts() {
        binding.editStake.hint = CmsText.text(CmsKey.bet_enter_stake)
        binding.tvMaxBet.text = CmsText.text(CmsKey.bet_max_bet)
        binding.tvSetMaxStake.text = CmsText.text(CmsKey.bet_set_stake)
        binding.tvToWinText.text = CmsText.text(CmsKey.ew_to_win)
    }


    /**
     * Binds from JalveDorInfo. The count label is always shown here, while the JalveDorApiInfo
     * overload lets the formatter decide its visibility.
     */
    fun bind(info: JalveDorInfo, manualData: ManualBetData) {

        // A null stake clears the field, so the view never keeps the stake from an earlier bind.
        binding.editStake.setText(manualData.stake ?: "")


        binding.tvMaxStakeAmount.text = AmountFormatter.maxStakeText(info)
        binding.tvCount.visibility = VISIBLE
        binding.tvCount.text = AmountFormatter.countText(manualData.count, manualData.total)

        // Visibility is decided before the amount texts are written; both texts are set even when
        // the chosen type hides them.
        updateAmountVisibility(AmountFormatter.editorAmountType(manualData))

        binding.tvToWinAmount.text = AmountFormatter.toWinAmount(manualData)
        binding.tvToPlaceAmount.text = AmountFormatter.toPlaceAmount(manualData)

        // Selection and enabled state come last and overwrite whatever an earlier bind left.
        setStakeSelected(manualData.isSelected)

        updateEnabled(manualData)
    }

    /**
     * Same as the other bind() but reads from JalveDorApiInfo; the max-stake text and count
     * visibility use the API formatters.
     */
    fun bind(
        info: JalveDorApiInfo,
        manualData: ManualBetData
    ) {
        binding.editStake.setText(manualData.stake ?: "")

        binding.tvMaxStakeAmount.text = AmountFormatter.apiMaxStakeText(info)
        binding.tvCount.visibility = AmountFormatter.countVisibility(info)
        binding.tvCount.text = AmountFormatter.countText(manualData.count, manualData.total)

        updateAmountVisibility(AmountFormatter.editorAmountType(manualData))

        binding.tvToWinAmount.text = AmountFormatter.toWinAmount(manualData)
        binding.tvToPlaceAmount.text = AmountFormatter.toPlaceAmount(manualData)

        setStakeSelected(manualData.isSelected)

        updateEnabled(manualData)
    }

    //region Ui Update

    private fun updateEnabled(manualData: ManualBetData) {
        // Two separate locks: the stake lock disables the field and both max-stake actions
        // together, while the background lock affects only bgEditStake. The field can therefore be
        // locked while its background still looks enabled, or the reverse.
        val isStakeLocked = AmountFormatter.isStakeLocked(manualData)
        val isBackgroundLocked = AmountFormatter.isBackgroundLocked(manualData)

        binding.editStake.isEnabled = !isStakeLocked
        binding.tvMaxBet.isEnabled = !isStakeLocked
        binding.tvSetMaxStake.isEnabled = !isStakeLocked

        binding.bgEditStake.isEnabled = !isBackgroundLocked
    }

    /**
     * Each branch sets all seven amount widgets, so the result never depends on what an earlier
     * call left visible, and a new widget must be added to every branch. For example,
     * MaxStakeAmount shows tvMaxStakeAmount and tvSetMaxStake and hides the rest.
     * AmountWithEachWay differs from Amount only by also showing tvToPlaceAmount.
     */
    private fun updateAmountVisibility(type: EditorAmountType) {
        when (type) {
            EditorAmountType.None -> {
                binding.tvMaxBet.visibility = View.GONE
                setProgressVisible(false)
                binding.tvMaxStakeAmount.visibility = View.GONE
                binding.tvSetMaxStake.visibility = View.GONE
                binding.tvToWinText.visibility = View.GONE
                binding.tvToWinAmount.visibility = View.GONE
                binding.tvToPlaceAmount.visibility = View.GONE
            }

            EditorAmountType.MaxStakeBtn -> {
                binding.tvMaxBet.visibility = View.VISIBLE
                setProgressVisible(false)
                binding.tvMaxStakeAmount.visibility = View.GONE
                binding.tvSetMaxStake.visibility = View.GONE
                binding.tvToWinText.visibility = View.GONE
                binding.tvToWinAmount.visibility = View.GONE
                binding.tvToPlaceAmount.visibility = View.GONE
            }

            EditorAmountType.Progress -> {
                binding.tvMaxBet.visibility = View.GONE
                setProgressVisible(true)
                binding.tvMaxStakeAmount.visibility = View.GONE
                binding.tvSetMaxStake.visibility = View.GONE
                binding.tvToWinText.visibility = View.GONE
                binding.tvToWinAmount.visibility = View.GONE
                binding.tvToPlaceAmount.visibility = View.GONE
            }

            EditorAmountType.MaxStakeAmount -> {
                binding.tvMaxBet.visibility = View.GONE
                setProgressVisible(false)
                binding.tvMaxStakeAmount.visibility = View.VISIBLE
                binding.tvSetMaxStake.visibility = View.VISIBLE
                binding.tvToWinText.visibility = View.GONE
                binding.tvToWinAmount.visibility = View.GONE
                binding.tvToPlaceAmount.visibility = View.GONE
            }

            EditorAmountType.Amount -> {
                binding.tvMaxBet.visibility = View.GONE
                setProgressVisible(false)
                binding.tvMaxStakeAmount.visibility = View.GONE
                binding.tvSetMaxStake.visibility = View.GONE

                binding.tvToWinText.visibility = View.VISIBLE
                binding.tvToWinAmount.visibility = View.VISIBLE
                binding.tvToPlaceAmount.visibility = View.GONE
            }

            EditorAmountType.AmountWithEachWay -> {
                binding.tvMaxBet.visibility = View.GONE
                setProgressVisible(false)
                binding.tvMaxStakeAmount.visibility = View.GONE
                binding.tvSetMaxStake.visibility = View.GONE

                binding.tvToWinText.visibility = View.VISIBLE
                binding.tvToWinAmount.visibility = View.VISIBLE
                binding.tvToPlaceAmount.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Showing starts a Glide load of the spinner drawable at 16dp by 16dp. Hiding clears the Glide
     * request on the view, so a hidden spinner holds no running load. Every branch of
     * updateAmountVisibility calls this, so each bind either starts or clears a load.
     */
    private fun setProgressVisible(visible: Boolean) {
        binding.ivProgress.visibility = if (visible) VISIBLE else GONE
        if (visible) {
            Glide.with(context)
                .load(R.drawable.sbk_spinner_orange)
                .override(DimenUtil.dp(16), DimenUtil.dp(16))
                .into(binding.ivProgress)
        } else {
            Glide.with(context).clear(binding.ivProgress)
        }
    }

    //endregion

    //region Listeners

    fun setOnClickMaxBet(listener: (View) -> Unit) {
        onClickMaxBet = listener
    }

    fun setOnClickSetMaxBet(listener: (View) -> Unit) {
        onClickSetMaxBet = listener
    }

    /**
     * Fires on the finger-up of a touch on the stake field rather than on a click, because
     * onStakeEditorTouch consumes ACTION_UP.
     */
    fun setOnClickStakeEditor(listener: (View) -> Unit) {
        onClickStakeEditor = listener
    }

    /**
     * Receives the whole current text after each change, possibly empty but never null.
     */
    fun setOnStakeChanged(listener: (String) -> Unit) {
        onStakeChanged = listener
    }

    //endregion

}
