/*
 * Reads and writes routing topic details, adding a handler string after the common attributes that
 * the base sub-serialiser handles. Write appends the handler only when the details carry full
 * attributes. Read takes it from the same position and wraps it with the base attributes already
 * read. Details without a schema map to one shared instance with null attributes.
 */
package com.dortaria.diffusion.topics.details.serialisers;

import com.dortaria.diffusion.client.topics.details.RoutingTopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.common.BooleanSerialiser;
import com.dortaria.diffusion.topics.details.RoutingTopicDetailsImpl;
import com.dortaria.diffusion.topics.details.TopicDetailsAttributes;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for routing topic details.
 */
public final class RoutingTopicDetailsSubSerialiser
    extends AbstractTopicDetailsSubSerialiser<RoutingTopicDetails> {

	/**
	 * The details instance for details with no properties.
	 */
	private static final RoutingTopicDetails BASIC_DETAILS =
	    new RoutingTopicDetailsImpl(null);

	/**
	 * Takes the same properties and boolean serialisers as the other sub-serialisers, so the
	 * common attribute encoding matches across topic types.
	 */
	public RoutingTopicDetailsSubSerialiser(
	    AbstractTopicPropertiesSerialiser propertiesSerialiser,
	    BooleanSerialiser booleanSerialiser) {
		super(propertiesSerialiser, booleanSerialiser);
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#writeAdditionalAttributes(java.io.OutputStream, com.dortaria.diffusion.client.topics.details.TopicDetails.Attributes) */
	@Override
	protected void writeAdditionalAttributes(
	    OutputStream stream,
	    TopicDetails.Attributes attributes) throws IOException {
		// The cast throws ClassCastException unless the attributes are routing attributes.
		EncodedDataCodec.writeString(stream,
		    ((RoutingTopicDetails.Attributes) attributes).getHandler());
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#readAttributes(java.io.InputStream, com.dortaria.diffusion.topics.details.TopicDetailsAttributes.BaseAttributes) */
	@Override
	protected RoutingTopicDetails.Attributes readAttributes(
	    InputStream stream,
	    TopicDetailsAttributes.BaseAttributes base) throws IOException {
		// The handler string is the last field, so it must be read after the base attributes,
		// matching the write order.
		return new RoutingTopicDetailsImpl.Attributes(base,
		    EncodedDataCodec.readString(stream));
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#basicDetails() */
	@Override
	protected RoutingTopicDetails basicDetails() {
		return BASIC_DETAILS;
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.topics.details.serialisers.AbstractTopicDetailsSubSerialiser#createDetails(com.dortaria.diffusion.client.topics.details.TopicDetails.Attributes) */
	@Override
	protected RoutingTopicDetails createDetails(
	    TopicDetails.Attributes attributes) {
		// Also called with null attributes when a schema is present but no attributes follow.
		return new RoutingTopicDetailsImpl(attributes);
	}
}
