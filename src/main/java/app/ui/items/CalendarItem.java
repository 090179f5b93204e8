/*
 * Renders one month as a seven-column grid of day cells inside a single list row. bind sets up the
 * inner RecyclerView and records the current month, day and time. buildDays then walks the shared
 * calendar through its month and produces leading blank cells plus one CalenderModel per day, each
 * flagged as selected, in range, today or having an event. refreshAdapter wraps those models as
 * MultiItem cells inside the one Section the grid adapter holds. setDateRange swaps in new
 * selected events and rebuilds the grid the same way, relying on the month, today and nowMillis
 * values that bind sets.
 */
package app.ui.items;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RecyclerBinding;

import app.koin.KoinResolver;

import app.dispatch3.SwitchDispatcher;

import app.sbk.util.SbkUtils;

import kotlin.jvm.internal.Intrinsics;

import com.v9.app.common.ui.calender.CalenderFragment;
import com.v9.app.domain.entity.CalenderModel;
import com.selvenia.v9.R;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import com.xwray.groupie.Section;
import com.xwray.groupie.GroupieAdapter;

import com.xwray.groupie.databinding.BindableItem;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import org.koin.core.context.GlobalContext;

public final class CalendarItem extends BindableItem implements KoinComponent {
    public final CalenderFragment fragment;
    public final boolean singleDate;
    public final int rangeOffset;
    public final boolean useNowLimit;
    /**
     * Caller-supplied calendar that buildDays moves through its month by setting the day-of-month
     * field, so afterwards it points at the last day of the displayed month.
     */
    public final Calendar calendar;
    public int today;
    public int month;
    public ArrayList<CalenderModel> days;
    public List<CalenderModel> events;
    /**
     * Strings searched for each day's formatted date; a day gets the event icon when any entry
     * contains that date.
     */
    public final List<String> eventDates;
    public final GroupieAdapter adapter;
    public final Section listAdapter;
    public int rangeMode;
    public String date;
    /**
     * Time captured at bind; buildDays uses it as the now bound of the range check and as the
     * source of the current year.
     */
    public long nowMillis;
    public String endDate;
    public CalenderFragment fragmentRef;

