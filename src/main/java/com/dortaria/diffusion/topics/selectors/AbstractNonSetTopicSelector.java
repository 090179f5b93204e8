package com.dortaria.diffusion.topics.selectors;

import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.topics.tree.TopicPathUtilities;

import net.jcip.annotations.Immutable;

/**
 * A TopicSelector of a type other than SET.
 *
 */
@Immutable
abstract class AbstractNonSetTopicSelector extends AbstractTopicSelector {
    private final DescendantQualifier descendantQualifier;

    /**
     * The prefix is compared against canonicalised paths, so it must itself be in canonical form
     * for any path to match.
     */
    AbstractNonSetTopicSelector(SelectorComponents components) {
        this(components.getQualifier(), components.getRemainder(), components.getPrefix(), components.getType());
    }

    /**
     * Constructor.
     *
     * @param descendantQualifier to qualify inclusion of descendants
     * @param expressionRemainder the rest of the selector expression
     * @param pathPrefix the static prefix of topic paths matching this selector
     * @param type the type of topic selector
     */
    private AbstractNonSetTopicSelector(
        DescendantQualifier descendantQualifier,
        String expressionRemainder,
        String pathPrefix,
        TopicSelector.Type type) {
        super(expressionRemainder, pathPrefix, type);

        this.descendantQualifier = descendantQualifier;
    }

    /**
     * Returns the qualifier of the selector, defining if the selector applies
     * to descendants of the topic that matches the selector.
     *
     * @return the descendants qualifier
     */
    public final DescendantQualifier getDescendantQualifier() {
        return descendantQualifier;
    }

    @Override
    public final boolean selects(String topicPath) {
        // A null path is simply not selected rather than raising an exception.
        if (topicPath == null) {
            return false;
        }

        String standardisedPath = TopicPathUtilities.canonicalisePath(topicPath);

        // The prefix test runs first, so confirmSelects may assume the prefix already matched.
        return sharesPrefixWithPath(standardisedPath)
            && confirmSelects(standardisedPath);
    }

    /**
     * Tests if the topic path matches the static prefix of this topic
     * selection. If it does not it is highly unlikely that it will also match
     * the rest or this selection. It may however do so, so further tests should
     * be conducted to ensure that it matches the whole selection.
     *
     * @param topicPath the path of the topic
     * @return true if it does match the static prefix
     */
    public final boolean sharesPrefixWithPath(String topicPath) {
        return startsWithPath(topicPath, getPathPrefix());
    }

    private static boolean startsWithPath(String path, String potentialParentPath) {
        // An empty prefix matches every path.
        if (potentialParentPath.isEmpty()) {
            return true;
        }

        // The boundary check rejects sibling names. Prefix "a/b" matches "a/b" and "a/b/c" but not
        // "a/bc".
        final int prefixLength = potentialParentPath.length();

        // path is either an exact match of the parent path, or a child of it
        boolean startsWithPath = path.length() == prefixLength
            || (path.length() > prefixLength && path.charAt(prefixLength) == '/');

        return startsWithPath && TopicPathUtilities.startsWith(path, potentialParentPath);
    }

    /**
     * Tests if the topic path matches the selection, assuming it has already
     * been confirmed that it shares the same prefix with the path.
     *
     * @param topicPath the path of the topic to test
     * @return true if it matches
     */
    protected abstract boolean confirmSelects(String topicPath);
}
