package com.dortaria.diffusion.topics.details;

import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.collections.ImmutableSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Topic specification.
 */
@Immutable
public class TopicSpecificationImpl implements
    TopicSpecification {
    /** Property key for topic creator */
    public static final String CREATOR = "_CREATOR";
    /** Property key for topic view */
    public static final String VIEW = "_VIEW";

    /**
     * Only these names are accepted by withProperty and withProperties; the constructor itself
     * does not check keys.
     */
    private static final ImmutableSet<String> SUPPORTED_KEYS = ImmutableSet.of(//
        COMPRESSION, // True or False
        CONFLATION, // case-insensitive
        CREATOR, // reserved
        DONT_RETAIN_VALUE, // True or False
        OWNER, // topic owner
        PERSISTENT, // True or False
        PUBLISH_VALUES_ONLY, // True or False
        REMOVAL,
        SCHEMA,
        SLAVE_MASTER_TOPIC, // Master topic path for a slave.
        TIDY_ON_UNSUBSCRIBE, // True or False
        TIME_SERIES_EVENT_VALUE_TYPE, // Type of time series event value
        TIME_SERIES_SUBSCRIPTION_RANGE, // Range of value to deliver on subscription
        TIME_SERIES_RETAINED_RANGE, // Range of value to retain
        VALIDATE_VALUES, // True or False
        VIEW);

    private static final Map<TopicType, Set<String>> EXCLUDED_PROPERTIES;
    private static final Map<String, String> BOOLEAN_PROPERTIES;
    private static final Map<String, String> FIXED_VALUE_PROPERTIES;
    private static final Set<String> CASE_INSENSITIVE_PROPERTIES;

    static {
        // Topic type specific properties that are excluded
        EXCLUDED_PROPERTIES = new HashMap<TopicType, Set<String>>();
        EXCLUDED_PROPERTIES.put(TopicType.STRING, ImmutableSet.of(//
            SCHEMA,
            SLAVE_MASTER_TOPIC,
            TIME_SERIES_EVENT_VALUE_TYPE, // time series
            TIME_SERIES_RETAINED_RANGE, // time series
            TIME_SERIES_SUBSCRIPTION_RANGE)); // time series
        // JSON, BINARY and UNKNOWN_TOPIC_TYPE share the STRING set instance, so the three types
        // always exclude exactly the same keys.
        EXCLUDED_PROPERTIES.put(TopicType.JSON, EXCLUDED_PROPERTIES.get(TopicType.STRING));
        EXCLUDED_PROPERTIES.put(TopicType.BINARY, EXCLUDED_PROPERTIES.get(TopicType.STRING));
        EXCLUDED_PROPERTIES.put(TopicType.DOUBLE, ImmutableSet.of(//
            COMPRESSION,
            PUBLISH_VALUES_ONLY,
            SCHEMA,
            SLAVE_MASTER_TOPIC,
            TIME_SERIES_EVENT_VALUE_TYPE, // time series
            TIME_SERIES_RETAINED_RANGE, // time series
            TIME_SERIES_SUBSCRIPTION_RANGE)); // time series
        EXCLUDED_PROPERTIES.put(TopicType.INT64, EXCLUDED_PROPERTIES.get(TopicType.DOUBLE));
        EXCLUDED_PROPERTIES.put(TopicType.RECORD_V2, ImmutableSet.of(//
            SLAVE_MASTER_TOPIC,
            TIME_SERIES_EVENT_VALUE_TYPE, // time series
            TIME_SERIES_RETAINED_RANGE, // time series
            TIME_SERIES_SUBSCRIPTION_RANGE)); // time series
        EXCLUDED_PROPERTIES.put(TopicType.TIME_SERIES, ImmutableSet.of(//
            DONT_RETAIN_VALUE,
            SCHEMA,
            SLAVE_MASTER_TOPIC));
        EXCLUDED_PROPERTIES.put(TopicType.ROUTING, ImmutableSet.of(//
            DONT_RETAIN_VALUE,
            PUBLISH_VALUES_ONLY,
            SCHEMA,
            SLAVE_MASTER_TOPIC,
            TIME_SERIES_EVENT_VALUE_TYPE, // time series
            TIME_SERIES_RETAINED_RANGE, // time series
            TIME_SERIES_SUBSCRIPTION_RANGE, // time series
            VALIDATE_VALUES,
            VIEW));
        EXCLUDED_PROPERTIES.put(TopicType.SLAVE, ImmutableSet.of(//
            DONT_RETAIN_VALUE,
            PUBLISH_VALUES_ONLY,
            SCHEMA,
            TIME_SERIES_EVENT_VALUE_TYPE, // time series
            TIME_SERIES_RETAINED_RANGE, // time series
            TIME_SERIES_SUBSCRIPTION_RANGE, // time series
            VALIDATE_VALUES,
            VIEW));
        // A type with no entry here, such as any value not listed, makes filterProperties throw
        // NullPointerException when initial properties are given.
        EXCLUDED_PROPERTIES.put(TopicType.UNKNOWN_TOPIC_TYPE, EXCLUDED_PROPERTIES.get(TopicType.STRING));

        // Boolean properties with a defined default value
        BOOLEAN_PROPERTIES = new HashMap<String, String>();
        BOOLEAN_PROPERTIES.put(COMPRESSION, Boolean.toString(true));
        BOOLEAN_PROPERTIES.put(DONT_RETAIN_VALUE, Boolean.toString(false));
        BOOLEAN_PROPERTIES.put(PERSISTENT, Boolean.toString(true));
        BOOLEAN_PROPERTIES.put(PUBLISH_VALUES_ONLY, Boolean.toString(false));
        BOOLEAN_PROPERTIES.put(TIDY_ON_UNSUBSCRIBE, Boolean.toString(false));
        BOOLEAN_PROPERTIES.put(VALIDATE_VALUES, Boolean.toString(false));

        // Properties that are dropped when set to their fixed value
        FIXED_VALUE_PROPERTIES = new HashMap<String, String>();
        // CONFLATION at "conflate" is treated as unset and dropped, except for TIME_SERIES, where
        // any value other than "off" is kept.
        FIXED_VALUE_PROPERTIES.put(CONFLATION, "conflate");

        // Properties for which values are case insensitive
        CASE_INSENSITIVE_PROPERTIES = ImmutableSet.of(//
            TIME_SERIES_EVENT_VALUE_TYPE, //
            TIME_SERIES_RETAINED_RANGE,//
            TIME_SERIES_SUBSCRIPTION_RANGE);
    }

    private final TopicType theType;
    private final Map<String, String> theProperties;

    /**
     * Constructor.
     *
     * @param type - type of topic
     * @param initialProperties - initial set of properties
     */
    public TopicSpecificationImpl(TopicType type, Map<String, String> initialProperties) {
        theType = type;
        // A null map gives no properties and skips filtering, so no type lookup happens and
        // unlisted types are allowed here.
        if (initialProperties == null) {
            theProperties = Collections.emptyMap();
        }
        else {
            // Filtering runs on every construction, so every instance holds only normalised,
            // type-valid properties; the with methods rely on this.
            theProperties = Collections.unmodifiableMap(//
                filterProperties(type, initialProperties));
        }
    }

    /**
     * Creates a topic specification with no properties.
     *
     * @param type - Type of topic
     */
    public TopicSpecificationImpl(TopicType type) {
        this(type, null);
    }

    @Override
    public final TopicType getType() {
        return theType;
    }

    @Override
    public final Map<String, String> getProperties() {
        return theProperties;
    }

    @Override
    public final TopicSpecification withProperty(String key, String value) {
        // Copying first keeps this instance unchanged; the put replaces any earlier value for the
        // key.
        Map<String, String> properties = new HashMap<String, String>(theProperties);
        properties.put(
            checkKey(key),
            Objects.requireNonNull(value, "value is null"));

        // No normalization needed here as this enforces normalisation
        // in the constructor with the invariant check on constant keys
        return new TopicSpecificationImpl(theType, properties);
    }

    @Override
    public final TopicSpecification withProperties(Map<String, String> properties) {
        // Every key and value is checked before anything is merged, so one bad entry rejects the
        // whole map and leaves nothing partly applied.
        for (Map.Entry<String, String> property : Objects.requireNonNull(properties, "properties is null").entrySet()) {
            String key = checkKey(property.getKey());
            Objects.requireNonNull(property.getValue(), "value of property " + key + " is null");
        }
        Map<String, String> combinedProperties = new HashMap<String, String>(theProperties);
        combinedProperties.putAll(properties);

        // No normalization needed here as this enforces normalisation
        // in the constructor with the invariant check on constant keys
        return new TopicSpecificationImpl(theType, combinedProperties);
    }

    @Override
    public final TopicSpecification withoutProperties(String... removeKeys) {
        // No normalization needed here as this enforces normalisation
        // in the constructor with the invariant check on constant keys
        Map<String, String> newProperties = theProperties;
        // Returns this when none of the keys is present, avoiding a new instance; otherwise all
        // the given keys are removed in one copy.
        for (String key : removeKeys) {
            if (newProperties.containsKey(key)) {
                newProperties = new HashMap<String, String>(theProperties);
                for (String k : removeKeys) {
                    newProperties.remove(k);
                }
                return new TopicSpecificationImpl(theType, newProperties);
            }
        }
        return this;
    }

    private static String checkKey(String key) {
        if (!SUPPORTED_KEYS.contains(Objects.requireNonNull(key, "property key is null"))) {
            throw new IllegalArgumentException("invalid key '" + key + "'");
        }
        return key;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + theProperties.hashCode();

        // Hashes the same two fields that equals compares, so equal specifications get equal hash
        // codes.
        result = (prime * result) + theType.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Any TopicSpecification implementation can be equal to this one when its type and
        // properties match.
        if (!(obj instanceof TopicSpecification)) {
            return false;
        }
        TopicSpecification other = (TopicSpecification) obj;
        if (theType != other.getType()) {
            return false;
        }
        if (!theProperties.equals(other.getProperties())) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "TopicSpecification [Type=" + theType + ", Properties=" + theProperties + "]";
    }

    private static Map<String, String> filterProperties(TopicType type, Map<String, String> input) {
        Map<String, String> filtered = new HashMap<String, String>(input.size());
        Set<String> excludedProperties = EXCLUDED_PROPERTIES.get(type);
        for (Map.Entry<String, String> property : input.entrySet()) {
            String key = property.getKey();

            // Exclude properties that are not valid for the topic type
            if (excludedProperties.contains(key)) {
                continue;
            }
            String value = normaliseProperty(type, key, property.getValue());
            if (value != null) {
                filtered.put(key, value);
            }
        }
        return filtered;
    }

    private static String normaliseProperty(TopicType type, String key, String value) {
        String result = value;

        // Normalize boolean properties; values equal to the default are dropped
        if (BOOLEAN_PROPERTIES.containsKey(key)) {
            // Boolean.valueOf is true only for "true" in any case; every other string, including
            // null, becomes false, so "yes" on COMPRESSION becomes "false" and is kept.
            Boolean newValue = Boolean.valueOf(value);
            String stringValue = Boolean.toString(newValue.booleanValue());
            // Values equal to the default are removed, so "TRUE" for PERSISTENT disappears while
            // "false" is stored as "false".
            if (!stringValue.equals(BOOLEAN_PROPERTIES.get(key))) {
                result = stringValue;
            }
            else {
                // Exclude default values
                return null;
            }
        }
        else if (FIXED_VALUE_PROPERTIES.containsKey(key)) {
            // Normalize fixed value properties
            String stringValue = value.toLowerCase(Locale.ROOT);
            // For TIME_SERIES, "conflate" is kept instead of dropped; only "off" falls through to
            // the general rules below.
            if (type == TopicType.TIME_SERIES
                    && CONFLATION.equals(key)
                    && !"off".equals(stringValue)) {
                // Mutable conflation for TIME_SERIES
                result = stringValue;
            }
            else if (stringValue.equals(FIXED_VALUE_PROPERTIES.get(key))) {
                // Exclude properties set to their fixed value
                return null;
            }
            else {
                result = stringValue;
            }
        }
        else if (CASE_INSENSITIVE_PROPERTIES.contains(key)) {
            // Lower-casing makes, for example, "INT64" and "int64" give equal specifications.
            String stringValue = value.toLowerCase(Locale.ROOT);
            result = stringValue;
        }
        return result;
    }
}
