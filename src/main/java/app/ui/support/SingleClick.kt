package app.ui.support

import android.view.View

/**
 * Click handling through [DebouncedTouchListener]: onClick runs on a release inside the view, and touches
 * within debounceMs of the last click are ignored; clickFilter returning true swallows the click.
 */
fun View.setOnSingleClickListener(debounceMs: Int = 500, clickFilter: ((View) -> Boolean)? = null, onClick: (View) -> Unit) {
    setOnTouchListener(DebouncedTouchListener(debounceMs, this, clickFilter, onClick))
}
