/*
 * Registers the security configuration serialiser under the protocol16 spec. The field layout
 * comes from the shared base class, and only the role encoding is chosen here.
 */
package com.dortaria.diffusion.security.common;

import com.dortaria.diffusion.client.features.control.clients.SecurityControl;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for a {@link SecurityControl.SecurityConfiguration}.
 */
@CommandSerialiser(
    spec = "protocol16-security-configuration",
    valueType = SecurityControl.SecurityConfiguration.class)
@Immutable
public final class Protocol16SecurityConfigurationSerialiser
    extends AbstractSecurityConfigurationSerialiser {

    /**
     * Constructor.
     */
    public Protocol16SecurityConfigurationSerialiser() {

        // Global permissions use codes 0 to 10, including the two topic view permissions; topic
        // permissions reuse the protocol 14 codes.
        super(RoleSerialiser.createProtocol16RoleSerialiser());
    }
}
