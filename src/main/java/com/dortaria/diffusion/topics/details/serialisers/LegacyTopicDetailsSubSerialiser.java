package com.dortaria.diffusion.topics.details.serialisers;

import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.common.BooleanSerialiser;
import com.dortaria.diffusion.topics.details.TopicDetailsAttributes;
import com.dortaria.diffusion.topics.details.UnknownTopicDetails;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serialiser for legacy topic type codes.
 * <p>
 * Any type specific data is read and discarded; the result is always unknown
 * topic details.
 * 
 */
public final class LegacyTopicDetailsSubSerialiser extends
    AbstractTopicDetailsSubSerialiser<TopicDetails> {

	/**
	 * The details instance for unknown details.
	 */
	private static final TopicDetails UNKNOWN_DETAILS =
	    new UnknownTopicDetails();

	/**
	 * The topic type.
	 */
	private final byte theTopicType;

	/**
	 * Constructor.
	 * 
	 * @param topicType
	 *            the topic type
	 * @param topicPropertiesSerialiser
	 *            the topic properties serialiser
	 * @param booleanSerialiser
	 *            the boolean serialiser
	 */
	public LegacyTopicDetailsSubSerialiser(byte topicType,
	    AbstractTopicPropertiesSerialiser topicPropertiesSerialiser,
	    BooleanSerialiser booleanSerialiser) {
		super(topicPropertiesSerialiser, booleanSerialiser);
		// The legacy code decides which extra fields are skipped on read; this class only reads.
		theTopicType = topicType;
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#readSchema(java.io.InputStream) */
	@Override
	protected void readSchema(InputStream stream) throws IOException {
		// Codes 3 and 4 carry one schema string that must be consumed to stay aligned; code 1 has
		// none.
		switch (theTopicType) {
		case 3:
		case 4:
			// There is no break, but this is the last statement in the switch, so nothing falls
			// through.
			EncodedDataCodec.readString(stream); // Discarded
		}
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#readAttributes(java.io.InputStream, com.dortaria.diffusion.topics.details.TopicDetailsAttributes.BaseAttributes) */
	@Override
	protected TopicDetails.Attributes readAttributes(InputStream stream,
	    TopicDetailsAttributes.BaseAttributes base) throws IOException {
		switch (theTopicType) {
		case 4:
			// Code 4 has one extra attribute string; the common attributes before it are also read
			// but discarded.
			EncodedDataCodec.readString(stream); // Discarded
		}

		// Returns null because the result is thrown away: createDetails ignores its argument.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#basicDetails() */
	@Override
	protected TopicDetails basicDetails() {
		// One shared instance serves every legacy code and every level, so the original type and
		// level are not kept.
		return UNKNOWN_DETAILS;
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#createDetails(com.dortaria.diffusion.client.topics.details.TopicDetails.Attributes) */
	@Override
	protected TopicDetails createDetails(TopicDetails.Attributes attributes) {
		return UNKNOWN_DETAILS;
	}
}
