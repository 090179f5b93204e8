package com.v9.app.common.view

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout

// The V9InputView roles of listeners whose shared classes (jalvedor.TouchModeListener,
// app.ui.clicks.EditorActionListener, app.lobby.events.GuardedClickListener,
// app.ui.input.ViewActionHandler) also serve screens outside the build.

/** Keeps parents (scroll containers) from taking a gesture on the multiline input until it ends. */
class HoldParentScrollTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, e: MotionEvent): Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        if ((e.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}

/** Runs the callback on the Done action; returns false so the default handling goes on. */
class DoneActionListener(private val onDone: (() -> Unit)?) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onDone?.invoke()
        }
        return false
    }
}

/** End icon click: with focusFirst an unfocused input takes the focus instead of running the action. */
class EndIconClickListener(
    private val focusFirst: Boolean,
    private val inputView: V9InputView,
    private val layout: TextInputLayout,
    private val action: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (focusFirst) {
            val input = inputView.binding?.etInput
            if (input != null && !input.isFocused) {
                layout.requestFocus()
                return
            }
        }
        action?.invoke()
    }
}

/** Shows each posted text as the input's error (an empty text marks it valid). */
class ErrorTextHandler(private val inputView: V9InputView, private val isDefault: Boolean) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        inputView.setErrorText(data as String, isDefault)
    }
}

/** A LiveData observer that hands each value to a function. */
class ForwardingObserver(private val target: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        target(value)
    }
}
