/*
 * Handles a tap on an appointment row. It deselects the row the adapter last recorded as selected,
 * highlights the tapped row, and stores the slot on the adapter's appointment info. It then pushes
 * the slot into every selection listener's view model and saves the tapped holder back on the
 * adapter. The adapter's selectedViewHolder field is the shared state that lets each click
 * un-highlight the previous row.
 */
package app.appointment.ui;

import android.view.View;

import app.ui.click.AppointmentListAdapter;
import kotlin.jvm.internal.Intrinsics;

import appointment.scheduler.EvreVoViewModel;
import appointment.scheduler.AppointmentSlot;
import appointment.scheduler.AppointmentInfo;
import appointment.scheduler.SelectionListener;


import logging.Logger;

public final class AppointmentClickListener implements View.OnClickListener {
    public final AppointmentListAdapter presenter;
    public final AppointmentViewHolder holder;
    public final AppointmentSlot item;

    @Override
    public final void onClick(View view) {
        final AppointmentListAdapter appointmentListAdapter = this.presenter;
        final AppointmentViewHolder holder = appointmentListAdapter.selectedViewHolder;
        if (holder != null) {
            if (holder != null) {
                holder.deselect();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("selectedViewHolder");
                throw null;
            }
        }
        this.holder.select();
        // The slot is logged and stored on the shared appointment info before any listener is
        // notified, so listeners that read it back see the new slot.
        final AppointmentInfo appointmentInfo = appointmentListAdapter.appointmentInfo;
        final AppointmentSlot item = this.item;
        Intrinsics.checkNotNullExpressionValue(item, "item");
        Logger.log(appointmentInfo.getTag(), "notifyAppointmentSelected: " + item);
        appointmentInfo.setSelectedSlot(item);
        for (SelectionListener listener : appointmentInfo.getSelectionListeners()) {
            EvreVoViewModel viewModel = listener.viewModel;
            // Each listener's view model gets both the slot and a true selection flag, so
            // observers of either value react to the tap.
            viewModel.selectedSlot.setValue(item);
            viewModel.isSlotSelected.setValue(Boolean.TRUE);
        }
        // Saved last so the next click on any row deselects this one first.
        appointmentListAdapter.selectedViewHolder = this.holder;
    }

    public AppointmentClickListener(AppointmentListAdapter presenter, AppointmentViewHolder holder, AppointmentSlot item) {
        this.presenter = presenter;
        this.holder = holder;
        this.item = item;
    }
}
