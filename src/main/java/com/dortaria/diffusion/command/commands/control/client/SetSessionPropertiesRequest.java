package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.session.impl.InternalSessionId;

import java.util.List;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Data for a {@link SetSessionProperties} operation.
 *
 */
@Immutable
public final class SetSessionPropertiesRequest extends AbstractSessionIdRequest {

    private final Map<String, String> overwriteProperties;
    private final List<String> removeProperties;

    /**
     * Constructor.
     * @param sessionId the session identifier.
     * @param properties the new/changed properties.
     * @param removePropertyNames the names to remove.
     */
    public SetSessionPropertiesRequest(
        InternalSessionId sessionId,
        Map<String, String> properties,
        List<String> removePropertyNames) {
        super(sessionId);
        // Stored as given, not copied. Both collections must be non-null for hashCode, equals and
        // completeWrite.
        overwriteProperties = properties;
        removeProperties = removePropertyNames;
    }

    /**
     * Returns the new/changed properties.
     *
     * @return the new/changed properties.
     */
    public Map<String, String> getOverwriteProperties() {
        return overwriteProperties;
    }

    /**
     * Returns the names to remove.
     *
     * @return the names to remove.
     */
    public List<String> getRemoveProperties() {
        return removeProperties;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = hashCode * 31 + overwriteProperties.hashCode();
        hashCode = hashCode * 31 + removeProperties.hashCode();
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        // The cast relies on super.equals having already checked the type.
        SetSessionPropertiesRequest other = (SetSessionPropertiesRequest) obj;
        return overwriteProperties.equals(other.overwriteProperties)
            && removeProperties.equals(other.removeProperties);
    }

    @Override
    public void appendStringDetails(StringBuilder builder) {
        super.appendStringDetails(builder);
        builder.append(", ").append(overwriteProperties);
        builder.append(", ").append(removeProperties);
    }
}
