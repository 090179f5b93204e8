/*
 * Shows the jalvedor top bar and switches which of its parts are visible according to layoutType.
 * Assigning layoutType runs updateLayoutForType, which sets each child's visibility and the title
 * text, and hands the remove-all button to setRemoveAllVisible so it slides in or out. The delete
 * and cancel buttons only flip layoutType between JalveDorRemoveAll and JalveDor. Close and
 * remove-all taps go to listeners the host sets through setOnClickClose and setOnClickRemoveAll.
 * The count and balance texts come from the host through setCount and setBalance.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.common.format.AmountFormatter
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorHeaderBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.applyColors
import com.dramenia.sbk.mg.util.ViewAnimator
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Header of the jalvedor: close and delete buttons, title, balance, selection count
 * and an animated remove-all button.
 */
class JalveDorHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each constant picks one fixed set of visible children and one title in updateLayoutForType.
     */
    enum class Type { JalveDor, JalveDorRemoveAll, JalveDorEmpty, Receipt }

    private val binding = SbkViewJalveDorHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The click handlers set in init read these fields on each tap, so the host can replace or
     * clear a listener at any time; while a field is null, the tap does nothing.
     */
    private var closeListener: ((View) -> Unit)? = null
    private var removeAllListener: ((View) -> Unit)? = null

    /**
     * Loaded once in init and reused by every call to setRemoveAllVisible.
     */
    private var slideInAnimation: Animation? = null
    private var slideOutAnimation: Animation? = null

    /**
     * The initial JalveDor value is assigned without going through the setter. updateLayoutForType
     * therefore does not run until the first assignment, and the inflated layout's own
     * visibilities stand until then.
     */
    var layoutType: Type = Type.JalveDor
        set(value) {
            field = value
            updateLayoutForType()
        }

    init {
        // A clickable view consumes touches, so taps on empty parts of the header do not reach
        // views behind it.
        isClickable = true

        binding.btnClose.setOnClickListener { v: View -> closeListener?.invoke(v) }
        // Delete and cancel change only layoutType; the setter then applies the matching
        // visibilities.
        binding.btnDelete.setOnClickListener { layoutType = Type.JalveDorRemoveAll }
        binding.btnCancel.setOnClickListener { layoutType = Type.JalveDor }
        binding.btnRemoveAll.setOnClickListener { v: View -> notifyRemoveAll(v) }
        setRemoveAllText()
        applyTheme()
        loadAnimations()
    }

    private fun loadAnimations() {
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_right_in)
        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_right_out)
    }

    private fun notifyRemoveAll(v: View) = removeAllListener?.invoke(v)

    private fun setRemoveAllVisible(visible: Boolean) {
        val toVisibility = if (visible) View.VISIBLE else View.GONE
        // Skipping when visibility already matches prevents replaying the slide animation on every
        // layoutType assignment, including repeated JalveDor to JalveDor sets.
        if (toVisibility == binding.btnRemoveAll.visibility) return
        // The slide-in listener sets VISIBLE only when its animation ends, while the slide-out
        // listener sets GONE as soon as its animation starts. During a slide-in, the check above
        // still reads GONE.
        if (visible) {
            ViewAnimator.animate(
                binding.btnRemoveAll,
                slideInAnimation,
                null,
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        binding.btnRemoveAll.visibility = toVisibility
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                },
                null,
            )
        } else {
            ViewAnimator.animate(
                binding.btnRemoveAll,
                slideOutAnimation,
                null,
                null,
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        binding.btnRemoveAll.visibility = toVisibility
                    }

                    override fun onAnimationEnd(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                },
            )
        }
    }

    private fun setRemoveAllText() {
        binding.btnRemoveAll.text = CmsText.text(CmsKey.bet_remove_all)
    }

    private fun applyTheme() {
        // Each button is themed twice: the cast to View picks the View overload of applyColors
        // with a pressed colour, and the call after it picks the overload for the button's own
        // type.
        this.applyColors(color = SbkColor.color_P1)
        (binding.btnClose as View).applyColors(
            color = SbkColor.color_P1,
            colorPressed = SbkColor.color_P1_Lmin8,
        )
        binding.btnClose.applyColors(color = SbkColor.color_P4_1_OP64)
        binding.tvTitle.applyColors(color = SbkColor.color_P4_1)
        binding.tvBalance.applyColors(color = SbkColor.color_A8_1)
        binding.divider.applyColors(color = SbkColor.color_P4_1_OP24)
        binding.tvCount.applyColors(color = SbkColor.color_P4_1)
        (binding.btnDelete as View).applyColors(
            color = SbkColor.color_P1,
            colorPressed = SbkColor.color_P1_Lmin8,
        )
        binding.btnDelete.applyColors(color = SbkColor.color_P4_1_OP64)
        (binding.btnRemoveAll as View).applyColors(
            color = SbkColor.color_A7_3,
            colorPressed = SbkColor.color_A7_3_Lmin8,
        )
        binding.btnRemoveAll.applyColors(color = SbkColor.color_P4_27)
        (binding.btnCancel as View).applyColors(
            color = SbkColor.color_P1,
            colorPressed = SbkColor.color_P1_Lmin8,
        )
        binding.btnCancel.applyColors(color = SbkColor.color_P4_1_OP64)
    }

    /**
     * Only JalveDorRemoveAll shows the remove-all button; every other type hides it and shows the
     * title.
     */
    private fun updateLayoutForType() {
        when (layoutType) {
            Type.JalveDor -> {
                binding.btnClose.visibility = VISIBLE
                binding.btnDelete.visibility = VISIBLE
                binding.tvTitle.visibility = VISIBLE
                binding.tvTitle.text = CmsText.text(CmsKey.bet_jalvedor)
                binding.divider.visibility = VISIBLE
                binding.tvCount.visibility = VISIBLE
                binding.tvBalance.visibility = VISIBLE
                setRemoveAllVisible(false)
            }

            Type.JalveDorRemoveAll -> {
                binding.btnClose.visibility = GONE
                binding.btnDelete.visibility = GONE
                binding.tvTitle.visibility = GONE
                // The title text is set even while the title is hidden, so it is already correct
                // when a visible type is chosen again.
                binding.tvTitle.text = CmsText.text(CmsKey.bet_jalvedor)
                binding.divider.visibility = GONE
                binding.tvCount.visibility = GONE
                binding.tvBalance.visibility = GONE
                setRemoveAllVisible(true)
            }

            // Same as JalveDor except that the delete button is hidden, so remove-all mode cannot
            // be entered from this state.
            Type.JalveDorEmpty -> {
                binding.btnClose.visibility = VISIBLE
                binding.btnDelete.visibility = GONE
                binding.tvTitle.visibility = VISIBLE
                binding.tvTitle.text = CmsText.text(CmsKey.bet_jalvedor)
                binding.divider.visibility = VISIBLE
                binding.tvCount.visibility = VISIBLE
                binding.tvBalance.visibility = VISIBLE
                setRemoveAllVisible(false)
            }

            // Keeps only the title and balance visible and uses a different title key from the
            // other three types.
            Type.Receipt -> {
                binding.btnClose.visibility = GONE
                binding.btnDelete.visibility = GONE
                binding.tvTitle.visibility = VISIBLE
                binding.tvTitle.text = CmsText.text(CmsKey.title_bet_receipt)
                binding.divider.visibility = GONE
                binding.tvCount.visibility = GONE
                binding.tvBalance.visibility = VISIBLE
                setRemoveAllVisible(false)
            }
        }
    }

    fun setCount(count: Int?) {
        // A null count is shown as "0".
        binding.tvCount.text = (count ?: 0).toString()
    }

    /**
     * RoundingMode.DOWN truncates toward zero. If the formatter keeps two decimals, a balance of
     * 10.019 shows as 10.01 rather than 10.02.
     */
    fun setBalance(balance: BigDecimal?, currency: String?) {
        binding.tvBalance.text =
            AmountFormatter.formatBalance(balance, currency, RoundingMode.DOWN)
    }

    /**
     * Replaces any earlier listener; passing null turns close taps into no-ops.
     */
    fun setOnClickClose(listener: ((View) -> Unit)?) {
        closeListener = listener
    }

    fun setOnClickRemoveAll(listener: ((View) -> Unit)?) {
        removeAllListener = listener
    }
}
