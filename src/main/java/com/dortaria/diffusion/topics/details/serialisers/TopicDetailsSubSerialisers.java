package com.dortaria.diffusion.topics.details.serialisers;

import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.common.BooleanSerialiser;
import com.dortaria.diffusion.topics.details.InternalTopicDetails;
import com.dortaria.diffusion.topics.details.UniversalTopicDetails;

import java.util.HashMap;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Collection of topic details sub-serialisers for all currently supported
 * topic types
 * 
 */
@Immutable
/* package */final class TopicDetailsSubSerialisers {

	/**
	 * The map of topic type to topic details serialiser.
	 */
	private final Map<TopicType, Serialiser<? extends TopicDetails>> theSerialisers;

	/**
	 * The map of legacy topic type code to topic details serialiser.
	 */
	private final Map<Byte, Serialiser<? extends TopicDetails>> theLegacySerialisers;

	/**
	 * Constructor.
	 * 
	 * @param topicPropertiesSerialiser
	 *            the topic properties serialiser
	 */
	/* package */TopicDetailsSubSerialisers(
	    final AbstractTopicPropertiesSerialiser topicPropertiesSerialiser) {
		// Both maps are filled only in the constructor and only read afterwards.
		theSerialisers = new HashMap<TopicType, Serialiser<? extends TopicDetails>>();
		theLegacySerialisers = new HashMap<Byte, Serialiser<? extends TopicDetails>>();

		// One boolean serialiser is shared by all sub-serialisers in this set.
		final BooleanSerialiser booleanSerialiser = new BooleanSerialiser();

		theSerialisers.put(TopicType.ROUTING,
				new RoutingTopicDetailsSubSerialiser(topicPropertiesSerialiser, booleanSerialiser));
		theSerialisers.put(TopicType.SLAVE,
				new SlaveTopicDetailsSubSerialiser(topicPropertiesSerialiser, booleanSerialiser));

		// Each universal type gets its own instance, so the details it reads keep their type.
		for (final TopicType type : UniversalTopicDetails.TOPIC_TYPES) {
			theSerialisers.put(type,
					new UniversalTopicDetailsSubSerialiser(type, topicPropertiesSerialiser, booleanSerialiser));

		}

		// Legacy codes are looked up only when the protocol's converter does not map the byte;
		// codes 1, 3 and 4 have readers here.
		theLegacySerialisers.put((byte) 1,
				new LegacyTopicDetailsSubSerialiser((byte) 1,
						topicPropertiesSerialiser, booleanSerialiser));

		theLegacySerialisers.put((byte) 3,
				new LegacyTopicDetailsSubSerialiser((byte) 3,
						topicPropertiesSerialiser, booleanSerialiser));

		theLegacySerialisers.put((byte) 4,
				new LegacyTopicDetailsSubSerialiser((byte) 4,
						topicPropertiesSerialiser, booleanSerialiser));
	}

	/**
	 * Returns the topic details sub-serialiser for the specified topic type.
	 * 
	 * @param type
	 *            the topic type
	 * @return the topic details sub-serialiser
	 */
	@SuppressWarnings("unchecked")
	public Serialiser<InternalTopicDetails> getSubSerialiser(
			final TopicType type) {
		// The unchecked cast lets callers pass InternalTopicDetails; returns null for a type with
		// no entry.
		return (Serialiser<InternalTopicDetails>) theSerialisers.get(type);
	}

	/**
	 * Returns the topic details sub-serialiser for a legacy topic type code.
	 * 
	 * @param type
	 *            the legacy topic type code
	 * @return the topic details sub-serialiser, or null if there is none
	 */
	@SuppressWarnings("unchecked")
	public Serialiser<InternalTopicDetails> getLegacySubSerialiser(byte type) {
		// Boxes the byte as the map key; returns null for any code other than 1, 3 or 4.
		return (Serialiser<InternalTopicDetails>) theLegacySerialisers.get(type);
	}
}
