/*
 * Holds the registration key for an authentication handler: the service ID and control group kept
 * by the base class, plus a handler name and a set of requested session detail types. Equality and
 * hashing cover all four values, so two registrations match only when the service, group, name and
 * detail set all agree.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.command.services.ServiceDefinition;
import com.dortaria.diffusion.control.ControlGroup;

import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * The parameters for the authentication service for registration with the service manager.
 *
 */
@Immutable
public final class AuthenticationControlRegistrationParameters extends ControlRegistrationParameters {
    private final String handlerName;
    private final Set<SessionDetails.DetailType> requestedDetails;

    /**
     * Constructor.
     *
     * @param authenticationService auth definition
     * @param controlGroup control group
     * @param handlerName handler name
     * @param requestedDetails requested details
     */
    public AuthenticationControlRegistrationParameters(
        final ServiceDefinition<?,?> authenticationService,
        final ControlGroup controlGroup,
        final String handlerName,
        final Set<SessionDetails.DetailType> requestedDetails) {
        // Reduces the service definition to its numeric ID, the only form of the service the base
        // class stores.
        this(authenticationService.getID(), controlGroup, handlerName, requestedDetails);
    }

    /**
     * Takes the raw ID so the serialiser can rebuild parameters straight from decoded stream
     * values.
     */
    AuthenticationControlRegistrationParameters(
            final int serviceID,
            final ControlGroup controlGroup,
            final String handlerName,
            final Set<SessionDetails.DetailType> requestedDetails) {
        super(serviceID, controlGroup);
        this.handlerName = handlerName;
        this.requestedDetails = requestedDetails;
    }

    /**
     * @return handler name
     */
    public String getHandlerName() {
        return handlerName;
    }

    /**
     * @return requested details
     */
    public Set<SessionDetails.DetailType> getRequestedDetails() {
        return requestedDetails;
    }

    @Override
    public int hashCode() {
        // Extends the base hash of serviceId * 31 + group hash. With base hash b, name hash h and
        // set hash d the result is (b * 31 + h) * 31 + d, so both fields must be non-null here.
        return (super.hashCode() * 31 + handlerName.hashCode()) * 31 + requestedDetails.hashCode();
    }

    /**
     * {@inheritDoc}
     *
     * @param obj Object
     * @return equals
     */
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        } else {
            // The cast cannot fail, because super.equals has already returned false for null or
            // for an object of any other runtime class.
            final AuthenticationControlRegistrationParameters that = (AuthenticationControlRegistrationParameters) obj;
            return (handlerName.equals(that.handlerName)) &&
                    requestedDetails.equals(that.requestedDetails);
        }
    }

    @Override
    public String toStringDetails() {
        return super.toStringDetails() + ", " + handlerName + ", " + requestedDetails;
    }

}
