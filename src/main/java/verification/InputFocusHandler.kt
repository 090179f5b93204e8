package verification

import com.v9.app.common.view.V9InputView

/**
 * Writes the number the input's watcher cleaned (spaces and dashes taken out) back into the field,
 * with the cursor at its end.
 */
class InputFocusHandler(private val input: V9InputView) : (String) -> Unit {
    override fun invoke(value: String) = input.setInputText(value, true)
}
