/*
 * Feeds a RecyclerView of betting prices in one of three layouts fixed at construction: viewType 0
 * shows one row per WagerSelection with its own odds formatting, locking and highlight logic,
 * while 1 and 2 hand each MarketLine to MarketLineViewHolder2 or BetType4ViewHolder. The first
 * secondary constructor builds a type-0 adapter and the second a type-1 or type-2 one. The init
 * block runs before either constructor body, so it only sets empty defaults that the body then
 * replaces. On the first bind the adapter caches the first event with a market line matching
 * betTypeId and periodId, and later rows reuse it. Selection state comes from the injected
 * BetPreferences under the "selectedParley" key, which type 0 reads per row and types 1 and 2 copy
 * into parleyList through updateSelectedParleys.
 */
package app.velderio.ui

import android.os.Looper
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.util.UiHelper
import app.jalvedor.MarketLineViewHolder2
import app.jalvedor.BetType4ViewHolder
import app.dispatch.OddsFlashTask
import app.util.BetPreferences
import com.n8.sbk.model.sbkmodel.im.Event
import com.n8.sbk.model.sbkmodel.im.MarketLine
import com.n8.sbk.model.sbkmodel.im.SelectedParley
import com.n8.sbk.model.sbkmodel.im.WagerSelection
import com.selvenia.v9.R
import app.util.hide as gone
import app.util.PriceNumbers
import app.util.show as visible
import app.util.showIf as visible
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

/**
 * viewType is read by every adapter method in place of the per-item type RecyclerView passes, so
 * all rows of one adapter share one layout.
 */
