/*
 * Inflates its own layout into this bar and routes taps on six buttons through one shared click
 * throttle to optional caller-supplied lambdas. Assigning layoutType runs updateLayout, which sets
 * which buttons are visible, re-anchors the place-bet button with a ConstraintSet and then calls
 * updatePlaceType. Assigning placeType calls updatePlaceType directly, and that method does
 * nothing while the place-bet button is hidden. A placeType set during a receipt layout therefore
 * shows only when a later layoutType change makes place-bet visible again. The default values do
 * not run the setters, so the inflated layout's visibilities stand until either property is
 * assigned.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.common.format.AmountFormatter
import com.dramenia.sbk.mg.jalvedor.data.PlaceType
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorActionBarBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.theme.applyColors
import com.dramenia.sbk.mg.util.ClickThrottle
import com.dramenia.sbk.mg.util.DimenUtil
import com.bumptech.glide.Glide
import java.math.BigDecimal

/**
 * Action bar of the jalvedor.
 * Shows different buttons depending on [layoutType]; the place-bet button shows the amount,
 * or a spinner while placing.
 * Supports settings, add-to-jalvedor, remember stake, retain selection, OK and place-bet actions.
 */
class JalveDorActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init by inflating into this view, and read by every other method.
     */
    private val binding: SbkViewJalveDorActionBarBinding

    /** Layout type; changing it switches the visible buttons. */
    var layoutType: LayoutType = LayoutType.QuickNormal
        set(value) {
            // The field is stored before updateLayout runs because updateLayout reads layoutType
            // to pick its branch.
            field = value
            updateLayout()
        }

    /** Place bet button state. */
    var placeType: PlaceType = PlaceType.PlaceBetDisable
        set(value) {
            // The field is stored first because updatePlaceType reads placeType.
            field = value
            updatePlaceType()
        }

    /**
     * The two receipt types hide place-bet and differ only in the singular or plural retain text;
     * FullNormal differs from QuickNormal by hiding add-to-jalvedor and anchoring place-bet to the
     * settings button.
     */
    enum class LayoutType {
        /** Settings and add-to-jalvedor beside place bet */
        QuickNormal,
        /** Settings beside a wider place-bet button */
        FullNormal,
        /** Remember stake beside place bet */
        RememberStake,
        /** Receipt with retain selection and OK */
        QuickReceipt,
        /** Receipt with retain selections and OK */
        FullReceipt
    }

    /**
     * Each listener stays null until its setter is called; a tap that passes the throttle with a
     * null listener does nothing.
     */
    private var settingsClickListener: ((View) -> Unit)? = null
    private var addToJalveDorClickListener: ((View) -> Unit)? = null
    private var rememberStakeClickListener: ((View) -> Unit)? = null
    private var retainSelectionClickListener: ((View) -> Unit)? = null
    private var okClickListener: ((View) -> Unit)? = null
    private var placeBetClickListener: ((View) -> Unit)? = null

    /** Throttles button clicks within a 1000 ms window. */
    private val clickThrottle = ClickThrottle(1000L)

    init {
        // attachToRoot is true, so the inflated views become children of this bar; this must run
        // before the listeners below use binding.
        binding = SbkViewJalveDorActionBarBinding.inflate(LayoutInflater.from(context), this, true)
        // Consume clicks on the bar itself so they do not reach the views behind it
        setOnClickListener { }

        // All six buttons share one throttle, so after an accepted tap on any button, a tap on a
        // different button is dropped if tryAcquire refuses it.
        binding.btnSettings.setOnClickListener {
            if (clickThrottle.tryAcquire())
                settingsClickListener?.invoke(it)
        }
        binding.btnAddToJalveDor.setOnClickListener {
            if (clickThrottle.tryAcquire())
                addToJalveDorClickListener?.invoke(it)
        }
        binding.btnRememberStake.setOnClickListener {
            // The selected state flips even when no remember-stake listener is set.
            if (clickThrottle.tryAcquire()) toggleRememberStake(it)
        }
        binding.btnRetainSelection.setOnClickListener {
            if (clickThrottle.tryAcquire())
                retainSelectionClickListener?.invoke(it)
        }
        binding.btnOk.setOnClickListener {
            if (clickThrottle.tryAcquire())
                okClickListener?.invoke(it)
        }
        binding.btnPlaceBet.setOnClickListener {
            if (clickThrottle.tryAcquire())
                placeBetClickListener?.invoke(it)
        }

        // Only fixed texts are set here; the retain text depends on layoutType and is set in
        // updateLayout.
        setButtonTexts()
        applyButtonStyles()
    }

    /**
     * Every branch sets all five non-place-bet buttons, so no visibility carries over from the
     * previous layout type.
     */
    private fun updateLayout() {
        when (layoutType) {
            LayoutType.QuickNormal -> {
                binding.btnSettings.visibility = View.VISIBLE
                binding.btnAddToJalveDor.visibility = View.VISIBLE
                binding.btnRememberStake.visibility = View.GONE
                binding.btnRetainSelection.visibility = View.GONE
                binding.btnOk.visibility = View.GONE
                setPlaceBetVisibility(View.VISIBLE, useSettingsAsPlaceBetStart = false)
            }
            LayoutType.FullNormal -> {
                binding.btnSettings.visibility = View.VISIBLE
                binding.btnAddToJalveDor.visibility = View.GONE
                binding.btnRememberStake.visibility = View.GONE
                binding.btnRetainSelection.visibility = View.GONE
                binding.btnOk.visibility = View.GONE
                setPlaceBetVisibility(View.VISIBLE, useSettingsAsPlaceBetStart = true)
            }
            LayoutType.RememberStake -> {
                binding.btnSettings.visibility = View.GONE
                binding.btnAddToJalveDor.visibility = View.GONE
                binding.btnRememberStake.visibility = View.VISIBLE
                binding.btnRetainSelection.visibility = View.GONE
                binding.btnOk.visibility = View.GONE
                setPlaceBetVisibility(View.VISIBLE, useSettingsAsPlaceBetStart = false)
            }
            LayoutType.QuickReceipt -> {
                binding.btnSettings.visibility = View.GONE
                binding.btnAddToJalveDor.visibility = View.GONE
                binding.btnRememberStake.visibility = View.GONE
                binding.btnRetainSelection.visibility = View.VISIBLE
                binding.btnRetainSelection.text = CmsText.get(CmsKey.bet_retain_selection)
                binding.btnOk.visibility = View.VISIBLE
                setPlaceBetVisibility(View.GONE, useSettingsAsPlaceBetStart = false)
            }
            LayoutType.FullReceipt -> {
                binding.btnSettings.visibility = View.GONE
                binding.btnAddToJalveDor.visibility = View.GONE
                binding.btnRememberStake.visibility = View.GONE
                binding.btnRetainSelection.visibility = View.VISIBLE
                binding.btnRetainSelection.text = CmsText.get(CmsKey.bet_retain_selections)
                binding.btnOk.visibility = View.VISIBLE
                setPlaceBetVisibility(View.GONE, useSettingsAsPlaceBetStart = false)
            }
        }
    }

    /**
     * The new visibility is applied to the button, text and amount before updatePlaceType reads
     * the button's visibility; when hidden, updatePlaceType returns early and all three stay GONE.
     */
    private fun setPlaceBetVisibility(visibility: Int, useSettingsAsPlaceBetStart: Boolean) {
        binding.btnPlaceBet.visibility = visibility
        binding.placeBetText.visibility = visibility
        binding.placeBetAmount.visibility = visibility
        updatePlaceType()
        // FullNormal starts place-bet at the end of the settings button to make it wider; the
        // other types start it at the guideline.
        val startId = if (useSettingsAsPlaceBetStart) R.id.btnSettings else R.id.guidelineVC
        // Cloning after the visibility changes records the new visibilities in the set, so applyTo
        // keeps them while it replaces only the place-bet start connection.
        ConstraintSet().apply {
            clone(this@JalveDorActionBar)
            connect(R.id.btnPlaceBet, ConstraintSet.START, startId, ConstraintSet.END)
            applyTo(this@JalveDorActionBar)
        }
    }

    /**
     * Text and amount are toggled with the button so their disabled colors from applyButtonStyles
     * apply together.
     */
    private fun setPlaceBetEnabled(enabled: Boolean) {
        binding.btnPlaceBet.isEnabled = enabled
        binding.placeBetText.isEnabled = enabled
        binding.placeBetAmount.isEnabled = enabled
    }

    private fun updatePlaceType() {
        // A hidden place-bet button skips all updates, including the spinner.
        if (binding.btnPlaceBet.visibility != View.VISIBLE) return
        when (placeType) {
            PlaceType.PlaceBetDisable -> {
                setPlaceBetEnabled(false)
                binding.placeBetText.text = CmsText.get(CmsKey.bet_place_bet)
                binding.placeBetText.visibility = View.VISIBLE
                binding.placeBetAmount.visibility = View.VISIBLE
                setProgressVisible(false)
            }
            PlaceType.PlaceBet -> {
                setPlaceBetEnabled(true)
                binding.placeBetText.text = CmsText.get(CmsKey.bet_place_bet)
                binding.placeBetText.visibility = View.VISIBLE
                binding.placeBetAmount.visibility = View.VISIBLE
                setProgressVisible(false)
            }
            PlaceType.AcceptChanges -> {
                setPlaceBetEnabled(true)
                binding.placeBetText.text = CmsText.get(CmsKey.bet_accept_change)
                binding.placeBetText.visibility = View.VISIBLE
                binding.placeBetAmount.visibility = View.GONE
                setProgressVisible(false)
            }
            // The button stays enabled while placing, so a tap that passes the throttle still
            // reaches the place-bet listener.
            PlaceType.Placing -> {
                setPlaceBetEnabled(true)
                binding.placeBetText.visibility = View.GONE
                binding.placeBetAmount.visibility = View.GONE
                setProgressVisible(true)
            }
            PlaceType.Login -> {
                setPlaceBetEnabled(true)
                binding.placeBetText.text = CmsText.get(CmsKey.bet_log_in)
                binding.placeBetText.visibility = View.VISIBLE
                binding.placeBetAmount.visibility = View.GONE
                setProgressVisible(false)
            }
            PlaceType.ServiceUnavailable -> {
                setPlaceBetEnabled(true)
                binding.placeBetText.text = CmsText.get(CmsKey.ok)
                binding.placeBetText.visibility = View.VISIBLE
                binding.placeBetAmount.visibility = View.GONE
                setProgressVisible(false)
            }
            else -> {}
        }
    }

    /** Hides the place-bet loading spinner. */
    fun hideProgress() {
        // Only the spinner is hidden; text and amount stay GONE after Placing until placeType is
        // assigned again.
        setProgressVisible(false)
    }

    /** Set the displayed place-bet amount. */
    fun setPlaceBetAmount(amount: BigDecimal?, currency: String?) {
        // If either value is null, the previously shown amount stays unchanged.
        if (amount != null && currency != null) {
            binding.placeBetAmount.text = AmountFormatter.format(amount, currency)
        }
    }

    /**
     * Showing loads the spinner drawable through Glide at 21 dp square; hiding clears the Glide
     * request on that view.
     */
    private fun setProgressVisible(visible: Boolean) {
        binding.placeProgressBackground.visibility = if (visible) View.VISIBLE else View.GONE
        binding.placeProgress.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible)
            Glide.with(context)
                .load(R.drawable.sbk_spinner_white)
                .override(DimenUtil.dpToPx(21), DimenUtil.dpToPx(21))
                .into(binding.placeProgress)
        else
            Glide.with(context).clear(binding.placeProgress)
    }

    private fun setButtonTexts() {
        binding.btnAddToJalveDor.text = CmsText.get(CmsKey.bet_add_jalvedor)
        binding.btnRememberStake.text = CmsText.get(CmsKey.bet_remember_stake)
        binding.btnOk.text = CmsText.get(CmsKey.ok)
    }

    /**
     * The state flips before the listener runs, so the listener can read the new value from
     * view.isSelected.
     */
    private fun toggleRememberStake(view: View) {
        view.isSelected = !view.isSelected
        rememberStakeClickListener?.invoke(view)
    }

    /**
     * Each setter replaces the previous listener; passing null removes it.
     */
    fun setOnClickSettings(listener: ((View) -> Unit)?) {
        settingsClickListener = listener
    }

    fun setOnClickAddToJalveDor(listener: ((View) -> Unit)?) {
        addToJalveDorClickListener = listener
    }

    fun setOnClickRememberStake(listener: ((View) -> Unit)?) {
        rememberStakeClickListener = listener
    }

    fun setOnClickRetainSelection(listener: ((View) -> Unit)?) {
        retainSelectionClickListener = listener
    }

    fun setOnClickOk(listener: ((View) -> Unit)?) {
        okClickListener = listener
    }

    fun setOnClickPlaceBet(listener: ((View) -> Unit)?) {
        placeBetClickListener = listener
    }

    /** Set the remember-stake button selected state. */
    fun setRememberStakeSelected(selected: Boolean) {
        // Unlike a tap, this changes the state without calling the remember-stake listener.
        binding.btnRememberStake.isSelected = selected
    }

    /**
     * Only place-bet and its text and amount get disabled colors, matching the views that
     * setPlaceBetEnabled toggles.
     */
    private fun applyButtonStyles() {
        ThemeApplier.apply(view = binding.btnSettings, fg = null, bg = SbkColor.color_S4_2, stroke = SbkColor.color_S4_2_Lmin8)
        ThemeApplier.applyColors(binding.btnSettings, textColor = SbkColor.color_P3_10_OP72)
        ThemeApplier.apply(view = binding.btnAddToJalveDor, fg = null, bg = SbkColor.color_S4_2, stroke = SbkColor.color_S4_2_Lmin8)
        ThemeApplier.applyColors(binding.btnAddToJalveDor, textColor = SbkColor.color_P3_10_OP72)
        ThemeApplier.apply(view = binding.btnRememberStake, fg = null, bg = SbkColor.color_S4_2, stroke = SbkColor.color_S4_2_Lmin8)
        ThemeApplier.applyColors(binding.btnRememberStake, textColor = SbkColor.color_P3_10_OP64)
        ThemeApplier.apply(view = binding.btnRetainSelection, fg = null, bg = SbkColor.color_S4_2, stroke = SbkColor.color_S4_2_Lmin8)
        ThemeApplier.applyColors(binding.btnRetainSelection, textColor = SbkColor.color_P3_10_OP72)
        ThemeApplier.apply(view = binding.btnOk, fg = null, bg = SbkColor.color_S1_2, stroke = SbkColor.color_S1_2_Lmin8)
        ThemeApplier.applyColors(binding.btnOk, textColor = SbkColor.color_P4_6)
        ThemeApplier.apply(binding.btnPlaceBet, null, SbkColor.color_A1_2, SbkColor.color_A1_2_Lmin8, disabled = SbkColor.color_P3_22_OP24)
        binding.placeBetText.applyColors(SbkColor.color_P4_10, colorDisabled = SbkColor.color_P3_OP40)
        binding.placeBetAmount.applyColors(SbkColor.color_P4_10, colorDisabled = SbkColor.color_P3_OP40)
    }
}
