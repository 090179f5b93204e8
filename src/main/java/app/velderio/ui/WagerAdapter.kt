/*
 * Binds a list of wager selections into one of two row layouts, chosen once by the constructor:
 * market rows with names built from specifier values, or correct-score rows with signed goal
 * margins. Each bind resolves the event that carries a market line for the adapter's bet type and
 * period, and caches that event for all later rows. It then decides whether the row is open or
 * locked. For open rows it compares odds with the matching entry in altSelections to show an arrow
 * and a coloured background, and schedules an OddsFlashTask five seconds later. Clicks go to a
 * listener built from the event, market line and selection.
 */
package app.velderio.ui

import android.os.Looper
import android.os.Handler
import app.util.show
import app.util.hide
import app.util.showIf
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.UiHelper
import app.util.BetPreferences
import com.n8.sbk.model.sbkmodel.im.Event
import com.n8.sbk.model.sbkmodel.im.SelectedParley
import com.n8.sbk.model.sbkmodel.im.WagerSelection
import com.selvenia.v9.R
import app.jalvedor.CorrectScoreHolder
import app.jalvedor.MarketClickListener2
import app.sbk.util2.OddsFormatter
import org.koin.core.component.inject
import app.dispatch.OddsFlashTask
import app.util.PriceNumbers
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Locale

/**
 * The primary constructor is private, so viewType is fixed only through the two secondary
 * constructors: 0 gives market rows, and any other value gives correct-score rows.
 */
class WagerAdapter private constructor(private val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), org.koin.core.component.KoinComponent {

    /**
     * Supplies the global Koin container, so the inject() below resolves BetPreferences from it
     * when jalveDor is first read.
     */
    override fun getKoin(): org.koin.core.Koin = org.koin.core.context.GlobalContext.get()

    /**
     * Drives getItemCount; each position indexes straight into this list during binding.
     */
    var wagerSelections : List<WagerSelection> = listOf()

    /**
     * Earlier snapshot of selections, matched by wagerSelectionId to detect an odds change for
     * each row.
     */
    var altSelections : List<WagerSelection> = listOf()

    /**
     * Assigned by both constructors and read by the one-time event lookup in onBindViewHolder.
     */
    lateinit var currentEventInfo : List<Event>

    /**
     * Filled by the first bind and not cleared anywhere here, so replacing currentEventInfo later
     * leaves this event in use.
     */
    var cachedEvent : Event? = null

    var betTypeId : Int = 0

    var marketId : Int = 0

    var periodId : Int = 0

    // Each item kind resolves the bet preferences through its own provider
    private val JalveDorLazy: Lazy<BetPreferences> = inject()

    val jalveDor: BetPreferences
        get() = JalveDorLazy.value

    // told of a selection made on a market row (MarketSelectionClickListener)
    lateinit var selectSoccerEvent : JalveDorCallback

    /**
     * When null, any market line with the adapter's bet type and period counts; otherwise the line
     * id must also match. It only applies to market rows.
     */
    var selectedMarketlineId : Int? = null
    /**
     * Set only by the second constructor.
     */
    var wagerPoints : String? = null

    /**
     * The count comes from wagerSelections alone; altSelections never adds rows.
     */
    override fun getItemCount() : Int {
        return wagerSelections.size
    }

    /**
     * Market-row constructor; note the argument order betTypeId, periodId, marketId, which differs
     * from the correct-score constructor.
     */
    constructor(wagerSelections : List<WagerSelection>, betTypeId : Int, periodId : Int, marketId : Int, eventInfo : List<Event>, altSelections: List<WagerSelection>, selectedMarketlineId: Int? = null) : this(viewType = 0) {
        this.wagerSelections = wagerSelections
        this.betTypeId = betTypeId
        this.currentEventInfo = eventInfo
        this.marketId = marketId
        this.periodId = periodId
        this.altSelections = altSelections
        this.selectedMarketlineId = selectedMarketlineId
    }

