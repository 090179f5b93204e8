package app.popup

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import com.v9.app.data.services.model.response.sports.SportLiveMatchResponse
import com.selvenia.v9.R
import kotlinx.coroutines.Job
import kotlin.LazyThreadSafetyMode
import app.util.hide
import app.util.show
import androidx.lifecycle.Transformations
import app.home.item.MarketLineItem
import app.euro.viewmodel.ProductEventListViewModel
import app.euro.viewmodel.ProductEventListLoader
import app.cdn2.MappingFunction
import org.koin.core.context.GlobalContext
import app.screen.getScreenSize
import androidx.core.content.ContextCompat
import app.databinding2.SportLobbyPipBinding
import app.databinding2.MediaPlayerBase
import app.campaign2.HomeClickHandler
import app.popup.PipControlsHideTask
import com.google.android.exoplayer2.ExoPlayer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieAdapter

/**
 * Process-wide singleton that holds the pip binding, player and state flags; it acts as its own
 * lifecycle owner so observers of flow can be stopped in stopPip.
 */
@SuppressLint("StaticFieldLeak")
object SportLobbyPipManager : KoinComponent, LifecycleOwner {
    @JvmField var pipBinding: SportLobbyPipBinding? = null


    @JvmField var player: ExoPlayer? = null

    var pipWidth = 0
    var pipHeight = 0

    var isPipShown: Boolean = false
    @JvmField var isPipReady = false
    @JvmField var isPipMuted = false
    /** The PiP stream's sound (the sound icon toggles it; off at start, the volume is 0). */
    @JvmField var isSoundOn = false
    var hideRunnable: PipControlsHideTask? = null

    var currentMatch: SportLiveMatchResponse? = null
    @JvmField var pipCallbacks: HomeClickHandler? = null
    var playerJob: Job? = null

    var isPipLaunched = false
    @JvmField var isPipVisible = false
    @JvmField var pipStateHolder: ((Boolean, Boolean, Boolean) -> Any?)? = null

    val koinLazy = inject<ProductEventListViewModel>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val flow: LiveData<*> = (koinLazy.value as ProductEventListViewModel).let { viewModel ->
        // The selected tab's matches (MappingFunction 3), each as a live match with its market
        // lines (MappingFunction 4).
        Transformations.map(
            Transformations.switchMap(viewModel.selectedTabId, MappingFunction<Int?, LiveData<Any?>>(3, viewModel)::apply),
            MappingFunction<Any?, Any?>(4, viewModel)::apply
        )
    }

    val marketLineStore = Section()
    /** The market-line pager's adapter: it holds [marketLineStore]. */
    val pipAdapter = GroupieAdapter()
    val lifecycleOwnerLazy = lazy { LifecycleRegistry(this) }

    /**
     * Created lazily on first access; stopPip moves it to ON_STOP so lifecycle-bound observers go
     * inactive.
     */
    override fun getLifecycle(): Lifecycle = lifecycleOwnerLazy.value

    override fun getKoin(): Koin = GlobalContext.get()

    fun animateCardSize(
        view: CardView,
        targetWidth: Int,
        targetHeight: Float,
        targetMargin: Int,
        onEnd: (() -> Unit)?
    ) {
        val startWidth = view.width
        val startHeight = view.height
        val layoutParams = view.layoutParams
        val startMargin =
            if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart else 0
        // The animator runs over the margin, from the current start margin to targetMargin, for
        // 300 ms; width and height are interpolated by CardExpandAnimator from the same update
        // ticks.
        ValueAnimator.ofInt(startMargin, targetMargin).apply {
            addUpdateListener(
                CardExpandAnimator(
                    startWidth,
                    targetWidth,
                    startHeight,
                    targetHeight,
                    view,
                    onEnd
                )
            )
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300L
            start()
        }
    }

    /**
     * Does nothing while no binding is attached. Hiding always runs slidePip, even if already
     * hidden, but slidePip only animates a visible root.
     */
    fun setPipVisible(visible: Boolean) {
        val binding = pipBinding ?: return
        if (visible) {
            // Already shown: only slide in again when the root was hidden
            val isVisible = binding.root?.let { it.visibility == View.VISIBLE } ?: true
            // A missing root counts as visible here, so with the flag set no slide is started.
            if (isPipVisible && isVisible) return

            slidePip(true)
            isPipVisible = true
        } else {
            slidePip(false)
            isPipVisible = false
        }
    }

