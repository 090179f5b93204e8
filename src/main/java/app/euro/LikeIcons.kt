@file:JvmName("LikeIcons")

package app.euro

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView

/**
 * Shows the like icon [iconRes]; with [animationRes] the view then plays that animation over it
 * (the side that leads the vote), without it any running animation stops and the static icon stays.
 */
fun LottieAnimationView.showLikeIcon(@DrawableRes iconRes: Int, @RawRes animationRes: Int?) {
    setImageResource(iconRes)
    if (animationRes != null) {
        setAnimation(animationRes)
        playAnimation()
    } else {
        cancelAnimation()
    }
}
