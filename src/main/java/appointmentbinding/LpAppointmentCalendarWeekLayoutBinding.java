/*
 * Binds the week page layout: bind finds its one required child, the weekDaysLayout LinearLayout,
 * and wraps it together with the root view.
 */
package appointmentbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selvenia.v9.R;

/**
 * View binding of layout lp_appointment_calendar_week_layout (one week page of the appointment scheduler).
 */
public final class LpAppointmentCalendarWeekLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout weekDaysLayout;

    /**
     * Private, so instances come only from bind, which has already checked the child.
     */
    private LpAppointmentCalendarWeekLayoutBinding(@NonNull View rootView, @NonNull LinearLayout weekDaysLayout) {
        this.rootView = rootView;
        this.weekDaysLayout = weekDaysLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LpAppointmentCalendarWeekLayoutBinding bind(@NonNull View rootView) {
        LinearLayout weekDaysLayout = rootView.findViewById(R.id.weekDaysLayout);
        // A layout without that id fails here with its resource name, instead of leaving a null
        // field to fail later.
        if (weekDaysLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.weekDaysLayout));
        }
        return new LpAppointmentCalendarWeekLayoutBinding(rootView, weekDaysLayout);
    }
}