    public CalendarItem(
            CalenderFragment binding,
            boolean singleDate,
            int rangeOffset,
            boolean useNowLimit,
            Calendar getCalender,
            List<String> eventDates
    ) {
        Intrinsics.checkNotNullParameter(binding, "binding");

        this.fragment = binding;
        this.singleDate = singleDate;
        this.rangeOffset = rangeOffset;
        this.useNowLimit = useNowLimit;
        this.calendar = getCalender;
        this.eventDates = eventDates;

        // Outer grid adapter; bind adds listAdapter to it as its group when it has none, so day
        // cells are the positions the span lookup sizes to one column.
        this.adapter = new GroupieAdapter();
        this.listAdapter = new Section();

        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this,8));


        this.days = new ArrayList<>();
        this.events = new ArrayList<>();
        this.date = "";
        this.endDate = "";
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        RecyclerBinding fullBinding = (RecyclerBinding) viewBinding;
        Intrinsics.checkNotNullParameter(fullBinding, "viewBinding");

        this.fragmentRef = this.fragment;
        RecyclerView recyclerView = fullBinding.recyclerView;
        recyclerView.setItemAnimator(null);
        recyclerView.getContext();
        // Seven spans, one per weekday; the kind-0 lookup gives each position inside listAdapter
        // one span and anything else two.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 7);
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(0, this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Snapshot of the current month (field 2), day of month (field 5) and time; buildDays
        // compares against these to mark today and to bound the range.
        Calendar calendar = Calendar.getInstance();
        this.month = calendar.get(2);
        this.today = calendar.get(5);
        this.nowMillis = calendar.getTimeInMillis();
        this.days = new ArrayList<>( buildDays());
        this.refreshAdapter();
        adapter.notifyDataSetChanged();
        // Adds the section only once, so rebinding the same item does not stack duplicate copies
        // of the month.
        if (adapter.getGroupCount() == 0) {
            adapter.add( listAdapter);
        }
    }

    @Override
    public final int getLayout() {
        return R.layout.item_calender;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Wraps each day model as a type-0 MultiItem whose clicks go through a SwitchDispatcher
     * holding this item, then replaces the section's contents in a single update call.
     */
    public final void refreshAdapter() {
        Iterable<CalenderModel> currentDays = this.days;
        Collection items = new ArrayList(CollectionsKt.count(currentDays));
        Iterator iterator = currentDays.iterator();

        while(iterator.hasNext()) {
            CalenderModel day = (CalenderModel)iterator.next();
            items.add(new MultiItem( day, new SwitchDispatcher( 12,this)));
        }

        this.listAdapter.update((List)items);
    }

    public final void setDateRange(String _startDate, List<CalenderModel> list, String _endDate) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(_startDate, "_startDate");
        Intrinsics.checkNotNullParameter(_endDate, "_endDate");
        this.date = _startDate;
        this.endDate = _endDate;
        this.events = list;
        // More than one event gives rangeMode 2, while zero or one gives 0; for example, a
        // two-entry list yields 2.
        this.rangeMode = list.size() > 1 ? 2 : 0;
        this.days = new ArrayList<>( this.buildDays());
        this.refreshAdapter();
    }

    /**
     * Builds the cells for the month held by calendar: DAY_OF_WEEK of the first minus one blank
     * cells, then one model for each day from 1 to the actual maximum. Example: a 30-day month
     * starting on a Wednesday (DAY_OF_WEEK 4) yields 3 blanks plus 30 days, 33 cells.
     */
    public final ArrayList<CalenderModel> buildDays() {
        ArrayList<CalenderModel> result = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        // Twenty-one years before now; with useNowLimit on, a day is valid only at or before this
        // moment.
        calendar.add(1, -21);
        long epochStart = calendar.getTimeInMillis();
        Calendar calendar1 = this.calendar;
        calendar1.set(5, 1);
        int startDay = calendar1.get(7);
        Calendar calendar2 = Calendar.getInstance();
        // Now shifted by rangeOffset days; this forms the far end of the range opposite nowMillis.
        calendar2.add(5, this.rangeOffset);
        long epochEnd = calendar2.getTimeInMillis();
        long epochNow = this.nowMillis;
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(epochNow);
        int nowYear = nowCalendar.get(1);
        // Blank cells before the first day of the month
        if (startDay > 1) {
            int i = 1;
            int fillerCount = startDay - 1;
            if (1 <= fillerCount) {
                while(true) {
                    // Filler cell with id -99, empty label, no icon or background, white colour,
                    // and the first boolean flag true, unlike real days.
                    result.add(new CalenderModel(-99, "", 0, 0, R.color.white, "", true, false, false, false));
                    if (i == fillerCount) {
                        break;
                    }

                    ++i;
                }
            }
        }

        int endDay =calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (1 <= endDay) {
            int dayNumber = 1;

            while(true) {
                calendar1.set(5, dayNumber);
                Date getCalender;
                // Formatted date of the day being built; it is used both to match selected events
                // and to search eventDates.
                String isoDate =  SbkUtils.formatIsoDate(getCalender = calendar1.getTime());


                boolean isSelected = false;
                Iterator eventIterator = events.iterator();

                while(eventIterator.hasNext()) {
                    CalenderModel it =(CalenderModel)eventIterator.next();
                    // An event selects this day only when its id equals the day number and its
                    // date string equals this day's, so an event with the same day number from
                    // another month is ignored.
                    if (it.get_id() == dayNumber && Intrinsics.areEqual( it.getISODateTime(), isoDate)) {
                        isSelected = true;
                        break;
                    }
                }



                // Whether the day lies inside the selectable range
                boolean isValid;
                // Time of the day being built, keeping whatever time of day the calendar already
                // carried. Example: rangeOffset -30 accepts days from thirty days ago up to
                // nowMillis, and rangeOffset 0 accepts every day.
                long dateMillis = this.calendar.getTimeInMillis();
                if (!this.useNowLimit) {
                    if (this.rangeOffset != 0) {
                        if (this.rangeOffset < 0) {
                            isValid = epochEnd <= dateMillis && dateMillis <= epochNow;
                        } else {
                            isValid = epochNow <= dateMillis && dateMillis <= epochEnd;
                        }
                    } else {
                        isValid = true;
                    }

                } else {
                    isValid = dateMillis <= epochStart;
                }


                Iterable dates = this.eventDates;
                boolean hasEventDate = false;
                if ((dates instanceof Collection) && (((Collection)dates).isEmpty())) {
                    hasEventDate = false;
                } else {
                    Iterator dateIterator = dates.iterator();

                    while(true) {
                        if (!dateIterator.hasNext()) {
                            hasEventDate = false;
                            break;
                        }

                        String it = (String)dateIterator.next();
                        // Case-sensitive substring match, so an entry with extra text around the
                        // date still counts.
                        if (StringsKt.contains( it, isoDate, false)) {
                            hasEventDate = true;
                            break;
                        }
                    }
                }

                // The today flag needs useNowLimit off, the day number equal to today, and the
                // calendar's month and year equal to the bind-time month and the current year;
                // out-of-range days get the dimmed colour.
                result.add( new CalenderModel( dayNumber, String.valueOf(dayNumber)
                        ,   hasEventDate ?   R.drawable.ic_calendar_data : 0
                        , isSelected ?  R.drawable.bg_rounded_calender_select  : 0

                        ,isValid? R.color.white :R.color.white_50 ,isoDate
                        , false, isSelected, !this.useNowLimit && dayNumber == this.today && this.calendar.get(2) == this.month && this.calendar.get(1) == nowYear, isValid));
                if (dayNumber == endDay) {
                    break;
                }

                ++dayNumber;
            }
        }

        return result;
    }
}
