package com.dramenia.sbk.mg.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * The scroll listener a FadeShadowView adds to its RecyclerView: after each scroll it tells the shadow view in which
 * directions the list can still scroll.
 */
class ScrollListener(private val shadowView: FadeShadowView) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        FadeShadowView.setShadowFlags(
            shadowView,
            recyclerView.canScrollHorizontally(-1),
            recyclerView.canScrollVertically(-1),
            recyclerView.canScrollHorizontally(1),
            recyclerView.canScrollVertically(1)
        )
    }
}
