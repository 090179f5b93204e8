/*
 * Routes sports lobby callbacks for a SportsProductFragment by a case index fixed at construction,
 * casting the argument to whatever that case expects. invoke sends API results, live matches,
 * loaded lists and tab selections to helper methods, which branch on the same index again, so each
 * helper behaves differently for each case that reaches it. Success callbacks chain by building
 * new instances with other indexes: case 5 forwards its data to case 4, and case 7 forwards to
 * case 6. The live-match path drives the shared SportLobbyPipManager, replacing its player, market
 * line pager and polling job whenever a different match is shown.
 */
package app.lobby2

import android.net.Uri
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.sports.SportLiveMatchResponse
import com.v9.app.data.services.model.response.sports.SportMatchResponse
import com.v9.app.domain.entity.SportLobbyTab
import com.v9.app.ui.product.main.SportsProductFragment
import com.selvenia.v9.R
import app.ui.items.MultiItem
import app.home.item.LiveMatchItem
import app.home.item.SportMatchItem
import app.auth.verification.ValidatorFunctionAdapter
import app.popup.LiveMatchPoller
import app.popup.MediaControlClickListener
import app.popup.NoOpPlayerListener
import app.popup.PipExpandClickListener
import app.popup.SportLobbyPipManager
import app.module.DispatchLambda
import app.koin.LiveDataObserver
import app.ui.support.setOnSingleClickListener
import app.util.show
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class SportsProductLambda(
    val fragment: SportsProductFragment,
    val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Always returns Unit. Indexes above 10 or below 0 fall to the final branch, which selects a
     * tab.
     */
    override fun invoke(p1: Any?): Any? {
        val a = Unit
        val b = fragment
        val c = caseIndex
        if (c == 0) {
            onApiResult(p1 as ApiResult<*>)
        } else
            if (c == 1) {
                val g = p1 as SportMatchResponse?
                val h = g?.matchId
                // A match without an id is ignored; otherwise logged-in members load its events
                // and guests are sent to login.
                if (h != null) {
                    if (b.viewModel.isMemberLoggedIn()) {
                        b.viewModel.loadEvents(h)
                    } else {
                        b.navigateToLogin()
                    }
                }
            } else
                if (c == 2) {
                    onLiveMatch(p1 as SportLiveMatchResponse?)
                } else
                    if (c == 3) {
                        onMatchesLoaded(p1 as List<*>?)
                    } else
                        if (c == 4) {
                            // Case 4 receives the success data of a case 5 result and passes it,
                            // possibly null, to the parent fragment when one exists.
                            val h = p1 as Int?
                            val parent = b.getParent()
                            parent?.launchImVelderio(h)
                        } else
                            if (c == 5) {
                                onApiResult(p1 as ApiResult<*>)
                            } else
                                if (c == 6) {
                                    onLiveMatch(p1 as SportLiveMatchResponse?)
                                } else
                                    if (c == 7) {
                                        onApiResult(p1 as ApiResult<*>)
                                    } else
                                        if (c == 9) {
                                            onMatchesLoaded(p1 as List<*>?)
                                        } else
                                            if (c == 8) {
                                                onTabSelected(p1 as SportLobbyTab?)
                                            } else
                                                if (c == 10) {
                                                    // Only a false flag cancels pending requests; true
                                                    // does nothing.
                                                    if (!(p1 as Boolean)) {
                                                        b.cancelPendingRequests()
                                                    }
                                                } else {
                                                    onTabSelected(p1 as SportLobbyTab?)
                                                }
        return a
    }

    /**
     * Each case picks its own handleApiResult options. Case 0 suppresses errors and reports
     * loading through ValidatorFunctionAdapter kind 6, and case 5 shows a dialog and forwards
     * success to case 4. Every other index forwards success to case 6, which shows the live match
     * in the picture-in-picture overlay.
     */
    fun onApiResult(result: ApiResult<*>) {
        val b = fragment
        val c = caseIndex
        if (c == 0) {
            b.handleApiResult(
                result,
                onLoading = { ValidatorFunctionAdapter(6, b).invoke(it) as Boolean },
                showError = false
            )
        } else
            if (c == 5) {
                b.handleApiResult(
                    result,
                    isShowDialog = true,
                    onSuccess = { SportsProductLambda(b, 4).invoke(it) }
                )
            } else {
                b.handleApiResult(
                    result,
                    onSuccess = { SportsProductLambda(b, 6).invoke(it) }
                )
            }
    }

    /**
     * Case 3 fills the banner adapter with match items; every other index treats the list as
     * sports tabs, stores them in the second header adapter and selects one of them.
     */
    fun onMatchesLoaded(items: List<*>?) {
        val b = fragment
        val c = caseIndex
        if (c == 3) {
            val state = b.viewModel.promotionCategories.value as SportLobbyTab?
            state?.tabId
            // A null list counts as empty, so the header shows its no-data state while the banner
            // adapter keeps its previous items.
            val isEmpty = items?.isEmpty() ?: true
            b.headerAdapter.noData = isEmpty
            b.headerAdapter.notifyChanged()
            if (items != null) {
                // Elements of any other type are dropped; each kept item gets a click callback
                // that routes back through case 1 or case 2.
                val list = items.mapNotNull {
                    when (it) {
                        is SportMatchResponse -> {
                            SportMatchItem(it) { match -> SportsProductLambda(b, 1).invoke(match) }
                        }

                        is SportLiveMatchResponse -> {
                            LiveMatchItem(it) { match -> SportsProductLambda(b, 2).invoke(match) }
                        }

                        else -> null
                    }
                }
                b.bannerAdapter.update(list)
            }
        } else {
            // The unchecked cast assumes every element is a SportLobbyTab; a null list becomes
            // empty.
            @Suppress("UNCHECKED_CAST")
            b.getHeaderAdapter2().items =
                (items?.toMutableList() ?: emptyList<SportLobbyTab>()) as List<SportLobbyTab>
            val firstOrNull: SportLobbyTab?
            if (items != null) {
                // Looks for the tab whose tabId matches the currently selected promotion category;
                // with no selection, nothing matches.
                firstOrNull = items.find {
                    val tab = it as SportLobbyTab
                    val categories = b.viewModel.promotionCategories.value as SportLobbyTab?
                    categories != null && tab.tabId == categories.tabId
                } as SportLobbyTab?
            } else {
                firstOrNull = null
            }
            // Falls back to the first tab when the selected one is not in the list
            val prop = firstOrNull ?: (if (items != null) items.firstOrNull() as SportLobbyTab?
            else null) ?: return
            // With an empty or null list the method has already returned, so selectTab and
            // switchTab run only when a tab exists. For example, tabs with ids 1, 2 and 3 and a
            // selected id of 5 end up selecting tab 1.
            b.viewModel.selectTab(prop)
            b.switchTab(prop.tabId)
            b.getHeaderAdapter2().notifyChanged()
        }
    }

    /**
     * Case 8 marks the tab as selected in the header and rebuilds the tabs adapter with at most
     * one banner item. Other indexes switch to the tab and select it, and they require a non-null
     * tab.
     */
    fun onTabSelected(tab: SportLobbyTab?) {
        val b = fragment
        val c = caseIndex
        if (c == 8) {
            if (tab != null) {
                b.getHeaderAdapter2().lastIndex = tab.tabId
                b.getHeaderAdapter2().notifyChanged()
                val tabsAdapter = b.tabsAdapter
                // Clearing first means a tab without a banner URL leaves the adapter empty instead
                // of showing the previous tab's banner.
                tabsAdapter.clear()
                tab.tabBannerUrl?.let { url ->
                    tabsAdapter.add(
                        MultiItem(
                            listOf(url),
                            FragmentAction(b, 0)
                        )
                    )
                }
            } else {
                return
            }
        } else {
            val it = tab!!
            b.switchTab(it.tabId)
            b.viewModel.selectTab(it)
        }
    }

    /**
     * Case 2 reacts to a tap on a live match. Every other index shows the match in the shared
     * picture-in-picture overlay, or stops the overlay when the match is null.
     */
    fun onLiveMatch(item: SportLiveMatchResponse?) {
        val b = fragment
        val a4 = caseIndex

        if (a4 == 2) {
            if (b.viewModel.isMemberLoggedIn()) {
                if (item != null) {
                    b.viewModel.sendLiveMatchUpdate(item, false)
                }
            } else {
                b.navigateToLogin()
            }
        } else {
            val it = item

            if (it == null) {
                SportLobbyPipManager.stopPip()
            } else {
                // Before the overlay is shown, any floating player held by the parent is stopped
                // and the parent's lastTabIndex is reset to -1.
                val parent = b.getParent()

                if (parent != null) {
                    val pipController = parent.floatingPipController

                    if (pipController != null) {
                        pipController.stopPip()
                    }
                    parent.lastTabIndex = -1
                }

                // A match equal to the one already shown changes nothing more, and the setup below
                // also requires pipBinding to be set; otherwise only the parent's player has been
                // stopped.
                if (it != SportLobbyPipManager.currentMatch) {
                    val manager = SportLobbyPipManager

                    if (manager.pipBinding != null) {
                        // Stops the previous overlay before currentMatch is replaced.
                        manager.stopPip()
                        manager.currentMatch = it
                        val pipCallbacks = manager.pipStateHolder
                        pipCallbacks?.invoke(true, true, true)
                        val pipAdapter = manager.pipAdapter
                        val marketLineStore = manager.marketLineStore
                        pipAdapter.update(listOf(marketLineStore))
                        val binding = manager.pipBinding

                        if (binding != null) {
                            binding.ivClose.setOnSingleClickListener(
                                onClick = { _ -> b.viewModel.sendLiveMatchUpdate(it, false) }
                            )
                            manager.setPipVisible(true)
                            val pipVideo = binding.mediaPlayerBase
                            val ivAudioControl = pipVideo.clMediaSoundControls
                            val pvPip = pipVideo.pvLiveStream
                            val streamUrl: String =
                                it.streamUrlList?.getOrNull(0)?.streamUrl ?: ""
                            try {
                                if (streamUrl.length > 0) {
                                    pvPip.show()
                                    val context = pipVideo.root.context
                                    // A new ExoPlayer is built for each newly shown match and
                                    // stored on the manager, from which it is read back below.
                                    val createVideoPlayer = ExoPlayer.Builder(context).build()
                                    manager.player = createVideoPlayer
                                    pvPip.player = createVideoPlayer
                                    val mediaItem = MediaItem.Builder().setUri(Uri.parse(streamUrl)).build()
                                    // The icon, the sound flag and the volume all start with
                                    // sound off, so the first tap on the icon turns it on.
                                    ivAudioControl.setImageResource(R.drawable.ic_sound_mute)
                                    manager.isPipMuted = false
                                    manager.isSoundOn = false
                                    val player = manager.player

                                    if (player != null) {
                                        player.setMediaItem(mediaItem)
                                        player.prepare()
                                        // Volume 0 agrees with the mute icon and the flags set
                                        // above, and playWhenReady starts playback as soon as
                                        // preparation completes.
                                        player.volume = 0.0f
                                        player.playWhenReady = true
                                        player.addListener(NoOpPlayerListener())
                                    }
                                }
                            } catch (e: Exception) {
                                // Any failure during player setup is only logged, and the rest of
                                // the overlay setup still runs.
                                Log.e("video ERROR", e.toString())
                            }

                            pipVideo.clMediaControlsCenter.setOnClickListener(PipExpandClickListener(0))
                            pipVideo.clMediaControlsBottom.setOnClickListener(PipExpandClickListener(1))
                            ivAudioControl.setOnClickListener(MediaControlClickListener(pipVideo, 0))
                            manager.updateMarketLines(it)
                            val rvMarketLines = binding.rvMarketLine
                            val circleIndicator = binding.ciMarketLine
                            // Market lines page horizontally, one per swipe, with the circle
                            // indicator following the PagerSnapHelper position.
                            rvMarketLines.layoutManager = LinearLayoutManager(
                                rvMarketLines.context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            rvMarketLines.adapter = pipAdapter
                            // A RecyclerView accepts only one fling listener, so detach the previous snap helper
                            val onFlingListener =
                                rvMarketLines.onFlingListener as? SnapHelper

                            onFlingListener?.attachToRecyclerView(null)

                            val pvPip3 = PagerSnapHelper()
                            pvPip3.attachToRecyclerView(rvMarketLines)
                            circleIndicator.attachToRecyclerView(rvMarketLines, pvPip3)
                        }
                        manager.isPipShown = true
                        val job = manager.playerJob
                        // Cancelling the previous polling job before launching a new
                        // LiveMatchPoller means repeated calls replace the loop rather than add to
                        // it.
                        job?.cancel(null)
                        manager.playerJob = manager.lifecycleScope.launch { LiveMatchPoller().poll() }
                        // Removing earlier observers first keeps repeated calls from registering
                        // duplicate observers on the flow.
                        manager.flow.removeObservers(manager)
                        manager.flow.observe(
                            manager,
                            LiveDataObserver(7) { matches ->
                                // the polled live matches refresh the shown match's market lines
                                (matches as List<*>?)?.filterIsInstance<SportLiveMatchResponse>()
                                    ?.find { m -> m.matchId == manager.currentMatch?.matchId }
                                    ?.let { m -> manager.updateMarketLines(m) }
                            }
                        )
                        // Sends ON_START through the manager's lazily created lifecycle registry;
                        // LiveData only delivers to observers whose owner is at least STARTED.
                        manager.lifecycleOwnerLazy.value
                            .handleLifecycleEvent(Lifecycle.Event.ON_START)
                        manager.isPipLaunched = true
                    }
                }
            }
        }
    }
}
