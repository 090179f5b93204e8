/*
 * Immutable registration parameters for a topic control: the service id and control group kept by
 * the superclass, plus a topic path. The public constructor takes the id from a service
 * definition, and the package-private one takes a raw id so the serialiser in this package can
 * rebuild an instance when decoding. Equality, hashing and the string form each extend the
 * superclass versions with the path.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.command.services.ServiceDefinition;
import com.dortaria.diffusion.control.ControlGroup;

import net.jcip.annotations.Immutable;

/**
 * Registration details for Topic Control
 */
@Immutable
public final class TopicControlRegistrationParameters extends ControlRegistrationParameters {
    private final String path;

    public TopicControlRegistrationParameters(
        ServiceDefinition<?, ?> service,
        ControlGroup controlGroup,
        String path) {
        // Only the service's numeric id is kept, not the definition itself.
        this(service.getID(), controlGroup, path);
    }

    /* package */ TopicControlRegistrationParameters(
        int serviceId,
        ControlGroup controlGroup,
        String path) {
        super(serviceId, controlGroup);
        this.path = path;
    }

    /**
     * @return the path
     */
    public String getPath() {
        return path;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Mixes the path into the superclass hash with the multiplier 31: a superclass hash of 7
        // and path "a" (hash 97) give 31*7+97 = 314. The path must be non-null here, since the
        // constructor does not check it.
        hashCode = 31 * hashCode + path.hashCode();
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        // The cast is reached only after super.equals returned true, and it relies on that check
        // having ruled out other classes.
        final TopicControlRegistrationParameters other = (TopicControlRegistrationParameters) obj;
        return path.equals(other.path);
    }

    @Override
    public String toStringDetails() {
        return super.toStringDetails() + ", " + path;
    }

}
