package app.ui.click

import android.animation.ValueAnimator
import android.view.View
import com.v9.app.ui.deposit.DepositOrderFragment
import app.chat.bubble.VoiceConsumerViewHolder
import app.chat.bubble.VoicePlaybackListener
import icon.ImageDrawableHolder
import fade.ColorFadeHolder

class AnimationUpdateListener(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The kind value decides which type target is cast to, so a mismatched pair throws
     * ClassCastException on the first frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> with(target as OnEventClickListener) {
                progress = animation.animatedValue as Float
                invalidate(dirtyRegion)
            }
            1 -> with(target as ColorFadeHolder) {
                val fraction = animation.animatedValue as Float
                // Drawable alpha runs from 0 to 255, so a fraction of 0.5 becomes 127 after
                // truncation.
                drawable.setAlpha((fraction * 255.0f).toInt())
                alpha = fraction
            }
            2 -> with(target as ImageDrawableHolder) {
                val alpha = animation.animatedValue as Float
                view.alpha = alpha
            }
            3 -> with(target as VoiceConsumerViewHolder) {
                val progressValue = animation.animatedValue as Int
                progressBar.progress = progressValue
            }
            4 -> {
                val holder = (target as VoicePlaybackListener).holder as VoiceConsumerViewHolder
                holder.progressBar.progress = animation.animatedValue as Int
            }
            5 -> with(target as View) {
                // Only x is animated, and y is forced back to 0 on every frame.
                scrollTo(animation.animatedValue as Int, 0)
            }
            else -> with(target as DepositOrderFragment) {
                if (uploadIndex == 0) {
                    // Going through toString accepts either Int or Float animator values.
                    val scale = animation.animatedValue.toString().toFloat()
                    // A null binding turns the frame into a no-op.
                    binding?.chatEntry?.rightIcon?.apply {
                        scaleX = scale
                        scaleY = scale
                    }
                }
            }
        }
    }
}
