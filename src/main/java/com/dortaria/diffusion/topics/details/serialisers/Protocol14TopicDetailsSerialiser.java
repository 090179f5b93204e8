/*
 * Topic details serialiser that pairs the protocol 14 properties serialiser with the topic type
 * converter built from TOPIC_TYPES_WITH_UNKNOWN_CODE. All framing and dispatch come from the
 * shared base class.
 */
package com.dortaria.diffusion.topics.details.serialisers;

import com.dortaria.diffusion.client.topics.details.impl.TopicTypeCodes;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.topics.details.InternalTopicDetails;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for protocol 14 topic details. Handles unknown types by supplying
 * the unknown code.
 * 
 */
@CommandSerialiser(
    spec = "protocol14-topic-details",
    valueType = InternalTopicDetails.class)
@Immutable
public final class Protocol14TopicDetailsSerialiser extends
    AbstractTopicDetailsSerialiser {

	/**
	 * Constructor.
	 */
	public Protocol14TopicDetailsSerialiser() {
		super(new Protocol14TopicPropertiesSerialiser(),
		    TopicTypeCodes.TOPIC_TYPES_WITH_UNKNOWN_CODE.converter());
	}

}
