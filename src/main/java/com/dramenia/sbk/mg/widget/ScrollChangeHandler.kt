package com.dramenia.sbk.mg.widget

import android.view.View

/**
 * The scroll-change callback a FadeShadowView gives its ScrollViewExt/HorizontalScrollViewExt: after each scroll it
 * tells the shadow view in which directions the scrolled view can still scroll.
 */
class ScrollChangeHandler(private val shadowView: FadeShadowView) : (View, Int, Int, Int, Int) -> Unit {

    override fun invoke(view: View, x: Int, y: Int, oldX: Int, oldY: Int) {
        FadeShadowView.setShadowFlags(
            shadowView,
            view.canScrollHorizontally(-1),
            view.canScrollVertically(-1),
            view.canScrollHorizontally(1),
            view.canScrollVertically(1)
        )
    }
}
