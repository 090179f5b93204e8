/*
 * Handles each animation frame by mode. Mode 0 invalidates the parent of the dialog view inside
 * target's binding. Any other mode passes the animated Int to target as a callback and then
 * requests layout on view.
 */
package app.view

import android.animation.ValueAnimator
import android.view.View
import app.dialog.DialogBinding
import messaging.ui.MessagingBinding

class AnimatorUpdateHandler(
    val target: Any?, val view: View, val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> (((target as MessagingBinding<*>).binding as DialogBinding).dialogView.parent as View).invalidate()
            else -> {
                // Throws ClassCastException unless target is an (Int) -> Unit and the animator
                // produces Int values.
                @Suppress("UNCHECKED_CAST") (target as (Int) -> Unit)(animator.animatedValue as Int)
                view.requestLayout()
            }
        }
    }
}
