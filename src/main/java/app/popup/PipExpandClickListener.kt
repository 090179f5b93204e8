/*
 * Handles clicks on the picture-in-picture card: mode 0 resizes it to the pip_expand_width
 * dimension at 16:9 and hides parts of its content, and any other mode calls updatePip(null). Both
 * paths set isPipMuted to true and pass whether mode 0 ran to a callback that does nothing. When
 * pipBinding is null, mode 0 only sets the flag and calls the callback.
 */
package app.popup

import android.view.View
import android.view.ViewGroup

import app.misc.TaskWrapper


import com.selvenia.v9.R

import app.util.hide

import androidx.constraintlayout.widget.ConstraintSet

class PipExpandClickListener(val mode: Int) : View.OnClickListener {
    private val callback: (Boolean) -> Unit = {}
    override fun onClick(v: View) {
        when(mode) {
            0 -> {
                SportLobbyPipManager.isPipMuted = true
                val binding = SportLobbyPipManager.pipBinding
                if (binding != null) {
                    val popupView = binding.clPipHolder
                    val cardView = binding.mediaPlayerBase.root

                    // Lock the video view to a 16:9 ratio
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(popupView)
                    constraintSet.getConstraint(cardView.id).layout.dimensionRatio = "16:9"
                    constraintSet.applyTo(popupView)

                    val card = binding.cvSportLobbyPIP
                    SportLobbyPipManager.pipWidth = card.width
                    SportLobbyPipManager.pipHeight = card.height
                    SportLobbyPipManager.pipWidth = card.resources.getDimensionPixelSize(R.dimen.pip_expand_width)
                    // 0.5625 is 9/16, so a 320 px width gives a 180 px height.
                    SportLobbyPipManager.pipHeight = (card.resources.getDimensionPixelSize(R.dimen.pip_expand_width) * 0.5625f).toInt()
                    (card.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = SportLobbyPipManager.pipWidth
                        height = SportLobbyPipManager.pipHeight
                    }
                    // Reassigning layoutParams makes the card request a layout with the changed
                    // size.
                    card.layoutParams = card.layoutParams

                    val controlOverlay = binding.mediaPlayerBase

                    // TaskWrapper runs with the binding, 15 and the overlay only once the
                    // animation to this size and dp_8 margin ends.
                    SportLobbyPipManager.animateCardSize(card,
                        targetWidth = controlOverlay.root.resources.getDimensionPixelSize(R.dimen.pip_expand_width),
                        targetHeight = controlOverlay.root.resources.getDimensionPixelSize(R.dimen.pip_expand_width) * 0.5625f,
                        targetMargin = controlOverlay.root.resources.getDimensionPixelSize(R.dimen.dp_8),
                        onEnd = { TaskWrapper(binding, 15, controlOverlay).invoke() }
                    )

                    val videoView = controlOverlay.clMediaControlsCenter
                    videoView.hide()

                    val webView = binding.rvMarketLine
                    webView.hide()

                    val controls = binding.ciMarketLine
                    controls.hide()

                    // From here on, clicks on the media root go to a MediaControlClickListener in
                    // mode 1.
                    MediaControlClickListener(controlOverlay, 1).let {
                        controlOverlay.clMediaRoot.setOnClickListener(it)
                    }
                }
                callback.invoke(true)
            }
            else -> {
                SportLobbyPipManager.isPipMuted = true
                SportLobbyPipManager.updatePip(null)
                callback.invoke(false)
            }
        }
    }
}
