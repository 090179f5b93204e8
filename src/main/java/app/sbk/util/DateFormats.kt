@file:JvmName("DateFormats")

package app.sbk.util

import app.popup.LocaleHolder
import language2.LanguageType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/*
 * The app's date helpers that its Kotlin callers import from app.sbk.util (their Java twins sit in
 * the SbkUtils bag, which is not in the build): the API's ISO forms, whole-day bounds of a date range,
 * and the display form of the API's date strings.
 */

private const val ISO_DATE = "yyyy-MM-dd"
private const val ISO_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"

fun Date.formatDate(format: String): String = SimpleDateFormat(format, Locale.ENGLISH).format(this)

fun Date.formatIsoDate(): String = formatDate(ISO_DATE)

fun Date.formatIsoDateTime(): String = formatDate(ISO_DATE_TIME)

/** This day at 00:00:00, in the API's ISO date-time form. */
fun Date.formatStartOfDay(): String = atTime(0, 0, 0).formatIsoDateTime()

/** This day at 23:59:59, in the API's ISO date-time form. */
fun Date.formatEndOfDay(): String = atTime(23, 59, 59).formatIsoDateTime()

private fun Date.atTime(hour: Int, minute: Int, second: Int): Date =
    Calendar.getInstance().also {
        it.time = this
        it.set(Calendar.HOUR_OF_DAY, hour)
        it.set(Calendar.MINUTE, minute)
        it.set(Calendar.SECOND, second)
    }.time

/** An ISO date-time (or, failing that, date) string of the API; null when it is neither. */
fun String.parseIsoDate(utc: Boolean = false): Date? {
    for (pattern in arrayOf(ISO_DATE_TIME, ISO_DATE)) {
        val format = SimpleDateFormat(pattern, Locale.ENGLISH)
        if (utc) format.timeZone = TimeZone.getTimeZone("UTC")
        runCatching { format.parse(this) }.getOrNull()?.let { return it }
    }
    return null
}

/**
 * The display form of an API date string: day and month ("dd MMM" in English, "dd/MM" otherwise),
 * then the year, then the time (after a line break when asked), then the device's GMT offset when
 * asked. A string that is no date is shown as it is.
 */
fun String.formatDateString(
    withYear: Boolean = true,
    withTime: Boolean = false,
    withNewLineTime: Boolean = false,
    showTimeZone: Boolean = false,
): String {
    val date = parseIsoDate() ?: return this
    val english = LocaleHolder.language == LanguageType.ENGLISH
    var format = if (english) "dd MMM" else "dd/MM"
    if (withYear) format += if (english) " yyyy" else "/yyyy"
    if (withTime) format += if (withNewLineTime) "\nHH:mm" else " HH:mm"
    var text = date.formatDate(format)
    if (showTimeZone) text += " (GMT" + SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(Date()) + ")"
    return text
}
