/*
 * Reads and writes slave topic details, adding the master topic name after the common attributes
 * that the base sub-serialiser handles. On write the name is appended only when full attributes
 * are present. On read it is taken from the same position and combined with the base attributes
 * read just before. Basic details without a schema resolve to one shared instance with null
 * attributes, while every other case builds a new instance.
 */
package com.dortaria.diffusion.topics.details.serialisers;

import com.dortaria.diffusion.client.topics.details.SlaveTopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.common.BooleanSerialiser;
import com.dortaria.diffusion.topics.details.SlaveTopicDetailsImpl;
import com.dortaria.diffusion.topics.details.TopicDetailsAttributes;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for slave topic details.
 */
public final class SlaveTopicDetailsSubSerialiser
    extends AbstractTopicDetailsSubSerialiser<SlaveTopicDetails> {

	/**
	 * The details instance for details with no properties.
	 */
	private static final SlaveTopicDetails BASIC_DETAILS =
	    new SlaveTopicDetailsImpl(null);

	/**
	 * Constructor.
	 * 
	 * @param topicPropertiesSerialiser
	 *            the topic properties serialiser
	 * @param booleanSerialiser
	 *            the boolean serialiser
	 */
	public SlaveTopicDetailsSubSerialiser(
	    AbstractTopicPropertiesSerialiser topicPropertiesSerialiser,
	    BooleanSerialiser booleanSerialiser) {
		// Both serialisers are passed up to the base class, which uses them for the exists and
		// tidy flags, the reference and the properties.
		super(topicPropertiesSerialiser, booleanSerialiser);
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#writeAdditionalAttributes(java.io.OutputStream, com.dortaria.diffusion.client.topics.details.TopicDetails.Attributes) */
	@Override
	protected void writeAdditionalAttributes(
	    OutputStream stream,
	    TopicDetails.Attributes attributes) throws IOException {
		// The cast fails with ClassCastException for attributes of another kind; the string
		// written here is the last field of the body.
		EncodedDataCodec.writeString(stream,
		    ((SlaveTopicDetails.Attributes) attributes).getMasterTopic());
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#readAttributes(java.io.InputStream, com.dortaria.diffusion.topics.details.TopicDetailsAttributes.BaseAttributes) */
	@Override
	protected SlaveTopicDetails.Attributes readAttributes(
	    InputStream stream,
	    TopicDetailsAttributes.BaseAttributes base) throws IOException {
		// Reads the master topic from the slot the write fills, after the base attributes.
		return new SlaveTopicDetailsImpl.Attributes(base,
		    EncodedDataCodec.readString(stream));
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#basicDetails() */
	@Override
	protected SlaveTopicDetails basicDetails() {
		return BASIC_DETAILS;
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#createDetails(com.dortaria.diffusion.client.topics.details.TopicDetails.Attributes) */
	@Override
	protected SlaveTopicDetails createDetails(
	    TopicDetails.Attributes attributes) {
		// Receives null attributes when the stream holds the schema marker but no attributes.
		return new SlaveTopicDetailsImpl(attributes);
	}
}
