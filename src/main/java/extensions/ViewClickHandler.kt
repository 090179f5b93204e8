package extensions

import android.view.View

/** A click on the view runs [action] with the view, then [callback]. */
fun View.setClickHandler(action: (View) -> Unit, callback: () -> Unit) {
    setOnClickListener {
        action(it)
        callback()
    }
}
