/*
 * Turns a selector expression into a selector, cached by the exact string. parse checks the cache,
 * then doParse dispatches on the first character to build components and the matching selector
 * type. Set members are parsed back through parse, so each is cached too, and are gathered by
 * selectorSet, which flattens member sets and drops repeats.
 */
package com.dortaria.diffusion.topics.selectors;

import com.dortaria.diffusion.cache.Cache;
import com.dortaria.diffusion.client.topics.TopicSelector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.PatternSyntaxException;

/**
 * Parses selector expressions. A leading {@code >} gives a path selector, {@code ?} a split-path
 * pattern, {@code *} a full-path pattern and {@code #} a selector set whose selectors are
 * separated by {@code ////}. An expression with none of these is a path. Parsed selectors are
 * kept in a cache.
 */
public final class TopicSelectorParserImpl implements TopicSelectorParser {

    private final Cache<String, TopicSelector> cache;

    /**
     * @param cache the cache of parsed selectors
     */
    public TopicSelectorParserImpl(Cache<String, TopicSelector> cache) {
        this.cache = cache;
    }

    @Override
    public TopicSelector parse(String selectorString) throws IllegalArgumentException {
        if (selectorString == null) {
            throw new IllegalArgumentException("Null selector");
        }
        // A hit returns the earlier instance. A failed parse throws before the put, so failures
        // are not cached.
        final TopicSelector cached = cache.get(selectorString);
        if (cached != null) {
            return cached;
        }
        final TopicSelector result = doParse(selectorString);
        cache.put(selectorString, result);
        return result;
    }

    private TopicSelector doParse(String expression) {
        if (expression.isEmpty()) {
            throw new IllegalArgumentException("Empty topic selector expression");
        }
        final char first = expression.charAt(0);
        // An expression with no known type character takes the default case with the whole
        // expression, so that first character stays part of the path.
        final String rest = expression.substring(1);
        try {
            switch (first) {
            case '>':
                return new PathSelector(new SelectorComponents(TopicSelector.Type.PATH, rest));
            case '?':
                return new SplitPathPatternSelector(
                    new SelectorComponents(TopicSelector.Type.SPLIT_PATH_PATTERN, rest));
            case '*':
                return new FullPathPatternSelector(
                    new SelectorComponents(TopicSelector.Type.FULL_PATH_PATTERN, rest));
            case '#':
                final List<TopicSelector> parts = new ArrayList<>();
                // Empty pieces, such as those from a leading delimiter or a bare '#', are skipped.
                // With none left, the set is empty and selects nothing.
                for (String part : rest.split(TopicSelector.SELECTOR_SET_DELIMITER)) {
                    if (!part.isEmpty()) {
                        parts.add(parse(part));
                    }
                }
                return selectorSet(parts);
            default:
                return new PathSelector(new SelectorComponents(TopicSelector.Type.PATH, expression));
            }
        }
        catch (PatternSyntaxException e) {
            throw new IllegalArgumentException("Invalid topic selector expression '" + expression + "'", e);
        }
    }

    @Override
    public TopicSelector selectorSet(Collection<? extends TopicSelector> selectors) {
        final Set<TopicSelector> flat = new LinkedHashSet<>();
        for (TopicSelector selector : selectors) {
            // Members of a given SelectorSet are added individually, one level deep. The
            // LinkedHashSet drops repeats by the selectors' equals and keeps first-seen order.
            if (selector instanceof SelectorSet) {
                flat.addAll(((SelectorSet) selector).getSelectors());
            }
            else {
                flat.add(selector);
            }
        }
        return new SelectorSet(new ArrayList<>(flat));
    }
}
