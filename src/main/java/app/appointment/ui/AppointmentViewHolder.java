/*
 * Holds one appointment row's binding and switches its look between selected and unselected.
 * select and deselect set the selected flag and recolor the row background plus the description,
 * title and time texts from color resources. AppointmentClickListener calls them to move the
 * highlight from one row to another. In both states the description and title share one color and
 * the time text has its own.
 */
package app.appointment.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import appointmentbinding.LpAppointmentListItemBinding;
import com.selvenia.v9.R;

public final class AppointmentViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final LpAppointmentListItemBinding binding;
    /**
     * Mirrors whichever of select or deselect ran last; neither method reads it back.
     */
    public boolean selected;

    public AppointmentViewHolder(LpAppointmentListItemBinding binding) {
        // The binding's root becomes itemView, which is the view both select and deselect recolor.
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Applies the selected background and the selected title and time text colors, looked up
     * through the row's own context.
     */
    public final void select() {
        selected = true;
        final View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                R.color.lp_appointment_selected_background_color));
        binding.appointmentDescription.setTextColor(ContextCompat.getColor(this.itemView.getContext(),
                R.color.lp_appointment_selected_title_text_color));
        binding.appointmentTitle.setTextColor(ContextCompat.getColor(this.itemView.getContext(),
                R.color.lp_appointment_selected_title_text_color));
        binding.appointmentTime.setTextColor(ContextCompat.getColor(this.itemView.getContext(),
                R.color.lp_appointment_selected_time_text_color));
    }

    /**
     * Restores the scheduler background color rather than clearing the background, and the normal
     * title and time text colors.
     */
    public final void deselect() {
        selected = false;
        final View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                R.color.lp_appointment_scheduler_background_color));
        binding.appointmentDescription.setTextColor(ContextCompat.getColor(this.itemView.getContext(),
                R.color.lp_appointment_title_text_color));
        binding.appointmentTitle.setTextColor(ContextCompat.getColor(this.itemView.getContext(),
                R.color.lp_appointment_title_text_color));
        binding.appointmentTime.setTextColor(ContextCompat.getColor(this.itemView.getContext(),
                R.color.lp_appointment_time_text_color));
    }
}
