/*
 * Builds and fills the top section of one bet entry in a My Bet list: the ticket title, stake,
 * selection text, and one of three cash-out area cards, plus a badge counting selections that can
 * be added and a loading spinner. Construction inflates the layout, looks up child views, applies
 * fixed theme colours, hides the optional sections and wires click forwarding. Each of those steps
 * needs the views found by the first one. Click handlers are nullable lambdas filled in by the
 * public setters and read only at click time. bind reads a MyBetInfo2 and its ticket record and
 * chooses which sections show and what they say.
 */
package com.dramenia.sbk.mg.mybet.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.common.format.AmountFormatter2
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.mybet.BetDetailFormatter
import com.dramenia.sbk.mg.mybet.BetStatusHelper
import com.dramenia.sbk.mg.mybet.animation.CashOutAnimationHelper
import com.dramenia.sbk.mg.mybet.model.BetSettings
import com.dramenia.sbk.mg.mybet.model.CashOutStatus
import com.dramenia.sbk.mg.mybet.model.MyBetInfo2
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * My Bet列表項目 - 頂部資訊區
 *
 * 包含以下區域：
 * - 投注單紀錄資訊（標題、分欄資訊、投注詳細資料）
 * - Cash Out 按鈕
 * - 已結算 / 現金結算資訊
 */
class MyBetItemHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Every view reference below is lateinit and assigned in initViews, which the init block calls
     * before anything else; reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewDivider: View
    private lateinit var layoutHeader: ConstraintLayout
    private lateinit var tvHeader: TextView
    private lateinit var tvDivided: TextView
    private lateinit var tvSelectionInfo: TextView

    /**
     * These three cards share one slot: after any bind that gets past the null check, at most one
     * of them is VISIBLE, and in selection mode none are.
     */
    private lateinit var layoutCashOut: ConstraintLayout
    private lateinit var layoutSettled: ConstraintLayout
    private lateinit var layoutUnavailable: ConstraintLayout

    /**
     * The ripple view, status text and amount text are handed to the animation helper in bind, so
     * their content can also be driven from there, not only from the branches below.
     */
    private lateinit var rippleView: CashOutRippleView
    private lateinit var tvSelectionsAvailable: TextView
    private lateinit var tvCashOutStatus: TextView
    private lateinit var tvCashOutAmount: TextView

    private lateinit var tvSettledToWinLabel: TextView
    private lateinit var tvSettledToWinAmount: TextView

    private lateinit var tvCashOutUnavailable: TextView

    private lateinit var tvStake: TextView
    private lateinit var ivLoading: ImageView

    // ========================================
    // 點擊事件 Lambda
    // ========================================

    // Header 區域點擊事件
    private var headerBtnClickListener: ((View) -> Unit)? = null

    // Cash Out 按鈕點擊事件
    private var cashOutBtnClickListener: ((View) -> Unit)? = null

    // Selection 新增選項點擊事件
    private var addSelectionClickListener: ((View) -> Unit)? = null

    // 確認 Cash Out 按鈕點擊事件
    private var confirmCashOutBtnClickListener: ((View) -> Unit)? = null

    // ========================================
    // 當前狀態
    // ========================================

    private var cashOutStatus: CashOutStatus = CashOutStatus.NONE

    /**
     * Order matters: initViews must run first because the other three steps dereference the
     * lateinit views it assigns.
     */
    init {
        initViews()
        applyThemeColors()
        hideInitialViews()
        setClickListeners()
    }

    private fun initViews() {

        // 載入 Layout XML
        val view =
            LayoutInflater.from(context).inflate(R.layout.sbk2_mybet_item_header, this, true)

        // inflate with attachToRoot true returns this header itself, so every lookup below
        // searches this view's own inflated children.
        viewDivider = view.findViewById(R.id.view_divider)
        layoutHeader = view.findViewById(R.id.layout_main_header_container)
        tvHeader = view.findViewById(R.id.tv_header)
        tvDivided = view.findViewById(R.id.tv_divided)
        tvStake = view.findViewById(R.id.tv_stake)
        tvSelectionInfo = view.findViewById(R.id.tv_selection_info)

        layoutCashOut = view.findViewById(R.id.layout_cash_out)
        layoutSettled = view.findViewById(R.id.layout_settled)
        layoutUnavailable = view.findViewById(R.id.layout_unavailable)

        rippleView = view.findViewById(R.id.view_ripple)
        tvSelectionsAvailable = view.findViewById(R.id.tv_selections_available)
        tvCashOutStatus = view.findViewById(R.id.tv_cash_out_status)
        tvCashOutAmount = view.findViewById(R.id.tv_cash_out_amount)
        tvSettledToWinLabel = view.findViewById(R.id.tv_settled_toWinLabel)
        tvSettledToWinAmount = view.findViewById(R.id.tv_settled_toWinAmount)
        tvCashOutUnavailable = view.findViewById(R.id.tv_cash_out_unavailable)
        ivLoading = view.findViewById(R.id.iv_loading)
    }

    /**
     * 套用主題顏色到靜態 View
     *
     * @see [ThemeApplier.applyColors]
     * @see [SbkColor]
     */
    private fun applyThemeColors() {
        // These colours are applied once at construction; bind later recolours the cash-out
        // status, cash-out amount and settled texts per status, so only the views it never touches
        // keep these values for good.
        ThemeApplier.applyColors(layoutHeader, SbkColor.color_S4_1)

        ThemeApplier.applyColors(tvHeader, SbkColor.color_P3_17)
        ThemeApplier.applyColors(tvDivided, SbkColor.color_P3_17_OP16)
        ThemeApplier.applyColors(tvStake, SbkColor.color_P3_17)
        ThemeApplier.applyColors(tvSelectionInfo, SbkColor.color_P3_17)

        // Selections Available（第二次設定會覆蓋背景色）
        ThemeApplier.applyColors(tvSelectionsAvailable, SbkColor.color_A3_15, bgColor = SbkColor.color_P4_23)
        ThemeApplier.applyColors(tvSelectionsAvailable, SbkColor.color_A3_15, bgColor = SbkColor.color_A3_12_Lmin8)

        // Settled Section Card
        ThemeApplier.applyColors(tvSettledToWinLabel, SbkColor.color_P3_17_OP56)
        // This is only a starting colour: when the settled card is shown, bind recolours both
        // settled texts with the wager status colour.
        ThemeApplier.applyColors(tvSettledToWinAmount, SbkColor.color_A1_3)

        // Cash Out Unavailable Section Card
        ThemeApplier.applyColors(layoutUnavailable, SbkColor.color_S4_1)
        ThemeApplier.applyColors(tvCashOutUnavailable, SbkColor.color_P3_22_OP64)
    }

    /**
     * The optional sections start GONE, so a header that is never bound, or is bound with null
     * data, shows only the title area.
     */
    private fun hideInitialViews() {
        layoutCashOut.visibility = View.GONE
        layoutSettled.visibility = View.GONE
        layoutUnavailable.visibility = View.GONE
        tvSelectionsAvailable.visibility = View.GONE
        ivLoading.visibility = View.GONE
    }

    /**
     * 設定點擊監聽器
     */
    private fun setClickListeners() {
        // Each listener reads the nullable property when the click happens instead of capturing a
        // lambda now, so a setter called after construction takes effect without re-registering;
        // while the property is null the click does nothing.
        layoutHeader.setOnClickListener { view ->
            headerBtnClickListener?.invoke(view)
        }

        layoutCashOut.setOnClickListener { view ->
            cashOutBtnClickListener?.invoke(view)
        }

        // The settled and unavailable cards are given no click action, unlike the header and the
        // cash-out button.
        layoutSettled.setOnClickListener(null)

        layoutUnavailable.setOnClickListener(null)

        tvSelectionsAvailable.setOnClickListener { view ->
            addSelectionClickListener?.invoke(view)
        }
    }

    /**
     * Fills the header from one bet; position is accepted but not read here, and isCompact only
     * changes the settled label and amount text.
     */
    fun bind(
        data: MyBetInfo2?,
        position: Int,
        animationHelper: CashOutAnimationHelper,
        isCompact: Boolean
    ) {

        // If data is null or myBetData() returns null, nothing below runs and every view keeps
        // whatever an earlier bind set on it.
        data?.myBetData()?.let { ticketRecord ->
            // 更新當前狀態
            cashOutStatus = data.cashOutStatus()

            // 1. 標題文字
            tvHeader.text = BetDetailFormatter.getHeaderText(ticketRecord, false)


            // Selection mode shrinks the header to the title plus the optional count badge: stake,
            // selection text, divider and all three cash-out cards are hidden.
            if (data.isSelectionMode()) {
                tvDivided.visibility = View.GONE
                tvStake.visibility = View.GONE
                tvSelectionInfo.visibility = View.GONE
                layoutCashOut.visibility = View.GONE
                layoutSettled.visibility = View.GONE
                layoutUnavailable.visibility = View.GONE
                viewDivider.visibility = View.GONE
                val selectionAvailableCount = BetDetailFormatter.getAvailableSelectionCount(ticketRecord)
                // A count of 0 hides the badge; any other count is shown as its plain number, e.g.
                // 3 shows "3".
                if (selectionAvailableCount == 0) {
                    tvSelectionsAvailable.visibility = View.GONE
                } else {
                    tvSelectionsAvailable.visibility = View.VISIBLE
                    tvSelectionsAvailable.text = selectionAvailableCount.toString()
                }

            } else {

                // 設定 header
                tvDivided.visibility = View.VISIBLE
                // These are turned back on because a previous bind in selection mode may have set
                // them GONE.
                tvStake.visibility = View.VISIBLE
                viewDivider.visibility = View.VISIBLE

                // 2. 基本資料（投注金額）
                tvStake.text = BetDetailFormatter.getStakeText(ticketRecord)

                // 3. 賽事資訊
                tvSelectionInfo.visibility = View.VISIBLE

                // 4. 設定動畫（現金結算區域）
                animationHelper.bindCashOutAnimation(data, tvCashOutStatus, tvCashOutAmount, rippleView)

                // 5. 設定現金結算區域
                // 判斷是否可現金結算
                if (BetDetailFormatter.canCashOut(ticketRecord)) {

                    // This local value shadows the cashOutStatus property, which was already set
                    // from the same call at the top of bind.
                    val cashOutStatus = data.cashOutStatus()
                    when (cashOutStatus) {
                        // Unavailable shows the grey card with its CMS text instead of the button,
                        // so the user sees why no cash-out is offered.
                        CashOutStatus.UNAVAILABLE -> {
                            // Cash Out 不可用
                            layoutCashOut.visibility = View.GONE
                            layoutSettled.visibility = View.GONE
                            layoutUnavailable.visibility = View.VISIBLE
                            tvCashOutUnavailable.text = CmsText.getText(CmsKey.cash_out_unavailable)
                        }

                        // In progress, the button stays visible but its status and amount lines
                        // are hidden, leaving room for the spinner decided at the end of bind.
                        CashOutStatus.PROGRESS -> {
                            // 處理中：隱藏狀態與金額
                            BetDetailFormatter.applyCashOutLayout(layoutCashOut, data.cashOutStatus())
                            layoutCashOut.visibility = View.VISIBLE
                            layoutSettled.visibility = View.GONE
                            layoutUnavailable.visibility = View.GONE

                            tvCashOutStatus.visibility = View.GONE
                            tvCashOutAmount.visibility = View.GONE
                        }

                        // SUCCESSFUL and the default branch run the same steps: show the button,
                        // colour and fill the status line, then show the amount followed by a
                        // space and the currency text, e.g. "12.50" and "USD" give "12.50 USD".
                        CashOutStatus.SUCCESSFUL -> {
                            // 顯示結算結果
                            BetDetailFormatter.applyCashOutLayout(layoutCashOut, data.cashOutStatus())
                            layoutCashOut.visibility = View.VISIBLE
                            layoutSettled.visibility = View.GONE
                            layoutUnavailable.visibility = View.GONE

                            tvCashOutStatus.visibility = View.VISIBLE
                            tvCashOutAmount.visibility = View.VISIBLE

                            ThemeApplier.applyColors(
                                tvCashOutStatus,
                                BetStatusHelper.getCashOutStatusColor(data.cashOutStatus())
                            )
                            tvCashOutStatus.text =
                                BetStatusHelper.getCashOutStatusText(data.cashOutStatus(), false)

                            ThemeApplier.applyColors(
                                tvCashOutAmount,
                                BetStatusHelper.getCashOutAmountColor(data.cashOutStatus())
                            )
                            val cashOutValue = BetDetailFormatter.getCashOutValue(data)
                            tvCashOutAmount.text =
                                AmountFormatter2.formatAmount(cashOutValue) + " " + BetSettings.current.currencyText()
                        }

                        else -> {
                            // 默認情況
                            BetDetailFormatter.applyCashOutLayout(layoutCashOut, data.cashOutStatus())
                            layoutCashOut.visibility = View.VISIBLE
                            layoutSettled.visibility = View.GONE
                            layoutUnavailable.visibility = View.GONE

                            tvCashOutStatus.visibility = View.VISIBLE
                            tvCashOutAmount.visibility = View.VISIBLE

                            ThemeApplier.applyColors(
                                tvCashOutStatus,
                                BetStatusHelper.getCashOutStatusColor(data.cashOutStatus())
                            )
                            tvCashOutStatus.text =
                                BetStatusHelper.getCashOutStatusText(data.cashOutStatus(), false)

                            ThemeApplier.applyColors(
                                tvCashOutAmount,
                                BetStatusHelper.getCashOutAmountColor(data.cashOutStatus())
                            )
                            val cashOutValue = BetDetailFormatter.getCashOutValue(data)
                            tvCashOutAmount.text = AmountFormatter2.formatAmount(cashOutValue) + " " + BetSettings.current.currencyText()

                        }
                    }
                } else {

                    // When cash-out is not possible, the button and unavailable card are always
                    // hidden and the settled card is the only candidate.
                    layoutCashOut.visibility = View.GONE
                    layoutUnavailable.visibility = View.GONE

                    // 已結算區域
                    if (BetDetailFormatter.isSettled(ticketRecord)) {
                        val wagerStatus = BetDetailFormatter.getWagerStatus(ticketRecord)
                        layoutSettled.visibility = BetDetailFormatter.getSettledVisibility(wagerStatus)
                        // The visibility just assigned is read back so the label, amount and
                        // colours are only updated when the card shows; a hidden card keeps its
                        // earlier text.
                        if (layoutSettled.visibility == View.VISIBLE) {
                            // 設定已結算狀態文字
                            val labelText = BetStatusHelper.getSettledLabel(wagerStatus, isCompact)

                            // 設定已結算 Towin 數額
                            val amountText = BetDetailFormatter.getSettledAmountText(ticketRecord, isCompact)

                            // 依狀態取得顏色 key
                            val colorKey = BetStatusHelper.getWagerStatusColor(wagerStatus)

                            tvSettledToWinLabel.text = labelText
                            tvSettledToWinAmount.text = amountText

                            ThemeApplier.applyColors(tvSettledToWinLabel, colorKey)
                            ThemeApplier.applyColors(tvSettledToWinAmount, colorKey)
                        }
                    } else {
                        layoutSettled.visibility = View.GONE
                    }
                }

                // 6. 設定 Selections Available
                tvSelectionsAvailable.visibility = View.GONE

                // 7. 投注明細

                // 7.1 單關
                val extendWagerItem = ticketRecord.extendWagerItemList
                // Exactly one item uses the single-selection text with the last-item flag false;
                // any other size, including an empty list, goes to the loop.
                if ( extendWagerItem.size == 1) {
                    val wagerItem = extendWagerItem[0]
                    // Comparing isEpmType with true turns a null value into false.
                    tvSelectionInfo.text =
                        BetDetailFormatter.getSelectionText(wagerItem, ticketRecord.isEpmType == true, false)
                } else {
                    // 7.2 多關：逐項串接
                    val spannableBuilder = SpannableStringBuilder()
                    // The last-item flag is true only for the final index, e.g. three items pass
                    // false, false, true, so the formatter can end the final entry differently; an
                    // empty list leaves the text blank.
                    extendWagerItem.forEachIndexed { index, wagerItem ->
                        val plainWagerItemString = BetDetailFormatter.getSelectionText(
                            wagerItem,
                            ticketRecord.isEpmType == true,
                            index == extendWagerItem.lastIndex
                        )
                        spannableBuilder.append(plainWagerItemString)
                    }

                    tvSelectionInfo.text = spannableBuilder
                }

            }
            // Loading 圖片
            ivLoading.visibility = BetStatusHelper.getLoadingVisibility(data.cashOutStatus())
            // Spinner visibility depends only on the cash-out status and is set in both modes,
            // after the branches above.
            if (ivLoading.visibility == View.VISIBLE) {
                // The spinner drawable is loaded through Glide with DATA disk caching each time
                // the spinner should show.
                Glide.with(ivLoading.context)
                    .load(R.drawable.sbk_spinner_orange)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(ivLoading)
            } else {
                // Clearing cancels any pending Glide load for this ImageView, so a later bind that
                // hides the spinner does not leave an earlier request still targeting the view.
                Glide.with(ivLoading.context).let {
                    it.clear(ivLoading)
                }
            }
        }
    }


    // ========================================
    // Lambda 設定方法
    // ========================================
    /**
     * 設定 Header 點擊監聽器
     */
    fun setOnHeaderBtnClickListener(listener: (View) -> Unit) {
        // Replaces any earlier header handler; the parameter is non-null, so these setters cannot
        // clear a handler back to null.
        this.headerBtnClickListener = listener
    }

    /**
     * 設定 Cash Out 按鈕點擊監聽器
     */
    fun setOnCashOutBtnClickListener(listener: (View) -> Unit) {
        this.cashOutBtnClickListener = listener
    }

    /**
     * 設定 Selection 新增選項點擊監聽器
     */
    fun setOnAddSelectionClickListener(listener: (View) -> Unit) {
        this.addSelectionClickListener = listener
    }

    /**
     * 設定確認 Cash Out 按鈕點擊監聽器
     */
    fun setOnConfirmCashOutBtnClickListener(listener: (View) -> Unit) {
        this.confirmCashOutBtnClickListener = listener
    }
}
