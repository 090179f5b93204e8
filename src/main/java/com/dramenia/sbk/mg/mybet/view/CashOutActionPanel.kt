/*
 * A compound cash-out view that inflates its own layout and redraws every child from a MyBetInfo2
 * item, taking visibility, colours, texts and icons from BetStatusHelper and BetFormatter.
 * setItemWithAnimation first stores the item's cash-out status, then binds the item and may play
 * an animation. The two click listeners later read that stored status to choose a callback. The
 * main button passes through a click throttle and calls either the cash-out or the confirm
 * callback, while the action button calls either the partial or the cancel callback. Seek bar
 * drags made by the user are forwarded as raw progress values.
 */
package com.dramenia.sbk.mg.mybet.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.common.format.AmountFormatter2
import com.dramenia.sbk.mg.mybet.BetStatusHelper
import com.dramenia.sbk.mg.mybet.BetFormatter
import com.dramenia.sbk.mg.mybet.animation.CashOutAnimationHelper
import com.dramenia.sbk.mg.mybet.model.BetSettings
import com.dramenia.sbk.mg.mybet.model.CashOutStatus
import com.dramenia.sbk.mg.mybet.model.MyBetInfo2
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.resolveColor
import com.dramenia.sbk.mg.theme.setSodukuTheme
import com.dramenia.sbk.mg.util.ClickThrottle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class CashOutActionPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    /**
     * Used only by the cash-out button; the action button's clicks bypass it.
     */
    private val clickThrottle = ClickThrottle()

    /**
     * Starts as NONE, so until setItemWithAnimation receives a non-null item, clicks on either
     * button do nothing.
     */
    private var cashOutStatus = CashOutStatus.NONE

    /**
     * Child views are resolved once in init from the inflated layout and never reassigned.
     */
    private val cashOutButton: View
    private val statusText: TextView
    private val amountText: TextView
    private val loadingView: ImageView
    private val dividerView: View
    private val rippleView: CashOutRippleView
    private val partialStakeText: TextView
    private val seekBar: SeekBar
    private val partialErrorText: TextView
    private val errorText: TextView
    private val hintText: TextView
    private val actionButton: ImageButton

    /**
     * Each callback stays null until its setter is called, and a null callback turns the matching
     * click into a no-op through the safe call.
     */
    private var onCashOutBtnClickListener: ((View) -> Unit)? = null
    private var onConfirmCashOutBtnClickListener: ((View) -> Unit)? = null
    private var onCancelBtnClickListener: ((View) -> Unit)? = null
    private var onPartialBtnClickListener: ((View) -> Unit)? = null
    private var onPartialCashOutProgressChangedListener: ((Int) -> Unit)? = null

    init {
        // attachToRoot is true, so the returned view is this panel and every findViewById below
        // searches its children.
        val view = LayoutInflater.from(context).inflate(R.layout.sbk2_view_cashout_action_panel, this, true)
        cashOutButton = view.findViewById(R.id.btnCashOut)
        statusText = view.findViewById(R.id.cashOutStatus)
        amountText = view.findViewById(R.id.cashOutAmount)
        loadingView = view.findViewById(R.id.loading)
        dividerView = view.findViewById(R.id.divider)
        rippleView = view.findViewById(R.id.ripple)
        // A single empty state set matches every state, so the seek bar progress gets the same
        // colour whatever its state.
        val states = arrayOf(intArrayOf())
        val colors = intArrayOf(resolveColor(SbkColor.color_A1_1))
        partialStakeText = view.findViewById(R.id.cashOutPartialStake)
        seekBar = view.findViewById(R.id.seekBar)
        seekBar.progressTintList = ColorStateList(states, colors)
        // SRC_IN tints the thumb drawable with that colour while keeping the drawable's shape.
        seekBar.thumb.setColorFilter(resolveColor(SbkColor.color_A1_1), PorterDuff.Mode.SRC_IN)
        partialErrorText = view.findViewById(R.id.tvPartialCashOutError)
        errorText = view.findViewById(R.id.errorText)
        hintText = view.findViewById(R.id.cashOutHint)
        actionButton = view.findViewById(R.id.btnAction)

        // Both listeners are private nested classes holding this panel, so they can read
        // cashOutStatus and the private callbacks.
        cashOutButton.setOnClickListener(CashOutClickListener(this))
        actionButton.setOnClickListener(ActionClickListener(this))

        // Progress runs from 0 to 301 inclusive, and user values are passed on unscaled; a thumb
        // dragged to the far end reports 301.
        seekBar.max = 301
        seekBar.setOnSeekBarChangeListener(this)

        statusText.setSodukuTheme(SbkColor.color_P4_2)
        amountText.setSodukuTheme(SbkColor.color_P4_2)
        dividerView.setSodukuTheme(SbkColor.color_P3_OP24)
        errorText.setSodukuTheme(SbkColor.color_A7_2)
        partialErrorText.setSodukuTheme(SbkColor.color_A7_2)
        hintText.setSodukuTheme(SbkColor.color_P3_21_OP64)
        partialStakeText.setSodukuTheme(SbkColor.color_P3_OP100)

        // These are the default texts. bindItem later replaces statusText and amountText, and
        // replaces errorText only while it is visible.
        statusText.text = CmsText[CmsKey.bet_cash_out]
        hintText.text = CmsText[CmsKey.bet_co_value_incl]
        errorText.text = CmsText[CmsKey.bet_co_value_changed]
        partialErrorText.text = CmsText[CmsKey.partial_cash_out_not_available]
    }

    // Throttled dispatch of a cash-out button click according to the current status
    private fun onCashOutButtonClick(view: View) {
        // A throttled click is dropped before any listener runs; states other than NORMAL and
        // the confirm states do nothing.
        clickThrottle.invoke(view) {
            when (cashOutStatus) {
                CashOutStatus.NORMAL -> onCashOutBtnClickListener?.invoke(view)
                CashOutStatus.CONFIRM, CashOutStatus.WARNING_CONFIRM -> onConfirmCashOutBtnClickListener?.invoke(view)
                else -> {}
            }
        }
    }

    /**
     * Pushes every visual property of the item onto the children but leaves the stored
     * cashOutStatus untouched, so if this is called alone, clicks keep following the status last
     * set by setItemWithAnimation.
     */
    fun bindItem(item: MyBetInfo2) {
        val statusTextColor = BetStatusHelper.getStatusTextColor(item.cashOutStatus)
        val amountTextColor = BetStatusHelper.getAmountTextColor(item.cashOutStatus)

        // All visibilities are set first, from the status and, for the partial views, the partial
        // mode and partial status, because the error and loading steps below read them back.
        cashOutButton.visibility = BetStatusHelper.getCashOutButtonVisibility(item.cashOutStatus)
        statusText.visibility = BetStatusHelper.getStatusVisibility(item.cashOutStatus)
        amountText.visibility = BetStatusHelper.getStatusVisibility(item.cashOutStatus)
        partialStakeText.visibility =
            BetStatusHelper.getPartialStakeVisibility(item.cashOutStatus, item.isPartialCashOutMode)
        seekBar.visibility = BetStatusHelper.getSeekBarVisibility(
            item.cashOutStatus, item.isPartialCashOutMode, item.partialCashOutStatus
        )
        partialErrorText.visibility = BetStatusHelper.getPartialErrorVisibility(
            item.cashOutStatus, item.isPartialCashOutMode, item.partialCashOutStatus
        )
        errorText.visibility = BetStatusHelper.getErrorTextVisibility(item.cashOutStatus, item.errorMessage)
        loadingView.visibility = BetStatusHelper.getLoadingVisibility(item.cashOutStatus)
        actionButton.visibility = BetStatusHelper.getActionButtonVisibility(item.cashOutStatus)
        // The divider reuses the action button's visibility, so the two appear and disappear
        // together.
        dividerView.visibility = BetStatusHelper.getActionButtonVisibility(item.cashOutStatus)

        BetFormatter.applyCashOutStyle(cashOutButton, item.cashOutStatus)
        cashOutButton.isEnabled = BetStatusHelper.isCashOutButtonEnabled(item.cashOutStatus)

        statusText.text = BetStatusHelper.getStatusText(item.cashOutStatus)
        statusText.setSodukuTheme(statusTextColor)
        amountText.setSodukuTheme(amountTextColor)

        BetFormatter.applyCashOutStyle(actionButton, item.cashOutStatus)
        actionButton.setImageResource(BetStatusHelper.getActionButtonIcon(item.cashOutStatus))
        // Unlike the other helpers, which take only the status, this colour is derived from the
        // whole item.
        actionButton.setSodukuTheme(BetStatusHelper.getActionButtonColor(item))
        // Selected exactly while partial cash-out mode is on.
        actionButton.isSelected = item.isPartialCashOutMode

        // UNAVAILABLE shows a CMS label. Every other status shows the formatted amount, a space
        // and BetSettings.currency.
        amountText.text = when (item.cashOutStatus) {
            CashOutStatus.UNAVAILABLE -> CmsText[CmsKey.bet_co_unavailable]
            else -> AmountFormatter2.formatAmount(BetFormatter.getCashOutAmount(item)) + " " + BetSettings.currency
        }

        // Progress and stake text are refreshed only in partial mode; outside it they keep their
        // earlier values.
        if (item.isPartialCashOutMode) {
            // Setting progress in code reaches onProgressChanged with fromUser false, so this does
            // not call the progress callback back.
            seekBar.progress = item.partialCashOutProgress
            partialStakeText.text = CmsText[CmsKey.bet_co_stake] + ": " +
                AmountFormatter2.formatAmount(BetFormatter.getPartialCashOutStake(item))
        }

        // Reads the visibility set above, so errorMessage is copied in only when the helper chose
        // to show the error text.
        if (errorText.visibility == VISIBLE) {
            errorText.text = item.errorMessage
        }

        // The spinner is loaded only while the loading view is visible.
        if (loadingView.visibility == VISIBLE) {
            Glide.with(loadingView.context)
                .load(R.drawable.sbk_spinner_orange)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(loadingView)
        } else {
            // When the loading view is hidden, clearing its Glide request releases the spinner so
            // it does not keep running.
            Glide.with(loadingView.context).clear(loadingView)
        }
    }

    /**
     * A null item is ignored entirely, leaving the status and all children as they were.
     */
    fun setItemWithAnimation(item: MyBetInfo2?, animationHelper: CashOutAnimationHelper) {
        if (item != null) {
            // The status is stored before binding so that click routing matches what is about to
            // be drawn.
            cashOutStatus = item.cashOutStatus
            bindItem(item)
            // The animation runs after binding, on the status text, amount text and ripple view
            // that now hold the new values.
            if (item.needAnimation) {
                animationHelper.playAnimation(item, statusText, amountText, rippleView)
            }
        }
    }

    /**
     * Only user drags reach the listener; programmatic changes are dropped.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (fromUser) {
            true -> onPartialCashOutProgressChangedListener?.invoke(progress)
            false -> {}
        }
    }

    /**
     * Touch start and stop need no handling, because only progress changes are forwarded.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    /**
     * Each setter replaces the previous callback, and passing null removes it.
     */
    fun setOnCashOutBtnClickListener(listener: ((View) -> Unit)?) {
        onCashOutBtnClickListener = listener
    }

    fun setOnConfirmCashOutBtnClickListener(listener: ((View) -> Unit)?) {
        onConfirmCashOutBtnClickListener = listener
    }

    fun setOnCancelBtnClickListener(listener: ((View) -> Unit)?) {
        onCancelBtnClickListener = listener
    }

    fun setOnPartialBtnClickListener(listener: ((View) -> Unit)?) {
        onPartialBtnClickListener = listener
    }

    fun setOnPartialCashOutProgressChanged(listener: ((Int) -> Unit)?) {
        onPartialCashOutProgressChangedListener = listener
    }

    /**
     * Forwards the clicked view to the panel's throttled handler, which picks the callback from
     * the stored status.
     */
    private class CashOutClickListener(
        private val actionPanel: CashOutActionPanel
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            actionPanel.onCashOutButtonClick(v)
        }
    }

    /**
     * The action button opens partial mode when NORMAL and cancels when confirming; it passes the
     * panel, not the clicked view, and is not throttled.
     */
    private class ActionClickListener(
        private val actionPanel: CashOutActionPanel
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (actionPanel.cashOutStatus) {
                CashOutStatus.NORMAL -> actionPanel.onPartialBtnClickListener?.invoke(actionPanel)
                CashOutStatus.CONFIRM, CashOutStatus.WARNING_CONFIRM -> actionPanel.onCancelBtnClickListener?.invoke(actionPanel)
                else -> {}
            }
        }
    }
}
