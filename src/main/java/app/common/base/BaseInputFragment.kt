/*
 * Base for fragments with V9InputView fields. It wraps the content in a NestedScrollView and pins
 * a view tagged "header" above the scrolling area. After a delay it focuses an input and shows the
 * keyboard for editable ones. onPause pauses every input and records which one had focus. onResume
 * unpauses them, and the next onViewCreated refocuses the recorded input. A keyboard visibility
 * listener is registered only for LoginFragment instances. The companion helpers walk the view
 * tree depth-first.
 */
package app.common.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import androidx.core.view.children
import com.v9.app.common.view.V9InputView
import com.v9.app.ui.createcard.CreateCardFragment
import com.v9.app.ui.login.LoginFragment

abstract class BaseInputFragment<VM : ViewModel, B : ViewDataBinding> : BaseFragment<VM, B>() {

    /**
     * Set only when a header is found, and cleared in onDestroyView.
     */
    var scrollView: NestedScrollView? = null
    /**
     * Id of the input focused at the last pause; -1 is View.NO_ID, for which findViewById returns
     * null, so the initial search is used instead.
     */
    @JvmField var focusedViewId: Int = -1
    /**
     * Delay before focusFirstInput runs after onViewCreated; a subclass must change it before then
     * for it to apply.
     */
    @JvmField var focusDelayMs: Long = 500L

    /**
     * Lazy so the listener is only created when needed, and the same instance is both added and
     * removed.
     */
    private val layoutListenerLazy = lazy { KeyboardVisibilityListener(this) }


    /**
     * Prefers the input recorded at the last pause; otherwise, unless shouldRequestFocus() is
     * false, it takes the first visible, focusable, editable input.
     */
    fun focusFirstInput() {
        val root = binding?.root as? ViewGroup ?: return

        val inputView = root.findViewById<V9InputView>(focusedViewId) ?: run {
            if (!shouldRequestFocus()) return
            findInputView(root, true)
        } ?: return

        inputView.binding?.etInput?.let { editText ->
            editText.requestFocus()
            // Puts the cursor after the existing text, e.g. "abc" gives selection 3.
            editText.setSelection(editText.text?.length ?: 0)

            // A non-editable input restored from focusedViewId still gets focus but no keyboard.
            if (inputView.editable) {
                inputView.context?.let { context ->
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }

    /**
     * Only the currently focused input is cleared; if none has focus, nothing happens.
     */
    fun clearInputFocus() {
        val root      = binding?.root as? ViewGroup ?: return
        val inputView = findInputView(root, false) ?: return
        inputView.binding?.etInput?.clearFocus()
    }

    override fun injectView(child: View?): View {
        // make sure the entire layout is clickable
        child?.setOnClickListener { clearInputFocus() }

        // Any exception from the tag lookup is treated as no header, which leads to the plain
        // scroll wrapper.
        val header = try {
            child?.findViewWithTag<View?>("header")
        } catch (e: Exception) {
            null
        }
        return if (header != null) {
            // The header needs an id so the scroll view's BELOW rule can reference it.
            header.id = System.currentTimeMillis().toInt()
            val container = RelativeLayout(requireContext())

            scrollView = NestedScrollView(requireContext(), null)
            scrollView!!.overScrollMode = View.OVER_SCROLL_NEVER
            // Sits under the header, so scrolled content starts below the pinned header.
            scrollView!!.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).also {
                it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                it.addRule(RelativeLayout.BELOW, header.id)
            }
            // The header is still inside child at this point and is moved out next, so it stays
            // fixed while the rest scrolls.
            child?.also      { scrollView!!.addView(child)     }
            container .addView(scrollView)

            val height        = header.layoutParams.height
            (header.parent as? ViewGroup)?.removeView(header)
            container.addView(header)
            // The header's height becomes WRAP_CONTENT regardless of its original layout height.
            header.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).also {
                it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            container
        } else {
            // fillViewport stretches short content to the full height, so the click-to-clear
            // listener covers the whole area.
            val plainScrollView = NestedScrollView(requireContext(), null)
            plainScrollView.overScrollMode = View.OVER_SCROLL_NEVER
            plainScrollView.isFillViewport = true
            child?.also { plainScrollView.addView(child) }
            plainScrollView
        }
    }

    /**
     * Removes the same lazy instance that onViewCreated added, before the view is destroyed.
     */
    override fun onDestroyView() {
        if (hasGlobalLayoutListener()) {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListenerLazy.value)
        }
        scrollView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasGlobalLayoutListener()) {
            view.viewTreeObserver?.addOnGlobalLayoutListener(layoutListenerLazy.value)
        }

        // Delayed focus; focusFirstInput returns early if the binding root is gone by then.
        view.postDelayed(Runnable { focusFirstInput() }, focusDelayMs)
    }

