/*
 * Reacts to a ViewPager2 page change in the calendar fragment. It records the new position on the
 * fragment and pushes the fragment's start date, selected days and end date into the selected
 * CalendarItem. It then sets the fragment's current-date label. The label shows the text held in
 * the events reference when both the enabled flag and the fragment's useCustomTitle are set;
 * otherwise it shows the selected item's month formatted with "MMM yyyy". The fragment's adapter
 * and binding are read afresh on each call, so the listener keeps no state beyond its three
 * constructor values.
 */
package app.model;

import android.widget.TextView;

import com.v9.app.common.ui.calender.CalenderFragment;

import java.util.Date;
import java.util.List;

import app.databinding2.OddsFormat;

import app.sbk.util.SbkUtils;

import app.ui.items.CalendarItem;

import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Item;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Ref;

public final class CalendarSelectListener extends ViewPager2.OnPageChangeCallback {

    public final CalenderFragment fragment;
    public final boolean enabled;
    /**
     * Shared mutable holder whose element is read at each page change, so text put into it after
     * construction still reaches the label.
     */
    public final Ref.ObjectRef<String> events;

    public CalendarSelectListener(CalenderFragment fragment, boolean enabled, Ref.ObjectRef<String> events) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.events = events;
    }

    @Override
    public void onPageSelected(int position) {
        // Stored first because the label step reads the item again through selectedPosition rather
        // than through position.
        this.fragment.selectedPosition = position;
        GroupieAdapter modelAdapter = this.fragment.adapter;
        CalendarItem calendarItem;
        Item item = modelAdapter.getItem(position);
        // A page that is not a CalendarItem skips the date-range update, but the label is still
        // refreshed below.
        if (item instanceof CalendarItem) {
            calendarItem = (CalendarItem) item;
        } else {
            calendarItem = null;
        }
        CalendarItem item2 = calendarItem;
        if (item2 != null) {
            CalenderFragment calenderFragment = this.fragment;
            List selectedDays = calenderFragment.selectedDays;
            item2.setDateRange(calenderFragment.startDate, selectedDays, calenderFragment.endDate);
        }
        OddsFormat binding = this.fragment.getBinding();
        TextView textView = null;
        // The binding can be null, for example when the fragment has no view, and then the label
        // step is skipped.
        if (binding != null) {
            textView = binding.currentDateLabel;
        }
        if (textView != null) {
            CalendarItem calendarItem2;
            // The custom title takes priority and returns early, so the month text is never
            // computed in that case.
            if (this.enabled && this.fragment.useCustomTitle) {
                textView.setText((CharSequence) this.events.element);
                return;
            }
            Item item3 = modelAdapter.getItem(this.fragment.selectedPosition);
            if (item3 instanceof CalendarItem) {
                calendarItem2 = (CalendarItem) item3;
            } else {
                calendarItem2 = null;
            }
            // Stays null when the selected item is not a CalendarItem, and the label is then set
            // to null.
            String str = null;
            if (calendarItem2 != null) {
                Date time = calendarItem2.calendar.getTime();
                str = SbkUtils.formatDate("MMM yyyy", time);
            }
            textView.setText(str);
        }
    }
}
