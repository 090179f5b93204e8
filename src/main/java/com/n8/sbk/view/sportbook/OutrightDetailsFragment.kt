/*
 * Shows one outright event and drives its bet slip. At construction it reads the outright's JSON
 * handed over in preferences, keeps it across recreation through the saved state, and binds the
 * event's end time, name and market lines into a list. requestBetInfo builds a one-selection
 * bet-info request and sends it through the IM view model. Answers from both view models come back
 * through OutrightBetCallback instances tagged 0 to 3. The public fields are shared with callers
 * that run the bet slip and placement, and onBetResult either asks for bet info again or clears
 * the pending state.
 */
package com.n8.sbk.view.sportbook

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.betting.SbkIMViewModel
import jalvedor.JalveDorDialogFragment
import jalvedor.OutrightDetailsHost
import app.ui.callback.ViewCallback
import app.ui.click.BetOddsState
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.n8.sbk.model.sbkmodel.im.EventOutright
import com.n8.sbk.model.sbkmodel.im.WagerSelection
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo
import com.n8.sbk.model.sbkmodel.im.requests.RequestBetInfoModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestPlaceBetModel
import com.v9.app.MainActivity
import com.v9.app.domain.type.LeftPageActionType
import com.selvenia.v9.R
import app.databinding.MatchListBinding
import dates.DateFormatter
import app.util.hide as hideView
import app.util.show as showView
import helper.ActivityHost
import app.koin.LiveDataObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.lordeto.ProductViewModel
import jalvedor.SbkBetPresenter
import app.ui.player.BindingFragment
import app.sbk.util.SbkUtils
import app.velderio.ui.AmountListener
import app.velderio.ui.Marker
import app.velderio.ui.OutrightBetCallback
import app.util.AppConfig
import app.util.BetPreferences
import app.util.EventOutrightTypeToken
import app.util.ProductCategory
import app.util.UiHelper
import java.security.InvalidParameterException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

