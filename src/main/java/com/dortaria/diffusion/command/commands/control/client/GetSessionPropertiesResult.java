package com.dortaria.diffusion.command.commands.control.client;

import java.util.Collections;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * The properties of a session, or {@link #NO_SUCH_SESSION}.
 */
@Immutable
public final class GetSessionPropertiesResult {

    /**
     * The result for a session the server does not know.
     */
    public static final GetSessionPropertiesResult NO_SUCH_SESSION =
        new GetSessionPropertiesResult(Collections.emptyMap());

    private final Map<String, String> properties;

    /**
     * @param properties the properties
     */
    public GetSessionPropertiesResult(Map<String, String> properties) {
        this.properties = properties;
    }

    /**
     * @return the properties
     */
    public Map<String, String> getProperties() {
        return properties;
    }

    @Override
    public int hashCode() {
        return properties.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof GetSessionPropertiesResult
            && properties.equals(((GetSessionPropertiesResult) obj).properties);
    }

    @Override
    public String toString() {
        return this == NO_SUCH_SESSION ? "NO_SUCH_SESSION" : "GetSessionPropertiesResult" + properties;
    }
}
