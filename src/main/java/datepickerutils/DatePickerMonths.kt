package datepickerutils

import android.content.Context
import java.text.DateFormatSymbols
import java.util.Calendar

/** The twelve month names in the language of the context (January first). */
fun getMonthNames(context: Context): List<String> =
    DateFormatSymbols.getInstance(context.resources.configuration.locales[0]).months.take(12)

/** The month name of a date, as in [getMonthNames]. */
fun getMonthName(date: Calendar, context: Context): String = getMonthNames(context)[date.get(Calendar.MONTH)]

/** The names of the months of currentDate's year that lie between the months of startCal and endCal (both kept). */
fun getAvailableMonths(startCal: Calendar, endCal: Calendar, currentDate: Calendar, context: Context): List<String> {
    val year = currentDate.get(Calendar.YEAR)
    val first = if (year == startCal.get(Calendar.YEAR)) startCal.get(Calendar.MONTH) else Calendar.JANUARY
    val last = if (year == endCal.get(Calendar.YEAR)) endCal.get(Calendar.MONTH) else Calendar.DECEMBER
    if (year < startCal.get(Calendar.YEAR) || year > endCal.get(Calendar.YEAR)) return emptyList()
    return getMonthNames(context).subList(first, last + 1)
}
