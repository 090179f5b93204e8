package com.dortaria.diffusion.client.topics;

/**
 * Base type to create selectors. This type offers ways to create {@link TopicSelector}s from string expressions
 * or from existing selectors.
 */
public interface TopicSelectors {
    /**
     * Combines a number of selectors into a single {@link TopicSelector} that matches any of them.
     *
     * @param selectors
     *         the selectors to combine.
     *
     * @return a selector matching any of the supplied selectors.
     */
    TopicSelector anyOf(TopicSelector... selectors);

    /**
     * Parses an array of strings into a single {@link TopicSelector} that matches any of them.
     *
     * @param topicSelectors
     *         an aggregation of strings representing selectors.
     *
     * @return a selector matching any of the parsed selectors.
     *
     * @throws IllegalArgumentException if a value cannot be converted into a selector.
     */
    TopicSelector anyOf(String... topicSelectors) throws IllegalArgumentException;

    /**
     * Parses a string into a {@link TopicSelector}.
     *
     * @param selector a selector definition.
     *
     * @return a selector from the String value.
     *
     * @throws IllegalArgumentException if the value cannot be converted into a selector.
     */
    TopicSelector parse(String selector) throws IllegalArgumentException;
}
