package com.dortaria.diffusion.control;

import net.jcip.annotations.Immutable;

/**
 * A named group of control registrations. Registrations of one service in one group replace
 * each other on the server.
 */
@Immutable
public final class ControlGroup {

    /**
     * The group used when none is named.
     */
    public static final ControlGroup DEFAULT = new ControlGroup("default");

    private final String name;

    /**
     * @param name the name
     */
    public ControlGroup(String name) {
        if (name == null) {
            throw new IllegalArgumentException("null control group name");
        }
        this.name = name;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ControlGroup && name.equals(((ControlGroup) obj).name);
    }

    @Override
    public String toString() {
        return name;
    }
}