    /**
     * Correct-score constructor; its argument order is periodId, betTypeId, marketId, so callers
     * must not swap it with the market-row form.
     */
    constructor(wagerSelections : List<WagerSelection>, periodId: Int, betTypeId : Int, marketId: Int, eventInfo: List<Event>, altSelections: List<WagerSelection>, wagerPoints: String) : this(viewType = 1) {
        this.wagerSelections = wagerSelections
        this.altSelections = altSelections
        this.currentEventInfo = eventInfo
        this.betTypeId = betTypeId
        this.marketId = marketId
        this.periodId = periodId
        this.wagerPoints = wagerPoints
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val onFormatter = OddsFormatter.INSTANCE
        val betTypeID = this.betTypeId
        val perioD = periodId
        when(viewType) {
            // Market selections with specifier based names
            0 -> {
                val holder = holder as MarketOddsViewHolder
                val selection = wagerSelections[position]
                // The event is resolved once, by the first row to bind, and reused for every
                // later row.
                if(cachedEvent == null) {
                    // Picks the first event with any line of this bet type and period. With an
                    // empty or non-matching list it stays null, and the row then keeps only its
                    // name.
                    cachedEvent = currentEventInfo.firstOrNull { event -> event.marketLines.any { line -> (line.betTypeId == betTypeID) && (line.periodId) == perioD } }
                }

                val event = cachedEvent

                // These bet types fill a {total} placeholder in the formatted name. The value is
                // taken after "&total=" when present. For example, specifiers "x=1&total=2.5" give
                // "1&total=2.5" after the first "=", then "2.5".
                if(holder.owner.betTypeId in 13..18 || holder.owner.betTypeId in 7..9 || holder.owner.betTypeId == 11 || holder.owner.betTypeId in 21..25 || holder.owner.betTypeId in 44..46 || holder.owner.betTypeId in 56..61 || holder.owner.betTypeId in 66..69 || holder.owner.betTypeId in 70..77 || holder.owner.betTypeId == 36 || holder.owner.betTypeId == 38 || holder.owner.betTypeId == 39 || holder.owner.betTypeId == 40 || holder.owner.betTypeId == 41 || holder.owner.betTypeId == 48 || holder.owner.betTypeId == 50 || holder.owner.betTypeId == 52 || holder.owner.betTypeId == 54 || holder.owner.betTypeId == 63 || holder.owner.betTypeId == 64) {

                    val s = OddsFormatter.formatSelectionNameDefault(onFormatter, selection.selectionName)
                    var numberPick ="${selection.specifiers?.substringAfter("=")}"
                    try{
                        numberPick = numberPick.substringAfter("&total=")
                    } catch (e: Exception) { }

                    holder.oddsText.text = s.replace("{total}",numberPick)

                } else if (holder.owner.betTypeId == 35) {

                    // Keeps only the first word of the name and appends the specifier value, so "A
                    // B" with "s=1:0" becomes "A (1:0)".
                    val s = String.format("%s (%s)",selection.selectionName.substringBefore(" "),selection.specifiers?.substringAfter("="))
                    holder.oddsText.text = s

                } else if (holder.owner.betTypeId == 37 || holder.owner.betTypeId == 47 || holder.owner.betTypeId == 49 || holder.owner.betTypeId == 51 || holder.owner.betTypeId == 53 || holder.owner.betTypeId == 55 ) {

                    val s= selection.specifiers?.substringAfter("=")
                    // These bet types put the specifier value into the {goalnr} placeholder of the
                    // raw selection name.
                    holder.oddsText.text = selection.selectionName.replace("{goalnr}",s.toString())

                }

                if(event != null) {
                    // This zero-odds lock is provisional. The market-line checks below can hide or
                    // show the icon again.
                    if(selection.odds == 0.0) {
                        holder.lockIcon.show()
                        holder.priceText.hide()
                    } else {
                        holder.lockIcon.hide()
                        holder.priceText.show()

                        // English symbols keep a dot decimal and comma grouping whatever the
                        // device locale, so 1234.5 prints as "1,234.50".
                        val formatter: Format = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
                        val price = selection.odds.toString()
                        val formattedPrice = try {
                            // RoundingMode.DOWN truncates instead of rounding, so a value of 1.956
                            // becomes 1.95. Unparseable text falls back to 0.00.
                            formatter.format(BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN))
                        } catch (e: NumberFormatException) {
                            formatter.format(BigDecimal.ZERO)
                        }

                        if(holder.owner.betTypeId == 35 && selection.odds > 0.0) {

                            holder.priceText.text = String.format("%s", formattedPrice)

                        } else {

                            holder.priceText.text = formattedPrice

                        }
                    }

                    // Recycled holders may still carry the previous row's listener. It is cleared
                    // here and set again only when the line is open.
                    holder.betTypeLayout.setOnClickListener(null)

                    // This line decides lock state. When no line matches, the row keeps the lock
                    // state chosen from odds above and stays unclickable.
                    val marketlineOption = event.marketLines.firstOrNull { line ->
                        (line.betTypeId == holder.owner.betTypeId) && (line.periodId == holder.owner.periodId) &&
                            (holder.owner.selectedMarketlineId == null || line.marketlineId == holder.owner.selectedMarketlineId)
                    }

                    if (marketlineOption != null) {
                        if (!(marketlineOption.isLocked) && selection.odds != 0.0) {

                            holder.lockIcon.hide()
                            holder.priceText.show()

                            // Searched across every event, not just the cached one, and without
                            // the marketline-id filter. The result, possibly null, is handed to
                            // the click listener.
                            val marketLine = holder.owner.currentEventInfo.flatMap { it.marketLines }.firstOrNull { marketLine -> marketLine.periodId == holder.owner.periodId && marketLine.betTypeId == holder.owner.betTypeId }
                            // A null result means no earlier snapshot exists, so no arrow or
                            // change colour is shown.
                            val stored = holder.owner.altSelections.find { storedSelection -> storedSelection.wagerSelectionId ==  selection.wagerSelectionId }

                            // hasKey is checked first, so selectedParleys is read only when the
                            // key exists. Each entry is cast to SelectedParley, and any other type
                            // throws ClassCastException.
                            val isParlay = holder.owner.jalveDor.hasKey("selectedParley") && holder.owner.jalveDor.selectedParleys.any { (it as SelectedParley).wagerSelectionInfo.wagerSelectionId ==  selection.wagerSelectionId }

                            holder.oddsText.isSelected = isParlay
                            holder.priceText.isSelected = isParlay

                            val rectBG = if(isParlay) R.drawable.n8sbk_selected_parley_detail_bg else R.drawable.n8sbk_market_rect_bg

                            var hasOddsChanged = false
                            var oddsUp = false

                            // Both arrows are reset because a recycled view may still show the
                            // previous row's arrow.
                            holder.upArrow.hide()
                            holder.downArrow.hide()

                            if (stored != null) {
                                hasOddsChanged = stored.odds != selection.odds
                                if (hasOddsChanged) {
                                    // True when the new price is below the stored one. For
                                    // example, stored 2.10 and new 1.95 set it true, showing the
                                    // down arrow and down background.
                                    oddsUp = stored.odds > selection.odds
                                    holder.upArrow.showIf(!oddsUp)
                                    holder.downArrow.showIf(oddsUp)
                                    // Runs on the main thread five seconds later, with the same
                                    // holder, position, stored selection and base background. A
                                    // rebind before then posts another task without cancelling the
                                    // first.
                                    Handler(Looper.getMainLooper()).postDelayed(OddsFlashTask(holder.owner, selection, holder, rectBG, position, stored, 3), 5000L)
                                }
                            }

                            val backGroundColor = when {
                                hasOddsChanged -> {
                                    val downBG = if (isParlay) R.drawable.n8sbk_market_rect_mkt_down_selected else R.drawable.n8sbk_market_rect_mkt_down
                                    val upBG = if (isParlay) R.drawable.n8sbk_market_rect_mkt_up_selected else R.drawable.n8sbk_market_rect_mkt_up
                                    // Needs a current activity; the !! throws NullPointerException
                                    // when there is none.
                                    ContextCompat.getDrawable(UiHelper.getCurrentActivity()!!, if (!oddsUp) upBG else downBG)
                                }
                                else -> ContextCompat.getDrawable(UiHelper.getCurrentActivity()!!, rectBG)
                            }

                            holder.betTypeLayout.background = backGroundColor

                            if (selection.odds != 0.0) holder.betTypeLayout.setOnClickListener(MarketSelectionClickListener(holder.owner, event, marketLine, selection, marketlineOption, holder))

                        } else {
                            // Reached when the matched line is locked or the odds are zero,
                            // overriding the price shown earlier.
                            holder.lockIcon.show()
                            holder.priceText.hide()
                        }
                    }
                }
            }

            // Correct score selections
            else -> {
                val holder = holder as CorrectScoreHolder
                val selection = wagerSelections[position]

                // Read before the lookup, then refreshed if this bind is the one that performs it.
                var event = cachedEvent

                // Same one-time lookup as the market branch, by the first row to bind.
                if(cachedEvent == null) {
                    cachedEvent = currentEventInfo.firstOrNull { event -> event.marketLines.any { line -> (line.betTypeId == betTypeID) && (line.periodId) == perioD } }
                    event = cachedEvent
                }

                if(holder.owner.betTypeId == 35 && selection.specifiers != null) {
                    // The score sits in the specifier value as "h:a": home goals before the colon, away goals after it
                    val itemValues = selection.specifiers?.substringAfter("=")?.split(":")
                    val h = itemValues?.first()
                    val a = itemValues?.last()

                    // Only ids 128, 127 and 126 are handled here; any other id leaves the text
                    // unchanged. In each case a non-zero home count wins, then a non-zero away
                    // count, else "0".
                    when (selection.selectionId) {
                        // The label is the first word after "(" in the name. The second key flips
                        // the signs, so h "0" and a "1" give "+1" there but "-1" under the other
                        // two cases.
                        128 -> {    val s = selection.selectionName.substringAfter("(").substringBefore(" ")
                            val scoreSplit = when (s)
                            {"主" -> {
                                if ( Integer.parseInt(h as String) != 0 ) "+" + h else if (Integer.parseInt(a as String) != 0) "-" +a else "0"  }
                                "客" -> { if ( Integer.parseInt(h as String)  != 0 ) "-" +h else if (Integer.parseInt(a as String) != 0) "+" +a else "0" }
                                else -> { if ( Integer.parseInt(h as String)  != 0 ) "+" + h else if (Integer.parseInt(a as String) != 0) "-" +a else "0" }
                            }
                                holder.oddsText.text = String.format("(%s %s)", s, scoreSplit)

                        }
                        // Home goals are shown negative and away goals positive, so h "2", a "0"
                        // gives "-2".
                        127 -> { holder.oddsText.text =  if ( Integer.parseInt(h as String)  != 0 ) "-" + h else if (Integer.parseInt(a as String) != 0) "+" +a else "0" }
                        // The mirror of 127: h "2", a "0" gives "+2", and h "0", a "3" gives "-3".
                        126 -> { holder.oddsText.text = if ( Integer.parseInt(h as String)  != 0 ) "+" + h else if (Integer.parseInt(a as String) != 0) "-" +a else "0" }

                    }
                } else {
                    // Used for every other bet type, and for bet type 35 when specifiers are null.
                    holder.oddsText.text =  OddsFormatter.formatSelectionName(selection.selectionId, selection.selectionName)
                }

                if(event != null) {

                    // The any check guards the first call below, which would throw
                    // NoSuchElementException if no line matched.
                    if (event.marketLines.any { line -> (line.betTypeId == holder.owner.betTypeId) && (line.periodId == holder.owner.periodId) }) {

                        val marketLine = event.marketLines.first { line -> (line.betTypeId == holder.owner.betTypeId) && (line.periodId == holder.owner.periodId) }

                        // A locked line, status id 2 or non-positive odds all fall through to the
                        // lock-out at the end of this branch.
                        if(!(marketLine.isLocked || marketLine.marketlineStatusId == 2) && selection.odds > 0.0) {

                            holder.lockIcon.hide()
                            holder.priceText.show()

                            val formatter: Format = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
                            val price = selection.odds.toString()
                            holder.priceText.text = try {
                                formatter.format(BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN))
                            } catch (e: NumberFormatException) {
                                formatter.format(BigDecimal.ZERO)
                            }

                            // Change detection mirrors the market branch. Only the task argument
                            // differs, 4 instead of 3.
                            val stored = holder.owner.altSelections.find { storedSelection -> storedSelection.wagerSelectionId ==  selection.wagerSelectionId }

                            val isParlay = holder.owner.jalveDor.hasKey("selectedParley") && holder.owner.jalveDor.selectedParleys.any { (it as SelectedParley).wagerSelectionInfo.wagerSelectionId ==  selection.wagerSelectionId }

                            holder.oddsText.isSelected = isParlay
                            holder.priceText.isSelected = isParlay

                            val rectBG = if(isParlay) R.drawable.n8sbk_selected_parley_detail_bg else R.drawable.n8sbk_market_rect_bg

                            var hasOddsChanged = false
                            var oddsUp = false

                            holder.upArrow.hide()
                            holder.downArrow.hide()

                            if (stored != null) {
                                hasOddsChanged = stored.odds != selection.odds
                                if (hasOddsChanged) {
                                    oddsUp = stored.odds > selection.odds
                                    holder.upArrow.showIf(!oddsUp)
                                    holder.downArrow.showIf(oddsUp)
                                    Handler(Looper.getMainLooper()).postDelayed(OddsFlashTask(holder.owner, selection, holder, rectBG, position, stored, 4), 5000L)
                                }
                            }

                            val backGroundColor = when {
                                hasOddsChanged -> {
                                    val downBG = if (isParlay) R.drawable.n8sbk_market_rect_mkt_down_selected else R.drawable.n8sbk_market_rect_mkt_down
                                    val upBG = if (isParlay) R.drawable.n8sbk_market_rect_mkt_up_selected else R.drawable.n8sbk_market_rect_mkt_up
                                    ContextCompat.getDrawable(UiHelper.getCurrentActivity()!!, if (!oddsUp) upBG else downBG)
                                }
                                else -> ContextCompat.getDrawable(UiHelper.getCurrentActivity()!!, rectBG)
                            }

                            holder.betTypeLayout.background = backGroundColor

                            // The early return skips the lock-out below; every other path through
                            // this branch reaches it.
                            holder.betTypeLayout.setOnClickListener(MarketClickListener2(holder.owner, event, marketLine, selection, holder, position, 2))
                            return
                        }
                    }
                }

                // Reached when there is no event, no matching line, or the line is closed, and the
                // listener is cleared.
                holder.lockIcon.show()
                holder.priceText.hide()
                holder.betTypeLayout.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // The layout follows the adapter's fixed viewType; the type argument from RecyclerView is
        // ignored.
        when(viewType) {
            0 -> {
                // Inflating with a null root drops the XML root's layout params, so full-width,
                // wrap-height params are set explicitly.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.n8sbk_item_multi_detailed, null)
                view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                return MarketOddsViewHolder(this,view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.n8sbk_item_correct_score, null)
                view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                // Only the correct-score layout is inflated for any non-zero viewType, matching
                // the else branch of onBindViewHolder.
                return CorrectScoreHolder(this,view)
            }

        }
    }
}
