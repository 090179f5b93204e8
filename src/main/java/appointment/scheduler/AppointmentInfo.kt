/*
 * Parses a JSON list of appointment slots, keeps only future ones, and groups them by a formatted
 * day label. It tracks the earliest and latest start and then lays out whole calendar weeks
 * covering that range. The constructor fills daysByLabel, sorts each day, reads the title and the
 * first day of the week, and sets the shared AppointmentDates.firstDayIndex before calling
 * setVisibleWeeks. setVisibleWeeks marks a day available only when its formatted label is a key of
 * daysByLabel, so both sides must format dates the same way. A parcel round trip keeps only title,
 * firstDayOfWeek and daysByLabel.
 */
package appointment.scheduler

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import logging.Logger as AppLogger
import app.util.comparators.SortComparator
import chat.appointment.EvreVoHandler
import com.selvenia.v9.R
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND

class AppointmentInfo : Parcelable {
    val tag = "LPAppointmentInfo"
    private val KEY_TITLE = "title"
    private val KEY_FIRST_DAY_OF_WEEK = "firstDayOfTheWeek"
    private val KEY_TYPE = "type"
    private val KEY_ID = "id"
    private val startKey = "start"
    private val endKey = "end"
    private val KEY_DESCRIPTION = "description"
    private val KEY_IMAGE_URL = "imageUrl"
    /**
     * The time when parsing began; slots that start before it are dropped, and it is the lower
     * bound of the calendar.
     */
    private var creationTime = -1L
    val slotIds = HashSet<String>()
    /**
     * -1 means no slot has been kept yet; it is the sentinel for minStart and maxStart, which hold
     * millisecond starts.
     */
    var minStart: Long = -1
    var maxStart: Long = -1
    var selectedSlot: AppointmentSlot? = null
    /** The scheduler's view models that hear a picked slot (EvreVoViewModel adds and removes its listener). */
    val selectionListeners = HashSet<SelectionListener>()
    /**
     * Set to the later of minStart and creation time, then rewound in place by setVisibleWeeks to
     * the first day of that week.
     */
    lateinit var calendarStartTime: Calendar
    var firstDayOfWeek = "mon"
    var title = ""
    lateinit var schedulerOperations: EvreVoHandler
    var daysByLabel = LinkedHashMap<String, ArrayList<AppointmentSlot>>()
    var visibleWeeks = ArrayList<Week>()
    var noImages = true
    var noText = true

    /**
     * Any failure, such as a missing slots array or a slot without start, is logged and rethrown
     * as IllegalArgumentException wrapping the cause.
     */
    constructor(context: Context, appointmentListJSON: JSONObject, evreVoOperations: EvreVoHandler) {
        try {
            this.schedulerOperations = evreVoOperations
            this.creationTime = System.currentTimeMillis()
            val slots = appointmentListJSON.getJSONArray("slots")
            AppLogger.info(tag, "Total appointment slots received: " + slots.length())
            for (i in 0 until slots.length()) {
                val appointment = slots.getJSONObject(i)
                val type = if (appointment.has(KEY_TYPE)) appointment.getString(KEY_TYPE) else ""
                val id = if (appointment.has(KEY_ID)) appointment.getString(KEY_ID) else ""
                if (!appointment.has(startKey)) {
                    throw IllegalArgumentException("Missing start time of an appointment. Id: $id")
                }
                // Start and end arrive in seconds and are stored in milliseconds; for example, 90
                // becomes 90000.
                val start = appointment.getLong(startKey) * 1000
                // A start equal to creationTime is kept; only a strictly earlier one is skipped.
                if (start < this.creationTime) {
                    AppLogger.warn(tag, "Found appointment start time in the past. Do not add it in the list. Id: $id")
                    continue
                }
                // A missing end is stored as 0.
                val end = if (appointment.has(endKey)) appointment.getLong(endKey) * 1000 else 0L
                val title = if (appointment.has(this.KEY_TITLE)) appointment.getString(this.KEY_TITLE) else ""
                val description = if (appointment.has(this.KEY_DESCRIPTION)) appointment.getString(this.KEY_DESCRIPTION) else ""
                val imageUrl = if (appointment.has(this.KEY_IMAGE_URL)) appointment.getString(this.KEY_IMAGE_URL) else ""
                // Each flag turns false for good once any kept slot has text or an image, and both
                // stay true when no slot is kept.
                if (this.noText && (title.length > 0 || description.length > 0)) {
                    this.noText = false
                }
                if (this.noImages && imageUrl.length > 0) {
                    this.noImages = false
                }
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = start
                val key = AppointmentDates.formatDate(calendar, context.resources.getString(R.string.lp_appointment_available_date_format), context)
                // The day's list is fetched or created, and the LinkedHashMap keeps days in the
                // order their first slot was seen.
                val dayList = this.daysByLabel[key]
                    ?: run {
                        val newList = ArrayList<AppointmentSlot>()
                        this.daysByLabel[key] = newList
                        newList
                    }
                dayList.add(
                    AppointmentSlot(type, id, start, end, title, description, imageUrl),
                )
                // The -1 check lets the first kept start become minStart; maxStart needs no such
                // check because any start beats -1.
                minStart = if (this.minStart == -1L || start < this.minStart) start else this.minStart
                if (start > this.maxStart) {
                    this.maxStart = start
                }
            }
            this.daysByLabel.forEach { (_, dayList) ->
                if (dayList.size > 1) {
                    // Lists with a single slot are left as they are.
                    dayList.sortWith(SortComparator(6))
                }
            }
            if (appointmentListJSON.has(this.KEY_TITLE)) {
                this.title = appointmentListJSON.getString(this.KEY_TITLE)
            }
            if (appointmentListJSON.has(this.KEY_FIRST_DAY_OF_WEEK)) {
                this.firstDayOfWeek = appointmentListJSON.getString(this.KEY_FIRST_DAY_OF_WEEK)
            }
            // Only "mon" counts as Monday-first here, as in setVisibleWeeks.
            AppointmentDates.firstDayIndex = if (this.firstDayOfWeek == "mon") 1 else 0
            AppLogger.info(tag, "First day of week is " + this.firstDayOfWeek)

            // If no slot was kept, minStart is -1 and the calendar starts at creation time
            // instead.
            val start = if (this.minStart > this.creationTime) this.minStart else this.creationTime
            val calendarStart = Calendar.getInstance()
            calendarStart.timeInMillis = start
            this.calendarStartTime = calendarStart
            val calendarEnd = Calendar.getInstance()
            calendarEnd.timeInMillis = this.maxStart
            // calendarStartTime is passed itself, not a copy, so the rewind in setVisibleWeeks
            // moves it. With no kept slots, maxStart is -1, the end lies before the start, and no
            // weeks are produced.
            setVisibleWeeks(context, this.calendarStartTime, calendarEnd)
        } catch (e: Exception) {
            AppLogger.error(this.tag, "LPAppointmentInfo(): Failed to parse appointment data. $e")
            throw IllegalArgumentException(e)
        }
    }

