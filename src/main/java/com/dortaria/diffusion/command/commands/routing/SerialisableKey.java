package com.dortaria.diffusion.command.commands.routing;

import net.jcip.annotations.Immutable;

/**
 * Key for identifying a serialisable object.
 *
 */
@Immutable
public final class SerialisableKey {

    /**
     * The type of serialisable object.
     */
    public enum Type {

        /** Security store type. */
        SECURITY_STORE,
        /** Topic view type. */
        TOPIC_VIEW,
        /** Session metrics collector type. */
        SESSION_METRIC_COLLECTOR,
        /** Topic metrics collector type. */
        TOPIC_METRIC_COLLECTOR;
    }

    private final Type theType;
    private final String theName;

    /**
     * Creates a key for a serialisable object.
     *
     * @param type of serialisable object.
     * @param name of serialisable object.
     */
    public SerialisableKey(Type type, String name) {
        theType = type;
        theName = name;
    }

    /**
     * Gets the type of serialisable object.
     *
     * @return the type.
     */
    public Type getType() {
        return theType;
    }

    /**
     * Gets the name of the serialisable object.
     *
     * @return the name.
     */
    public String getName() {
        return theName;
    }

    @Override
    public int hashCode() {
        // The hash uses both name and type, which keeps it consistent with equals. A null name or
        // type throws NullPointerException here.
        return ((theName.hashCode() + 31) * 31) + theType.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SerialisableKey other = (SerialisableKey) obj;
        // The type is compared by identity because it is an enum, and the name by value. A null
        // name throws here.
        if (theType != other.theType || !theName.equals(other.theName)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // For example, type TOPIC_VIEW with name "a" gives "TOPIC_VIEW.a".
        return theType + "." + theName;
    }
}
