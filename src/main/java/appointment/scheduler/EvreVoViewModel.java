/*
 * Holds LiveData state for choosing an appointment slot from one AppointmentInfo. The constructor
 * sets the header title from the info, creates empty holders for slots, dates and the selection,
 * and adds a SelectionListener to the info's listener list while holding the info's lock.
 * onCleared removes that same listener under the same lock. The add and the remove stay paired, so
 * the info drops its reference to this view model when it is cleared.
 */
package appointment.scheduler;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import logging.Logger;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EvreVoViewModel extends ViewModel {
    /**
     * Starts as the empty string rather than null.
     */
    public String selectedSlotId;
    public final MutableLiveData headerTitle;
    public final MutableLiveData availableSlots;
    public final MutableLiveData weekDate;
    public final MutableLiveData headerDate;
    public final MutableLiveData selectedSlot;
    public final MutableLiveData isSlotSelected;
    public final String tag;
    /**
     * Required to be non-null: a null argument makes the constructor throw before any state is
     * set.
     */
    public final AppointmentInfo appointmentInfo;
    public SelectionListener selectionListener;

    public EvreVoViewModel(final AppointmentInfo appointmentInfo) {
        super();
        Intrinsics.checkNotNullParameter(appointmentInfo, "lpAppointmentInfo");
        this.appointmentInfo = appointmentInfo;
        this.tag = "EvreVoViewModel";
        this.headerTitle = new MutableLiveData();
        this.availableSlots = new MutableLiveData();
        this.headerDate = new MutableLiveData();
        this.weekDate = new MutableLiveData();
        this.selectedSlot = new MutableLiveData();
        this.isSlotSelected = new MutableLiveData();
        this.selectedSlotId = "";
        this.headerTitle.setValue(appointmentInfo.getTitle());
        this.selectionListener = new SelectionListener(this);
        Logger.log("EvreVoViewModel", "observeAppointmentSelection: Subscribe to appointment selection");
        final SelectionListener selectionListener = this.selectionListener;
        if (selectionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appointmentSelectionListener");
            throw null;
        }
        // Locks the info object, the same monitor onCleared uses, so additions to and removals
        // from its listener list do not interleave.
        synchronized (appointmentInfo) {
            appointmentInfo.getSelectionListeners().add(selectionListener);
        }
    }

    @Override
    public final void onCleared() {
        Logger.log(this.tag, "onCleared: Clear appointment selection subscription");
        final AppointmentInfo appointmentInfo = this.appointmentInfo;
        final SelectionListener selectionListener = this.selectionListener;
        // Removes the same listener instance that the constructor added, so only this view model's
        // registration is dropped.
        if (selectionListener != null) {
            // Calling getClass() only forces a NullPointerException if appointmentInfo were null.
            appointmentInfo.getClass();
            synchronized (appointmentInfo) {
                appointmentInfo.getSelectionListeners().remove(selectionListener);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appointmentSelectionListener");
        throw null;
    }
}
