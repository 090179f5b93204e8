/*
 * Shows a live stream in a small window drawn over other apps, as a Service that can be both
 * started and bound. onCreate inflates the overlay view and builds its window parameters.
 * onStartCommand then reads the intent extras, positions and attaches the view, sizes the player
 * and calls setupPlayer to build an ExoPlayer for the stream_url extra. Taps go through onClick to
 * resize, mute, dismiss or reopen MainActivity, which receives the event_id and from extras as a
 * JSON string. onDestroy releases the player and removes the view.
 */
package com.v9.app.common.utils

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.popup.FloatingPipBinder
import app.popup.FloatingPipController
import app.popup.FloatingPipTouchListener
import app.popup.PipCallback
import app.popup.PipOutlineProvider
import app.screen.getScreenSize
import app.util.PlayerEventListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.v9.app.MainActivity
import com.selvenia.v9.R
import org.json.JSONObject
import java.util.Collections
import kotlin.math.roundToInt

/**
 * onClick compares the tapped view by identity against the player and icon fields, so this one
 * listener can handle every control.
 */
class FloatingPip : Service(), View.OnClickListener {

    lateinit var windowManager: WindowManager
    lateinit var layoutParams: WindowManager.LayoutParams

    lateinit var floatingView: View
    lateinit var extras: Bundle

    lateinit var playerLayout: ConstraintLayout
    lateinit var mediaBufferLayout: LinearLayout
    lateinit var icoResize: ImageView
    lateinit var icoSoundMute: ImageView
    lateinit var icoDismiss: ImageView
    lateinit var playerView: StyledPlayerView
    lateinit var exoplayer: ExoPlayer

    /**
     * Returned from onBind for every bind, and built with this service.
     */
    val binder = FloatingPipBinder(this)

    /**
     * Filled by onStartCommand from the default display and used there to compute the overlay's
     * starting position.
     */
    val displayMetrics = DisplayMetrics()

    var callback: PipCallback? = null
    var streamUrl: String? = null

    /**
     * Always true, so onStartCommand always calls setupPlayer with action 1.
     */
    val playWhenReady = true
    /**
     * Flipped by the resize icon; true means the player was last widened to the full screen width.
     */
    var expanded: Boolean = false

    /**
     * Starts true to match the zero volume that setupPlayer gives each new player; the mute icon
     * flips this flag and the volume together.
     */
    var mute: Boolean = true
    /**
     * openMainActivity does nothing unless this is true, and it clears the flag before launching,
     * so one pending launch starts the activity at most once.
     */
    var launchPending: Boolean = false

