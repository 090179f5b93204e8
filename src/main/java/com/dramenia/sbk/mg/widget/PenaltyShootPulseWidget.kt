/*
 * Shows one penalty-shot indicator icon centred among stacked ring views and animates it according
 * to the shot's status. setStatusIndicator picks the icon, then applyStatusAnimation does one of
 * three things: loops the rings outward from minRadius to maxRadius while fading them, stops
 * everything, or, when the shot at the stored index turns into a goal or miss, scales the icon up
 * and back and plays a single ring wave at the peak. All ring views share one Paint, so a colour
 * change reaches every ring. The shared repeatCount field must be set before createAnimatorSet
 * reads it. Attaching to a window replays the stored status, and detaching stops both animations.
 */
package com.dramenia.sbk.mg.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.eventcard.PenaltyShootStatus
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeController
import com.dramenia.sbk.mg.util.DimenUtil

class PenaltyShootPulseWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Ring views in the order they were added; createAnimatorSet walks them in reverse.
     */
    private val rippleViews = mutableListOf<RippleView>()

    private val rippleCount = 4

    /**
     * Last status passed to setStatusIndicator. It is updated only after applyStatusAnimation has
     * run, so it still holds the previous value during that call.
     */
    var status: PenaltyShootStatus = PenaltyShootStatus.INIT

    private var statusIndex = 0

    /**
     * Chooses the dark- or light-background icon for the CURRENT state.
     */
    private var isScore = false

    /**
     * Created and added as a child on first access. The init block touches it first through
     * pulseAnimator, so it takes child index 0.
     */
    private val indicator: ImageView by lazy {
        ImageView(context).apply {
            val params = LayoutParams(
                DimenUtil.dpToPx(16),
                DimenUtil.dpToPx(16)
            ).apply {
                addRule(ALIGN_PARENT_START, TRUE)
                addRule(ALIGN_PARENT_END, TRUE)
                addRule(ALIGN_PARENT_TOP, TRUE)
                addRule(ALIGN_PARENT_BOTTOM, TRUE)
            }
            // CENTER draws the drawable at its own size, without scaling, inside the 16 dp box.
            this.scaleType = ImageView.ScaleType.CENTER
            setImageResource(R.drawable.sbk_penalty_indicator_blank)
            addView(this, params)
        }
    }

    /**
     * Grows the icon to 1.5x over 300 ms and, with one REVERSE repeat, shrinks it back, so a full
     * pulse lasts 600 ms and the repeat callback fires at peak size.
     */
    private val pulseAnimator: ObjectAnimator by lazy {
        val pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.5f)
        val pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.5f)
        ObjectAnimator.ofPropertyValuesHolder(indicator, pvhX, pvhY).apply {
            duration = 300
            repeatCount = 1
            repeatMode = ObjectAnimator.REVERSE
            interpolator = FastOutSlowInInterpolator()
        }
    }

    private val animDuration = 1500
    private lateinit var animatorSet: AnimatorSet

    private val maxRadius = DimenUtil.dpToPx(16).toFloat()
    private val minRadius = DimenUtil.dpToPx(8).toFloat()
    private val strokeWidth = 1f

    /**
     * Read by createAnimatorSet when it builds the ring animators: INFINITE for the CURRENT loop,
     * 0 for a single wave after a pulse.
     */
    private var repeatCount = Animation.INFINITE

    /**
     * Falls back to transparent when the theme returns no colour, which leaves the rings
     * invisible.
     */
    @ColorInt
    private var rippleColor: Int =
        ThemeController.getInstance().getColor(SbkColor.color_A1) ?: Color.TRANSPARENT

    private lateinit var paint: Paint

    init {
        // Touching pulseAnimator here forces the lazy indicator to be created and added before
        // createRippleViews inserts ring views at index i + 1. Without it, that insert index would
        // be past the end of the empty child list.
        pulseAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                // Play a single ripple wave while the indicator is at full scale
                this@PenaltyShootPulseWidget.repeatCount = 0
                createAnimatorSet()
                startRipple()
            }

            // A cancel can leave the icon mid-scale, so it is snapped back to normal size.
            override fun onAnimationCancel(animation: Animator) {
                indicator.scaleX = 1f
                indicator.scaleY = 1f
            }
        })

        // Order matters: the ring views take the paint, and the animator set needs the ring views.
        initPaint()
        createRippleViews()
        createAnimatorSet()
    }

    /**
     * Each child animator copies repeatCount when it is built, so a changed repeatCount only takes
     * effect after the set is rebuilt here.
     */
    private fun createAnimatorSet() {
        val animatorList = mutableListOf<Animator>()
        // Animate the last ripple first
        rippleViews.reversed().forEachIndexed { index, rippleView ->
            val startDelay = 100L * index
            val radiusAnimator =
                ObjectAnimator.ofFloat(rippleView, "radius", minRadius, maxRadius).apply {
                    repeatCount = this@PenaltyShootPulseWidget.repeatCount
                    repeatMode = ObjectAnimator.RESTART
                    setStartDelay(startDelay)
                }
            val alphaAnimator = ObjectAnimator.ofFloat(rippleView, "alpha", 1f, 0f).apply {
                repeatCount = this@PenaltyShootPulseWidget.repeatCount
                repeatMode = ObjectAnimator.RESTART
                setStartDelay(startDelay)
            }
            animatorList.add(radiusAnimator)
            animatorList.add(alphaAnimator)
        }

        animatorSet = AnimatorSet().apply {
            // The set's 1500 ms duration and decelerate interpolator are applied to every child
            // animator.
            duration = animDuration.toLong()
            interpolator = DecelerateInterpolator()
            playTogether(animatorList)
            addListener(object : AnimatorListenerAdapter() {
                // Runs when end() or cancel is called, or when a finite wave finishes, and hides
                // the rings. An INFINITE set only reaches here through end() or cancel.
                override fun onAnimationEnd(animation: Animator) {
                    setRippleViewVisibility(false)
                }
            })
        }
    }

    private fun initPaint() {
        paint = Paint().apply {
            color = rippleColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@PenaltyShootPulseWidget.strokeWidth
        }
    }

    private fun createRippleViews() {
        rippleViews.clear()
        // Adds the stroke width before doubling so the outermost circle fits; for example,
        // maxRadius 32 px gives (33f).toInt() * 2 = 66 px.
        val diameter = (maxRadius + strokeWidth).toInt() * 2

        val params = LayoutParams(diameter, diameter).apply {
            addRule(CENTER_IN_PARENT, TRUE)
        }

        // Each ring starts hidden at minRadius and sits after the indicator in child order, so it
        // draws above it.
        for (i in 0..rippleCount) {
            val rippleView = RippleView(context, paint, minRadius).apply {
                visibility = INVISIBLE
            }
            addView(rippleView, i + 1, params)
            rippleViews.add(rippleView)
        }
    }

    private fun startPulse() {
        pulseAnimator.start()
    }

    /**
     * Rings are made visible first because the end listener hides them after every run.
     */
    private fun startRipple() {
        setRippleViewVisibility(true)
        animatorSet.start()
    }

    /**
     * end() jumps the children to their final values and triggers the end listener, which hides
     * the rings.
     */
    private fun endRipple() {
        animatorSet.end()
    }

    private fun cancelPulse() {
        pulseAnimator.cancel()
    }

    private fun setRippleViewVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        rippleViews.forEach { rippleView ->
            rippleView.visibility = visibility
        }
    }

    private class RippleView(
        context: Context,
        private val paint: Paint,
        var radius: Float
    ) : View(context) {

        override fun onDraw(canvas: Canvas) {
            val pointX = width / 2
            val pointY = height / 2
            // The centre uses integer halves of the view size; the shared paint supplies colour
            // and stroke.
            canvas.drawCircle(pointX.toFloat(), pointY.toFloat(), radius, paint)
        }
    }

    /**
     * A null status does nothing.
     */
    private fun applyStatusAnimation(statusEnum: PenaltyShootStatus?, index: Int) {
        statusEnum?.let { status ->
            when (status) {
                PenaltyShootStatus.CURRENT -> {
                    // Stops any pulse, then restarts the rings as an endless loop in the default
                    // ring colour. repeatCount is set before the rebuild so the new children loop.
                    cancelPulse()
                    indicator.setImageResource(
                        if (isScore) R.drawable.sbk_penalty_indicator_current_darkbg
                        else R.drawable.sbk_penalty_indicator_current_lightbg
                    )
                    paint.color =
                        ThemeController.getInstance().getColor(SbkColor.color_A1) ?: Color.TRANSPARENT
                    repeatCount = Animation.INFINITE
                    endRipple()
                    createAnimatorSet()
                    startRipple()
                }
                PenaltyShootStatus.INIT -> {
                    endRipple()
                    cancelPulse()
                }
                PenaltyShootStatus.GOAL -> {
                    endRipple()
                    indicator.setImageResource(R.drawable.sbk_penalty_indicator_goal)
                    paint.color =
                        ThemeController.getInstance().getColor(SbkColor.color_A1) ?: Color.TRANSPARENT
                    // Pulses only when this call turns the shot at the stored index from CURRENT
                    // into a result. On reattach the stored status is already GOAL, so no pulse
                    // replays.
                    if (this@PenaltyShootPulseWidget.status == PenaltyShootStatus.CURRENT && statusIndex == index) {
                        cancelPulse()
                        createAnimatorSet()
                        startPulse()
                    }
                }
                PenaltyShootStatus.MISS -> {
                    endRipple()
                    indicator.setImageResource(R.drawable.sbk_penalty_indicator_missed)
                    // Missed shots use a different ring colour for the wave that follows the
                    // pulse.
                    paint.color =
                        ThemeController.getInstance().getColor(SbkColor.color_A7_1) ?: Color.TRANSPARENT
                    if (this@PenaltyShootPulseWidget.status == PenaltyShootStatus.CURRENT && statusIndex == index) {
                        cancelPulse()
                        createAnimatorSet()
                        startPulse()
                    }
                }
            }
        }
    }

    /**
     * Sets the icon and stores isScore, which the CURRENT branch reads. It then runs the animation
     * logic before recording status and index, so GOAL and MISS compare against the previous
     * values.
     */
    fun setStatusIndicator(status: PenaltyShootStatus, isScore: Boolean, index: Int) {
        when (status) {
            PenaltyShootStatus.INIT -> {
                indicator.setImageResource(R.drawable.sbk_penalty_indicator_blank)
            }
            PenaltyShootStatus.MISS -> {
                indicator.setImageResource(R.drawable.sbk_penalty_indicator_missed)
            }
            PenaltyShootStatus.CURRENT -> {
                if (isScore) {
                    indicator.setImageResource(R.drawable.sbk_penalty_indicator_current_darkbg)
                } else {
                    indicator.setImageResource(R.drawable.sbk_penalty_indicator_current_lightbg)
                }
            }
            PenaltyShootStatus.GOAL -> {
                indicator.setImageResource(R.drawable.sbk_penalty_indicator_goal)
            }
        }
        this.isScore = isScore
        applyStatusAnimation(status, index)
        this.status = status
        this.statusIndex = index
    }

    override fun onAttachedToWindow() {
        // CURRENT restarts its ring loop here, while GOAL and MISS only reset the icon and ring
        // colour.
        super.onAttachedToWindow()
        // Apply animation for status
        applyStatusAnimation(status, statusIndex)
    }

    /**
     * Stops both animations so nothing keeps running on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        endRipple()
        cancelPulse()
    }

}