class MarketDetailAdapter(var viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Must be set before the first bind because it is lateinit; both secondary constructors set
     * it.
     */
    lateinit var currentEventInfo: List<Event>
    /**
     * Cached on the first bind and not cleared in this class; null means no event had a matching
     * market line, which keeps type-0 rows locked.
     */
    private var event: Event? = null
    var eventTypeId: Int = 0
    @JvmField var betTypeId: Int = 0
    @JvmField var periodId: Int = 0
    @JvmField var selectionTypeId: Int = 0
    // WagerSelection items for viewType 0, MarketLine items for viewType 1 and 2
    private var wagerSelections: List<*> = ArrayList<Any>()
    /**
     * Only the type-0 constructor sets it, and only type-0 binding reads it, to find the live
     * market line behind each row.
     */
    private lateinit var nonDistinctMarketLines: List<MarketLine>
    @JvmField var tag: Any? = null
    // stored WagerSelection items for viewType 0, SelectedParley items of the current event for viewType 1 and 2
    var parleyList: List<*> = listOf<Any>()
    var eventList: List<Event> = ArrayList()


    /**
     * Holds the views of a type-0 row; adapter gives binding and click code access to the
     * adapter's state.
     */
    class OddsViewHolder(var adapter: MarketDetailAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
        val oddsText: TextView = itemView.findViewById(R.id.oddsText)
        val priceText: TextView = itemView.findViewById(R.id.priceText)
        val upArrowAnimation = itemView.findViewById<ImageView>(R.id.upAnimation)
        val downArrowAnimation = itemView.findViewById<ImageView>(R.id.downAnimation)
        val lockIcon = itemView.findViewById<ImageView>(R.id.lockIcon)
        val homeMarketLayout = itemView.findViewById<RelativeLayout>(R.id.homeMarketLayout)

    }

    /**
     * Builds a type-0 adapter; parleys are stored WagerSelection copies whose odds are compared
     * with the current ones to show price moves.
     */
    constructor(wagerSelections: List<WagerSelection>, periodId: Int, etId: Int, stId: Int, eventInfo: List<Event>, betTypeId: Int, parleys: List<WagerSelection>, specialMarketLineListNonDistinct: List<MarketLine>) : this(0) {
        this.wagerSelections = wagerSelections
        this.currentEventInfo = eventInfo
        this.periodId = periodId
        this.eventTypeId = etId
        this.selectionTypeId = stId
        this.betTypeId = betTypeId
        this.parleyList = parleys
        this.nonDistinctMarketLines = specialMarketLineListNonDistinct
    }

    /**
     * Any viewType other than 2 yields a type-1 adapter. parleyList is not set here; it is filled
     * from preferences by updateSelectedParleys on the first bind.
     */
    constructor(etId: Int, periodId: Int, betTypeId: Int, stId: Int, viewType: Int, mLines: ArrayList<MarketLine>, eventInfo: List<Event>, eventList: ArrayList<Event>) : this(if (viewType == 2) 2 else 1) {
        this.wagerSelections = mLines
        this.eventTypeId = etId
        this.currentEventInfo = eventInfo
        this.selectionTypeId = stId
        this.periodId = periodId
        this.betTypeId = betTypeId
        this.eventList = eventList
    }

    /**
     * Runs before the secondary constructor bodies, so these empty lists are only defaults that
     * the constructors overwrite.
     */
    init {
        // every viewType other than 1 and 2 behaves like 0
        if (viewType != 1 && viewType != 2) {
            wagerSelections = mutableListOf<WagerSelection>()
            parleyList = mutableListOf<WagerSelection>()
        }
        when (viewType) {
            1 -> {
                parleyList = listOf<SelectedParley>()
                eventList = mutableListOf()
            }
        }
        when (viewType) {
            2 -> {
                wagerSelections = mutableListOf<MarketLine>()
                parleyList = listOf<SelectedParley>()
                eventList = mutableListOf()
            }
        }
    }

    /**
     * Resolved from Koin on the first getParleyManager call, not at construction.
     */
    private val parleyManagerLazy = inject<BetPreferences>()

    /**
     * Only type 0 takes ids from its data; RecyclerView uses them only when stable ids are
     * enabled.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            0 -> (wagerSelections[position] as WagerSelection).wagerSelectionId.toLong()
            else -> super.getItemId(position)
        }
    }

    override fun getItemCount(): Int {
        return wagerSelections.size
    }

    /**
     * Ignores the viewType argument and picks the holder from this.viewType, since getItemViewType
     * is not overridden.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // Inflating with no parent drops the root's layout params, so they are set here to
                // fill the list's width and wrap the content height.
                OddsViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.n8sbk_item_multi_detailed, null).apply {
                    layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                })
            }
            1 -> {
                MarketLineViewHolder2(
                    this,
                    LayoutInflater.from(parent.context).inflate(R.layout.n8sbk_item_detailed_corner_market, null).apply {
                        layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    })
            }
            else -> {
                BetType4ViewHolder(
                    this,
                    LayoutInflater.from(parent.context).inflate(R.layout.n8sbk_item_detailed_goals, null).apply {
                        layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    })
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Grouping comma and two decimals; English symbols keep '.' and ',' whatever the device
        // locale.
        val defaultFormat = "#,##0.00"
        val ENGLISH_LOCALE = Locale(Locale.ENGLISH.language)
        when (viewType) {
            0 -> {
                holder as OddsViewHolder
                val oLine = wagerSelections[position] as WagerSelection
                // The event is looked up once, by the first row to bind, as the first event
                // holding a market line with this bet type and period; it stays null if none
                // matches, which keeps every price locked.
                if (event == null) {
                    event = currentEventInfo.firstOrNull {
                        it.marketLines.any { marketLine ->
                            marketLine.betTypeId == betTypeId && marketLine.periodId == periodId
                        }
                    }
                }
                // Bet type 35 reads a handicap from specifiers: the text after the first '=' is
                // split on ':' into HT and AT, so "x=0:1" gives HT "0" and AT "1".
                if (holder.adapter.betTypeId == 35) {
                    val specifiers = oLine.specifiers?.substringAfter("=")
                    val oddsText = specifiers?.split(":")
                    val HT = oddsText?.first()
                    var AT = oddsText?.last()

                    when (oLine.selectionId) {
                        // A non-zero HT shows as +HT; otherwise a non-zero AT shows as -AT, and
                        // both zero show "0"; for "0:1" this gives "-1".
                        126 -> {
                            holder.oddsText.text = if ((HT as String).toInt() == 0) {
                                if ((AT as String).toInt() == 0) "0" else "-$AT"
                            } else {
                                "+$HT"
                            }
                        }

                        // Mirror of 126: "0:1" gives "+1", and HT "2" gives "-2".
                        127 -> {
                            holder.oddsText.text = if ((HT as String).toInt() == 0) {
                                if ((AT as String).toInt() == 0) "0" else "+$AT"
                            } else {
                                "-$HT"
                            }
                        }

                        128 -> {
                            // l is the selectionName text between the first '(' and the next
                            // space.
                            val l = oLine.selectionName.substringAfter("(").substringBefore(" ")
                            var k = ""
                            // The "客" prefix flips the signs; "主" and any other prefix use the
                            // same signs as 126, and the label shows as "(l k)", e.g. "(主 +1)" for
                            // HT "1".
                            k = when {
                                l == "主" -> if ((HT as String).toInt() != 0) "+$HT" else if ((AT as String).toInt() != 0) "-$AT" else "0"
                                l == "客" -> if ((HT as String).toInt() != 0) "-$HT" else if ((AT as String).toInt() != 0) "+$AT" else "0"
                                else -> if ((HT as String).toInt() != 0) "+$HT" else if ((AT as String).toInt() != 0) "-$AT" else "0"
                            }
                            holder.oddsText.text = "(%s %s)".format(l, k)
                        }
                    }
                } else {
                    // Other bet types put the total into the name: for specifiers
                    // "line=3&total=2.5" the text after the first '=' yields "2.5", so "Over
                    // {total}" shows "Over 2.5"; without "&total=" the whole remainder is used,
                    // and null specifiers give "null".
                    val specifiers = oLine.specifiers?.substringAfter("=")
                    var total = specifiers.toString()
                    try {
                        total = total.substringAfter("&total=")
                    } catch (e: Exception) {
                    }
                    holder.oddsText.text = oLine.selectionName.replace("{total}", total)
                }

                val formatter = DecimalFormat(defaultFormat, DecimalFormatSymbols(ENGLISH_LOCALE))
                // The price is truncated, not rounded, to two decimals before formatting, so
                // converted text 1234.567 shows as "1,234.56"; text that is not a number shows as
                // "0.00".
                val odds = try {
                    formatter.format(PriceNumbers.toDecimalText(oLine.odds.toString()).toBigDecimal().setScale(2, RoundingMode.DOWN))
                } catch (e: NumberFormatException) {
                    formatter.format(BigDecimal.ZERO)
                }
                holder.priceText.text = odds
                // The market line that currently offers this exact selection, matched on id, odds
                // and name; first throws when nothing matches, so nonDistinctMarketLines must
                // contain it.
                val liveML = holder.adapter.nonDistinctMarketLines.first {
                    (it.betTypeId == holder.adapter.betTypeId) &&
                            it.wagerSelections.any { selection ->
                                selection.wagerSelectionId == oLine.wagerSelectionId &&
                                        selection.odds == oLine.odds &&
                                        selection.selectionName == oLine.selectionName
                            }
                }
                // A row is open only when an event was found, the line is unlocked, its status is
                // not 2 and the odds are non-zero; otherwise it shows the lock and takes no
                // clicks.
                if (event != null && !liveML.isLocked && liveML.marketlineStatusId != 2 && oLine.odds != 0.0) {
                    holder.lockIcon.gone()
                    holder.priceText.visible()
                    // The stored copy of this selection, if any, supplies the old odds; whether
                    // the row is selected comes separately from the parleys stored in preferences.
                    val yourStoredSelection = holder.adapter.parleyList.find { (it as WagerSelection).wagerSelectionId == oLine.wagerSelectionId } as WagerSelection?
                    val isSelected = holder.adapter.getParleyManager().hasKey("selectedParley") && holder.adapter.getParleyManager().getSelectedParleys().any { it.wagerSelectionInfo.wagerSelectionId == oLine.wagerSelectionId}
                    holder.oddsText.isSelected = isSelected
                    holder.priceText.isSelected = isSelected
                    val selectedOddBackground = if (isSelected) R.drawable.n8sbk_selected_parley_detail_bg else R.drawable.n8sbk_market_rect_bg
                    var isOddsChanged = false
                    var oddsDown = false
                    // Arrows are hidden first so a recycled row does not keep one from an earlier
                    // bind.
                    holder.downArrowAnimation.gone()
                    holder.upArrowAnimation.gone()
                    if (yourStoredSelection != null) {
                        // E.g. stored 1.95 against current 1.90 shows the down arrow and down
                        // background; the task posted for 5 seconds later gets the holder,
                        // position and stored selection.
                        isOddsChanged = yourStoredSelection.odds != oLine.odds
                        if (isOddsChanged) {
                            oddsDown = yourStoredSelection.odds > oLine.odds
                            holder.downArrowAnimation.visible(oddsDown)
                            holder.upArrowAnimation.visible(!oddsDown)
                            Handler(Looper.getMainLooper()).postDelayed(OddsFlashTask(holder.adapter, oLine,holder, selectedOddBackground, position, yourStoredSelection, 0), 5000L)
                        }
                    }
                    // Changed odds pick an up or down drawable, each with a selected variant;
                    // unchanged odds use the selected or plain background. getCurrentActivity must
                    // not return null here because of the !!.
                    val defaultOddBackground = if (isOddsChanged) {
                        val oddDownBackground = if (isSelected) R.drawable.n8sbk_market_rect_mkt_down_selected else R.drawable.n8sbk_market_rect_mkt_down
                        val oddUpBackground = if (isSelected) R.drawable.n8sbk_market_rect_mkt_up_selected else R.drawable.n8sbk_market_rect_mkt_up
                        ContextCompat.getDrawable(UiHelper.getCurrentActivity()!!, if (oddsDown) oddDownBackground else oddUpBackground)
                    } else {
                        ContextCompat.getDrawable(UiHelper.getCurrentActivity()!!, selectedOddBackground)
                    }
                    holder.homeMarketLayout.background = defaultOddBackground
                    // The listener gets the event, live line and row selection; event is non-null
                    // here because of the open-row check.
                    holder.homeMarketLayout.setOnClickListener(BetSelectionClickListener(
                        holder.adapter, event!!, liveML, oLine, holder, 0
                    ))
                } else {
                    holder.lockIcon.visible()
                    holder.priceText.gone()
                    // Clearing the listener stops a recycled row from keeping the click of an
                    // earlier open bind.
                    holder.homeMarketLayout.setOnClickListener(null)
                }
            }

            1 -> {
                holder as MarketLineViewHolder2
                // Types 1 and 2 also load the selected parleys for the found event once, before
                // the first holder binds; the holder gets the event even when it is null.
                if (event == null) {
                    event = currentEventInfo.firstOrNull {
                        it.marketLines.any { marketLine ->
                            marketLine.betTypeId == betTypeId && marketLine.periodId == periodId
                        }
                    }
                    updateSelectedParleys()
                }
                holder.bind(wagerSelections[position] as MarketLine, position, event)
            }

            else -> {
                holder as BetType4ViewHolder
                if (event == null) {
                    event = currentEventInfo.firstOrNull {
                        it.marketLines.any { marketLine ->
                            marketLine.betTypeId == betTypeId && marketLine.periodId == periodId
                        }
                    }
                    updateSelectedParleys()
                }
                holder.bindMarketLine(wagerSelections[position] as MarketLine, position, event)
            }
        }
    }

    fun getParleyManager(): BetPreferences {
        return parleyManagerLazy.value
    }

    /**
     * Replaces parleyList with the stored parleys of the cached event, or an empty list when the
     * key is absent; with a position it also rebinds just that row.
     */
    fun updateSelectedParleys(position: Int? = null) {
        parleyList = if (getParleyManager().hasKey("selectedParley")) {
            getParleyManager().getSelectedParleys().filter { it.event.eventId == event?.eventId }
        } else {
            listOf<SelectedParley>()
        }
        position?.let { notifyItemChanged(it) }
    }
}