    /**
     * Starts MainActivity in a new task, which a Service context needs. The data extra has the
     * form {"event":"pip","value":"..."}, where value is itself the JSON string of event_id and
     * from. Bundle.getInt gives 0 for a missing key.
     */
    fun openMainActivity() {
        if (!launchPending) return
        launchPending = false
        val intent = Intent(this@FloatingPip, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val data = mapOf("event_id" to extras.getInt("event_id"), "from" to extras.getInt("from"))
        intent.putExtra("data", JSONObject(mapOf("event" to "pip", "value" to JSONObject(data).toString())).toString())
        startActivity(intent)
    }

    // action 1 starts playing the stream, action 2 stops and releases the player
    fun setupPlayer(action: Int) {
        // Each call releases any existing player first, so the player built in onStartCommand is
        // replaced here by a fresh instance.
        if (::exoplayer.isInitialized) {
            exoplayer.clearMediaItems()
            exoplayer.release()
        }
        when (action) {
            1 -> {
                exoplayer = ExoPlayer.Builder(this).build()
                exoplayer.repeatMode = 0
                exoplayer.volume = 0f
                exoplayer.addListener(PlayerEventListener(1, this))
                val url = streamUrl
                if (url != null) {
                    val parseStreamUrl = Uri.parse(url)
                    // The last path segment picks the source type. For .../live/abc.flv the text
                    // after the last dot is flv. A segment without a dot gives lastIndexOf -1, so
                    // substring(0) keeps the whole segment.
                    val streamType = parseStreamUrl.lastPathSegment
                    // Both timeouts are 60 seconds. This HTTP factory backs the flv and HLS
                    // sources, while DefaultDataSource wraps it for URLs that have no last
                    // segment.
                    val userAgent = DefaultHttpDataSource.Factory().setConnectTimeoutMs(60_000).setReadTimeoutMs(60_000)
                        .setUserAgent("Mozilla/5.0 (Android 13; Mobile; rv:68.0) Gecko/68.0 Firefox/110.0")
                    val defaultDataSourceFactory = DefaultDataSource.Factory(
                        applicationContext, userAgent
                    )

                    val mediaSourceFactory: MediaSource.Factory
                    if (streamType != null) {
                        val startIndex = streamType.substring((streamType.lastIndexOf(".") + 1))
                        // Only flv uses the progressive source with the default extractors; every
                        // other extension goes to HlsMediaSource.
                        mediaSourceFactory = if (startIndex == "flv") {
                            val httpProxy = DefaultExtractorsFactory()
                            ProgressiveMediaSource.Factory(userAgent, httpProxy)
                        } else {
                            HlsMediaSource.Factory(userAgent)
                        }
                    } else {
                        // A URL whose path has no segments, such as a bare host, is played as
                        // progressive media.
                        mediaSourceFactory = ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                    }

                    val mediaItemBuilder = MediaItem.Builder()
                    mediaItemBuilder.setUri(parseStreamUrl)
                    val build = mediaItemBuilder.build()
                    val createMediaSource = mediaSourceFactory.createMediaSource(build)
                    exoplayer.setMediaSources(Collections.singletonList(createMediaSource))
                    exoplayer.playWhenReady = playWhenReady
                    exoplayer.prepare()
                    exoplayer.playWhenReady = true
                    playerView.player = exoplayer
                    playerView.controllerAutoShow = false
                    // The built-in controller is disabled and never shown automatically.
                    playerView.useController = false
                }
            }
            2 -> {
                exoplayer.stop()
                exoplayer.release()
            }
        }
    }

    override fun onClick(view: View) {
        // The views exist only after onCreate; until then every tap is ignored.
        if (!::floatingView.isInitialized) return
        when (view) {
            // Opens MainActivity only when a callback is set and a launch is pending.
            playerView -> {
                if (callback == null) return
                openMainActivity()
            }
            icoDismiss -> {
                dismiss()
            }
            icoResize -> {
                // Toggling to expanded sets the width to the screen width and the height to 9/16
                // of it, so a width of 1080 px gives 607 px. Toggling back restores the
                // pip_expand_width size through expandPlayerLayout. The icon shows collapse while
                // expanded and expand otherwise.
                if (playerLayout.layoutParams != null) {
                    expanded = !expanded
                    val expand = if (expanded) R.drawable.ic_video_collapse else R.drawable.ic_video_expand
                    if (!expanded) expandPlayerLayout() else {
                        playerLayout.layoutParams?.apply {
                            width =  playerLayout.context.getScreenSize().x
                            // keep the 16:9 ratio
                            height = (width * 0.5625f).toInt()
                            windowManager.updateViewLayout(floatingView, this) }
                    }
                    icoResize.setImageDrawable(getDrawable(expand)) } }
            // Ignored until a player exists. Each tap flips mute, sets the volume to 0 or 1 and
            // shows the matching icon.
            icoSoundMute -> { if (::exoplayer.isInitialized) { mute = !mute
                if (mute) { exoplayer.volume = 0f
                    icoSoundMute.setImageResource(R.drawable.ic_sound_mute)
                } else { exoplayer.volume = 1f
                    icoSoundMute.setImageResource(R.drawable.ic_sound_unmute) } } }
        }
    }


    /**
     * Runs any pending MainActivity launch, then posts stopSelf to the view's message queue, so
     * the service stops after the current click handling returns.
     */
    fun dismiss() {
        if (launchPending) openMainActivity()
        floatingView.postDelayed({ stopSelf() }, if (launchPending) 500 else 0)
    }

    /**
     * Sets the player to the pip_expand_width dimension at 16:9 (640 px wide gives 360 px high)
     * and pushes it to the overlay. Returns without change if the layout has no params yet.
     */
    fun expandPlayerLayout() {
        val layoutParams = playerLayout.layoutParams ?: return
        var width = resources.getDimensionPixelSize(R.dimen.pip_expand_width)
        layoutParams.width = width
        // keep the 16:9 ratio
        layoutParams.height = (width * 0.5625f).toInt()
        windowManager.updateViewLayout(floatingView, layoutParams)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or missing extras give an empty Bundle, so the later getString and
        // getInt calls return their defaults.
        extras = intent?.extras ?: Bundle()
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager = wm
        wm.defaultDisplay.getMetrics(displayMetrics)
        val wdt = displayMetrics.widthPixels
        val hgt = displayMetrics.heightPixels
        // Worked example for a 1080 x 2400 display: x = 810 - 1080 = -270 and y = 2160 - 648 =
        // 1512.
        val xOffset = (wdt * 0.75).roundToInt() - wdt
        val yOffset = (hgt * 0.9).roundToInt() - (wdt * 0.6).roundToInt()
        // A missing stream_url becomes an empty string rather than null, so setupPlayer still
        // takes its URL branch.
        streamUrl = extras.getString("stream_url") ?: ""
        layoutParams.x = xOffset
        layoutParams.y = yOffset
        exoplayer = ExoPlayer.Builder(this).build()
        // The parent check stops a repeated start command from adding the view a second time.
        if (::layoutParams.isInitialized && floatingView.parent == null) {
            windowManager.addView(floatingView, layoutParams)
        }

        // Clones the layout's constraints, sets a 16:9 ratio on the constraint stored under the
        // layout's own id, and applies them back.
        playerLayout.run {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.getConstraint(id).layout.dimensionRatio = "16:9"
            constraintSet.applyTo(this)
        }
        expandPlayerLayout()
        setupPlayer(if (playWhenReady) 1 else 2)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(intent: Intent?) {
        // Removing the app's task stops the pip through the callback and then stops this service.
        // The cast requires the callback to be a FloatingPipController. With no callback set, the
        // service keeps running.
        if (callback != null) {
            (callback as FloatingPipController).stopPip()
            stopSelf()
        }
        super.onTaskRemoved(intent)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        // Inflated without a parent because onStartCommand adds the view straight to the window
        // manager.
        floatingView = LayoutInflater.from(this).inflate(R.layout.custom_floating_pip, null)
        floatingView.run {
            playerLayout = findViewById(R.id.clFloating)
            playerView = findViewById(R.id.pvFloating)
            mediaBufferLayout = findViewById(R.id.llMediaBuffer)
            icoResize = findViewById(R.id.ivFloatingMediaResize)
            icoDismiss = findViewById(R.id.ivFloatingMediaClose)
            icoSoundMute = findViewById(R.id.ivSoundMute)
        }
        // TYPE_APPLICATION_OVERLAY is the overlay window type from Android 8.0 on; older versions
        // use TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        layoutParams = WindowManager.LayoutParams(-2, -2, type, 8, -3)
        playerView.setOnTouchListener(FloatingPipTouchListener(this))
        playerView.outlineProvider = PipOutlineProvider()
        // With the outline provider set, clipToOutline clips the video to the outline's shape.
        playerView.clipToOutline = true
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Each step checks initialization first. The view is removed only while it has a window token,
     * that is, while it is attached, because removing a detached view throws.
     */
    fun releasePlayer() {
        if (::exoplayer.isInitialized) {
            exoplayer.stop()
            exoplayer.clearMediaItems()
            exoplayer.release()
        }
        if (::windowManager.isInitialized) {
            if (floatingView.windowToken != null) {
                windowManager.removeView(floatingView)
            }
        }
    }


}
