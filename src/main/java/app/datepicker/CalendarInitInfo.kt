package app.datepicker

import android.os.Parcelable
import app.datepicker2.RangeMode
import kotlinx.parcelize.Parcelize

/**
 * What the LP date picker is opened with (extra "CALENDAR_INIT_INFO", handed back with the result): its header, the
 * first and last day that can be picked (epoch millis), whether a range or one day is picked, and the conversation's
 * picker type and date format for the answer it sends.
 */
@Parcelize
class CalendarInitInfo(
    @JvmField val header: String,
    @JvmField val startMillis: Long,
    @JvmField val endMillis: Long,
    @JvmField val mode: RangeMode,
    @JvmField val pickerType: Int,
    @JvmField val dateFormat: String
) : Parcelable
