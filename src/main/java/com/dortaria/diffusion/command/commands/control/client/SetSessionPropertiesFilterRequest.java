package com.dortaria.diffusion.command.commands.control.client;

import java.util.List;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Data for a {@link SetClientSessionPropertiesFilter} operation.
 *
 */
@Immutable
public final class SetSessionPropertiesFilterRequest  {

    private final String filter;
    private final Map<String, String> overwriteProperties;
    private final List<String> removeProperties;

    /**
     * Constructor.
     *
     * @param filter the filter.
     * @param properties the new/changed properties.
     * @param removePropertyNames the names to remove.
     */
    public SetSessionPropertiesFilterRequest(
        String filter,
        Map<String, String> properties,
        List<String> removePropertyNames) {
        // The maps and lists are stored as given, with no copy or wrapping.
        this.filter = filter;
        overwriteProperties = properties;
        removeProperties = removePropertyNames;
    }

    /**
     * Returns the filter.
     *
     * @return the filter.
     */
    public String getFilter() {
        return filter;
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
        // Every field is assumed non-null. A null filter, map or list makes hashCode and equals
        // throw.
        int hashCode = filter.hashCode();
        hashCode = hashCode * 31 + overwriteProperties.hashCode();
        hashCode = hashCode * 31 + removeProperties.hashCode();
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SetSessionPropertiesFilterRequest)) {
            return false;
        }

        SetSessionPropertiesFilterRequest other = (SetSessionPropertiesFilterRequest) obj;
        return filter.equals(other.filter)
            && overwriteProperties.equals(other.overwriteProperties)
            && removeProperties.equals(other.removeProperties);
    }

    @Override
    public String toString() {
        return String.format(
            "%s[%s, %s, %s]",
            getClass().getSimpleName(),
            filter,
            overwriteProperties,
            removeProperties);
    }
}
