package com.dortaria.diffusion.client.topics.details;

/**
 * Enumeration type to define types of Topics.
 *
 * @see TopicDetails
 */
public enum TopicType {
    /**
     * TopicTypeCodes assigns byte codes explicitly, so declaration order does not fix them.
     */
    SLAVE,
    ROUTING,
    JSON,
    BINARY,
    RECORD_V2,
    DOUBLE,
    INT64,
    STRING,
    TIME_SERIES,
    UNKNOWN_TOPIC_TYPE
}
