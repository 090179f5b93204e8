/*
 * Builds the appointment scheduler's view model through the ViewModelProvider factory hook, so the
 * model gets the appointment info as a constructor argument.
 */
package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import appointment.scheduler.AppointmentInfo;
import appointment.scheduler.EvreVoViewModel;

/**
 * Builds the appointment scheduler's view model with the init info the fragment got in its arguments.
 */
public final class InitInfoFactory implements ViewModelProvider.Factory {
    private final AppointmentInfo appointmentInfo;

    public InitInfoFactory(AppointmentInfo appointmentInfo) {
        this.appointmentInfo = appointmentInfo;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts EvreVoViewModel or a supertype of it; any other requested class fails with
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(EvreVoViewModel.class)) {
            return (T) new EvreVoViewModel(appointmentInfo);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
