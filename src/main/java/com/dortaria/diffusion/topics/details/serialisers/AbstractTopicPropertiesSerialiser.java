/*
 * Encodes a topic property map as a 32-bit count followed by that many pairs, each a key byte and
 * a string value, with key codes taken from the key converter. Keys the converter does not map are
 * left out on write and dropped on read.
 */
package com.dortaria.diffusion.topics.details.serialisers;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.topics.details.TopicProperties;
import com.dortaria.diffusion.topics.details.TopicProperties.Key;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for TopicProperties.
 * 
 */
@Immutable
abstract class AbstractTopicPropertiesSerialiser extends
    AbstractSerialiser<TopicProperties> {

	/**
	 * The key converter.
	 */
	private final EnumConverter<Key> keyConverter;

	/**
	 * Constructor.
	 * 
	 * @param keyConverter
	 *            the key converter
	 */
	AbstractTopicPropertiesSerialiser(
	    EnumConverter<Key> keyConverter) {

		this.keyConverter = keyConverter;
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.io.serialisation.WriteSerialiser#write(
	 * java.io.OutputStream, java.lang.Object) */
	@Override
	public final void write(final OutputStream stream,
	    final TopicProperties value) throws IOException {
		Map<Key, String> map = value.getPropertyMap();
		// The count is written before the entries, so mapped keys are counted first; for example,
		// three entries with one unmapped key give a count of 2 and two pairs.
		int size = 0;

		for (Map.Entry<Key, String> entry : map.entrySet()) {
			if(keyConverter.isMapped(entry.getKey())) {
				++size;
			}
		}

		EncodedDataCodec.writeInt32(stream, size);

		// This loop must skip exactly the keys skipped while counting, so that the number of pairs
		// matches the count.
		for (Map.Entry<Key, String> entry : map.entrySet()) {
			Key key = entry.getKey();
			if(keyConverter.isMapped(key)) {
				EncodedDataCodec.writeByte(stream, keyConverter.toByte(key));
				EncodedDataCodec.writeString(stream, entry.getValue());
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser#readUnchecked(java.io.InputStream) */
	@Override
	protected final TopicProperties readUnchecked(
	    final InputStream stream) throws IOException {
		int size = EncodedDataCodec.readInt32(stream);
		if(size < 0) {
			throw new IOException("Invalid properties size " + size);
		}
		Map<Key, String> map = new HashMap<Key, String>();

		for (int i = 0; i < size; ++i) {
			byte keyByte = EncodedDataCodec.readByte(stream);
			// The value is read even when the key is unknown, which keeps the stream aligned with
			// the next pair.
			String value = EncodedDataCodec.readString(stream);
			Key key = keyConverter.fromByteOrNull(keyByte);
			if(key != null) {
				// A repeated key keeps the last value read.
				map.put(key, value);
			}
		}

		return new TopicProperties(map);
	}
}
