/*
 * Encodes and decodes topic details as a presence byte, a topic type byte and a type-specific
 * body. Writing sends 0 for the NONE sentinel. Otherwise it sends 1, then the byte for the
 * details' type, then hands the value to the sub-serialiser registered for that type. Reading
 * follows the same order. Subclasses fix the wire codes by supplying the type converter and a
 * properties serialiser that all the sub-serialisers share, and they may override typeToByte.
 */
package com.dortaria.diffusion.topics.details.serialisers;

import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.ReadSerialiser;
import com.dortaria.diffusion.io.serialisation.WriteSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.topics.details.InternalTopicDetails;
import com.dortaria.diffusion.topics.details.TopicDetailsImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Abstract base serialiser for InternalTopicDetails. Handles topic type and
 * null.
 * 
 */
@Immutable
abstract class AbstractTopicDetailsSerialiser extends
    AbstractSerialiser<InternalTopicDetails> {

	/**
	 * Sub-serialisers.
	 */
	private final TopicDetailsSubSerialisers theSubSerialisers;
	/**
	 * Maps topic types to wire bytes and back; its fromByteOrNull result decides whether reading
	 * uses a current or a legacy sub-serialiser.
	 */
	private final EnumConverter<TopicType> typeConverter;

	/**
	 * Constructor.
	 * 
	 * @param propertiesSerialiser
	 *            the topic properties serialiser
	 */
	AbstractTopicDetailsSerialiser(
	    AbstractTopicPropertiesSerialiser propertiesSerialiser,
	    EnumConverter<TopicType> typeConverter) {
		theSubSerialisers = new TopicDetailsSubSerialisers(
		    propertiesSerialiser);
		this.typeConverter = typeConverter;
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.io.serialisation.WriteSerialiser#write(
	 * java.io.OutputStream, java.lang.Object) */
	@Override
	public final void write(final OutputStream stream,
	    final InternalTopicDetails value) throws IOException {
		// Compared by identity, so only the NONE instance itself is written as the single 0 byte.
		if(value == TopicDetailsImpl.NONE) {
			EncodedDataCodec.writeByte(stream, (byte)0);
		}
		else {
			EncodedDataCodec.writeByte(stream, (byte)1);

			final TopicType type = value.getType();
			final WriteSerialiser<InternalTopicDetails> subSerialiser =
			    theSubSerialisers.getSubSerialiser(type);
			// A type with no registered sub-serialiser cannot be written, and the exception is
			// thrown before its type byte goes out.
			if(subSerialiser == null) {
				throw new UnsupportedOperationException(
				    "Unsupported topic type " + type);
			}

			// The type byte must precede the body because the reader needs it to choose the
			// sub-serialiser.
			EncodedDataCodec.writeByte(stream, typeToByte(type));
			subSerialiser.write(stream, value);
		}
	}

	protected byte typeToByte(TopicType type) {
		return typeConverter.toByte(type);
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser#readUnchecked(java.io.InputStream) */
	@SuppressWarnings("unchecked")
	@Override
	protected final InternalTopicDetails readUnchecked(
	    final InputStream stream) throws IOException {
		final byte indicator = EncodedDataCodec.readByte(stream);
		switch (indicator) {
		case 0:
			return TopicDetailsImpl.NONE;
		case 1:
			final byte typeByte = EncodedDataCodec.readByte(stream);
			final TopicType topicType =
					typeConverter.fromByteOrNull(typeByte);
			final ReadSerialiser<InternalTopicDetails> serialiser;
			// A byte the converter does not map is tried against the legacy sub-serialisers, which
			// are keyed by the raw byte.
			if(topicType == null) {
				serialiser =
				    theSubSerialisers.getLegacySubSerialiser(typeByte);
			}
			else {
				serialiser =
				    theSubSerialisers.getSubSerialiser(topicType);
			}
			if(serialiser == null) {
				throw new UnsupportedOperationException(
				    "Unsupported topic type " + topicType);
			}
			return serialiser.read(stream);
		default:
			// Any indicator other than 0 or 1 is rejected.
			throw new IOException("Invalid option");
		}
	}
}