    override fun onPause() {
        val root = binding?.root as? ViewGroup
        if (root != null) {
            setInputsPaused(root, true)
            // The fragment instance keeps this id, so when the view is recreated the same input is
            // refocused; it is reset to -1 if nothing had focus.
            focusedViewId = findInputView(root, false)?.id ?: -1
        }
        super.onPause()
    }

    override fun onResume() {
        val root = binding?.root as? ViewGroup
        if (root != null) {
            setInputsPaused(root, false)
        }
        super.onResume()
    }

    /**
     * For CreateCardFragment only the recorded input is refocused, and no input is picked
     * automatically.
     */
    open fun shouldRequestFocus(): Boolean = this !is CreateCardFragment

    /**
     * Only LoginFragment instances register the keyboard visibility listener.
     */
    open fun hasGlobalLayoutListener(): Boolean = this is LoginFragment

    /**
     * Hook with no default behavior for subclasses to override.
     */
    open fun onBiometricAvailabilityChanged(availabled: Boolean) {}

    companion object {
        /**
         * Finds the first visible V9InputView in a ViewGroup hierarchy.
         * On the initial find the field must be focusable and editable; otherwise it must be focused.
         *
         * @param viewGroup The root ViewGroup to search.
         * @param isInitialFind Whether to look for a focusable field instead of the focused one.
         * @return The first matching V9InputView found, or null if none are found.
         */
        fun findInputView(viewGroup: ViewGroup, isInitialFind: Boolean): V9InputView? {
            // Prints once for each ViewGroup visited, because the search recurses.
            println("findFirstValidInputView:$viewGroup")
            val children = viewGroup.children
            // Searches depth-first in child order and returns the first match, so earlier subtrees
            // win; a V9InputView is never searched inside.
            for (view in children) {
                if (view is V9InputView) {
                    if (isInitialFind) {
                        // Checks only the input's own visibility, so an input inside a hidden
                        // parent can still match.
                        if (view.binding?.etInput?.isFocusable == true && view.editable && view.visibility == View.VISIBLE) {
                            return view
                        }
                    } else {
                        if (view.binding?.etInput?.isFocused == true && view.visibility == View.VISIBLE) {
                            return view
                        }
                    }
                } else if (view is ViewGroup) {
                    val childView = findInputView(view, isInitialFind)
                    if (childView != null) {
                        return childView
                    }
                }
            }
            return null
        }

        /**
         * Recursively sets the 'paused' state for all V9InputView children within a ViewGroup.
         *
         * @param viewGroup The root ViewGroup to iterate through.
         * @param isPaused A boolean indicating whether to pause (true) or resume (false) the views.
         */
        fun setInputsPaused(viewGroup: ViewGroup, isPaused: Boolean) {
            // Like the search, it does not look inside a V9InputView for nested inputs.
            for (child in viewGroup.children) {
                when (child) {
                    is V9InputView -> {
                        // This is the target view, set its paused state.
                        child.paused = isPaused
                    }
                    is ViewGroup  -> {
                        // This is a container, recurse into it.
                        setInputsPaused(child, isPaused)
                    }
                }
            }
        }
    }
}
