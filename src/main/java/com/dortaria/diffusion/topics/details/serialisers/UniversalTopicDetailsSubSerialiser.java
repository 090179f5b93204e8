package com.dortaria.diffusion.topics.details.serialisers;

import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.io.serialisation.common.BooleanSerialiser;
import com.dortaria.diffusion.topics.details.TopicDetailsAttributes;
import com.dortaria.diffusion.topics.details.UniversalTopicDetails;
import com.dortaria.diffusion.topics.details.UniversalTopicDetailsImpl;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serialiser for universal topic details.
 * <p>
 * Universal topics do not store any additional data over and above the common
 * attributes.
 * 
 */
public final class UniversalTopicDetailsSubSerialiser extends
        AbstractTopicDetailsSubSerialiser<UniversalTopicDetails> {

	/**
	 * The topic type.
	 */
	private final TopicType theType;

	/**
	 * The basic topic details.
	 */
	private final UniversalTopicDetails theBasicDetails;

	/**
	 * Constructor.
	 * 
	 * @param type
	 *            the topic type
	 * @param topicPropertiesSerialiser
	 *            the topic properties serialiser
	 * @param booleanSerialiser
	 *            the boolean serialiser
	 */
	public UniversalTopicDetailsSubSerialiser(final TopicType type,
	    final AbstractTopicPropertiesSerialiser topicPropertiesSerialiser,
	    final BooleanSerialiser booleanSerialiser) {
		// Universal types add nothing past the common attributes, so the write hook is left empty.
		super(topicPropertiesSerialiser, booleanSerialiser);
		theType = type;
		// Built once per type and reused for every basic-level read of that type.
		theBasicDetails = new UniversalTopicDetailsImpl(theType, null);
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#readAttributes(java.io.InputStream, com.dortaria.diffusion.topics.details.TopicDetailsAttributes.BaseAttributes) */
	@Override
	protected UniversalTopicDetailsImpl.Attributes readAttributes(
	    final InputStream stream,
	    final TopicDetailsAttributes.BaseAttributes base) throws IOException {
		// Reads nothing more from the stream; it only wraps the base attributes.
		return new UniversalTopicDetailsImpl.Attributes(base);
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#basicDetails() */
	@Override
	protected UniversalTopicDetails basicDetails() {
		return theBasicDetails;
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#createDetails(com.dortaria.diffusion.client.topics.details.TopicDetails.Attributes) */
	@Override
	protected UniversalTopicDetails createDetails(
	    final TopicDetails.Attributes attributes) {
		// A schema-level read passes null attributes here.
		return new UniversalTopicDetailsImpl(theType, attributes);
	}
}
