/*
 * Base class for event-list fragments. It plays a looping cover video from a URL kept in
 * preferences, drives the loading and error UI, and fills in a match header. The player is created
 * in onResume and released in both onPause and onDestroyView, so it exists only while the fragment
 * is resumed. hideLoadingState acts only once the ready, hidden and isAdded checks pass.
 * Subclasses supply releaseViews and the refresh callback.
 */
package app.ui.player

import com.google.android.exoplayer2.Player
import android.content.Context
import android.net.Uri
import android.view.WindowManager
import app.databinding.EventListBinding
import app.sbk.util2.OddsFormatter
import com.n8.sbk.model.sbkmodel.im.Event
import dates.DateFormatter
import com.v9.app.MainActivity
import helper.ActivityHost
import app.koin.KoinResolver
import kotlinx.coroutines.Job
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import app.util.BetPreferences
import app.listener.RefreshListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.util.hide
import app.util.show

abstract class BasePlayerFragment : BindingFragment<EventListBinding>(), RefreshListener {

    /**
     * Resolved on first use under a lock, then cached.
     */
    val prefsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinResolver(this, 4))
    var player: ExoPlayer? = null
    var listener: ActivityHost? = null
    /**
     * pending, ready and hidden gate whether showErrorState and hideLoadingState take down the
     * loading UI.
     */
    var pending: Boolean = false
    var ready: Boolean = false
    var hidden: Boolean = false
    private var spinnerLocked: Boolean = false
    var job: Job? = null
    fun isPending() = pending

    override fun onResume() {
        // Releasing first means a second onResume never leaves an older player running.
        releasePlayer()
        player = ExoPlayer.Builder(requireContext()).build()
        binding?.playerView?.player = player
        player?.setMediaItem(MediaItem.Builder().apply {
            // The URL is read on each resume. When the key is missing, the default empty string
            // yields an empty Uri.
            setUri(Uri.parse((prefsLazy.value as BetPreferences).prefs.getString("sbkCoverVideoURL", "")))
        }.build())
        player?.setPlayWhenReady(true)
        // The cover video loops for as long as the fragment stays resumed.
        player?.setRepeatMode(Player.REPEAT_MODE_ONE)
        player?.prepare()
        super.onResume()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement ActivityHost.
        listener = activity as ActivityHost
        binding?.refreshLayout?.setOnRefreshListener { onRefresh(it as SmartRefreshLayout) }
    }

    fun notifyMainActivity() {
        (listener as MainActivity?)?.refreshUserData()
    }

    fun showErrorState(code: Int) {
     // Code 403 shows the location-forbidden screen and 700 the maintenance screen, and both hide
     // the loading layout. Any other code shows the loading layout instead.
     if(code == 403){
         binding?.loadingLayout?.hide()
         (listener as MainActivity?)?.showLocationForbidden()
     }
     else if(code == 700){
         binding?.loadingLayout?.hide()
         (listener as MainActivity?)?.showMaintenanceScreen()
     }
         else {
             binding?.loadingLayout?.show()
         }


        // In every case the animation is hidden, and the loading state is cleared only when a
        // request is pending.
        binding?.lottieView?.hide()
        if (pending) hideLoadingState()
    }

    /** The match's header as the soccer details fill it: the league, the teams, their scores and the clock (the start before play). */
    fun showMatchHeader(event: Event) {
        // Returns without doing anything once the view has been destroyed.
        val binding = binding ?: return
        binding.rateText.text = event.competition.competitionName
        binding.teamText.text = event.homeTeam
        binding.countText.text = event.awayTeam
        binding.tipText.text = event.homeScore.toString()
        binding.handicapText.text = event.awayScore.toString()
        val rbTime = event.rBTime
        binding.hintText.text = if (rbTime.isNullOrBlank()) DateFormatter.formatEventDate(event.eventDate) else OddsFormatter.formatRbTime(rbTime)
    }

    fun hideLoadingState() {
        // When ready is false, hidden is true or the fragment is detached, nothing happens: the
        // refresh indicator and the touch block both stay in place.
        if (ready && !hidden && isAdded) {
            binding?.refreshLayout?.finishRefresh()
            binding?.lottieView?.let { it.hide() }
            // stop the dialog's animation before dismissing it
            stateHolder.dismiss()
            // The spinner stays disabled while setSpinnerLocked(true) is in effect.
            binding?.leagueSpinner?.isEnabled = !spinnerLocked
            // Lets the window receive touches again.
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    final override fun onDestroyView() {
        // The listener is cleared first, so no host call happens during teardown.
        listener = null
        releasePlayer()
        releaseViews()
        super.onDestroyView()
    }

    abstract fun releaseViews()

    override fun onPause() {
        releasePlayer()
        super.onPause()
    }

    fun setSpinnerLocked(boolean: Boolean) {
        spinnerLocked = boolean
    }

    /**
     * Detaches the player from its view, then stops and releases it.
     */
    fun releasePlayer() {
        binding?.playerView?.player = null
        // With no player, only the view detach runs, so extra calls from onPause and onDestroyView
        // do nothing more.
        player?.stop()
        player?.release()
        player = null
    }
}
