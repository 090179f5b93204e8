package weeklistener;

import androidx.viewpager.widget.ViewPager;

import com.evdedex.lpappointmentscheduler.views.LPAppointmentWeekView;

/**
 * Page listener of the appointment week pager (EvreVoFragment). What a page change does to the week view is
 * lost: not in the tree; the listener does nothing on a page change.
 */
public final class WeekPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final LPAppointmentWeekView weekView;

    public WeekPageChangeListener(LPAppointmentWeekView weekView) {
        this.weekView = weekView;
    }
}
