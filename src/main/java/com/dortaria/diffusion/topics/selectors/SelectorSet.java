/*
 * Combines selectors into one that selects a path when any member does. The constructor derives
 * the set's expression by joining member expressions with the set delimiter. It derives the set's
 * path prefix as the part-wise common prefix of the members' prefixes, then stores an unmodifiable
 * copy of the list.
 */
package com.dortaria.diffusion.topics.selectors;

import com.dortaria.diffusion.client.topics.TopicSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Selects the paths that any of its selectors selects.
 */
@Immutable
final class SelectorSet extends AbstractTopicSelector {

    private final List<TopicSelector> selectors;

    SelectorSet(List<TopicSelector> selectors) {
        super(remainder(selectors), commonPrefix(selectors), Type.SELECTOR_SET);
        this.selectors = Collections.unmodifiableList(new ArrayList<>(selectors));
    }

    /**
     * Static because it runs inside the super call, before any field is set. An empty list gives
     * an empty string.
     */
    private static String remainder(List<TopicSelector> selectors) {
        final StringBuilder sb = new StringBuilder();
        for (TopicSelector selector : selectors) {
            if (sb.length() > 0) {
                sb.append(SELECTOR_SET_DELIMITER);
            }
            sb.append(selector.getExpression());
        }
        return sb.toString();
    }

    /**
     * The longest run of whole path parts that every selector's prefix starts with.
     */
    private static String commonPrefix(List<TopicSelector> selectors) {
        String[] common = null;
        int length = 0;
        for (TopicSelector selector : selectors) {
            final String p = selector.getPathPrefix();
            // An empty prefix yields no parts, so it forces the common length to 0. Whole parts
            // are compared, so a/bc and a/b share only a.
            final String[] parts = p.isEmpty() ? new String[0] : p.split("/");
            if (common == null) {
                common = parts;
                length = parts.length;
            }
            else {
                int i = 0;
                // The length only shrinks: for a/b/c, then a/b/d, then a/x it goes 3, 2, 1, and
                // the result is a.
                while (i < length && i < parts.length && common[i].equals(parts[i])) {
                    i++;
                }
                length = i;
            }
        }
        if (common == null || length == 0) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(common[0]);
        for (int i = 1; i < length; i++) {
            sb.append('/').append(common[i]);
        }
        return sb.toString();
    }

    /**
     * @return the selectors in the set
     */
    List<TopicSelector> getSelectors() {
        return selectors;
    }

    @Override
    public boolean selects(String topicPath) {
        // Stops at the first member that selects, in list order. An empty set selects nothing.
        for (TopicSelector selector : selectors) {
            if (selector.selects(topicPath)) {
                return true;
            }
        }
        return false;
    }
}
