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

    private static String commonPrefix(List<TopicSelector> selectors) {
        String prefix = null;
        for (TopicSelector selector : selectors) {
            final String p = selector.getPathPrefix();
            if (prefix == null) {
                prefix = p;
            }
            else {
                int i = 0;
                while (i < prefix.length() && i < p.length() && prefix.charAt(i) == p.charAt(i)) {
                    i++;
                }
                prefix = prefix.substring(0, i);
                final int slash = prefix.lastIndexOf('/');
                if (i < p.length() || i < prefix.length()) {
                    prefix = slash < 0 ? "" : prefix.substring(0, slash);
                }
            }
        }
        return prefix == null ? "" : prefix;
    }

    /**
     * @return the selectors in the set
     */
    List<TopicSelector> getSelectors() {
        return selectors;
    }

    @Override
    public boolean selects(String topicPath) {
        for (TopicSelector selector : selectors) {
            if (selector.selects(topicPath)) {
                return true;
            }
        }
        return false;
    }
}
