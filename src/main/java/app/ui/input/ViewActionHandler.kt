/*
 * Wraps either an input field or a deposit fragment as a callback that takes one argument. One
 * function type can then be handed to code that reports an error text or a click. The private
 * kind, fixed by the constructor used, decides how the argument is cast.
 */
package app.ui.input

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.banking3.BaseDepositFragment
import app.banking3.FragmentResultListener
import app.ui.input.BankHintOverlay
import com.v9.app.common.view.V9InputView
import com.v9.app.ui.createcard.CreateCardFragment
import com.selvenia.v9.R

// kind 0 handles text from a V9InputView, kind 1 handles a click inside a deposit fragment.
class ViewActionHandler private constructor(
    private val kind: Int,
    private val target: Any,
    private val isPositive: Boolean
) : (@ParameterName("data") Any?) -> Unit {

    constructor(view: V9InputView, isPositive: Boolean) : this(0, view, isPositive)

    constructor(isPositive: Boolean, fragment: BaseDepositFragment<*>) : this(1, fragment, isPositive)

    override fun invoke(data: Any?) {
        // Any kind other than 0 falls into the else branch.
        when (kind) {
            0 -> {
                // A non-String argument throws ClassCastException here.
                val message = data as String
                (target as V9InputView).setErrorText(message, isPositive)
            }
            else -> {
                val view = data as View
                val fragment = target as BaseDepositFragment<*>
                // A negative action hides the keyboard first, then shows the hint anchored to the
                // clicked view.
                if (!isPositive) {
                    fragment.hideKeyboard()
                    BankHintOverlay.show(fragment, view)
                } else {
                    fragment.navigateTo(R.id.createCardFragment)
                    val name = CreateCardFragment::class.java.name
                    // The result listener is keyed by the create card fragment's class name and is
                    // registered after navigation is requested.
                    fragment.setFragmentResultListener(name, FragmentResultListener(name, fragment, fragment, 1) as (String, android.os.Bundle) -> Unit)
                }
            }
        }
    }
}
