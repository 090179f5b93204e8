/*
 * Writes each animated Int from a ValueAnimator into one side of a PercentBarDrawable and redraws
 * it. Kind 0 sets redPercent, and any other kind sets bluePercent, while the other side keeps its
 * value.
 */
package app.matchdetails.adapter

import android.animation.ValueAnimator

class AnimatorDelegate(
    val target: PercentBarDrawable,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> with(target) {
                bluePercent = bluePercent
                redPercent = animation.animatedValue as Int
                invalidateSelf()
            }
            else -> with(target) {
                bluePercent = animation.animatedValue as Int
                redPercent = redPercent
                invalidateSelf()
            }
        }
    }
}
