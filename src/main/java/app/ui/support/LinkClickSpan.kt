/*
 * Styles a clickable link in the app's green with no underline. A click resets the view's
 * selection, then hands the view to the listener stored as the pair's second element.
 */
package app.ui.support

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selvenia.v9.R

class LinkClickSpan(
    private val context: Context,
    private val linkPair: Pair<*, *>
) : ClickableSpan() {
    override fun onClick(view: View) {
        val tv = view as TextView
        // The TextView's text must be Spannable, or this cast throws.
        val s = tv.getText() as Spannable
        val start = 0
        Selection.setSelection(s, start)
        tv.invalidate()
        (linkPair.second as View.OnClickListener).onClick(tv)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = ContextCompat.getColor(this.context, R.color.textColor_green3)
        textPaint.setUnderlineText(false)
    }
}
