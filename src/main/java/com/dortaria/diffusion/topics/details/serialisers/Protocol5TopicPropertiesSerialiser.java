package com.dortaria.diffusion.topics.details.serialisers;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.topics.details.TopicProperties.Key;

import net.jcip.annotations.Immutable;

/**
 * Topic properties as protocol 5 writes them: each property it knows by a one-byte code, the
 * key's position in {@link Key}, and its value.
 */
@Immutable
final class Protocol5TopicPropertiesSerialiser extends AbstractTopicPropertiesSerialiser {

    /**
     * Constructor.
     */
    Protocol5TopicPropertiesSerialiser() {
        super(new EnumConverter.Builder<>(Key.class)
                .bimap(0, Key.PUBLISH_VALUES_ONLY)
                .bimap(1, Key.VALIDATE_VALUES)
                .unmapped(Key.TIME_SERIES_EVENT_VALUE_TYPE)
                .unmapped(Key.TIME_SERIES_RETAINED_RANGE)
                .unmapped(Key.TIME_SERIES_SUBSCRIPTION_RANGE)
                .unmapped(Key.SCHEMA)
                .unmapped(Key.DONT_RETAIN_VALUE)
                .unmapped(Key.PERSISTENT)
                .unmapped(Key.REMOVAL)
                .unmapped(Key._CREATOR)
                .unmapped(Key.CONFLATION)
                .unmapped(Key.OWNER)
                .build());
    }
}
