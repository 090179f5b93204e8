/*
 * Holds the arguments of a fetch query: a selector, a path range, the accepted topic types, flags
 * for values and properties, a result limit and a per-message result cap. The constructor rejects
 * a null selector or type set and copies the types into an EnumSet. equals and hashCode cover
 * every field, so equal queries hash alike.
 */
package com.dortaria.diffusion.command.commands.fetch;

import com.dortaria.diffusion.client.topics.details.TopicType;

import java.util.EnumSet;
import java.util.Set;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Arguments for fetch query requests.
 */
@Immutable
public final class FetchQuery {

    private final String selector;
    private final FetchRange range;
    /**
     * This is an EnumSet copy, so later changes to the caller's set do not alter this query.
     */
    private final Set<TopicType> topicTypes;
    private final boolean withValues;
    private final boolean withProperties;
    private final int limit;
    private final int maximumResultSize;

    /**
     * Constructor.
     */
    public FetchQuery(
            String selector,
            FetchRange range,
            Set<TopicType> topicTypes,
            boolean withValues,
            boolean withProperties,
            int limit,
            int maximumResultSize) {

        // A null selector fails here with a NullPointerException instead of later in hashCode or
        // equals.
        this.selector = Objects.requireNonNull(selector);
        // The range has no null check here, but hashCode and equals call methods on it, so they
        // require a non-null range such as FetchRange.UNBOUNDED.
        this.range = range;
        // EnumSet.copyOf throws IllegalArgumentException for an empty set that is not itself an
        // EnumSet, so an empty plain set is rejected as well as null.
        this.topicTypes = EnumSet.copyOf(Objects.requireNonNull(topicTypes));
        this.withValues = withValues;
        this.withProperties = withProperties;
        this.limit = limit;
        this.maximumResultSize = maximumResultSize;
    }

    /**
     * @return the selector
     */
    public String getSelector() {
        return selector;
    }

    /**
     * @return the range
     */
    public FetchRange getRange() {
        return range;
    }

    /**
     * @return the topicTypes
     */
    public Set<TopicType> getTopicTypes() {
        return topicTypes;
    }

    /**
     * @return the withValues
     */
    public boolean isWithValues() {
        return withValues;
    }

    /**
     * @return the withProperties
     */
    public boolean isWithProperties() {
        return withProperties;
    }

    /**
     * @return the limit
     */
    public int getLimit() {
        return limit;
    }

    /**
     * @return the maximum result size;
     */
    public int getMaximumResultSize() {
        return maximumResultSize;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Starting from 1, each step multiplies by 31 and adds the next field's hash; with a
        // selector hash of 10, this first step gives 31 + 10 = 41.
        result = prime * result + selector.hashCode();
        result = prime * result + range.hashCode();
        result = prime * result + topicTypes.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
        // moves the hash.
        result = prime * result + (withValues ? 1231 : 1237);
        result = prime * result + (withProperties ? 1231 : 1237);
        result = prime * result + limit;
        return prime * result + maximumResultSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        FetchQuery other = (FetchQuery) obj;
        return selector.equals(other.selector) &&
                range.equals(other.range) &&
                topicTypes.equals(other.topicTypes) &&
                withValues == other.withValues &&
                withProperties == other.withProperties &&
                limit == other.limit &&
                maximumResultSize == other.maximumResultSize;
    }

    @Override
    public String toString() {
        // 200 is only an initial capacity; the builder grows if the text is longer.
        StringBuilder builder = new StringBuilder(200);
        builder.append("FetchQuery [selector=").append(this.selector)
               .append(", range=").append(this.range)
               .append(", topicTypes=").append(this.topicTypes)
               .append(", withValues=").append(this.withValues)
               .append(", withProperties=").append(this.withProperties)
               .append(", limit=").append(this.limit)
               .append(", maximumResultSize=").append(this.maximumResultSize)
               .append(']');
        return builder.toString();
    }
}
