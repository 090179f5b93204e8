package com.dortaria.diffusion.topics.selectors;

import net.jcip.annotations.Immutable;

/**
 * Selects one path, its descendants, or both.
 */
@Immutable
final class PathSelector extends AbstractNonSetTopicSelector {

    private final String path;

    PathSelector(SelectorComponents components) {
        super(components);
        path = components.getBase();
    }

    @Override
    protected boolean confirmSelects(String topicPath) {
        // The path prefix has already matched, so the path is either the selected one or below it.
        final int depth = topicPath.length() == path.length() ? 0 : 1;
        return getDescendantQualifier().selectsDepth(depth);
    }
}
