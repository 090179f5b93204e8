package com.dortaria.diffusion.topics.selectors;

import com.dortaria.diffusion.client.topics.TopicSelector;

import java.util.Collection;

/**
 * Implementations turn selector strings into TopicSelector instances, and can also merge selectors
 * of one concrete type into a single selector. The parse contract rejects any string without a
 * valid prefix by throwing IllegalArgumentException, and mixing selector types in selectorSet
 * gives undefined behaviour.
 */
public interface TopicSelectorParser {

	/**
	 * Generates a {@link com.dortaria.diffusion.client.topics.TopicSelector} instance from the given selector
	 * string.
	 *
	 * @param selectorString
	 * 		the simple {@link String} representation of the TopicSelector instance to be created
	 *
	 * @return the generated {@link com.dortaria.diffusion.client.topics.TopicSelector} instance.
	 *
	 * @throws IllegalArgumentException
	 * 		if the given {@link String} is invalid. This includes the case in which the given String does not
	 * 		start
	 * 		with a valid prefix.
	 */
	public TopicSelector parse(String selectorString) throws IllegalArgumentException;

	/**
	 * Generates a
	 * {@link com.dortaria.diffusion.client.topics.TopicSelector} created
	 * from a collection of {@link com.dortaria.diffusion.client.topics.TopicSelector} instances of the same
	 * concrete type. It is assumed the given collection contains a single
	 * {@link com.dortaria.diffusion.client.topics.TopicSelector} type,
	 * so the behavior of all other types is undefined and will result in undefined behavior.
	 *
	 *
	 * @param selectors
	 * 		a
	 * 		{@link Collection} of TopicSelector instances.
	 *
	 * @return a {@link com.dortaria.diffusion.client.topics.TopicSelector} instance created from the given
	 * 		collection of TopicSelector instances.
	 */
	public TopicSelector selectorSet(Collection<? extends TopicSelector> selectors);
}
