/*
 * Orders objects by a rule picked through kind: by view elevation or top edge, by scope URI, or by
 * one id, time, priority or name field of a model class. Each branch casts both arguments to the
 * type its kind expects, so an element of the wrong type throws ClassCastException. Most branches
 * use compareValues, which puts null before any non-null value.
 */
package app.util.comparators

import android.view.View
import androidx.core.view.ViewCompat
import app.lobby.events.WagerHelpers
import appointment.scheduler.AppointmentSlot
import com.google.android.gms.common.api.Scope
import com.n8.sbk.model.sbkmodel.bb.BBStatisticalSportDataModel
import com.n8.sbk.model.sbkmodel.im.LeagueFilterModel
import com.n8.sbk.model.sbkmodel.im.MarketLine
import com.n8.sbk.model.sbkmodel.im.StreamVideo
import com.n8.sbk.model.sbkmodel.im.WagerSelection
import java.util.Comparator
import java.util.Locale

class SortComparator(val kind: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // Kind is fixed at construction, so one instance always applies the same rule.
        when (kind) {
            0 -> {
                val lhs = o1 as View
                val rhs = o2 as View
                val lhsZ = ViewCompat.getZ(lhs)
                val rhsZ = ViewCompat.getZ(rhs)
                // The order is reversed so that higher elevation comes first: Z 8 against Z 2
                // returns -1.
                return if (lhsZ > rhsZ) -1 else if (lhsZ < rhsZ) 1 else 0
            }
            // Int subtraction is used here. It is correct while the
            // difference fits in Int, but values far apart overflow and flip the sign.
            5 -> return (o1 as View).top - (o2 as View).top
            // Kinds 1 to 3 were library comparators over package-private classes (RecyclerView's
            // prefetch tasks, ViewPager's page infos), constructed by no file of the app: left out.
            4 -> return (o1 as Scope).scopeUri.compareTo((o2 as Scope).scopeUri)
            // A null startTime sorts before every set time.
            6 -> return compareValues((o1 as AppointmentSlot).startTime, (o2 as AppointmentSlot).startTime)
            7 -> return compareValues((o1 as BBStatisticalSportDataModel).sid, (o2 as BBStatisticalSportDataModel).sid)
            8 -> return compareValues((o1 as LeagueFilterModel).id, (o2 as LeagueFilterModel).id)
            9 -> return compareValues((o1 as MarketLine).periodId, (o2 as MarketLine).periodId)
            10 -> return compareValues((o1 as MarketLine).betTypeId, (o2 as MarketLine).betTypeId)
            11 -> {
                val id = (o1 as WagerSelection).selectionId
                val ws = o2 as WagerSelection
                // The result is exactly what WagerHelpers.matchesSelectionId returns for o2 and
                // o1's selectionId; no field of o2 is read here.
                return WagerHelpers.matchesSelectionId(ws, id)
            }
            12 -> {
                // Kinds 12 and 13 are identical. Both unwrap IndexedValue and compare priority
                // only, ignoring the index, so equal priorities return 0 and a stable sort keeps
                // their incoming order.
                val pi1 = (o1 as IndexedValue<*>).value as StreamVideo
                val pi2 = (o2 as IndexedValue<*>).value as StreamVideo
                return compareValues(pi1.priority, pi2.priority)
            }
            13 -> {
                val pi1 = (o1 as IndexedValue<*>).value as StreamVideo
                val pi2 = (o2 as IndexedValue<*>).value as StreamVideo
                return compareValues(pi1.priority, pi2.priority)
            }
            14 -> return compareFirstLetters(o1, o2)
            // Kinds 15 to 25 repeat kind 10 and order by betTypeId.
            15 -> return compareValues((o1 as MarketLine).betTypeId, (o2 as MarketLine).betTypeId)
            16 -> return compareValues((o1 as MarketLine).betTypeId, (o2 as MarketLine).betTypeId)
            17 -> return compareValues((o1 as MarketLine).betTypeId, (o2 as MarketLine).betTypeId)
            18 -> return compareValues((o1 as MarketLine).betTypeId, (o2 as MarketLine).betTypeId)
            19 -> return compareValues((o1 as MarketLine).betTypeId, (o2 as MarketLine).betTypeId)
            20 -> return compareValues((o1 as MarketLine).betTypeId, (o2 as MarketLine).betTypeId)
            21 -> return compareValues((o1 as MarketLine).betTypeId, (o2 as MarketLine).betTypeId)
            22 -> return compareValues((o1 as MarketLine).betTypeId, (o2 as MarketLine).betTypeId)
            23 -> return compareValues((o1 as MarketLine).betTypeId, (o2 as MarketLine).betTypeId)
            24 -> return compareValues((o1 as MarketLine).betTypeId, (o2 as MarketLine).betTypeId)
            25 -> return compareValues((o1 as MarketLine).betTypeId, (o2 as MarketLine).betTypeId)
            // Kinds 26 to 28 and every unlisted kind, including 1 to 3 and negatives, order by
            // periodId like kind 9.
            26 -> return compareValues((o1 as MarketLine).periodId, (o2 as MarketLine).periodId)
            27 -> return compareValues((o1 as MarketLine).periodId, (o2 as MarketLine).periodId)
            28 -> return compareValues((o1 as MarketLine).periodId, (o2 as MarketLine).periodId)
            else -> return compareValues((o1 as MarketLine).periodId, (o2 as MarketLine).periodId)
        }
    }

    private fun compareFirstLetters(o1: Any?, o2: Any?): Int {
        // A null or empty name maps to null and so sorts first; upper-casing with Locale.ROOT
        // makes "apple" and "Avocado" tie at "A" whatever the device locale.
        fun firstLetterUpper(name: String?): String? =
            if (name.isNullOrEmpty()) null else name.first().uppercase(Locale.ROOT)
        return compareValues(
            firstLetterUpper((o1 as WagerSelection).selectionName),
            firstLetterUpper((o2 as WagerSelection).selectionName)
        )
    }
}
