/*
 * Exposes ScrollView scroll changes through one replaceable Kotlin callback. The callback receives
 * the new and previous offsets after the superclass has handled the change.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

class ScrollViewExt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var scrollListener: ((view: View, x: Int, y: Int, oldX: Int, oldY: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.invoke(this, l, t, oldl, oldt)
    }

    /**
     * Replaces any earlier callback; passing null removes it.
     */
    fun setOnScrollChange(onScrollChanged: ((view: View, x: Int, y: Int, oldX: Int, oldY: Int) -> Unit)?) {
        this.scrollListener = onScrollChanged
    }
}
