package com.dortaria.diffusion.command.commands.control.client;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * The result of {@link SetSessionProperties}.
 */
@Immutable
public final class SetSessionPropertiesResult {

    private final Map<String, String> changeProperties;
    private final List<String> newProperties;

    private SetSessionPropertiesResult(Map<String, String> changeProperties, List<String> newProperties) {
        this.changeProperties = changeProperties;
        this.newProperties = newProperties;
    }

    public static SetSessionPropertiesResult createResult(
        Map<String, String> changeProperties,
        List<String> newProperties) {
        // Only the map is wrapped as unmodifiable. The list is kept as passed, so the caller's
        // later changes to it remain visible.
        return new SetSessionPropertiesResult(
            Collections.unmodifiableMap(changeProperties),
            newProperties);
    }

    /**
     * Returns the properties which have changed.
     * @return the properties which have changed.
     */
    public Map<String, String> getChangeProperties() {
        return changeProperties;
    }

    /**
     * Returns a list of property names that were new.
     * @return a list of property names that were new.
     */
    public List<String> getNewProperties() {
        return newProperties;
    }

    /**
     * Returns the resulting map -- new property names originate with null values.
     * @return the resulting map -- new property names originate with null values.
     */
    public  Map<String, String> getAllProperties() {
        // A new mutable map each call. New property names are added with null values and will
        // override any entry with the same key in changeProperties. For example, with changes
        // {a=1} and new names [b], the result is {a=1, b=null}.
        Map<String, String> result = new HashMap<>(changeProperties);
        for (String newProperty:newProperties) {
            result.put(newProperty,null);
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = changeProperties.hashCode();
        result *= 31;
        result += newProperties.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetSessionPropertiesResult other = (SetSessionPropertiesResult) obj;
        return changeProperties.equals(other.changeProperties)
               && newProperties.equals(other.newProperties);
    }

    @Override
    public String toString() {
        return new StringBuilder(200).append(this.getClass().getSimpleName())
            .append(" : ")
            .append(changeProperties.toString())
            .append(':')
            .append(newProperties.toString())
            .toString();
    }
}
