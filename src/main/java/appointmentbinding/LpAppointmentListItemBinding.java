/*
 * Binds the appointment row layout: bind looks up its three required CustomTextViews by id, throws
 * on the first one missing, and wraps them with the ConstraintLayout root.
 */
package appointmentbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdedex.lpappointmentscheduler.views.CustomTextView;
import com.selvenia.v9.R;

/**
 * View binding of layout lp_appointment_list_item (one appointment slot row of the scheduler's list).
 */
public final class LpAppointmentListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView appointmentTitle;

    @NonNull
    public final CustomTextView appointmentDescription;

    @NonNull
    public final CustomTextView appointmentTime;

    private LpAppointmentListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView appointmentTitle,
            @NonNull CustomTextView appointmentDescription, @NonNull CustomTextView appointmentTime) {
        this.rootView = rootView;
        this.appointmentTitle = appointmentTitle;
        this.appointmentDescription = appointmentDescription;
        this.appointmentTime = appointmentTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LpAppointmentListItemBinding bind(@NonNull View rootView) {
        // The order of ids fixes which view becomes which field: slots 0, 1 and 2 go to title,
        // description and time at the constructor call, so reordering one list without the other
        // swaps the fields.
        int[] ids = {R.id.appointmentTitle, R.id.appointmentDescription, R.id.appointmentTime};
        CustomTextView[] views = new CustomTextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // The loop stops at the first missing id, so the message names only that one even if
            // more are absent.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must itself be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        return new LpAppointmentListItemBinding((ConstraintLayout) rootView, views[0], views[1], views[2]);
    }
}