    fun setVisibleWeeks(context: Context, calendarStart: Calendar, calendarEnd: Calendar) {
        AppLogger.debug(this.tag, "setVisibleWeeks: Calculating weeks to show")
        var calendarCurrent = calendarStart

        // These are Calendar.MONDAY and Calendar.SUNDAY, so any value other than "mon" gives
        // Sunday-first weeks.
        val firstDayOfTheWeek = if (this.firstDayOfWeek == "mon") 2 else 1
        while (calendarCurrent.get(DAY_OF_WEEK) != firstDayOfTheWeek) {
            calendarCurrent.add(DAY_OF_MONTH, -1)
        }
        // The cursor walks whole days from midnight, while calendarCurrent keeps the original time
        // of day only for the first test.
        val dayCursor = calendarCurrent.clone() as Calendar
        dayCursor[HOUR_OF_DAY] = 0
        dayCursor[MINUTE] = 0
        dayCursor[SECOND] = 0
        dayCursor[MILLISECOND] = 0

        val weekList = ArrayList<Week>()
        // Worked trace, Monday-first, start on a Wednesday, end on the next Tuesday at 10:00. Week
        // one runs Monday to Sunday, and the cursor lands on Monday midnight, which is not after
        // the end. In week two, Tuesday midnight is still not after the end, but after Tuesday is
        // added the cursor is Wednesday midnight, which is after it. Wednesday to Sunday are
        // padded as unavailable, and the result is two weeks.
        weeks@ while (calendarCurrent.after(calendarEnd) != true) {
            val dayList = ArrayList<Day>()
            for (dayIndex in 0..6) {
                val dayCalendar = dayCursor.clone() as Calendar
                val dateFormat = context.resources.getString(R.string.lp_appointment_available_date_format)
                val configuration = context.resources.configuration
                // Uses the first configured locale on Android N and later, and the older single
                // locale field below it.
                val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales.get(0) else configuration.locale
                val key = SimpleDateFormat(dateFormat, locale).format(dayCalendar.time)
                val isAvailable = this.daysByLabel.containsKey(key)
                val day = Day(dayCalendar, isAvailable)
                dayList.add(day)

                dayCursor.add(DAY_OF_MONTH, 1)
                if (dayCursor.after(calendarEnd)) {
                    // Fill the last week up to its end with unavailable days.
                    while (dayCursor.get(DAY_OF_WEEK) != firstDayOfTheWeek) {
                        val paddingCalendar = dayCursor.clone() as Calendar
                        val day = Day(paddingCalendar, false)
                        dayList.add(day)
                        dayCursor.add(DAY_OF_MONTH, 1)
                    }
                    // If the end falls exactly on a week's last day, the padding loop adds nothing
                    // and the week still has seven days.
                    val week = Week(dayList)
                    weekList.add(week)
                    break@weeks
                }
            }
            val week = Week(dayList)
            weekList.add(week)
            calendarCurrent = dayCursor.clone() as Calendar
        }
        this.visibleWeeks = weekList

        AppLogger.debug(this.tag, "setVisibleWeeks: Total visible weeks to display: " + this.visibleWeeks.size)
    }

    override fun describeContents(): Int = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them. The weeks list is still
     * consumed so the following reads line up. Fields not in the parcel keep their defaults, and
     * the lateinit ones throw if read.
     */
    constructor(source: Parcel) {

        title = (source.readString() ?: "")

        firstDayOfWeek = (source.readString() ?: "")

        // Visible weeks are read past but not restored.
        source.readList(

            ArrayList<Week>(),

            Week::class.java.classLoader,

        )

        val entryCount = source.readInt()

        val daysByLabelRawMap = LinkedHashMap<String, ArrayList<AppointmentSlot>>()

        repeat(entryCount) {

            // A null key in the parcel throws at the !!.
            daysByLabelRawMap.put(

                source.readString()!!,

                ArrayList<AppointmentSlot>().also {

                    source.readList(

                        it,

                        AppointmentSlot::class.java.classLoader,

                    )

                },

            )

        }

        daysByLabel = daysByLabelRawMap

    }

    /**
     * With a null dest nothing is written.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(title)
        dest?.writeString(firstDayOfWeek)
        dest?.writeList(visibleWeeks)
        dest?.writeInt(daysByLabel.size)
        daysByLabel.forEach { (key, slots) ->
            dest?.writeString(key)
            dest?.writeList(slots)
        }
    }

    companion object {
        @JvmField
        val CREATOR = AppointmentInfoCreator()
    }
}