    fun updatePip(skipAnimation: Boolean?) {
        val binding = pipBinding ?: return
        val holder = binding.clPipHolder
        val videoView = binding.mediaPlayerBase.root

        ConstraintSet().apply {
            clone(holder)
            // Pins the video to a 16:9 box inside the holder before the card is resized.
            getConstraint(videoView.id).layout.dimensionRatio = "16:9"
            applyTo(holder)
        }

        // Start: Size
        val cardView = binding.cvSportLobbyPIP
        val mediaControls = binding.mediaPlayerBase
        if (skipAnimation == true) {
            sizePipCard(cardView)
        } else {
            // Sizing first sets pipWidth and pipHeight, which the animation then uses as its
            // targets; the card starts the animation already at its final size.
            sizePipCard(cardView)
            animateCardSize(
                view = cardView,
                targetWidth = pipWidth,
                targetHeight = pipHeight.toFloat(),
                targetMargin = mediaControls.root.resources.getDimensionPixelSize(R.dimen.dp_0),
                onEnd = null
            )
        }
        cardView.setCardBackgroundColor(ContextCompat.getColor(mediaControls.root.context, R.color.white))
        // End: Size
        // Start: Hide or show views
        mediaControls.clMediaControlsBottom.hide()
        mediaControls.clMediaSoundControls.hide()
        binding.rvMarketLine.show()
        binding.ciMarketLine.show()
        // End: Hide or show views
        // Start: Button Pause or PLay
        mediaControls.clMediaRoot.setOnClickListener(
            MediaControlClickListener(
                mediaControls,
                2
            )
        )
    }

    /**
     * Order matters: the slide-out runs before the state is cleared, the player is released before
     * its job is cancelled, and observers are removed after the lifecycle reaches ON_STOP.
     */
    fun stopPip() {
        setPipVisible(false)
        isPipLaunched = false
        currentMatch = null
        releasePlayer()
        playerJob?.cancel()
        playerJob = null
        lifecycleOwnerLazy.value.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        flow.removeObservers(this)
        isPipVisible = false
    }

    fun sizePipCard(view: CardView) {
        val context = view.context
        val point = context.getScreenSize()
        val windowWidth = point.x
        pipWidth = windowWidth
        // Height is a fixed fraction of the screen width; for a 1080 px wide screen this gives 288
        // px.
        pipHeight = ((windowWidth) * 0.26736018f).toInt()
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = pipWidth
        layoutParams.height = pipHeight
        view.layoutParams = view.layoutParams
    }

    /**
     * Any pending hide is cancelled first, so repeated calls restart the 2 s countdown instead of
     * stacking hides. Returns the show flag unchanged.
     */
    @JvmStatic fun scheduleAutoHide(binding: MediaPlayerBase, show: Boolean): Boolean {
        binding.root.removeCallbacks(hideRunnable)
        if (show) {
            hideRunnable = PipControlsHideTask(binding)
            binding.root.postDelayed(hideRunnable, 2000)
        }
        return show
    }

    fun slidePip(show: Boolean) {
        val binding = pipBinding ?: return
        val root = binding.root ?: return
        root.clearAnimation()
        if (show) {
            root.visibility = View.VISIBLE
            // Before the first layout the height is unknown, so the slide is deferred to a layout
            // listener.
            if (root.measuredHeight == 0) {
                root.addOnLayoutChangeListener(LayoutChangeListener(1))
            } else {
                // Starts three root heights below its place and slides up over 500 ms.
                root.translationY = root.measuredHeight * 3.0f
                root.animate()
                    .translationY(0f)
                    .setDuration(500)
                    .start()
            }
        } else {
            // Only a visible root is animated out; AnimationEndHideListener receives the root once
            // the slide and fade end.
            val shouldAnimate = root.visibility == View.VISIBLE
            if (shouldAnimate) {
                val slideDown = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    1f
                )
                val fadeOut = AlphaAnimation(1f, 0f)
                slideDown.duration = 300
                fadeOut.duration = 200
                // Shared interpolator; the fade finishes at 200 ms while the slide runs to 300 ms.
                val animationSet = AnimationSet(true)
                animationSet.addAnimation(slideDown)
                animationSet.addAnimation(fadeOut)
                animationSet.setAnimationListener(AnimationEndHideListener(root))
                root.startAnimation(animationSet)
            }
        }
    }

    fun updateMarketLines(match: SportLiveMatchResponse) {
        // A null market line list leaves the store's current items in place.
        match.marketLine?.let { lines ->
            marketLineStore.update(lines.map { MarketLineItem(match, it) })
        }
    }

    fun releasePlayer() {
        // Pause, stop, then release; the reference is cleared so a second call does nothing.
        player?.let {
            it.pause()
            it.stop()
            it.release()
            player = null
        }
    }

}
