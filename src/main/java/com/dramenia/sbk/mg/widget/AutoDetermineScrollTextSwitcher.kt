/*
 * A TextSwitcher that remembers the last text it was given, so the switch animation runs only when
 * earlier text is replaced by something different.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextSwitcher

class AutoDetermineScrollTextSwitcher(
    context: Context, attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {

    /**
     * Holds the last text passed to setTextByCheck; while it is empty, the next call sets text
     * without animation.
     */
    var nowString: String = ""

    // Animates only when replacing existing, different text
    fun setTextByCheck(text: String) {
        if (nowString.isNotEmpty() && nowString != text) {
            setText(text)
        } else {
            setCurrentText(text)
        }
        nowString = text
    }
}
