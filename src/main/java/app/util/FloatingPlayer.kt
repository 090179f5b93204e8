/*
 * Runs a stream player inside an event screen's binding, mapping numbered slots to binding views
 * through findView and rebuilding one shared ExoPlayer whenever playback must start, switch stream
 * or stop. The expanded state is derived in syncExpanded from whether activeView is the watch
 * button (slot 2), and it decides whether dispatchAction plays the stream at streamIndex or stops
 * it. updateButtons grows or shrinks the video view out of that button, toggleControls shows
 * controls and schedules their hiding, and toggleFullscreen swaps layout constraints, orientation
 * and system bars. Because exoplayer is lateinit, restoreState or dispatchAction must have run
 * before applyVolume, togglePlayback, toggleFullscreen or toggleMute touch it.
 */
package app.util

import android.view.ViewGroup
import android.content.pm.ActivityInfo
import android.view.WindowManager
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource.Factory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.n8.sbk.model.sbkmodel.PIPModel
import com.selvenia.v9.R
import java.util.Collections
import app.databinding.EventListBinding
import app.util.hide
import app.util.show
import app.util.showIf
import app.util.PlayerControlsHideTask

/**
 * When views is null, every slot lookup returns null, so the view updates are skipped. Methods
 * that cast or force-unwrap a slot, such as toggleFullscreen, then throw.
 */
