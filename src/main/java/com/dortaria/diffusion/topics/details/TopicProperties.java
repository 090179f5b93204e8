package com.dortaria.diffusion.topics.details;

import com.dortaria.diffusion.client.topics.details.TopicSpecification;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Immutable snapshot of topic properties.
 */
@Immutable
public final class TopicProperties {
    /** Instance representing no topic properties. */
    public static final TopicProperties NONE =
            new TopicProperties(Collections.<Key, String>emptyMap());

    /**
     * Names in this set are skipped by createFrom before Key.valueOf, so they may arrive in a
     * string map even though no Key constant exists for them.
     */
    private static final Set<String> FILTERED_KEYS;

    static {
        // Property names that are not carried over as simple properties
        FILTERED_KEYS = new HashSet<String>();
        FILTERED_KEYS.add(TopicSpecification.TIDY_ON_UNSUBSCRIBE);
        FILTERED_KEYS.add(TopicSpecification.SLAVE_MASTER_TOPIC);
        FILTERED_KEYS.add(TopicSpecificationImpl.VIEW);
        FILTERED_KEYS.add(TopicSpecification.COMPRESSION);
    }

    private final Map<Key, String> thePropertyMap;

    /**
     * Key enumeration of simple topic properties.
     */
    public enum Key {
        PUBLISH_VALUES_ONLY,
        VALIDATE_VALUES,
        TIME_SERIES_EVENT_VALUE_TYPE,
        TIME_SERIES_RETAINED_RANGE,
        TIME_SERIES_SUBSCRIPTION_RANGE,
        /** Schema of the topic */
        SCHEMA,
        DONT_RETAIN_VALUE,
        /** Whether the topic is persistent */
        PERSISTENT,
        REMOVAL,
        /** Reserved */
        _CREATOR,
        CONFLATION,
        /** Topic owner */
        OWNER
    }

    /**
     * Creates from given {@link #getPropertyMap() property map}.
     *
     * @param propertyMap Property map
     */
    public TopicProperties(Map<Key, String> propertyMap) {
        // The map is stored as given, not copied, so a caller that keeps and mutates it changes
        // this instance, its equality and its hash code.
        thePropertyMap = propertyMap;
    }

    /**
     * Creates a topic properties instance from the given map of string keys and values.
     *
     * @param properties Custom properties
     * @return Topic properties instance
     */
    public static TopicProperties createFrom(Map<String, String> properties) {
        Map<Key, String> propertyMap = new HashMap<Key, String>();
        for (Map.Entry<String, String> e : properties.entrySet()) {
            String key = e.getKey();
            if (!FILTERED_KEYS.contains(key)) {
                // Any name that is neither filtered nor a Key constant makes valueOf throw
                // IllegalArgumentException, failing the whole conversion; a null name throws
                // NullPointerException.
                Key propertyKey = Key.valueOf(key);
                propertyMap.put(propertyKey, e.getValue());
            }
        }
        // An empty input map yields a new instance with an empty map, which is equal to NONE but
        // not the same object.
        return new TopicProperties(propertyMap);
    }

    /**
     * Convert to a string map of properties.
     *
     * @return String map representation
     */
    public Map<String, String> asStringMap() {
        // Each Key becomes its enum name, so a map produced here passes back through createFrom
        // unchanged.
        Map<String, String> result = new HashMap<String, String>();
        for (Map.Entry<Key, String> e : thePropertyMap.entrySet()) {
            result.put(e.getKey().name(), e.getValue());
        }
        return result;
    }

    /**
     * Get the map of simple properties.
     *
     * @return simple property map
     */
    public Map<Key, String> getPropertyMap() {
        return thePropertyMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparing exact classes, not instanceof, is possible only because the class is final.
        if (getClass().equals(obj.getClass())) {
            TopicProperties other = (TopicProperties) obj;
            return thePropertyMap.equals(other.thePropertyMap);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return thePropertyMap.hashCode();
    }

    @Override
    public String toString() {
        return thePropertyMap.toString();
    }

}
