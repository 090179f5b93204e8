/*
 * Runs a date picker screen configured by a CalendarInitInfo parcelable in the launching intent.
 * onCreate reads the start and end millis, fills month and year spinners, and limits the calendar
 * view to that range. The spinners, calendar and buttons all share the same binding through
 * separate listener objects, so a change in one can drive the others. If the extra is missing or
 * cannot be read, the activity sets a cancelled result and finishes before any view is set up.
 */
package com.evdedex.lpdatepicker

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.selvenia.v9.R
import app.datepicker.CalendarInitInfo
import app.datepicker.CalendarListener
import app.datepicker.CloseClickListener
import app.datepicker.ConfirmClickListener
import app.datepicker.MonthSelectedListener
import app.datepicker.PageChangeListener
import app.datepicker.YearItemSelectedListener
import datepickerbinding.DatePickerBinding
import datepickerutils.getAvailableMonths
import datepickerutils.getMonthNames
import java.util.Calendar
import app.datepicker2.RangeMode

class DatePickerActivity() : AppCompatActivity() {

    companion object {
        /**
         * Equal to Activity.RESULT_CANCELED, which is also 0.
         */
        const val resultCanceled = 0
    }

    private lateinit var binding: DatePickerBinding
    /**
     * Assigned only when valid init info is present; it stays unset on the cancel path.
     */
    lateinit var currentDate: Calendar
    private var startMillis: Long? = null
    private var endMillis: Long? = null
    /**
     * The ArrayAdapters below use these lists as their backing data, so the listeners that receive
     * those adapters work on these same lists.
     */
    val years = ArrayList<Int>()
    val months = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as the content view, so no layout params from a
        // container apply.
        binding = DatePickerBinding.bind(layoutInflater.inflate(R.layout.activity_date_picker, null, false))
        setContentView(binding.root)
        if (this.intent.hasExtra("CALENDAR_INIT_INFO")) {
            val calendarInfo =
                this.intent.getParcelableExtra<CalendarInitInfo>("CALENDAR_INIT_INFO")
            if (calendarInfo != null) {
                binding.tvHeader.text = calendarInfo.header
                val startDate: Calendar = Calendar.getInstance().apply {
                    timeInMillis = calendarInfo.startMillis
                }
                val endDate: Calendar = Calendar.getInstance().apply {
                    timeInMillis = calendarInfo.endMillis
                }
                // A clone, so changes to currentDate do not move startDate, which is also handed
                // to the spinners and calendar.
                currentDate = startDate.clone() as Calendar
                // set months spinner
                val monthNames = getMonthNames(this)
                // The months offered depend on the range and on currentDate, which here equals the
                // start date.
                val availableMonths = getAvailableMonths(startCal = startDate, endCal = endDate, currentDate = currentDate, context = this)
                months.addAll(availableMonths)
                val monthsAdapter = ArrayAdapter(this, R.layout.lp_spinner_item, months)
                binding.spMonth.adapter = monthsAdapter
                binding.spMonth.onItemSelectedListener = MonthSelectedListener(binding = binding, monthNames = monthNames, context = this)

                //Set years spinner range
                val startYear = startDate.get(Calendar.YEAR)
                val endYear = endDate.get(Calendar.YEAR)
                // Inclusive range: a start and end one year apart give two entries. If the end
                // year is before the start year, the spinner stays empty.
                val range = startYear..endYear
                range.forEach { years.add(it) }
                val yearsAdapter = ArrayAdapter(this, R.layout.lp_spinner_item, years)
                binding.spYear.adapter = yearsAdapter
                binding.spYear.onItemSelectedListener = YearItemSelectedListener(binding, startDate, endDate, monthsAdapter, this)
                //Set Calendar View date range, select mode and listeners
                binding.calendar.apply {
                    setDateRange(startDate, endDate)
                    setCurrentMonth(startDate)
                    setSelectMode(RangeMode.FREE_RANGE)
                    // This call replaces the mode set above. Mode ordinal 0 keeps FREE_RANGE, and
                    // any other ordinal gives SINGLE.
                    setSelectMode(if (calendarInfo.mode.ordinal != 0) RangeMode.SINGLE else RangeMode.FREE_RANGE)
                    binding.calendar.setCalendarListener(
                        CalendarListener(
                            binding,
                            this@DatePickerActivity,
                            calendarInfo
                        )
                    )
                    // Gets the same adapter instances as the spinners, so it can change the
                    // spinner contents when the visible month changes.
                    binding.calendar.setOnPageChangeListener(
                        PageChangeListener(
                            binding,
                            startCal = startDate,
                            endCal = endDate,
                            monthsAdapter = monthsAdapter,
                            yearsAdapter = yearsAdapter,
                            context = this@DatePickerActivity
                        )
                    )
                    binding.imgClose.setOnClickListener(CloseClickListener(this@DatePickerActivity))
                    // Receives the activity along with the binding, so the confirm step can act on
                    // the activity itself.
                    binding.btnConfirm.setOnClickListener(
                        ConfirmClickListener(
                            binding,
                            this@DatePickerActivity
                        )
                    )
                }

            } else {
                // An extra that exists but cannot be read ends the screen the same way as a
                // missing one.
                this.setResult(resultCanceled)
                this.finish()
            }
        } else {
            this.setResult(resultCanceled)
            this.finish()
        }

    }


}
