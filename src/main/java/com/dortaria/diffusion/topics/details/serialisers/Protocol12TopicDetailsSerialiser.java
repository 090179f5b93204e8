/*
 * Topic details serialiser that pairs the protocol 12 properties serialiser with the plain topic
 * type converter. Each type byte is whatever that converter maps, and on read, bytes it does not
 * map fall back to the legacy sub-serialisers.
 */
package com.dortaria.diffusion.topics.details.serialisers;

import com.dortaria.diffusion.client.topics.details.impl.TopicTypeCodes;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.topics.details.InternalTopicDetails;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for protocol 12 topic details.
 * 
 */
@CommandSerialiser(
    spec = "protocol12-topic-details", valueType = InternalTopicDetails.class)
@Immutable
public final class Protocol12TopicDetailsSerialiser extends
    AbstractTopicDetailsSerialiser {

	/**
	 * Constructor.
	 */
	public Protocol12TopicDetailsSerialiser() {
		super(new Protocol12TopicPropertiesSerialiser(), TopicTypeCodes.TOPIC_TYPES.converter());
	}
}
