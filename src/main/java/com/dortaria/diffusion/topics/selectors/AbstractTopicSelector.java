package com.dortaria.diffusion.topics.selectors;

import com.dortaria.diffusion.client.topics.TopicSelector;

import net.jcip.annotations.Immutable;

/**
 * Base class for topic selectors.
 *
 */
@Immutable
abstract class AbstractTopicSelector implements TopicSelector {

    private final String remainder;
    private final String prefix;
    private final Type type;
    private final int hash;

    /**
     * Constructor.
     *
     * @param expressionRemainder the part of the selection expression
     *  following the prefix
     * @param pathPrefix the part of the selection expression which defines its
     *  a static path prefix
     * @param type the type of topic selector
     */
    protected AbstractTopicSelector(String expressionRemainder, String pathPrefix, Type type) {
        this.remainder = expressionRemainder;
        this.prefix = pathPrefix;
        this.type = type;

        // The hash is cached because all fields are final. It uses exactly the fields equals
        // compares, so equal selectors always hash equally. The prefix takes part in neither.
        this.hash = 31 * type.hashCode() + expressionRemainder.hashCode();
    }

    @Override
    public final Type getType() {
        return type;
    }

    @Override
    public final String getPathPrefix() {
        return prefix;
    }

    @Override
    public final String getExpression() {
        // The type's expression prefix is not stored in remainder, so it is added back here.
        return type.getExpressionPrefix() + remainder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Selectors of different concrete classes are never equal, even with the same type and
        // remainder.
        if (obj == null || !obj.getClass().equals(getClass())) {
            return false;
        }

        AbstractTopicSelector that = (AbstractTopicSelector) obj;

        return type.equals(that.type)
            && remainder.equals(that.remainder);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return this.type + ":" + this.remainder;
    }
}
