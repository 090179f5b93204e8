/*
 * Extends HorizontalScrollView so that one Kotlin lambda hears about every scroll offset change,
 * after the base class has handled it.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

class HorizontalScrollViewExt @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var scrollChangeListener: ((View, Int, Int, Int, Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The arguments are the view, the new horizontal and vertical offsets, then the old ones.
        scrollChangeListener?.invoke(this, l, t, oldl, oldt)
    }

    fun setOnScrollChange(listener: ((View, Int, Int, Int, Int) -> Unit)?) {
        // Only one listener is kept; passing null removes it.
        scrollChangeListener = listener
    }

}
