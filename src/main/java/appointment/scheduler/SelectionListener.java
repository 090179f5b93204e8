/*
 * Holds a reference to the EvreVoViewModel that created it and registered it with an
 * AppointmentInfo.
 */
package appointment.scheduler;

public final class SelectionListener {
    public final EvreVoViewModel viewModel;

    public SelectionListener(EvreVoViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
