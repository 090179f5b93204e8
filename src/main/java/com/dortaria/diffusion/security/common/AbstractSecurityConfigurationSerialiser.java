/*
 * Encodes a security configuration as three fields in a fixed order: roles for anonymous sessions,
 * roles for named sessions, then the role definitions. Each role is delegated to the
 * RoleSerialiser the subclass passes in. readUnchecked reads the same order back into a
 * SecurityConfigurationImpl, so write and read must change together. The subclasses differ only in
 * that role serialiser.
 */
package com.dortaria.diffusion.security.common;

import com.dortaria.diffusion.client.features.control.clients.SecurityControl;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for a {@link SecurityControl.SecurityConfiguration}.
 */
@Immutable
    /* package */ abstract class AbstractSecurityConfigurationSerialiser
        extends AbstractSerialiser<SecurityControl.SecurityConfiguration> {

    private final RoleSerialiser theRoleSerialiser;

    /**
     * Constructor.
     *
     * @param roleSerialiser The {@link RoleSerialiser} to use for serialising roles.
     */
    /* package */ AbstractSecurityConfigurationSerialiser(RoleSerialiser roleSerialiser) {

        theRoleSerialiser = roleSerialiser;
    }

    @Override
    public final void write(OutputStream os, SecurityControl.SecurityConfiguration obj) throws IOException {
        writeStrings(os, obj.getRolesForAnonymousSessions());
        writeStrings(os, obj.getRolesForNamedSessions());
        writeCollection(os, theRoleSerialiser, obj.getRoles());
    }

    @Override
    protected final SecurityControl.SecurityConfiguration readUnchecked(InputStream is) throws IOException {

        // Java evaluates arguments left to right, so the first readStrings takes the
        // anonymous-session roles and the second the named-session roles, mirroring write.
        return new SecurityConfigurationImpl(
            readStrings(is),
            readStrings(is),
            readList(is, theRoleSerialiser));
    }
}
