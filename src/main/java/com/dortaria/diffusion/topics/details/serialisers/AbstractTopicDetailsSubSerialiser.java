package com.dortaria.diffusion.topics.details.serialisers;

import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicDetails.Attributes;
import com.dortaria.diffusion.client.topics.details.TopicDetails.Level;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.common.BooleanSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.topics.details.TopicDetailsAttributes;
import com.dortaria.diffusion.topics.details.TopicDetailsAttributes.BaseAttributes;
import com.dortaria.diffusion.topics.details.TopicProperties;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Abstract base serialiser for a single topic details type.
 * 
 * @param <T> the type of the details
 */
/* package */abstract class AbstractTopicDetailsSubSerialiser<T extends TopicDetails>
    extends AbstractSerialiser<T> {

	/**
	 * The topic properties serialiser.
	 */
	private final Serialiser<TopicProperties> theTopicPropertiesSerialiser;

	/**
	 * The boolean serialiser.
	 */
	private final BooleanSerialiser theBooleanSerialiser;

	/**
	 * Constructor.
	 * 
	 * @param topicPropertiesSerialiser
	 *            the topic properties serialiser
	 * @param booleanSerialiser
	 *            the boolean serialiser
	 */
	/* package */AbstractTopicDetailsSubSerialiser(
	    Serialiser<TopicProperties> topicPropertiesSerialiser,
	    BooleanSerialiser booleanSerialiser) {
		theTopicPropertiesSerialiser = topicPropertiesSerialiser;
		theBooleanSerialiser = booleanSerialiser;
	}

	/**
	 * Write a boolean to a stream.
	 * 
	 * @param stream
	 *            the stream to write to
	 * @param value
	 *            the value to write
	 * @throws IOException
	 */
	protected final void writeBoolean(
	    OutputStream stream,
	    boolean value) throws IOException {
		theBooleanSerialiser.write(stream, value);
	}

	/**
	 * Read a boolean from a stream.
	 * 
	 * @param stream
	 *            the stream to read from
	 * @return the read value
	 * @throws IOException
	 */
	protected final boolean readBoolean(InputStream stream)
	    throws IOException {
		return theBooleanSerialiser.read(stream);
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.io.serialisation.WriteSerialiser#write(
	 * java.io.OutputStream, java.lang.Object) */
	@Override
	public final void write(final OutputStream stream, final T value)
	    throws IOException {
		// Levels nest: BASIC writes a single 0; SCHEMA writes 1 then 0; any other level writes 1,
		// 1, then the attributes.
		final Level level = value.getLevel();
		if(level == Level.BASIC) {
			EncodedDataCodec.writeByte(stream, (byte) 0);
		}
		else {
			EncodedDataCodec.writeByte(stream, (byte) 1);

			if(level == Level.SCHEMA) {
				EncodedDataCodec.writeByte(stream, (byte) 0);
			}
			else {
				EncodedDataCodec.writeByte(stream, (byte) 1);

				// Only the full level reaches here, so getAttributes is expected to be non-null
				// for it.
				final Attributes attributes = value.getAttributes();
				writeCommonAttributes(stream, attributes);
				writeAdditionalAttributes(stream, attributes);
			}
		}
	}

	/**
	 * Field order here must match readAttributes(InputStream): exists flag, tidy flag, reference,
	 * then properties.
	 */
	private void writeCommonAttributes(OutputStream stream,
	    Attributes attributes) throws IOException {
		// Always written as true; the reader reads this flag and discards it.
		writeBoolean(stream, true); // exists
		writeBoolean(stream, attributes.tidiesOnUnsubscribe());
		EncodedDataCodec.writeString(stream, attributes
		    .getReference());
		// Assumes every Attributes passed in is a TopicDetailsAttributes; any other implementation
		// fails with a ClassCastException.
		theTopicPropertiesSerialiser.write(stream,
		    ((TopicDetailsAttributes) attributes).getTopicProperties());
	}

	/**
	 * Called after the common attributes, so subclass data always follows the properties on the
	 * stream.
	 */
	protected void writeAdditionalAttributes(OutputStream stream,
	    Attributes attributes) throws IOException {
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser#readUnchecked(java.io.InputStream) */
	@SuppressWarnings("unchecked")
	@Override
	protected final T readUnchecked(final InputStream stream)
	    throws IOException {
		// The first byte means the same as write's level byte: 0 for basic, 1 for schema or more.
		final byte haveSchema = EncodedDataCodec.readByte(stream);

		switch (haveSchema) {
		case 0:
			return basicDetails();

		case 1:
			// Schema data sits between the two flags, so readSchema must consume exactly what the
			// peer wrote there.
			readSchema(stream);
			final byte haveAttributes = EncodedDataCodec.readByte(stream);

			switch (haveAttributes) {
			case 0:
				// Schema-level details carry no attributes, so subclasses must accept null in
				// createDetails.
				return createDetails(null);

			case 1:
				return createDetails(readAttributes(stream));

			default:
				throw new IOException("Invalid attributes option");
			}

		default:
			throw new IOException("Invalid schema option");
		}
	}

	/**
	 * Sub classes override this to read any schema that is stored.
	 * 
	 * @param stream
	 *            the stream to read from
	 * @throws IOException
	 */
	protected void readSchema(@SuppressWarnings("unused") InputStream stream)
	    throws IOException {
		// No action by default
	}

	/**
	 * Mirrors writeCommonAttributes; reordering either side desynchronises every field that
	 * follows.
	 */
	private TopicDetails.Attributes readAttributes(InputStream stream)
	    throws IOException {
		readBoolean(stream); // Ignore exists
		final boolean tidiesOnUnsubscribe =
		    readBoolean(stream);
		final String reference =
		    EncodedDataCodec.readString(stream);
		final TopicProperties topicProperties =
		    theTopicPropertiesSerialiser.read(stream);

		final BaseAttributes baseAttributes = new BaseAttributes(
		    tidiesOnUnsubscribe, reference, topicProperties);

		// The subclass reads its own trailing fields and may return a richer Attributes or, as the
		// legacy reader does, null.
		return readAttributes(stream, baseAttributes);
	}

	/**
	 * Sub classes implement this to read any additional attributes that are
	 * stored.
	 * 
	 * @param stream
	 *            the stream to read from
	 * @param base
	 *            the base attributes that have already been read
	 * @return the additional attributes
	 * @throws IOException
	 */
	protected abstract Attributes readAttributes(InputStream stream,
	    BaseAttributes base) throws IOException;

	/**
	 * Sub classes override this to return the details when the details are
	 * basic details.
	 * 
	 * @return the details
	 */
	protected abstract T basicDetails();

	/**
	 * Sub classes override this to create details instances.
	 * 
	 * @param attributes
	 *            the attributes for the details
	 * @return the details instance
	 */
	protected abstract T createDetails(Attributes attributes);
}
