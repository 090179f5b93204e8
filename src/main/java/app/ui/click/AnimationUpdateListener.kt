/*
 * Routes ValueAnimator updates by kind. Kind 5 casts target to View and scrolls it horizontally to
 * the animated Int, and any other kind casts it to DepositOrderFragment and scales its right icon.
 */
package app.ui.click

import android.animation.ValueAnimator
import android.view.View
import com.v9.app.ui.deposit.DepositOrderFragment
import app.databinding2.WithdrawalBinding

class AnimationUpdateListener(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            5 -> with(target as View) {
                scrollTo(animation.animatedValue as Int, 0)
            }
            else -> with(target as DepositOrderFragment) {
                // Scaling happens only while uploadIndex is 0, and a null binding is skipped.
                // Going through toString then toFloat accepts either an Int or a Float animated
                // value.
                if (uploadIndex == 0) {
                    val scale = animation.animatedValue.toString().toFloat()
                    (binding as WithdrawalBinding?)?.orderCsLayout?.rightIcon?.apply {
                        scaleX = scale
                        scaleY = scale
                    }
                }
            }
        }
    }
}
