/*
 * Shows one page per visible week of the appointment calendar, binding each day to a date view in
 * the inflated week row and tracking the single selected day across pages. Tapping an active day,
 * or page 0's first active day when it is first built, calls selectDate. selectDate moves the
 * highlight and, only when the formatted date id changes, pushes the header text, week text and
 * that date's slots into the week view's weekAdapter and clears any chosen slot. Pages that are
 * rebuilt after swiping re-highlight the stored day.
 */
package app.appointment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.evdedex.lpappointmentscheduler.views.LPAppointmentDateView
import com.evdedex.lpappointmentscheduler.views.LPAppointmentWeekView
import com.selvenia.v9.R
import appointment.scheduler.AppointmentInfo
import appointment.scheduler.Day
import appointmentbinding.LpAppointmentCalendarWeekLayoutBinding
import androidx.core.content.ContextCompat
import logging.Logger as AppLogger
import appointment.scheduler.AppointmentDates

class WeekPagerAdapter constructor(
    private val context: Context,
    private val weekModel: AppointmentInfo?,
    weekView: LPAppointmentWeekView
) : PagerAdapter() {

    /**
     * Starts true so the automatic selection on page 0 runs once; later rebuilds of page 0 only
     * re-apply the stored day.
     */
    private var pendingInitialSelect = true
    /**
     * Kept so the next selection can switch this view's active state off; it may belong to a page
     * that was already destroyed.
     */
    private var selectedDateView: LPAppointmentDateView? = null
    /**
     * Survives page destruction; instantiateItem compares each new day with it to restore the
     * highlight on the new view.
     */
    private var selectedDateDay: Day? = null
    private val isRightToLeft = context.resources.getBoolean(R.bool.lp_appointment_is_right_to_left)
    /**
     * Stored through the contract type; selectDate casts it back to LPAppointmentWeekView to reach
     * its context, tag and weekAdapter.
     */
    private val weekView: WeekViewContract = weekView

    /**
     * One page per visible week; weekModel and its visibleWeeks must be non-null when the pager
     * asks.
     */
    override fun getCount(): Int {
        return weekModel?.visibleWeeks!!.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; the root is attached to the pager container just before it is
        // returned.
        val layout =
            inflater.inflate(R.layout.lp_appointment_calendar_week_layout, null, false)
        val binding = LpAppointmentCalendarWeekLayoutBinding.bind(layout)

        val weekLayout = binding.weekDaysLayout
        // In case of right to left mode, we rotate the layout
        if (isRightToLeft) {
            weekLayout.rotationY = 180f
        }

        val week = weekModel?.visibleWeeks?.get(position)
        @Suppress("UNCHECKED_CAST")
        val days = week?.days as ArrayList<Day>?
        if (days != null) {
            // Day i is drawn by child i of the week row, so the row must have at least as many
            // LPAppointmentDateView children as the week has days.
            for ((index, day) in days.withIndex()) {
                val dateView = weekLayout.getChildAt(index) as LPAppointmentDateView

                // We pass the date model to the date view model in order to display the day text
                dateView.setDate(day)

                if (day.isActiveDay) {
                    // Click action
                    dateView.setClickListener {
                        selectDate(
                            day,
                            dateView
                        )
                    }

                    // We pre-select today if needed
                    val isToday = position == 0
                    // The first active day of page 0 counts as today and is selected once; later
                    // pages re-apply the selection only to the day already selected.
                    if (isToday && pendingInitialSelect) {
                        pendingInitialSelect = false
                        selectDate(day, dateView)
                    } else if (day == selectedDateDay) {
                        selectDate(day, dateView)
                    }
                } else {
                    val inactiveTextColor: Int =
                        ContextCompat.getColor(
                            dateView.getContext(),
                            R.color.lp_appointment_week_day_inactive_text_color
                        )
                    dateView.dayOfMonthText.setTextColor(inactiveTextColor)
                }
            }
        }

        // The root view is also the page key, which is why isViewFromObject compares by identity.
        container.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * Turns the previous view off and this one on, then formats the day three ways: header text,
     * week text, and the id used as the slots key and as the change check.
     */
    fun selectDate(day: Day, dateView: LPAppointmentDateView) {
        if (selectedDateView != null) {
            selectedDateView!!.setActive(false)
        }
        dateView.setActive(true)
        selectedDateView = dateView
        selectedDateDay = day

        val weekView = this.weekView as LPAppointmentWeekView
        val selectedDate =
            AppointmentDates.formatDate(
                day.calendarDay,
                weekView.context.resources.getString(R.string.lp_appointment_header_date_format),
                weekView.context
            )
        val selectedDay =
            AppointmentDates.formatDate(
                day.calendarDay,
                weekView.context.resources.getString(R.string.lp_appointment_week_date_format),
                weekView.context
            )
        val selectedId =
            AppointmentDates.formatDate(
                day.calendarDay,
                weekView.context.resources.getString(R.string.lp_appointment_available_date_format),
                weekView.context
            )

        // Only reset the selection state when another date was picked
        val viewModel = weekView.weekAdapter
        // Re-applying the same day from a rebuilt page yields the same id, so a slot the user
        // already chose is kept.
        if (viewModel.selectedSlotId != selectedId) {
            // The two text values use postValue, which delivers later on the main thread, while
            // the slot values below use setValue and apply at once.
            viewModel.headerDate.postValue(selectedDate)
            viewModel.weekDate.postValue(selectedDay)
            val appointmentInfo = viewModel.appointmentInfo
            // The slots shown are those stored under the formatted id in
            // appointmentInfo.daysByLabel.
            viewModel.availableSlots.setValue(appointmentInfo.daysByLabel[selectedId])
            viewModel.isSlotSelected.setValue(false)
            viewModel.selectedSlot.setValue(null)
            // The chosen slot is cleared on both the view model and the shared appointment info,
            // so neither keeps a slot from the old date.
            appointmentInfo.selectedSlot = null
            viewModel.selectedSlotId = selectedId
        }
        AppLogger.debug(weekView.tag, "onDateSelected: $selectedDate")
    }
}
