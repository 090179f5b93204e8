/*
 * Binds one day cell of the week: bind finds the required dayOfMonthText CustomTextView and wraps
 * it together with the root view.
 */
package appointmentbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdedex.lpappointmentscheduler.views.CustomTextView;
import com.selvenia.v9.R;

/**
 * View binding of layout lp_appointment_week_day_layout (one day cell of the appointment picker's week).
 */
public final class LpAppointmentWeekDayLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CustomTextView dayOfMonthText;

    /**
     * Private, so a binding exists only after bind has found the text view.
     */
    private LpAppointmentWeekDayLayoutBinding(@NonNull View rootView, @NonNull CustomTextView dayOfMonthText) {
        this.rootView = rootView;
        this.dayOfMonthText = dayOfMonthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LpAppointmentWeekDayLayoutBinding bind(@NonNull View rootView) {
        CustomTextView dayOfMonthText = rootView.findViewById(R.id.dayOfMonthText);
        // A missing view throws with its resource name rather than producing a binding with a null
        // field.
        if (dayOfMonthText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dayOfMonthText));
        }
        return new LpAppointmentWeekDayLayoutBinding(rootView, dayOfMonthText);
    }
}
