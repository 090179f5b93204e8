/*
 * Creates topic selectors by delegating to a TopicSelectorParser: parse passes strings straight
 * through, and both anyOf variants hand a list of selectors to the parser's selectorSet to combine
 * them.
 */
package com.dortaria.diffusion.client.topics.impl;

import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.topics.TopicSelectors;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Implementation of {@link TopicSelectors} that delegates to a {@link TopicSelectorParser}.
 */
@Immutable
public final class TopicSelectorsImpl implements TopicSelectors {

    private final TopicSelectorParser parser;

    /**
     * Constructor.
     *
     * @param parser selector parser
     */
    public TopicSelectorsImpl(TopicSelectorParser parser) {
        this.parser = parser;
    }

    @Override
    public TopicSelector parse(String selector) {
        return parser.parse(selector);
    }

    @Override
    public TopicSelector anyOf(String... topicSelectors) throws IllegalArgumentException {
        // Every string is parsed in order before anything is combined, so an exception from any
        // parse ends the call before selectorSet is reached.
        final List<TopicSelector> selectors = new ArrayList<TopicSelector>(topicSelectors.length);
        for (final String topicSelector: topicSelectors) {
            selectors.add(parse(topicSelector));
        }
        return parser.selectorSet(selectors);
    }

    @Override
    public TopicSelector anyOf(TopicSelector... topicSelectors) {
        // Arrays.asList gives a fixed-size view backed by the caller's array rather than a copy.
        return parser.selectorSet(Arrays.asList(topicSelectors));
    }
}
