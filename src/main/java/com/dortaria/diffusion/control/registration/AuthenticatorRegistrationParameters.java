package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.command.services.ServiceDefinition;
import com.dortaria.diffusion.control.ControlGroup;

import net.jcip.annotations.Immutable;

/**
 * The parameters of an authenticator registration: the service, group and authenticator name.
 */
@Immutable
public final class AuthenticatorRegistrationParameters extends ControlRegistrationParameters {
    private final String name;

    /**
     * @param service the authentication service
     * @param controlGroup the group
     * @param name the authenticator name
     */
    public AuthenticatorRegistrationParameters(
        ServiceDefinition<?, ?> service, ControlGroup controlGroup, String name) {
        this(service.getID(), controlGroup, name);
    }

    AuthenticatorRegistrationParameters(int serviceID, ControlGroup controlGroup, String name) {
        super(serviceID, controlGroup);
        this.name = name;
    }

    /**
     * @return the authenticator name
     */
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + name.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && name.equals(((AuthenticatorRegistrationParameters) obj).name);
    }

    @Override
    protected String toStringDetails() {
        return super.toStringDetails() + ", " + name;
    }
}
