package com.v9.app.common.ui.calender

import android.view.View
import androidx.lifecycle.Observer
import app.common.base.BaseFragment
import app.databinding2.OddsFormat
import app.model.CalendarSelectListener
import app.model.ValidationViewModel
import app.sbk.util.SbkUtils
import app.ui.items.CalendarItem
import app.util.dismissBottomSheet
import com.selvenia.v9.R
import com.v9.app.domain.entity.CalenderModel
import com.xwray.groupie.GroupieAdapter
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Date-range picker: one page per month (a [CalendarItem]) in a pager. Day taps (handled by the
 * item's dispatcher) update [startDate], [endDate] and the view model's selected days; Apply hands
 * the range to [doneAction] as a list of start and end and closes the sheet.
 *
 * @param isTitleShow shows the month header (label with previous/next); without it the header
 *   label shows the selected range.
 * @param max day offset of the selectable edge from today (-30: the last 30 days; 0: no limit).
 * @param dateRange the range selected when the picker opens.
 * @param listOfMonthString dates (ISO strings) that have data; their days get a marker.
 */
class CalenderFragment(
    private val isTitleShow: Boolean = true,
    private val max: Int = 0,
    private val dateRange: Pair<Date, Date>? = null,
    private val listOfMonthString: List<String>? = null,
    private val doneAction: (List<Date>) -> Unit = {},
) : BaseFragment<ValidationViewModel, OddsFormat>() {

    /** Both callers pick a range (doneAction takes start and end); the third tap starts over. */
    val isRangeMode = true
    var selectionCount = 0
    @JvmField var startDate = ""
    @JvmField var endDate = ""
    @JvmField var selectedDays: MutableList<CalenderModel> = ArrayList()
    @JvmField var selectedPosition = 0
    @JvmField val adapter = GroupieAdapter()
    @JvmField val useCustomTitle = !isTitleShow
    private val rangeTitle = Ref.ObjectRef<String>().apply { element = "" }

    override fun getLayout() = R.layout.dialog_calendar

    override fun setupViews() {
        val binding = binding ?: return
        binding.llMonth.visibility = if (isTitleShow) View.VISIBLE else View.GONE
        // Months run from the selectable edge to today (or from today to the edge); a year back
        // when there is no limit.
        val first = Calendar.getInstance()
        val last = Calendar.getInstance()
        if (max < 0) first.add(Calendar.DAY_OF_MONTH, max) else if (max > 0) last.add(Calendar.DAY_OF_MONTH, max) else first.add(Calendar.YEAR, -1)
        first.set(Calendar.DAY_OF_MONTH, 1)
        val months = ArrayList<CalendarItem>()
        while (!first.after(last)) {
            months.add(CalendarItem(this, !isRangeMode, max, false, first.clone() as Calendar, listOfMonthString.orEmpty()))
            first.add(Calendar.MONTH, 1)
        }
        dateRange?.let { (from, to) ->
            startDate = SbkUtils.formatIsoDate(from)
            endDate = SbkUtils.formatIsoDate(to)
            selectionCount = if (startDate == endDate) 1 else 2
            viewModel.statusData.value = daysOf(startDate, endDate)
            updateCalendarUI(startDate, endDate)
        }
        adapter.update(months)
        binding.vpCalendar.adapter = adapter
        binding.vpCalendar.registerOnPageChangeCallback(CalendarSelectListener(this, true, rangeTitle))
        binding.vpCalendar.setCurrentItem(months.size - 1, false)
        binding.previousButton.setOnClickListener { binding.vpCalendar.currentItem = binding.vpCalendar.currentItem - 1 }
        binding.forwardButton.setOnClickListener { binding.vpCalendar.currentItem = binding.vpCalendar.currentItem + 1 }
        binding.btnApply.setOnClickListener {
            val from = SbkUtils.parseDate(startDate, false, 3) ?: return@setOnClickListener
            doneAction(listOf(from, SbkUtils.parseDate(endDate, false, 3) ?: from))
            dismissBottomSheet(requireActivity())
        }
    }

    override fun setupObservers() {
        // The pages mutate the list they are given, so each page gets a mutable copy.
        viewModel.statusData.observe(viewLifecycleOwner, Observer<Any?> { selectedDays = ArrayList(it as List<CalenderModel>) })
    }

    /** Shows the picked range ([end] empty or equal to [start]: a single day) and enables Apply. */
    fun updateCalendarUI(start: String, end: String) {
        val from = SbkUtils.parseDate(start, false, 3)
        val to = if (end.isEmpty() || end == start) null else SbkUtils.parseDate(end, false, 3)
        rangeTitle.element = listOfNotNull(from, to).joinToString(" - ") { SbkUtils.formatDateTimeDefault(it, false, false, false, 31) }
        binding?.tvSelectedDateRange?.text = rangeTitle.element
        if (useCustomTitle) binding?.currentDateLabel?.text = rangeTitle.element
        binding?.btnApply?.isEnabled = from != null
    }

    /** The selected-day models from [start] to [end] (ISO dates), as the day taps build them. */
    private fun daysOf(start: String, end: String): MutableList<CalenderModel> {
        val days = ArrayList<CalenderModel>()
        val day = Calendar.getInstance()
        day.time = SbkUtils.parseDate(start, false, 3) ?: return days
        while (SbkUtils.formatIsoDate(day.time) <= end) {
            val dayOfMonth = day.get(Calendar.DAY_OF_MONTH)
            days.add(CalenderModel(dayOfMonth, dayOfMonth.toString(), 0, R.drawable.bg_rounded_calender_select, R.color.white, SbkUtils.formatIsoDate(day.time), isSelected = true))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }
}
