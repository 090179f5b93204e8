/*
 * Shows the slots held by differ, which compares each submitted list with the current one off the
 * main thread and applies the changes to this adapter. Binding fills the title, the description
 * and a start time formatted with lp_appointment_time_format. It marks the row whose slot equals
 * appointmentInfo's selected slot and records that holder in selectedViewHolder. Each row gets a
 * click listener holding this adapter, the holder and its slot.
 */
package app.ui.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.appointment.ui.AppointmentClickListener;
import app.appointment.ui.AppointmentViewHolder;
import appointment.scheduler.AppointmentDates;
import appointment.scheduler.AppointmentInfo;
import appointment.scheduler.AppointmentSlot;
import appointmentbinding.LpAppointmentListItemBinding;
import com.selvenia.v9.R;

import java.util.Calendar;

/**
 * The appointment scheduler's slot list (EvreVoFragment): one lp_appointment_list_item row per slot of the picked
 * day, the list given through {@link #differ}; a tap selects the row (AppointmentClickListener) and the picked slot
 * stays highlighted when its row is bound again.
 */
public final class AppointmentListAdapter extends RecyclerView.Adapter<AppointmentViewHolder> {
    public final AppointmentInfo appointmentInfo;
    public AppointmentViewHolder selectedViewHolder;
    public final AsyncListDiffer<AppointmentSlot> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<AppointmentSlot>() {
        @Override
        public boolean areItemsTheSame(AppointmentSlot oldItem, AppointmentSlot newItem) {
            // Rows are matched by slot id, and equals decides whether a matched row must be bound
            // again, so a slot whose fields change keeps its row.
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(AppointmentSlot oldItem, AppointmentSlot newItem) {
            return oldItem.equals(newItem);
        }
    });

    public AppointmentListAdapter(AppointmentInfo appointmentInfo) {
        this.appointmentInfo = appointmentInfo;
    }

    @Override
    public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppointmentViewHolder(LpAppointmentListItemBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.lp_appointment_list_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(AppointmentViewHolder holder, int position) {
        AppointmentSlot item = differ.getCurrentList().get(position);
        Context context = holder.itemView.getContext();
        holder.binding.appointmentTitle.setText(item.title);
        holder.binding.appointmentDescription.setText(item.description);
        Calendar start = Calendar.getInstance();
        // startTime is read as epoch milliseconds and shown in the device's default time zone.
        start.setTimeInMillis(item.startTime);
        holder.binding.appointmentTime.setText(AppointmentDates.formatDate(start,
                context.getString(R.string.lp_appointment_time_format), context));
        if (item.equals(appointmentInfo.getSelectedSlot())) {
            holder.select();
            selectedViewHolder = holder;
        } else if (holder.selected) {
            holder.deselect();
        }
        // Set on every bind so that the listener refers to the slot now shown, not the one the
        // recycled holder showed before.
        holder.itemView.setOnClickListener(new AppointmentClickListener(this, holder, item));
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
