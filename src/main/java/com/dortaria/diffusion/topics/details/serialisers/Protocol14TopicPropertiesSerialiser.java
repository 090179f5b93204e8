package com.dortaria.diffusion.topics.details.serialisers;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.topics.details.TopicProperties.Key;

import net.jcip.annotations.Immutable;

/**
 * Topic properties as protocol 14 writes them: each property it knows by a one-byte code, the
 * key's position in {@link Key}, and its value.
 */
@Immutable
final class Protocol14TopicPropertiesSerialiser extends AbstractTopicPropertiesSerialiser {

    /**
     * Constructor.
     */
    Protocol14TopicPropertiesSerialiser() {
        super(new EnumConverter.Builder<>(Key.class)
                .bimap(0, Key.PUBLISH_VALUES_ONLY)
                .bimap(1, Key.VALIDATE_VALUES)
                .bimap(2, Key.TIME_SERIES_EVENT_VALUE_TYPE)
                .bimap(3, Key.TIME_SERIES_RETAINED_RANGE)
                .bimap(4, Key.TIME_SERIES_SUBSCRIPTION_RANGE)
                .bimap(5, Key.SCHEMA)
                .bimap(6, Key.DONT_RETAIN_VALUE)
                .bimap(7, Key.PERSISTENT)
                .bimap(8, Key.REMOVAL)
                .bimap(9, Key._CREATOR)
                .bimap(10, Key.CONFLATION)
                .bimap(11, Key.OWNER)
                .build());
    }
}
