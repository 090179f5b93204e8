/*
 * Draws fading edge shadows over its own area on the sides where a linked scroll target can still
 * scroll. A side shows its shadow only when both its hasXShadow switch and its canScrollX flag are
 * true. setTarget links a ScrollViewExt, HorizontalScrollViewExt or RecyclerView and registers a
 * listener on it; the first layout with a live target reads all four scroll abilities once, and
 * later changes arrive through setShadowFlags. The shadow bounds are placed in onLayout from
 * shadowWidth.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.util.DimenUtil
import java.lang.ref.WeakReference

class FadeShadowView : View {

    private var hasTopShadow: Boolean = false

    private var hasBottomShadow: Boolean = false

    private var hasLeftShadow: Boolean = false

    private var hasRightShadow: Boolean = false

    private var canScrollUp: Boolean = false

    private var canScrollDown: Boolean = false

    private var canScrollLeft: Boolean = false

    private var canScrollRight: Boolean = false

    /**
     * Never reset in this class, so a target linked after the first capture is not queried by
     * updateScrollState; its state then comes only through setShadowFlags.
     */
    private var scrollStateCaptured = false

    /**
     * Targets are held weakly, so this view does not keep them alive.
     */
    private var scrollView: WeakReference<ScrollViewExt>? = null
    private var horizontalScrollView: WeakReference<HorizontalScrollViewExt>? = null

    private var recyclerView: WeakReference<RecyclerView>? = null

    private val topShadow: GradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, null)
    private val bottomShadow: GradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, null)
    private val leftShadow: GradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, null)
    private val rightShadow: GradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, null)

    private var sbkColor = SbkColor.color_P3_OP40
    private var shadowWidth = DimenUtil.toPx(8)

    private val scrollChangeListener = ScrollChangeHandler(this)
    private val recyclerScrollListener = ScrollListener(this)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupColor(ThemeApplier.colorValue(sbkColor))
    }

    // Reads the scroll ability of the attached target only once, on the first layout with a target.
    private fun updateScrollState() {
        // The elvis chain queries a single target, preferring the vertical scroll view, then the
        // horizontal one, then the RecyclerView. Direction -1 means left or up, 1 means right or
        // down.
        val scrollable = scrollView?.get() ?: horizontalScrollView?.get() ?: recyclerView?.get()
        if (scrollable != null && !scrollStateCaptured) {
            scrollStateCaptured = true
            canScrollLeft = scrollable.canScrollHorizontally(-1)
            canScrollUp = scrollable.canScrollVertically(-1)
            canScrollRight = scrollable.canScrollHorizontally(1)
            canScrollDown = scrollable.canScrollVertically(1)
        }
    }

    private fun updateShadowFlags(
        canScrollLeft: Boolean,
        canScrollUp: Boolean,
        canScrollRight: Boolean,
        canScrollDown: Boolean
    ) {
        // A redraw is requested only when a flag actually changes. Unchanged scroll states cost no
        // redraw.
        var needUpdate = false
        if (this.canScrollLeft != canScrollLeft) {
            needUpdate = true
            this.canScrollLeft = canScrollLeft
        }
        if (this.canScrollUp != canScrollUp) {
            needUpdate = true
            this.canScrollUp = canScrollUp
        }
        if (this.canScrollRight != canScrollRight) {
            needUpdate = true
            this.canScrollRight = canScrollRight
        }
        // Example: with all flags false and a report of down only, canScrollDown flips, invalidate
        // runs, and the bottom shadow draws if hasBottomShadow is set.
        if (this.canScrollDown != canScrollDown) {
            needUpdate = true
            this.canScrollDown = canScrollDown
        }
        if (needUpdate) {
            invalidate()
        }
    }

    private fun setupColor(color: Int) {
        // 0x00000000 is fully transparent, and each orientation ends at its own edge, so
        // BOTTOM_TOP puts the full color on the top edge of the top shadow and fades it downward
        // into the content.
        topShadow.colors = intArrayOf(0x00000000, color)
        bottomShadow.colors = intArrayOf(0x00000000, color)
        leftShadow.colors = intArrayOf(0x00000000, color)
        rightShadow.colors = intArrayOf(0x00000000, color)
    }


    override fun dispatchDraw(canvas: Canvas) {
        // Shadows are drawn after super, so they sit on top of whatever the view itself drew.
        super.dispatchDraw(canvas)
        canvas?.let {
            if (hasTopShadow && canScrollUp) {
                topShadow.draw(it)
            }
            if (hasBottomShadow && canScrollDown) {
                bottomShadow.draw(it)
            }
            if (hasLeftShadow && canScrollLeft) {
                leftShadow.draw(it)
            }
            if (hasRightShadow && canScrollRight) {
                rightShadow.draw(it)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Example: a 300 x 200 view with shadowWidth 24 gets top (0,0,300,24), bottom
        // (0,176,300,200), left (0,0,24,200) and right (276,0,300,200). Bounds are set only here,
        // so a new shadowWidth shows after the next layout.
        topShadow.setBounds(0, 0, width, shadowWidth)
        bottomShadow.setBounds(0, height - shadowWidth, width, height)
        leftShadow.setBounds(0, 0, shadowWidth, height)
        rightShadow.setBounds(width - shadowWidth, 0, width, height)

        updateScrollState()
    }

    internal fun setTarget(scrollView: ScrollViewExt) {
        this.scrollView = WeakReference(scrollView)
        scrollView.setOnScrollChange(scrollChangeListener)
    }

    internal fun setTarget(scrollView: HorizontalScrollViewExt) {
        this.horizontalScrollView = WeakReference(scrollView)
        scrollView.setOnScrollChange(scrollChangeListener)
    }

    internal fun setTarget(recyclerView: RecyclerView) {
        this.recyclerView = WeakReference(recyclerView)
        // Removing first keeps a repeat call with the same RecyclerView from registering the
        // listener twice.
        recyclerView.removeOnScrollListener(recyclerScrollListener)
        recyclerView.addOnScrollListener(recyclerScrollListener)
    }

    fun getShadowWidth(): Int {
        return shadowWidth
    }

    fun setShadowWidth(shadowWidth: Int) {
        this.shadowWidth = shadowWidth
    }

    fun getColor(): SbkColor {
        return sbkColor
    }

    /**
     * Keeps the SbkColor token for getColor and gives the resolved int to all four gradients.
     */
    fun setColor(color: SbkColor) {
        this.sbkColor = color
        setupColor(ThemeApplier.colorValue(color))
    }

    fun getHasTopShadow(): Boolean {
        return hasTopShadow
    }

    /**
     * None of the side switches invalidates the view; the change shows on the next draw.
     */
    fun setHasTopShadow(hasTopShadow: Boolean) {
        this.hasTopShadow = hasTopShadow
    }

    fun getHasBottomShadow(): Boolean {
        return hasBottomShadow
    }

    fun setHasBottomShadow(hasBottomShadow: Boolean) {
        this.hasBottomShadow = hasBottomShadow
    }

    fun getHasLeftShadow(): Boolean {
        return hasLeftShadow
    }

    fun setHasLeftShadow(hasLeftShadow: Boolean) {
        this.hasLeftShadow = hasLeftShadow
    }

    fun getHasRightShadow(): Boolean {
        return hasRightShadow
    }

    fun setHasRightShadow(hasRightShadow: Boolean) {
        this.hasRightShadow = hasRightShadow
    }

    companion object {

        // Lets the scroll listeners update the private shadow flags.
        @JvmStatic
        fun setShadowFlags(
            view: FadeShadowView,
            canScrollLeft: Boolean,
            canScrollUp: Boolean,
            canScrollRight: Boolean,
            canScrollDown: Boolean
        ) {
            view.updateShadowFlags(canScrollLeft, canScrollUp, canScrollRight, canScrollDown)
        }
    }
}
