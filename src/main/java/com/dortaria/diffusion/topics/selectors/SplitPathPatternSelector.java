/*
 * Compiles one regular expression per slash-separated part of the base, keeping empty parts. It
 * selects a path whose leading parts each match in full, and the qualifier then judges how many
 * parts are left over.
 */
package com.dortaria.diffusion.topics.selectors;

import java.util.regex.Pattern;

import net.jcip.annotations.Immutable;

/**
 * Selects paths whose leading parts each match a regular expression.
 */
@Immutable
final class SplitPathPatternSelector extends AbstractNonSetTopicSelector {

    private final Pattern[] patterns;

    SplitPathPatternSelector(SelectorComponents components) {
        super(components);
        final String[] parts = components.getBase().split("/", -1);
        patterns = new Pattern[parts.length];
        for (int i = 0; i < parts.length; i++) {
            patterns[i] = Pattern.compile(parts[i]);
        }
    }

    @Override
    protected boolean confirmSelects(String topicPath) {
        final String[] parts = topicPath.split("/", -1);
        if (parts.length < patterns.length) {
            return false;
        }
        for (int i = 0; i < patterns.length; i++) {
            if (!patterns[i].matcher(parts[i]).matches()) {
                return false;
            }
        }
        // For example, patterns a.* and b against ab/b/c leave depth 1, which is selected unless
        // the qualifier is MATCH.
        return getDescendantQualifier().selectsDepth(parts.length - patterns.length);
    }
}