class OutrightDetailsFragment :
    BindingFragment<MatchListBinding>(),
    ViewCallback,
    Marker,
    AmountListener,
    OutrightDetailsHost {

    private val betPreferences: BetPreferences by inject()
    private val sbkViewModel: SbkIMViewModel by viewModel()
    private val productViewModel: ProductViewModel by viewModel()
    /** The IM view model for Java callers (the place-bet click). */
    @JvmField val viewModel: Lazy<SbkIMViewModel> = lazy { sbkViewModel }
    @JvmField var jalveDorDialog: JalveDorDialogFragment? = JalveDorDialogFragment()

    // Outright chosen on the previous screen, handed over through the preferences
    private var outrightJson: String? = null
    /**
     * Parsed only on first access, which is in onViewCreated here, so a value restored in onCreate
     * is still used; changes to outrightJson after that first read are not seen.
     */
    private val selectedOutright: EventOutright by lazy {
        Gson().fromJson<EventOutright>(outrightJson, EventOutrightTypeToken().type)
    }

    @JvmField var requestedOutright: EventOutright? = null
    private var selectedSport: Int = 0
    @JvmField var placeBetRequest: RequestPlaceBetModel? = null
    @JvmField var lastPlaceBetRequest: RequestPlaceBetModel? = null

    var hostActivity: ActivityHost? = null
    @JvmField var pendingWagerSelection: WagerSelection? = null
    /** Whether the bet slip dialog was added at the last selection tap (written by app.ui.click.ClickDispatcher kind 3). */
    @JvmField var attached = false
    private var pendingRefresh = false
    private var depositRequested = false
    @JvmField var handler: Handler? = null
    /** Whether the bet slip is open (the bet-info and place-bet answers read and set it). */
    @JvmField var dialogShown = false
    /** A placement is on its way; cleared by its answer. */
    @JvmField var isPlacingBet = false
    lateinit var requestWagerSelection: WagerSelection

    /**
     * Runs at construction, before onCreate, and removes the key, so the handed-over outright is
     * read only once; a recreated fragment gets it from the saved state instead.
     */
    init {
        val parley = betPreferences.prefs.getString("sbkSelectedOutright", "")
        betPreferences.removeKey("sbkSelectedOutright")
        outrightJson = parley
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the value from init only when the bundle holds a string; otherwise the
        // preference value stays.
        savedInstanceState?.getString("sbkSelectedOutright")?.let { outrightJson = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("sbkSelectedOutright", outrightJson)
    }

    /**
     * Only 403 and 700 are handled, and both hide the bottom bar before handing over to the
     * activity; any other code is ignored. A non-null hostActivity must be a MainActivity, or the
     * cast throws.
     */
    fun handleError(errorCode: Int) {
        if (errorCode == 403) {
            binding?.bottomLayout?.hideView()
            (hostActivity as MainActivity?)?.showLocationForbidden()
        } else if (errorCode == 700) {
            binding?.bottomLayout?.hideView()
            (hostActivity as MainActivity?)?.showMaintenanceScreen()
        }
    }

    fun requestBetInfo(wagerSelection: WagerSelection?) {
        if (wagerSelection == null) return
        val selectedOutright = selectedOutright
        // Finds the market line whose selections include this one by equality; if none does,
        // nothing is sent.
        val marketLine = selectedOutright.marketLines.firstOrNull { it.wagerSelections.contains(wagerSelection) } ?: return
        // Bet types 1, 2 and 5 use the user's chosen IM odds format; every other bet type is sent
        // with 3.
        val oddsType = when (marketLine.betTypeId) {
            1, 2, 5 -> {
                betPreferences.getOddsValue(ProductCategory.IM)
            }
            else -> 3
        }
        // Written onto the selection object itself, so any holder of this selection sees the new
        // odds type.
        wagerSelection.oddsType = oddsType
        // Login name and IM token fall back to empty strings when absent, and a fresh encrypted
        // token is built for each request; the selection's fields are passed in the constructor's
        // order.
        val requestBetInfoModel = RequestBetInfoModel(
            AppConfig.langCode,
            betPreferences.prefs.getString(
                "loginName", null
            ).orEmpty(),
            SbkUtils.buildEncryptedToken(),
            betPreferences.prefs.getString(
                "tokenIM",
                null
            ).orEmpty(),
            listOf(
                WagerSelectionInfo(
                    marketLine.betTypeId,
                    0,
                    selectedOutright.eventId,
                    null,
                    null,
                    marketLine.marketlineId,
                    wagerSelection.odds,
                    wagerSelection.oddsType,
                    wagerSelection.selectionId,
                    1,
                    "",
                    false,
                    "",
                    selectedSport,
                    wagerSelection.wagerSelectionId,
                    marketLine.isLocked
                )
            ),
            1
        )
        // Kept so the bet-info answer and onBetResult know what was asked; onBetResult before any
        // call here would hit the uninitialized lateinit and throw.
        this.requestedOutright = selectedOutright
        requestWagerSelection = wagerSelection
        sbkViewModel.fetchBetInfo(requestBetInfoModel)
    }

    override fun onViewShown(view: View) {
        // Dispatch is by identity against the bound views, so a view that is neither icon does
        // nothing.
        when (view) {
            binding?.leftIcon -> {
                UiHelper.performClickFeedback()
                openUnsettledTransactions()
            }
            binding?.rightIcon -> {
                UiHelper.performClickFeedback()
                // Set before navigating up so the previous screen can tell it is returning from
                // the details.
                betPreferences.putBoolean("isFromSportDetails", true)
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }

    /**
     * Drops the pending selection and marks that a deposit was asked for before opening the
     * deposit page.
     */
    override fun onAmountConfirmed() {
        pendingWagerSelection = null
        depositRequested = true
        (hostActivity as MainActivity?)?.showBankingLeftPage(LeftPageActionType.Deposit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflateBinding(R.layout.n8sbk_fragment_outright_details, inflater, container)
        binding?.handler = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hostActivity = activity as ActivityHost
        binding?.topLayout?.showView()

        binding?.topLayout?.bringToFront()
        // Throws if the fragment has no arguments; with arguments but no key, getInt yields 0.
        selectedSport = arguments?.getInt("selectedSport")!!
        val statusbarHeight = statusBarHeight
        // Pads the top bar by the status bar height so its content sits below the status bar.
        binding?.topLayout?.setPadding(0, statusbarHeight, 0, 0)
        // One callback class serves all four observers, told apart by the number passed with the
        // fragment.
        sbkViewModel.leaguesLiveData.observe(
            viewLifecycleOwner,
            Observer((OutrightBetCallback(this, 0))::invoke)
        )
        sbkViewModel.marketsLiveData.observe(
            viewLifecycleOwner,
            Observer((OutrightBetCallback(this, 1))::invoke)
        )
        productViewModel.products.observe(
            viewLifecycleOwner,
            LiveDataObserver(7, OutrightBetCallback(this, 2))
        )
        productViewModel.errors.observe(
            viewLifecycleOwner,
            LiveDataObserver(8, OutrightBetCallback(this, 3))
        )
        // First read of selectedOutright, which parses the JSON; the adapter gets the market lines
        // and the competition id.
        val betOddsState = BetOddsState(
            this,
            selectedOutright.marketLines, selectedOutright.competition.competitionId
        )
        // Label is the localized prefix, a space, then the formatted end time.
        binding?.labelText?.text =
            context?.getString(R.string.n8sbk_bet_outright_end_datetime) + " " +
                timeStampToDate(selectedOutright.eventDate)
        binding?.countText?.text = selectedOutright.outrightEventName

        binding?.listView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = betOddsState
        }
    }

    // Parses the event time in its own zone (fixed GMT+4 before API 26) and formats it for display
    private fun timeStampToDate(utcTime: String): String {
        try {
            // The pattern has no zone field; DateFormat.parse reads only the leading part, so any
            // offset suffix is ignored and the wall time is read in the zone set below.
            val formatEventTime: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val timeZone = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // ISO_ZONED_DATE_TIME needs an offset in the string; without one it throws, which
                // ends in the exception below.
                val zDateTime = ZonedDateTime.parse(utcTime, DateTimeFormatter.ISO_ZONED_DATE_TIME)
                TimeZone.getTimeZone(zDateTime.zone)
            } else {
                TimeZone.getTimeZone("Etc/GMT-4")
            }
            formatEventTime.timeZone = timeZone
            return DateFormatter.formatDate(formatEventTime.parse(utcTime))
        } catch (e: Exception) {
            // Every parse or zone failure reaches callers as InvalidParameterException carrying
            // the original message.
            throw InvalidParameterException("timeStampToDate error: " + e.message)
        }
    }

    fun onBetResult(isAccepted: Boolean) {
        // Set before branching, so on rejection it is cleared again together with the request and
        // outright.
        pendingWagerSelection = requestWagerSelection
        if (isAccepted) {
            // On acceptance the same selection is asked for again, which refreshes its bet info.
            requestBetInfo(requestWagerSelection)
        } else {
            this.requestedOutright = null
            placeBetRequest = null
            pendingWagerSelection = null
        }
    }

    fun getPreferences(): BetPreferences = betPreferences

    /** Sends a placed bet's log (LordeTo, the bet's JSON) on the product view model's scope. */
    fun sendLordeTo(logPayload: String) {
        // A new presenter is built for each log sent.
        SbkBetPresenter(productViewModel, betPreferences).sendLordeTo(logPayload)
    }

    /** Shows the outright's selections again (after a placed bet). */
    fun refreshOutrights() {
        // Redraws the whole list, not just the changed rows.
        binding?.listView?.adapter?.notifyDataSetChanged()
    }

    fun clearWindowFlags() {
        // requireActivity throws when detached, hence the isAdded check; clearing the flag lets
        // the window take touches again.
        if (isAdded) {
            requireActivity().window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here and again in onViewCreated so host calls work from attachment on.
        hostActivity = activity as ActivityHost
    }

    override fun onDestroyView() {
        // Cleared before the view goes, so handleError and onAmountConfirmed do nothing until the
        // next attach or view creation.
        hostActivity = null
        super.onDestroyView()
    }

    companion object {
        val DEFAULT_VALUE = 0
    }
}
