/*
 * Registers the security configuration serialiser under the protocol14 spec. The field layout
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
    spec = "protocol14-security-configuration",
    valueType = SecurityControl.SecurityConfiguration.class)
@Immutable
public final class Protocol14SecurityConfigurationSerialiser
    extends AbstractSecurityConfigurationSerialiser {

    /**
     * Constructor.
     */
    public Protocol14SecurityConfigurationSerialiser() {

        // In this role serialiser the unknown global permission has code 8, and the two topic view
        // permissions are also written as 8.
        super(RoleSerialiser.createProtocol14RoleSerialiser());
    }
}
