/*
 * Shows one league's events for the BB or IM provider in a bottom sheet and hands the user's
 * choices back to the sport details fragment. onViewCreated subscribes to the provider's live
 * data, creates the BB presenter and starts pollEvents, which reloads every ten seconds. Each
 * result reaches showEvents, which groups it by league and redraws the list while restoring the
 * scroll state. Event picks, bet options and long presses are forwarded to the fragment, and
 * onDestroy cancels polling and lets the activity take touches again.
 */
package app.lobby.events

import android.view.WindowManager
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.n8.sbk.model.sbkmodel.GeneralBetOptionData
import com.n8.sbk.model.sbkmodel.GeneralEvent
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment
import com.selvenia.v9.R
import app.betting.BbSessionController
import app.databinding.EventsByLeagueBinding
import app.util.hide
import app.util.show
import app.sbk.util2.OddsFormatter.toggleFavorite
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.BetListFilter
import app.util.BetPreferences
import app.util.ProductCategory
import app.betting.SbkBBViewModel
import app.betting.SbkIMViewModel

/**
 * Event picks and teardown go through exitInterface, and bet options and long presses go through
 * dialogBridge; both are typed as the same fragment class.
 */
class EventsByLeagueDialog(
    @JvmField val provider: ProductCategory,
    val leagueId: Int,
    val sportId: Int,
    @JvmField val eventFilter: BetListFilter,
    val dialogBridge: GeneralSportDetailsFragment,
    val exitInterface: GeneralSportDetailsFragment,
    @JvmField val liveStreamSources: List<Any>,
) : BottomSheetDialogFragment(), SportDetailsCallback {

    /**
     * One adapter instance is reused across reloads; showEvents attaches it to the list the first
     * time it gets a non-empty result.
     */
    val adapter = JalveDorAdapter()
    lateinit var binding: EventsByLeagueBinding
    val viewModel: SbkIMViewModel by viewModel()
    val sportsViewModel: SbkBBViewModel by viewModel()
    /**
     * Assigned in onViewCreated just before polling starts; pollEvents reads it through a safe
     * call.
     */
    var sportsPresenter: BbSessionController? = null
    /**
     * The job runs in the view lifecycle scope, so it also stops when the view is destroyed.
     */
    var pollJob: Job? = null

    val settingsProvider by inject<BetPreferences>()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<EventsByLeagueBinding>(inflater, R.layout.n8sbk_dialog_event_by_league, container, false)
            .also { binding = it }
            .root

    /**
     * scrollListToTop only posts a task to the RecyclerView, so no scrolling happens inside this
     * call.
     */
    override fun onDestroy() {
        (exitInterface as GeneralSportDetailsFragment).resetSelection()
        super.onDestroy()
        scrollListToTop()
        pollJob?.cancel()
        // The activity takes touches again (FLAG_NOT_TOUCHABLE, added by each reload)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onStart() {
        super.onStart()
        // Expands the sheet and skips the collapsed state. Its height is the decor view's measured
        // height minus 250 px (2000 gives 1750), or 0 when the activity or window is missing.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val sheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        BottomSheetBehavior.from(sheet as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }.also {
            sheet.layoutParams.height = activity?.window?.decorView?.measuredHeight?.minus(250) ?: 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // IM results arrive as the balanceLiveData value, which is cast to a list and passed
        // directly to showEvents.
        when (provider) {
            ProductCategory.BB ->
                ResourceEvents.observe(sportsViewModel.liveDataB, viewLifecycleOwner, EventListCallback(this, 1))
            ProductCategory.IM ->
                viewModel.balanceLiveData.observe(viewLifecycleOwner, Observer<Any?> { showEvents(it as List<Any>) })
            else -> {
            }
        }
        sportsPresenter = BbSessionController(sportsViewModel, settingsProvider)
        // Polling is launched after the observers and the presenter exist, because its first load
        // runs at once.
        pollJob = viewLifecycleOwner.lifecycleScope.launch {
            pollEvents(this@EventsByLeagueDialog)
        }
        binding.imageView.setOnClickListener { dismiss() }
    }

    @Suppress("DEPRECATION")
    fun showEvents(events: List<Any>) {
        // An empty result hides the list and shows the title text instead.
        if (events.isEmpty()) {
            binding.titleText.show()
            binding.recyclerView.hide()
        } else {
            val rv = binding.recyclerView
            binding.titleText.hide()
            binding.recyclerView.show()
            val items = events.groupByLeague(groupLive = true)
            val linearLayoutManager = rv.layoutManager
            // Saving the layout manager state before the update and restoring it afterwards keeps
            // the user's position across reloads.
            val state = linearLayoutManager?.onSaveInstanceState()

            adapter.updateAdapter(this, false, items)

            // The layout manager and adapter are installed only once; later passes just update the
            // data.
            if (rv.adapter != adapter) {
                rv.layoutManager = LinearLayoutManager(activity)
                rv.adapter = adapter
            }
            // With no item animator, the changes from each reload do not animate.
            rv.itemAnimator = null
            rv.layoutManager?.onRestoreInstanceState(state)
        }
    }

    fun scrollListToTop() {
        binding.recyclerView.post { scrollToTopPosition() }
    }

    private fun scrollToTopPosition() {
        val manager = binding.recyclerView.layoutManager as? LinearLayoutManager
        if (manager == null) return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // For example, if the first visible item is 10, the list jumps to the top. It scrolls
        // smoothly only when the first item is between 0 and 6 and comes before the last visible
        // one. Nothing happens while no items are laid out (-1).
        if (first > 6) {
            binding.recyclerView.scrollToPosition(0)
        } else if (first in 0..<last && first != -1 && last != -1) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * The dialog closes first. The fragment's pending handler work is then dropped, its target is
     * switched to the chosen event, and the selection is stored in preferences and live-stream
     * extras before its event info is fetched again.
     */
    override fun onEventSelected(event: GeneralEvent) {
        dismiss()
        val fragment = exitInterface as GeneralSportDetailsFragment
        fragment.handler?.removeCallbacksAndMessages(null)
        fragment.clockHandler?.removeCallbacksAndMessages(null)
        fragment.pendingSelect = false
        fragment.eventId = event.eventId
        fragment.sportId = event.sportId
        fragment.leagueId = event.leagueId
        // The preference key is the second argument here.
        fragment.betPreferences.putInt(fragment.selectedGamePlay, "prevSelectedGamePlay")
        fragment.betPreferences.putInt(fragment.sportId, "prevSelectedSport")
        fragment.liveStreamUtils.extras.putAll(
            Bundle().apply {
                putInt("selectedEvent", fragment.eventId)
                putInt("selectedSport", fragment.sportId)
                putInt("selectedLeague", fragment.leagueId)
                putInt("selectedGamePlay", fragment.selectedGamePlay)
            },
        )
        fragment.resetSelection()
        fragment.updateJalveDor()
        fragment.fetchSelectedEventInfo()
    }

    override fun onBetOptionSelected2(data: GeneralBetOptionData?, sbkProvider: ProductCategory) {
        (dialogBridge as GeneralSportDetailsFragment).submitBetOption(data)
    }

    override fun onEventLongClick(event: GeneralEvent) {
        val fragment = dialogBridge as GeneralSportDetailsFragment
        fragment.handler?.removeCallbacksAndMessages(null)
        // The branch follows the fragment's productCategory, not this dialog's provider. A null
        // category matches neither branch, so only the reset runs. The two toggles take the event
        // and sport ids in opposite order.
        when (fragment.productCategory?.ordinal) {
            ProductCategory.BB.ordinal -> {
                toggleFavorite(
                    event.sportId,
                    event.eventId,
                    // the state before the finger: the star's click has already turned the event's flag
                    !event.isFavorite,
                )
            }
            ProductCategory.IM.ordinal -> {
                fragment.toggleFavorite(
                    event.eventId,
                    event.sportId,
                )
            }
        }
        fragment.resetSelection()
    }

    /**
     * A refresh request does nothing here, because reloading happens only through the polling
     * loop.
     */
    override fun onRefresh() {}

    override fun submitLeagues(expanded: List<*>?) {
    }

    companion object {
        /**
         * pollEvents sends this value when the first tab is selected.
         */
        const val defaultIndex = 0
    }
}
