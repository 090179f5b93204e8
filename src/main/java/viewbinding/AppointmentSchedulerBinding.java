/*
 * Holds the scheduler screen's views in final fields so callers reach them without lookups. The
 * constructor only stores each reference, and getRoot returns the ConstraintLayout, which is the
 * root view the ViewBinding contract asks for.
 */
package viewbinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdedex.lpappointmentscheduler.views.CustomButton;
import com.evdedex.lpappointmentscheduler.views.CustomTextView;
import com.evdedex.lpappointmentscheduler.views.LPAppointmentWeekView;

/**
 * View binding of the appointment scheduler's screen (EvreVoFragment finds the views and builds it).
 */
public final class AppointmentSchedulerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView appointmentList;
    public final LPAppointmentWeekView appointmentWeekView;
    public final CustomButton buttonConfirm;
    public final ImageView closeButton;
    public final CustomTextView headerDate;
    public final CustomTextView headerTitle;
    public final CustomTextView weekDateView;

    /**
     * Arguments are stored as given, with no null checks. The three CustomTextView parameters
     * share a type, so passing headerDate, headerTitle and weekDateView in another order compiles
     * and silently swaps them.
     */
    public AppointmentSchedulerBinding(ConstraintLayout root, RecyclerView appointmentList,
            LPAppointmentWeekView appointmentWeekView, CustomButton buttonConfirm, ImageView closeButton,
            CustomTextView headerDate, CustomTextView headerTitle, CustomTextView weekDateView) {
        this.root = root;
        this.appointmentList = appointmentList;
        this.appointmentWeekView = appointmentWeekView;
        this.buttonConfirm = buttonConfirm;
        this.closeButton = closeButton;
        this.headerDate = headerDate;
        this.headerTitle = headerTitle;
        this.weekDateView = weekDateView;
    }

    /**
     * The return type is narrowed from View to ConstraintLayout, so callers get the layout type
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
