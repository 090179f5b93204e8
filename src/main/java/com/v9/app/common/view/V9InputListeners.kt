package com.v9.app.common.view

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.selection.SelectableItem
import app.util.dpToPx
import app.util.showIf
import com.google.android.material.textfield.TextInputLayout
import com.selvenia.v9.R
import com.v9.app.common.view.v9picker.V9PickerView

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

/** Shows each posted text as the input's error (an empty text marks it valid, null not checked yet). */
class ErrorTextHandler(private val inputView: V9InputView, private val isDefault: Boolean) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        inputView.setErrorText(data as String?, isDefault)
    }
}

/** A LiveData observer that hands each value to a function. */
class ForwardingObserver(private val target: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        target(value)
    }
}

/** On each focus change the last posted error text is posted again, so setErrorText decides anew whether an
 * empty field shows it (hidden while focused, shown once the focus leaves). */
class ErrorRefreshFocusListener(private val inputView: V9InputView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val errorText = inputView.errorLiveData as MutableLiveData<Any?>? ?: return
        errorText.value?.let { errorText.value = it }
    }
}

/** Shows the posted password strength: null hides the row, 0 to 3 give the status, weak, medium or strong
 * label with its dot. */
class PasswordStrengthHandler(private val inputView: V9InputView) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val strength = data as Int?
        val binding = inputView.binding ?: return
        binding.passwordStrengthContainer.showIf(strength != null)
        binding.etInput.compoundDrawablePadding = 35.dpToPx()
        val (label, dot) = when (strength ?: 0) {
            0 -> R.string.password_strength_status to R.drawable.dot_status_bg
            1 -> R.string.password_strength_weak to R.drawable.dot_weak_bg
            2 -> R.string.password_strength_medium to R.drawable.dot_medium_bg
            3 -> R.string.password_strength_strong to R.drawable.dot_strong_bg
            else -> return
        }
        binding.passwordStrength.textView.setText(label)
        binding.passwordStrength.imageView.setImageResource(dot)
    }
}

/** A row picked in the input's picker: it becomes the only selected item, the picker closes and the
 * caller gets the item. */
class PickerSelectionHandler(
    private val inputView: V9InputView,
    private val items: List<*>,
    private val picker: V9PickerView,
    private val onValueSelected: ((Any?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        items.forEach { (it as? SelectableItem)?.selected = it === picked }
        picker.adapter.notifyItemRangeChanged(0, items.size)
        inputView.hasPendingFocus = false
        picker.visibility = View.GONE
        onValueSelected?.invoke(picked)
    }
}
