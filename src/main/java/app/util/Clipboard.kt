@file:JvmName("ClipboardUtils")

package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

/**
 * The copy icons of the screens (an order's reference number, a bet id): puts [text] on the
 * clipboard. [rootView] is the root of the screen the icon is on.
 */
fun copyText(context: Context, rootView: View?, text: String?) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
}