class FloatingPlayer(
    activity: FragmentActivity,
    private val context: Context,
    private val liveStreamBridge: ViewActionListener,
    private val views: EventListBinding?
) {
    private val activity: Activity = activity
    /**
     * Shared by the expand and collapse animations in updateButtons. It is cancelled or ended
     * before being reused, so two animations never drive the video view at once.
     */
    private var animatorSet: AnimatorSet? = null
    var activeView: View? = null
    /**
     * Snapshot of controlsShown taken by handleVisibility. onResume reads it to bring the controls
     * back.
     */
    private var shouldToggle: Boolean = false
    private val animationDuration: Long = 450L
    /**
     * Holds the one-shot keys sbkFloatingID and sbkFloatingArguments. Each is removed right after
     * it is read, so it acts only once.
     */
    private val prefs = BetPreferences(context)
    @JvmField var started: Boolean = false
    @JvmField var expanded: Boolean = false
    @JvmField var hasStream: Boolean = false
    private val hideDelayMs: Long = 3_000L
    @JvmField var hiddenByUser: Boolean = false
    @JvmField var controlsShown = true
    @JvmField var switchEnabled = true
    @JvmField var fullscreen = false
    @JvmField var wasExpanded = false
    // Set by the screen when it navigates away, so its pause can tell leaving from a plain pause.
    @JvmField var isLeaving = false
    // Set by the screen when the event is over and its markets were cleared.
    @JvmField var isEventEnded = false
    private var locked = false
    /**
     * The started guard makes this run once per instance. A stored ID equal to eventId is removed
     * and turned into a relaunch: pendingLaunch is set and the bridge gets action 0 with the watch
     * button.
     */
    fun restoreState(eventId: Int) {
        if (started) return
        started = true
        exoplayer = ExoPlayer.Builder(context).build()
        streamIndex = 0
        if (eventId == prefs.prefs.getInt("sbkFloatingID", 0)) {
            prefs.removeKey("sbkFloatingID")
            pendingLaunch = true
            liveStreamBridge.onViewAction(0, findView(2))
        }
    }
    /**
     * The label and icon depend on expanded, while the button backgrounds depend only on whether
     * any activeView is set. The video animation is chosen by expanded together with activeView.
     */
    fun updateButtons() {
        val watchButton = findView(2) as TextView
        val label = watchButton.context.getString(if (expanded) R.string.n8sbk_close_label else R.string.n8sbk_watch)
        val iconRes = if (expanded) R.drawable.n8sbk_ic_white_close else R.drawable.n8sbk_ic_livestreaming_available
        val icon = ContextCompat.getDrawable(watchButton.context, iconRes)
        val bgRes = if (activeView != null) R.drawable.n8sbk_white_10_opacity_circle_bg else R.drawable.n8sbk_black_circle_bg
        val bg = ContextCompat.getDrawable(watchButton.context, bgRes)
        watchButton.text = label
        watchButton.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        watchButton.background = bg
        val watchIcon = findView(18) as ImageView
        val iconBgRes = if (activeView != null) R.drawable.n8sbk_white_10_opacity_circle_bg else R.drawable.n8sbk_black_circle_bg
        watchIcon.background = ContextCompat.getDrawable(watchIcon.context, iconBgRes)
        val overlay = findView(10)
        val overlayColorRes = if (expanded) R.color.n8sbk_black_opacity_80 else R.color.n8sbk_transparent
        overlay?.setBackgroundColor(ContextCompat.getColor(context, overlayColorRes))
        if (activeView != null && expanded) {
            // The video is hidden before its grow animation so it does not flash at full size. The
            // spinner is only shown again if its adapter is set.
            findView(6)?.hide()
            findView(16)?.hide()
            findView(19)?.hide()
            animatorSet?.end()
            animatorSet = null
            findView(16)?.bringToFront()
            findView(10)?.bringToFront()
            findView(16)?.showIf(expanded && hasStream && views?.leagueSpinner?.adapter != null)
            findView(13)?.showIf(expanded && hasStream)
            val video = findView(6)
            if (video != null) {
                findView(20)?.showIf(false, true)
                video.showIf(expanded && hasStream)
                // The video grows out of the centre of the watch button.
                val button = findView(2)
                val buttonOverlay = findView(10)
                // Example: header y 100, button y 20, button height 40 gives pivotY 100 + 20 + 20
                // = 140. The half height uses integer division, so a height of 41 also adds 20.
                val videoPivotY = (buttonOverlay?.y ?: 0F) + (button?.y ?: 0F) + (button?.height ?: 0) / 2
                val videoPivotX = (buttonOverlay?.x ?: 0F) + (button?.x ?: 0F) + (button?.width ?: 0) / 2
                video.pivotY = videoPivotY
                video.pivotX = videoPivotX
                if (animatorSet == null) {
                    animatorSet = AnimatorSet()
                }
                animatorSet?.cancel()
                animatorSet?.playTogether(
                    ValueAnimator.ofFloat(0F, 1F),
                    ObjectAnimator.ofFloat(video, "scaleX", 0F, 1F),
                    ObjectAnimator.ofFloat(video, "alpha", 0F, 1F),
                    ObjectAnimator.ofFloat(video, "scaleY", 0F, 1F)
                )
                animatorSet?.setDuration(animationDuration)
                animatorSet?.start()
            }
        } else {
            findView(6)?.let { video ->
                findView(13)?.hide()
                findView(20)?.showIf(true, true)
                animatorSet?.cancel()
                // A fresh set is made only if one existed. When animatorSet is null, no collapse
                // animation runs and the scaleY listener is never attached.
                animatorSet = animatorSet?.let { AnimatorSet() }
                animatorSet?.let {
                    it.playTogether(
                        ValueAnimator.ofFloat(1F, 0F),
                        ObjectAnimator.ofFloat(video, "scaleX", 1F, 0F),
                        ObjectAnimator.ofFloat(video, "alpha", 1F, 0F),
                        ObjectAnimator.ofFloat(video, "scaleY", 1F, 0F)?.apply {
                            // The listener goes on the scaleY animator only, with the video view
                            // and this controller.
                            addListener(AnimationCallback(video, 0, this@FloatingPlayer))
                        }
                    )
                }
                animatorSet?.setDuration(animationDuration)
                animatorSet?.start()
            }
        }
    }

    /**
     * If the controls were showing, the toggle hides them and shouldToggle remembers it for
     * onResume. Playback is always stopped through action 2, which also reports action 1 to the
     * bridge.
     */
    fun handleVisibility(show: Boolean) {
        shouldToggle = controlsShown
        if (shouldToggle) toggleControls()
        if (!show) {
            pendingLaunch = false
        }
        dispatchAction(2)
    }
    /**
     * Set by restoreState. It is cleared by handleVisibility(false) or when syncExpanded finds the
     * player expanded.
     */
    private var pendingLaunch = false
    /**
     * Indexed by streamIndex. An index past the end gives no URI, so nothing plays.
     */
    var streamUrls: List<Uri> = emptyList()
    @JvmField var streamIndex = 0
    @JvmField var resumeEnabled = true
    // Playback starts without sound.
    @JvmField var muted = true
    @JvmField var hideRunnable: PlayerControlsHideTask? = null
    @JvmField var playing = false
    /**
     * This initializer reads prefs, so it must stay below the prefs declaration. The key is
     * removed at construction, so a later instance does not reuse the same arguments.
     */
    @JvmField val savedModel: PIPModel? = prefs.prefs.getString("sbkFloatingArguments", "")
        .also { prefs.removeKey("sbkFloatingArguments") }
        .let { Gson().fromJson<PIPModel>(it, object : TypeToken<PIPModel>() {}.type) }
    lateinit var exoplayer: ExoPlayer
    @JvmField val extras: Bundle = Bundle()

    // Recreates the player; action 1 then plays the current stream, action 2 stops playback.
    fun dispatchAction(action: Int) {
        // Every call releases the previous player before building a new one. Only one player holds
        // decoder resources at a time.
        if (::exoplayer.isInitialized) {
            exoplayer.clearMediaItems()
            exoplayer.release()
        }
        exoplayer = ExoPlayer.Builder(context).build()
        when (action) {
            0 -> throw NullPointerException()
            1 -> {
                applyVolume()
                val videoUri = streamUrls.getOrNull(streamIndex)
                // Example: with two URLs and streamIndex 2, getOrNull yields null and hasStream is
                // false. The new player is then left idle with no media.
                hasStream = expanded && videoUri != null
                if (hasStream) {
                    exoplayer.let {
                        // 0 is the off repeat mode, so a finished stream does not loop.
                        it.repeatMode = 0
                        it.addListener(PlayerEventListener(0, this))
                    }
                }
                val videoView = findView(6) as PlayerView?
                videoUri?.takeIf { hasStream }?.let { uri ->
                    val segment = uri.lastPathSegment
                    val useragentfactory = DefaultHttpDataSource.Factory().setConnectTimeoutMs(60_000).setReadTimeoutMs(60_000)
                        .setUserAgent("Mozilla/5.0 (Android 13; Mobile; rv:68.0) Gecko/68.0 Firefox/110.0")
                    val datasourcefactory = DefaultDataSource.Factory(context, useragentfactory)
                    // FLV streams are played progressively, anything else with a named file as HLS.
                    val source: MediaSource.Factory = segment?.let {
                        // Example: segment live.flv gives flv and plays progressively, and
                        // index.m3u8 goes to HLS. With no dot, lastIndexOf is -1 and the whole
                        // segment is compared. A URI with no path segment uses the
                        // DefaultDataSource factory.
                        if (it.substring(it.lastIndexOf(".") + 1) == "flv") ProgressiveMediaSource.Factory(useragentfactory, DefaultExtractorsFactory()) else Factory(useragentfactory)
                    } ?: ProgressiveMediaSource.Factory(datasourcefactory)
                    val mediasource = source.createMediaSource(MediaItem.Builder().apply { setUri(uri) }.build())
                    exoplayer.let {
                        it.setMediaSources(Collections.singletonList(mediasource))
                        it.playWhenReady = true
                    }
                    exoplayer.let {
                        // Media sources are set before prepare, because prepare loads whatever
                        // sources the player holds at that moment.
                        it.prepare()
                        it.playWhenReady = true
                    }
                    videoView?.let { it.player = exoplayer }
                    // The built-in controller is turned off, since this class drives its own
                    // control views.
                    videoView?.setControllerAutoShow(false)
                    videoView?.setUseController(false)
                }
            }
            2 -> {
                // The released instance stays in exoplayer until the next dispatchAction replaces
                // it.
                exoplayer.stop()
                exoplayer.release()
                liveStreamBridge.onViewAction(1, null)
            }
        }
    }
    /**
     * The centre panel shows only when controls are shown while expanded. The header hides when
     * controls are hidden while expanded, or in fullscreen. Example: controlsShown false and
     * expanded true hides both. Any pending hide task is removed first, so only one is ever
     * scheduled.
     */
    fun toggleControls() {
        controlsShown = !controlsShown
        findView(9)?.showIf(controlsShown && expanded, true)
        findView(10)?.showIf(!((!controlsShown && expanded) || fullscreen), true)
        findView(9)?.rootView?.removeCallbacks(hideRunnable)
        hideRunnable = null
        if (controlsShown) {
            hideRunnable = PlayerControlsHideTask(this)
            // A new PlayerControlsHideTask for this controller is posted after hideDelayMs, only
            // while controls are shown.
            findView(9)?.rootView?.postDelayed(hideRunnable, hideDelayMs)
        }
    }
    fun toggleFullscreen() {
        fullscreen = !fullscreen
        // These IDs are taken before the layout changes and decide which tab layout children
        // survive fullscreen.
        val alwaysVisible = listOf(findView(10)?.id, findView(8)?.id)
        exoplayer.let {
            it.playWhenReady = false
            it.stop()
            it.release()
        }
        // Rebuilds the player on the same stream after the old one is stopped.
        dispatchAction(1)
        if (!locked) {
            findView(11)?.let { decorLayout ->
                for (child in (decorLayout as ConstraintLayout).children) {
                    when {
                        // In fullscreen, a child stays visible only if it is the overlay or the
                        // player container, and every other child is gone. Outside fullscreen,
                        // all children are shown.
                        fullscreen -> {
                            if (alwaysVisible.contains(child.id)) {
                                child.show()
                            } else {
                                child.hide()
                            }
                        }
                        else -> child.show()
                    }
                }
            }
            findView(12)?.showIf(!fullscreen)
        }
        val videoView = findView(6)
        // Requires the slot 6 view to exist with ConstraintLayout params. Otherwise the cast
        // throws.
        val params = videoView?.layoutParams as ConstraintLayout.LayoutParams
        val iconRes = if (fullscreen) R.drawable.n8sbk_ic_minimize else R.drawable.n8sbk_ic_maximize
        if (fullscreen) {
            // In fullscreen the video's bottom is tied to the root view. Otherwise it is tied to
            // the header.
            params.bottomToBottom = findView(6)?.rootView?.id!!
            // MATCH_PARENT in fullscreen, and WRAP_CONTENT restored below.
            findView(8)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            params.bottomToBottom = findView(10)?.id!!
            findView(8)?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val windowAccess = activity.window
        // The insets controller exists only from API 30. Older releases use the window fullscreen
        // flag instead.
        val controller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) windowAccess.insetsController else null
        if (fullscreen) {
            // Fullscreen locks to sensor landscape and leaving it forces portrait, whatever the
            // orientation was before.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                controller?.hide(WindowInsets.Type.statusBars())
                controller?.hide(WindowInsets.Type.systemBars())
            } else {
                windowAccess.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                controller?.show(WindowInsets.Type.statusBars())
                controller?.show(WindowInsets.Type.systemBars())
            } else {
                windowAccess.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
        (findView(13) as ImageView?)?.setImageDrawable(activity.getDrawable(iconRes))
    }
    /**
     * Only playWhenReady changes, so the prepared media and position are kept. The icon shows
     * pause while playing.
     */
    fun togglePlayback() {
        playing = !playing
        playing.also { exoplayer.playWhenReady = it }
        if (playing) exoplayer.playWhenReady = true else exoplayer.playWhenReady = false
        (findView(15) as ImageView?)?.setImageDrawable(activity.getDrawable((if (playing) R.drawable.n8sbk_ic_media_pause else R.drawable.n8sbk_ic_media_play)))
    }
    /**
     * The content layout always gets the raw inset. The overlay drops it in fullscreen but keeps
     * the extra 5.dpToPx(). Example: inset 24 and 5.dpToPx() of 10 gives 34 normally and 10 in
     * fullscreen.
     */
    fun applyTopInset(topInset: Int) {
        val effectiveTop = if (fullscreen) 0 else topInset
        findView(8)?.setPadding(0, topInset, 0, 0)
        findView(17)?.setPadding(0, effectiveTop + 5.dpToPx(), 0, 0)
    }
    // Slots 1..20 name the binding's views; slot 0 is never valid.
    fun findView(id: Int): View? = when (id) {
        0 -> throw NullPointerException()
        1 -> views?.toolbarLayout
        2 -> views?.noticeText
        3 -> views?.filterLayout
        4 -> views?.oddsLabel
        5 -> views?.leftPanel
        6 -> views?.secondPlayerView
        7 -> views?.scoreLayout
        8 -> views?.contentLayout
        9 -> views?.centerPanel
        10 -> views?.headerLayout
        11 -> views?.tabLayout
        12 -> views?.eventLayout
        13 -> views?.iconEighth
        14 -> views?.iconEnd
        15 -> views?.iconNinth
        16 -> views?.leagueSpinner
        17 -> views?.overlayLayout
        18 -> views?.iconFirst
        19 -> views?.playerView
        20 -> views?.resultLayout
        else -> throw NoWhenBranchMatchedException()
    }
    fun isUserRestore(): Boolean = hiddenByUser
    val fullscreenState: Boolean get() = fullscreen
    val expandedState: Boolean get() = expanded
    /**
     * If controls were showing at handleVisibility, controlsShown is forced false so the toggle
     * shows them again and posts a new hide task. syncExpanded then overrides controlsShown from
     * expanded.
     */
    fun onResume() {
        wasExpanded = expanded
        if (shouldToggle) {
            controlsShown = false
            toggleControls()
        }
        syncExpanded()
    }
    fun resetHidden() {
        hiddenByUser = false
    }
    fun syncExpanded() {
        // The equality check compares the views as objects, so only the watch button itself counts
        // as expanded.
        expanded = activeView == findView(2)
        // toggleControls below flips this. Expanded ends with controls shown and a hide task
        // posted. Collapsed ends with them hidden.
        controlsShown = !expanded
        if (expanded) {
            if (pendingLaunch) {
                pendingLaunch = false
            }
        } else {
            wasExpanded = true
        }
        // Expanded plays the current stream. Otherwise the player is stopped and the bridge is
        // notified.
        dispatchAction(if (expanded) 1 else 2)
        toggleControls()
    }
    fun onPageChanged(position: Int) {
        // Example: at index 0, page 1 sets streamIndex to 1 and plays streamUrls[1]. The same
        // page, or switchEnabled false, leaves the player untouched.
        if (position != streamIndex && switchEnabled) {
            streamIndex = position
            dispatchAction(1)
        }
    }
    /**
     * Full volume when unmuted and silent when muted. dispatchAction calls this on each rebuilt
     * player so the mute state carries over.
     */
    fun applyVolume() {
        val volume = if (!muted) 1F else 0F
        exoplayer.volume = volume
    }
    /**
     * The slot 14 icon shows volume-on only when unmuted.
     */
    fun toggleMute() {
        muted = !muted
        val iconRes = if (!muted) R.drawable.n8sbk_ic_volume_on else R.drawable.n8sbk_ic_volume_off
        applyVolume()
        (findView(14) as ImageView?)?.setImageDrawable(activity.getDrawable(iconRes))
    }
}
