package com.dortaria.diffusion.client.topics.details;

import java.util.Map;

/**
 * Type describing the specification of a topic - type plus optional properties.
 */
public interface TopicSpecification {
    /**
     * Compression property key.
     */
    String COMPRESSION = "COMPRESSION";

    /**
     * Conflation property key.
     */
    String CONFLATION = "CONFLATION";

    /**
     * Property key to not retain the topic value.
     */
    String DONT_RETAIN_VALUE = "DONT_RETAIN_VALUE";

    /**
     * Owner property key.
     */
    String OWNER = "OWNER";

    /**
     * Persistence property key.
     */
    String PERSISTENT = "PERSISTENT";

    /**
     * Property key to publish values only.
     */
    String PUBLISH_VALUES_ONLY = "PUBLISH_VALUES_ONLY";

    /**
     * Topic removal property key.
     */
    String REMOVAL = "REMOVAL";

    /**
     * Schema property key.
     */
    String SCHEMA = "SCHEMA";

    /**
     * Property key identifying the master topic of a {@link TopicType#SLAVE SLAVE} topic.
     */
    String SLAVE_MASTER_TOPIC = "SLAVE_MASTER_TOPIC";

    /**
     * Tidy on unsubscribe property key.
     */
    String TIDY_ON_UNSUBSCRIBE = "TIDY_ON_UNSUBSCRIBE";

    /**
     * Property key for the event value type of a time series topic.
     */
    String TIME_SERIES_EVENT_VALUE_TYPE = "TIME_SERIES_EVENT_VALUE_TYPE";

    /**
     * Property key for the retained range of a time series topic.
     */
    String TIME_SERIES_RETAINED_RANGE = "TIME_SERIES_RETAINED_RANGE";

    /**
     * Property key for the subscription range of a time series topic.
     */
    String TIME_SERIES_SUBSCRIPTION_RANGE = "TIME_SERIES_SUBSCRIPTION_RANGE";

    /**
     * Value validation property key.
     */
    String VALIDATE_VALUES = "VALIDATE_VALUES";

    /**
     * Returns the properties set on the specification.
     *
     * @return the properties the specification is defining.
     */
    Map<String, String> getProperties();

    /**
     * Returns the type the properties apply to.
     *
     * @return the target type of the specification.
     */
    TopicType getType();

    /**
     * Derive a new specification from this one with the supplied property values added.
     *
     * @param properties
     *         the properties to add to the derived specification.
     *
     * @return a composition of the existing specification and the supplied properties.
     */
    TopicSpecification withProperties(Map<String, String> properties) throws IllegalArgumentException;

    /**
     * Derive a new specification from this one with the supplied property value added.
     *
     * @param key
     *         the key or name of the property.
     * @param value
     *         the value to use with {@code key}.
     *
     * @return a composition of the existing specification and the supplied property.
     */
    TopicSpecification withProperty(String key, String value) throws IllegalArgumentException;

    /**
     * Return a new specification based on this specification with the supplied keys excluded.
     *
     * @param keys
     *         the keys to exclude from the derived specification.
     *
     * @return the current specification minus the supplied keys.
     */
    TopicSpecification withoutProperties(String... keys);

}
