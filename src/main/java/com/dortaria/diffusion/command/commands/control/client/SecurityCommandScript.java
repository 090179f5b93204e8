package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.types.serialisation.AbstractWrapper;

import net.jcip.annotations.Immutable;

/**
 * Java object representation of a client security command script.
 *
 * <p>
 * This is a simple wrapper around a string representing a security command
 * script.
 * </p>
 *
 *
 */
@Immutable
public final class SecurityCommandScript extends AbstractWrapper<String> {

    /**
     * Constructor.
     *
     * @param script
     *            security command script.
     */
    public SecurityCommandScript(String script) {
        // The string is held by the superclass, and getScript returns it unchanged.
        super(script);
    }

    /**
     * Get the script
     *
     * @return the script
     */
    public String getScript() {
        return getWrapped();
    }

}
