/*
 * Converts a system authentication configuration to and from a byte stream, registered under the
 * "system-authentication-configuration" spec. write emits three parts in order: the principals
 * through the injected principal serialiser, one byte for the anonymous action, and the
 * anonymous-session roles as strings. readUnchecked reads the same three parts in the same order
 * and builds a SystemAuthenticationConfigurationImpl. Any change to one side must be mirrored in
 * the other.
 */
package com.dortaria.diffusion.security.common;

import com.dortaria.diffusion.client.features.control.clients.SystemAuthenticationControl.AnonymousConnectionAction;
import com.dortaria.diffusion.client.features.control.clients.SystemAuthenticationControl.SystemAuthenticationConfiguration;
import com.dortaria.diffusion.client.features.control.clients.SystemAuthenticationControl.SystemPrincipal;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * SystemAuthenticationConfigurationSerialiser
 *
 */
@CommandSerialiser(
    spec = "system-authentication-configuration",
    valueType = SystemAuthenticationConfiguration.class)
@Immutable
public final class SystemAuthenticationConfigurationSerialiser
    extends AbstractSerialiser<SystemAuthenticationConfiguration> {

    // CHECKSTYLE:OFF
    private static final EnumConverter<AnonymousConnectionAction> ACTION_CONVERTER =
        new EnumConverter.Builder<>(AnonymousConnectionAction.class)
            .bimap((byte) 0, AnonymousConnectionAction.ALLOW)
            .bimap((byte) 1, AnonymousConnectionAction.DENY)
            .bimap((byte) 2, AnonymousConnectionAction.ABSTAIN)
            .build();
    // CHECKSTYLE:ON

    private final SystemPrincipalSerialiser principalSerialiser;

    /**
     * Constructor.
     *
     * @param principalSerialiser serialiser for principals
     */
    public SystemAuthenticationConfigurationSerialiser(SystemPrincipalSerialiser principalSerialiser) {

        this.principalSerialiser = principalSerialiser;
    }

    @Override
    public void write(OutputStream os, SystemAuthenticationConfiguration value) throws IOException {
        writeCollection(os, principalSerialiser, value.getPrincipals());
        // The action travels as one byte through the fixed table ALLOW 0, DENY 1, ABSTAIN 2.
        // Changing these numbers changes the wire form, so both ends must share the same table.
        EncodedDataCodec.writeByte(os, ACTION_CONVERTER.toByte(value.getAnonymousAction()));
        writeStrings(os, value.getRolesForAnonymousSessions());
    }

    @Override
    protected SystemAuthenticationConfiguration readUnchecked(InputStream is) throws IOException {
        // Despite its name, this list holds the decoded principals, not role names.
        List<SystemPrincipal> roles = readList(is, principalSerialiser);
        AnonymousConnectionAction action = ACTION_CONVERTER.fromByte(EncodedDataCodec.readByte(is));
        // The anonymous roles are wrapped with ImmutableSet.from, while the principal list is
        // passed to the configuration as read.
        Set<String> rolesForAnonymousSessions = ImmutableSet.from(readStrings(is));

        return new SystemAuthenticationConfigurationImpl(roles, action, rolesForAnonymousSessions);
    }
}
