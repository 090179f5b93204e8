/*
 * Topic details serialiser for protocol 5 that uses the protocol 5 properties serialiser and the
 * plain topic type converter, with one exception to the type codes when writing.
 */
package com.dortaria.diffusion.topics.details.serialisers;

import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.client.topics.details.impl.TopicTypeCodes;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.topics.details.InternalTopicDetails;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for protocol 5 topic details.
 * 
 */
@CommandSerialiser(
    spec = "protocol5-topic-details",
    valueType = InternalTopicDetails.class)
@Immutable
public final class Protocol5TopicDetailsSerialiser extends
    AbstractTopicDetailsSerialiser {

	/**
	 * Constructor.
	 */
	public Protocol5TopicDetailsSerialiser() {
		super(new Protocol5TopicPropertiesSerialiser(), TopicTypeCodes.TOPIC_TYPES.converter());
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSerialiser#typeToByte(com.dortaria.diffusion.client.topics.details.TopicType) */
	@Override
	protected byte typeToByte(TopicType type) {
		// Only writing is affected; a type byte that is read still goes through the converter, so
		// what 4 decodes to depends on that converter and the legacy table.
		if(type == TopicType.RECORD_V2) {
			// RECORD_V2 is written with the fixed code 4 in this protocol.
			return 4;
		}

		return super.typeToByte(type);
	}
}
