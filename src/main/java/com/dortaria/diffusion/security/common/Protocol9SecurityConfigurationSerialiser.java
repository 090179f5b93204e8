/*
 * Registers the security configuration serialiser under the protocol9 spec. The field layout comes
 * from the shared base class, and only the role encoding is chosen here.
 */
package com.dortaria.diffusion.security.common;

import com.dortaria.diffusion.client.features.control.clients.SecurityControl;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for a {@link SecurityControl.SecurityConfiguration}.
 */
@CommandSerialiser(
    spec = "protocol9-security-configuration",
    valueType = SecurityControl.SecurityConfiguration.class)
@Immutable
public final class Protocol9SecurityConfigurationSerialiser
    extends AbstractSecurityConfigurationSerialiser {

    /**
     * Constructor.
     */
    public Protocol9SecurityConfigurationSerialiser() {

        // Here global permissions have codes 0 to 7 and topic permissions 0 to 9; the unknown and
        // topic view values are declared unmapped.
        super(RoleSerialiser.createProtocol9RoleSerialiser());
    }
}
