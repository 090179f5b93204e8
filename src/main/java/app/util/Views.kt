@file:JvmName("Views")

package app.util

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Hides the view but keeps its space in the layout (INVISIBLE). */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/** Shows the view when [visible] is true, otherwise removes it from the layout. */
fun View.showIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows the view when [visible] is true; otherwise hides it, keeping its space when [keepSpace] is
 * true (INVISIBLE) and dropping it from the layout when false (GONE).
 */
fun View.showIf(visible: Boolean, keepSpace: Boolean) {
    visibility = when {
        visible -> View.VISIBLE
        keepSpace -> View.INVISIBLE
        else -> View.GONE
    }
}

/** Converts a length in dp to whole pixels with the system display density. */
fun Int.dpToPx(): Int = toFloat().dpToPx()

/** Converts a length in dp to whole pixels with the system display density. */
fun Float.dpToPx(): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics))

/** Lays the list out as a vertical list. */
fun RecyclerView.useLinearLayout(context: Context) {
    layoutManager = LinearLayoutManager(context)
}

/**
 * Puts [spacingPx] of empty space after each item, across the list's direction of travel
 * (vertical unless the list has a horizontal LinearLayoutManager).
 */
fun RecyclerView.addSpacing(context: Context, spacingPx: Int) {
    val orientation = (layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
    val gap = GradientDrawable().apply { setSize(spacingPx, spacingPx) }
    addItemDecoration(DividerItemDecoration(context, orientation).apply { setDrawable(gap) })
}

/** Hides the soft keyboard of the activity this context is (from its focused view, else its window). */
fun Context.hideSoftKeyboard() {
    val activity = this as? android.app.Activity ?: return
    val token = (activity.currentFocus ?: activity.window?.decorView)?.windowToken ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
        .hideSoftInputFromWindow(token, 0)
}
