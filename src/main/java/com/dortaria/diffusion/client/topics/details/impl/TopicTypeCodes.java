/*
 * Maps topic types to and from byte codes through two converters built from one table in
 * allCodes(). TOPIC_TYPES also passes UNKNOWN_TOPIC_TYPE to the builder's unmapped step, while
 * TOPIC_TYPES_WITH_UNKNOWN_CODE uses the table alone; callers pick one with converter().
 */
package com.dortaria.diffusion.client.topics.details.impl;

import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;

/**
 * Byte codes of topic types.
 */
public enum TopicTypeCodes {

    TOPIC_TYPES(allCodes().unmapped(TopicType.UNKNOWN_TOPIC_TYPE)),
    TOPIC_TYPES_WITH_UNKNOWN_CODE(allCodes());

    public static final byte STATELESS = 1;

    private EnumConverter<TopicType> converter;

    /**
     * Returns a new builder on each call, so the unmapped step added for TOPIC_TYPES does not
     * reach the builder used for TOPIC_TYPES_WITH_UNKNOWN_CODE.
     */
    private static EnumConverter.Builder<TopicType> allCodes() {
        return
            new EnumConverter.Builder<>(TopicType.class)
                .bimap((byte) 7, TopicType.SLAVE)
                .bimap((byte) 12, TopicType.ROUTING)
                .bimap((byte) 14, TopicType.BINARY)
                .bimap((byte) 15, TopicType.JSON)
                .bimap((byte) 16, TopicType.TIME_SERIES)
                .bimap((byte) 17, TopicType.STRING)
                .bimap((byte) 18, TopicType.INT64)
                .bimap((byte) 19, TopicType.DOUBLE)
                .bimap((byte) 20, TopicType.RECORD_V2)
                .bimap((byte) 21, TopicType.UNKNOWN_TOPIC_TYPE);
    }

    /**
     * Builds the converter once, when each constant is created during class initialisation;
     * nothing assigns it afterwards.
     */
    private TopicTypeCodes(EnumConverter.Builder<TopicType> builder) {
        this.converter = builder.build();
    }

    /**
     * @return the converter from byte code to {@link TopicType}.
     */
    public EnumConverter<TopicType> converter() {
        return converter;
    }
}
