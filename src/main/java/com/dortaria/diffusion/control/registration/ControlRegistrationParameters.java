package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.command.services.ServiceDefinition;
import com.dortaria.diffusion.control.ControlGroup;

import net.jcip.annotations.Immutable;

/**
 * The key that represents the parameters used by this control type, independent of the control ID/location. Often used
 * in a map to check uniqueness.
 *
 */
@Immutable
public class ControlRegistrationParameters {

    private final int serviceId;
    private final ControlGroup group;

    /**
     * Constructor.
     *
     * @param service service
     * @param controlGroup group
     */
    public ControlRegistrationParameters(
            ServiceDefinition<?,?> service,
            ControlGroup controlGroup) {
        // Only the service's ID is kept, so two definitions with the same ID give equal
        // parameters.
        this(service.getID(), controlGroup);
    }

    /**
     * Constructor.
     *
     * @param serviceID service ID
     * @param controlGroup group
     */
    ControlRegistrationParameters(
            int serviceID,
            ControlGroup controlGroup) {
        this.serviceId = serviceID;
        this.group = controlGroup;
    }

    /**
     * @return service ID
     */
    public final int getServiceId() {
        return serviceId;
    }

    /**
     * @return control group
     */
    public final ControlGroup getControlGroup() {
        return group;
    }

    @Override
    public int hashCode() {
        // Example: service ID 4 and group hash 7 give 4*31+7 = 131.
        return serviceId * 31 + group.hashCode();
    }

    /**
     * {@inheritDoc}
     *
     * @param obj Object
     * @return equals
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            final ControlRegistrationParameters key = (ControlRegistrationParameters) obj;
            return serviceId == key.serviceId
                && group.equals(key.group);
        }
    }

    @Override
    public final String toString() {
        // Final so every subclass keeps this form and only extends toStringDetails.
        return getClass().getSimpleName() + "(" + toStringDetails() + ")";
    }

    /**
     * @return parameter string
     */
    protected String toStringDetails() {
        return serviceId + ", " + group;
    }
}
