/*
 * Tests a path against one regular expression built from the selector's base. It tries the whole
 * path first, then, unless the qualifier is MATCH, each ancestor cut at a slash.
 */
package com.dortaria.diffusion.topics.selectors;

import java.util.regex.Pattern;

import net.jcip.annotations.Immutable;

/**
 * Selects paths that match a regular expression as a whole, or whose ancestors do.
 */
@Immutable
final class FullPathPatternSelector extends AbstractNonSetTopicSelector {

    private final Pattern pattern;

    FullPathPatternSelector(SelectorComponents components) {
        super(components);
        pattern = Pattern.compile(components.getBase());
    }

    @Override
    protected boolean confirmSelects(String topicPath) {
        // Depth 0 counts only for MATCH and MATCH_AND_DESCENDANTS, so DESCENDANTS_OF_MATCH always
        // goes on to the ancestor check.
        if (pattern.matcher(topicPath).matches()
            && getDescendantQualifier().selectsDepth(0)) {
            return true;
        }
        if (getDescendantQualifier() == DescendantQualifier.MATCH) {
            return false;
        }
        // Walks ancestors nearest first: for x/y/z it tries x/y, then x, then stops. A slash at
        // index 0 is skipped, so an empty prefix is never tested.
        int slash = topicPath.lastIndexOf('/');
        while (slash > 0) {
            if (pattern.matcher(topicPath.substring(0, slash)).matches()) {
                return true;
            }
            slash = topicPath.lastIndexOf('/', slash - 1);
        }
        return false;
    }
}
