/*
 * Draws two filled circles that grow outward from the center of the padded area and fade out,
 * driven by a 600 ms ValueAnimator. startRipple writes the animated value into progress on each
 * frame and invalidates the view. onDraw turns progress into a radius and alpha for each ripple.
 * The end listener and stopRipple set progress back to -1, which makes onDraw draw nothing. The
 * center is 0,0 until onMeasure runs.
 */
package com.dramenia.sbk.mg.mybet.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.util.DimenUtil

class CashOutRippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Each ripple has its own Paint, so setting alpha for one ripple in onDraw leaves the other
     * unchanged; the color is resolved once, when the view is built.
     */
    private data class RippleData(val radius: Int, val duration: Int) {
        val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ThemeApplier.resolveColor(SbkColor.color_P4_1)
        }
    }

    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var startTime = 0L

    private var animator: Animator? = null

    /**
     * -1 means idle; otherwise this holds the animated value in 0..600, which uses the same units
     * as RippleData.duration.
     */
    private var progress: Int = -1

    /**
     * Radii are pixels converted from dp. The 120 dp ripple is complete at progress 400 and is
     * then skipped, while the 90 dp ripple runs until 600.
     */
    private val ripples = mutableListOf(
        RippleData(DimenUtil.dp(120), 400),
        RippleData(DimenUtil.dp(90), 600)
    )

    fun startRipple() {
        synchronized(this) {
            // While an animation runs, repeat calls do nothing, so a ripple already in progress is
            // never restarted.
            if (animator != null && animator?.isRunning == true) return
            startTime = System.currentTimeMillis()
            // The value runs from 0 to 600 over 600 ms, but through the accelerate-decelerate
            // interpolator, so progress is an eased time rather than elapsed milliseconds.
            val animObj = ValueAnimator.ofInt(0, 600).apply {
                duration = 600
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val animProgress = it.animatedValue as Int
                    progress = animProgress
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    // Android also calls onAnimationEnd after cancel(), so both a natural end and
                    // stopRipple leave progress at -1 and trigger a redraw that clears the
                    // circles.
                    override fun onAnimationEnd(animation: Animator) {
                        progress = -1
                        invalidate()
                    }
                })
            }
            animator = animObj
            animObj.start()
        }
    }

    fun stopRipple() {
        synchronized(this) {
            progress = -1
            val current = animator
            if (current != null && current.isRunning) {
                current.cancel()
                animator = null
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (progress == -1) return
        for (ripple in ripples) {
            // Once progress reaches a ripple's duration, that ripple has finished and is not
            // drawn.
            if (progress >= ripple.duration) continue
            // Fades out from 90% opacity while the circle grows towards its full radius
            ripple.paint.alpha = (0.9 * 255 * (ripple.duration - progress) / ripple.duration).toInt()
            // This is integer math. For a 360 px radius and duration 400 at progress 200, the
            // radius is 360*200/400 = 180 and the alpha is 0.9*255*200/400 = 114.75, truncated to
            // 114.
            val currentRadius = ripple.radius * progress / ripple.duration
            canvas?.drawCircle(centerX, centerY, currentRadius.toFloat(), ripple.paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The center is the middle of the area left after padding, taken from the incoming spec
        // before super measures.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val heightSize = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        centerX = paddingLeft + widthSize * 0.5f
        centerY = paddingTop + heightSize * 0.5f
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
