/*
 * Shows one league's events in a full-height bottom sheet, reloads them every ten seconds, and
 * passes taps on events and leagues back to the screen that opened it. The league, sport and
 * period ids are written into the arguments in init and read back in onCreate. onViewCreated
 * observes the view model's event data and starts the poll loop. Each pass shows the progress bar
 * and blocks touches on the activity window, and a successful result hides the bar, lifts the
 * block and fills the LeagueIMAdapter. A failed result and onDestroy also lift the block, and
 * onDestroy cancels the poll job.
 */
package app.velderio.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.jalvedor.MarketActionListener
import app.betting.SbkIMViewModel
import app.databinding.EventsByLeagueBinding
import app.util.hide
import app.util.show
import app.sbk.util.SbkUtils
import app.util.AppConfig
import app.util.BetListFilter
import app.util.BetPreferences
import app.util.Resource
import app.util.ProductCategory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails
import com.n8.sbk.model.sbkmodel.im.Event
import com.n8.sbk.model.sbkmodel.im.GetEventInfoByPageModel
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetEventInfoByPageModel
import com.selvenia.v9.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import leagues.LeagueIMAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventByLeagueDialog(
    private var leagueId: Int,
    private var sportId: Int,
    private var periodId: Int,
    dialogBridge: IndexCallback?,
    exitInterface: EventClickListener?
) : BottomSheetDialogFragment(), MarketActionListener {

    // The fragment manager makes the sheet again with this one after a rotation or a restore: the league, sport and
    // period come back from the arguments and the listeners are the screen that shows the sheet.
    constructor() : this(0, 0, 0, null, null)

    /**
     * This runs for both constructors and copies whatever ids the fields hold into the arguments,
     * which onCreate then reads back into the fields.
     */
    init {
        arguments = bundleOf("leagueId" to leagueId, "sportId" to sportId, "periodId" to periodId)
    }

    /**
     * This is resolved on first use: the listener passed in, or else the parent fragment cast to
     * IndexCallback, which must then implement it or the cast throws.
     */
    private val dialogBridge by lazy { dialogBridge ?: parentFragment as IndexCallback }
    private val exitInterface by lazy { exitInterface ?: parentFragment as EventClickListener }

    private lateinit var binding:EventsByLeagueBinding
    /**
     * The job is kept so onDestroy can cancel the loop; it also stops with the view lifecycle
     * scope.
     */
    private var pollJob: Job? = null
    /** The league's row as the lobby shows it, unfolded: its events in its sport's rows. */
    private val adapter by lazy { LeagueIMAdapter().apply { expandedIds.add(leagueId) } }

    private val configViewModel: BetPreferences by inject()

    private val betViewModel: SbkIMViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        leagueId = requireArguments().getInt("leagueId")
        sportId = requireArguments().getInt("sportId")
        periodId = requireArguments().getInt("periodId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.n8sbk_dialog_event_by_league, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        pollJob?.cancel()
        // A poll pass may have set the touch block with no result arriving to clear it, so it is
        // cleared here as well.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet as View)
        // The sheet opens fully expanded, and skipCollapsed lets hiding go straight from expanded
        // without stopping at the collapsed state.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true

        val params = bottomSheet.layoutParams
        // The height is the decor view's measured height less 250 pixels, so 2000 gives 1750; with
        // no activity it is 0.
        params.height = activity?.window?.decorView?.let { it.measuredHeight - 250 } ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Only a successful result is passed on; a failure only lets the screen take touches again, loading changes nothing.
        betViewModel.selectedEventLiveData.observe(viewLifecycleOwner) {
            when((it as Resource).status) {
                // The data is cast to GetEventInfoByPageModel, and the events of all its sports
                // are flattened into one list.
                Resource.SUCCESS -> showEvents((it.data as GetEventInfoByPageModel).sports.flatMap { sport -> sport.events })
                Resource.LOADING -> Unit
                else -> requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }

        // Reloads the league's events every 10 seconds while the view is alive; touches are blocked during loading.
        pollJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                binding.progressBar.show()
                // FLAG_NOT_TOUCHABLE stops every touch on the activity window until showEvents or
                // a failed result clears it.
                requireActivity().window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                // The request is built anew on each pass, so the odds setting and the encrypted
                // token are read fresh every time.
                val eventRequest = RequestGetEventInfoByPageModel(
                    listOf(leagueId),
                    "false",
                    periodId,
                    "",
                    configViewModel.getOddsValue(ProductCategory.IM),
                    1,
                    1,
                    30,
                    sportId,
                    SbkUtils.buildEncryptedToken(),
                    "",
                    "",
                    AppConfig.getLangCode()
                )
                // Launched in the view model's scope, so a request already sent is not stopped
                // when pollJob is cancelled. Results arrive only through selectedEventLiveData.
                betViewModel.fetchEventInfo(eventRequest)
                // The wait comes after the request, so the first load starts as soon as the view
                // is created.
                delay(10000L)
            }
        }
        binding.imageView.setOnClickListener { dismiss() }
    }

    /** The league's events from a reload: the list shows them and the screen takes touches again. */
    private fun showEvents(events: List<Event>) {
        binding.progressBar.hide()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // the market asked (3 in play, 2 today, 1 early) is the lobby's segment of that display order
        adapter.setData(this, sportId, BetListFilter.values().first { it.displayOrder == periodId }.id,
            events.groupBy { it.competition.competitionId }, emptyMap<Int, Any>(), false)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This uses the same style as getTheme, so the dialog built here matches the theme the
        // fragment reports.
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    /**
     * Odds callbacks do nothing in this sheet; it only routes event and league taps.
     */
    override fun onOddsLongClick(source: Int, betPicks: JalveDorSelectedDetails, eventClick: Event, period: WagerSelectionInfo) = Unit

    override fun onOddsChanged(change: Int, betPicks: JalveDorSelectedDetails, eventClick: Event, eventTab: WagerSelectionInfo) = Unit

    override fun onOddsClick(source: Int, betPicks: JalveDorSelectedDetails, eventClick: Event, eventTab: WagerSelectionInfo) = Unit

    /**
     * Each event action closes the sheet first and then reports the event with a code: 1 for
     * details, 2 for favourite, 3 for selection, and the header's own position for a header tap.
     */
    override fun onEventDetailsClick(eventClick: Event) {
        dismiss()
        exitInterface.onEventClick(eventClick, 1)
    }

    override fun onEventHeaderClick(eventClick: Event, position: Int) {
        dismiss()
        exitInterface.onEventClick(eventClick, position)
    }

    override fun onEventFavoriteClick(eventClick: Event) {
        dismiss()
        exitInterface.onEventClick(eventClick, 2)
    }

    override fun onEventSelected(eventClick: Event) {
        dismiss()
        exitInterface.onEventClick(eventClick, 3)
    }

    override fun onMarketOddsClick(change: Int, period: Int, betPicks: JalveDorSelectedDetails, eventClick: Event, eventTab: WagerSelectionInfo) {

    }

    override fun onLeagueClick(sportId: Int, leagueId: Int) {
        // A league tap leaves the sheet open and passes on only the sport id; the leagueId
        // argument is not used.
        dialogBridge.onIndexSelected(sportId)
    }

    override fun onRefresh() = Unit

    override fun onRefresh2() = Unit

    override fun onReload() = Unit

    override fun submitLeagues(expanded: List<*>) {

    }
}
