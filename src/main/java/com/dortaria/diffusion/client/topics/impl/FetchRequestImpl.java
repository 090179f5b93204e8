/*
 * Immutable builder for fetch queries: each configuration method checks its argument and returns a
 * new instance that copies every other setting, so the receiver is unchanged and can be reused.
 * fetch packs the range, topic types, value flag, properties flag, limit and size cap into a
 * FetchQuery, sends it through the context's service and decodes the reply with
 * FetchResultImpl.create. canReadAs, backed by the context's type lookup, keeps the selected topic
 * types consistent with the value class.
 */
package com.dortaria.diffusion.client.topics.impl;

import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.command.commands.fetch.FetchQuery;
import com.dortaria.diffusion.command.commands.fetch.FetchQueryResult;
import com.dortaria.diffusion.command.commands.fetch.FetchRange;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.timeseries.datatype.TimeSeriesEventDataType;

import java.util.EnumSet;
import java.util.Set;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

/**
 * Implementation of a request builder using a given fetch service that can perform a request for details about topics
 * selected by a given selector.
 */
public final class FetchRequestImpl<V> implements Topics.FetchRequest<V> {

    /**
     * Used for TIME_SERIES topics in place of the context lookup, both when checking readability
     * here and when decoding values in FetchResultImpl.create.
     */
    static final TimeSeriesEventDataType<IBytes> TIME_SERIES_DATA_TYPE =
        new TimeSeriesEventDataType<>("event data type", ArrayIBytes::toIBytes, bytes -> bytes);

    private final FetchContext context;
    private final FetchRange range;
    private final Set<TopicType> topicTypes;
    private final Class<? extends V> valueClass;
    private final boolean withProperties;
    private final int limit;
    private final int maximumResultSize;

    /**
     * Constructor.
     *
     * @param context request context
     */
    public FetchRequestImpl(FetchContext context) {
        // Starting state: unbounded range, all topic types, no value class so no values are
        // requested, no properties, a limit of Integer.MAX_VALUE and a size cap equal to the
        // context's maximum message size.
        this(context, FetchRange.UNBOUNDED, ALL_TYPES, null, false, Integer.MAX_VALUE, context.getMaximumMessageSize());
    }

    private FetchRequestImpl(
        FetchContext context,
        FetchRange range,
        Set<TopicType> topicTypes,
        Class<? extends V> valueClass,
        boolean withProperties,
        int limit,
        int maximumResultSize) {

        this.context = context;
        this.range = range;
        this.topicTypes = topicTypes;
        this.valueClass = valueClass;
        this.withProperties = withProperties;
        this.limit = limit;
        this.maximumResultSize = maximumResultSize;
    }

    @Override
    public Topics.FetchRequest<V> from(String topicPath) {
        // Replaces only the lower bound and keeps the current upper bound, so from and to can be
        // chained in either order; the true flag is the only difference from after.
        return new FetchRequestImpl<>(
            context,
            new FetchRange(
                new FetchRange.Limit(Objects.requireNonNull(topicPath, "topicPath is null"), true),
                range.to()),
            topicTypes,
            valueClass,
            withProperties,
            limit,
            maximumResultSize);
    }

    @Override
    public Topics.FetchRequest<V> after(String topicPath) {
        return new FetchRequestImpl<>(
            context,
            new FetchRange(
                new FetchRange.Limit(Objects.requireNonNull(topicPath, "topicPath is null"), false),
                range.to()),
            topicTypes,
            valueClass,
            withProperties,
            limit,
            maximumResultSize);
    }

    @Override
    public Topics.FetchRequest<V> to(String topicPath) {
        // Keeps the current lower bound and replaces the upper one; before differs only by passing
        // false.
        return new FetchRequestImpl<>(
            context,
            new FetchRange(
                range.from(),
                new FetchRange.Limit(Objects.requireNonNull(topicPath, "topicPath is null"), true)),
            topicTypes,
            valueClass,
            withProperties,
            limit,
            maximumResultSize);
    }

    @Override
    public Topics.FetchRequest<V> before(String topicPath) {
        return new FetchRequestImpl<>(
            context,
            new FetchRange(
                range.from(),
                new FetchRange.Limit(Objects.requireNonNull(topicPath, "topicPath is null"), false)),
            topicTypes,
            valueClass,
            withProperties,
            limit,
            maximumResultSize);
    }

    @Override
    public Topics.FetchRequest<V> topicTypes(Set<TopicType> types) {
        // Rejects an empty set, any type outside ALL_TYPES and, when a value class is already set,
        // any type that cannot be read as it. Call order matters: withValues then topicTypes fails
        // on an unreadable type, whereas topicTypes then withValues drops it without error.
        if (Objects.requireNonNull(types, "types is null").isEmpty()) {
            throw new IllegalArgumentException("No types specified");
        }
        for (TopicType type : types) {
            if (!ALL_TYPES.contains(type)) {
                throw new IllegalArgumentException("Invalid topic type " + type);
            }

            if (valueClass != null && !canReadAs(type, valueClass)) {
                throw new IllegalArgumentException(
                    "Topic type " + type + " can not be read as " + valueClass);
            }
        }
        // Copying with EnumSet.copyOf detaches the request from later changes to the caller's set;
        // copyOf of an empty non-EnumSet would throw, which the empty check above already rules
        // out.
        return new FetchRequestImpl<>(
            context,
            range,
            EnumSet.copyOf(types),
            valueClass,
            withProperties,
            limit,
            maximumResultSize);
    }

    @Override
    public <T> Topics.FetchRequest<T> withValues(Class<? extends T> valueClass) {
        final Set<TopicType> selectedTopicTypes;
        // A non-null class narrows the current types to those readable as it, failing only if none
        // remain; if two of three selected types are readable, the third is dropped. A null class
        // keeps the types, and fetch then asks for no values.
        if (valueClass != null) {
            // Removes from a copy while iterating the original, so the set being iterated is not
            // modified and this instance's topicTypes stays untouched.
            selectedTopicTypes = EnumSet.copyOf(topicTypes);
            for (TopicType type : topicTypes) {
                if (!canReadAs(type, valueClass)) {
                    selectedTopicTypes.remove(type);
                }
            }
            if (selectedTopicTypes.isEmpty()) {
                throw new IllegalArgumentException(
                    "No selected topic types can be read as " + valueClass);
            }
        }
        else {
            selectedTopicTypes = topicTypes;
        }
        return new FetchRequestImpl<>(
            context,
            range,
            selectedTopicTypes,
            valueClass,
            withProperties,
            limit,
            maximumResultSize);
    }

    @Override
    public Topics.FetchRequest<V> withProperties() {
        return new FetchRequestImpl<>(
            context,
            range,
            topicTypes,
            valueClass,
            true,
            limit,
            maximumResultSize);
    }

    @Override
    public Topics.FetchRequest<V> first(int count) {
        // Zero is accepted and stored as a limit of 0; a positive limit counts from the start of
        // the range.
        if (count < 0) {
            throw new IllegalArgumentException("number must be non-negative");
        }
        return new FetchRequestImpl<>(
            context,
            range,
            topicTypes,
            valueClass,
            withProperties,
            count,
            maximumResultSize);
    }

    /**
     * last(5) stores a limit of -5; last(0) stores 0, the same limit first(0) produces.
     */
    @Override
    public Topics.FetchRequest<V> last(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("number must be non-negative");
        }
        // A negative limit selects from the end of the range
        return new FetchRequestImpl<>(
            context,
            range,
            topicTypes,
            valueClass,
            withProperties,
            0 - count,
            maximumResultSize);
    }

    @Override
    public Topics.FetchRequest<V> maximumResultSize(int maximum) {
        if (maximum < 0) {
            throw new IllegalArgumentException("maximum must be non-negative");
        }
        // The cap can only be lowered below the context maximum: with a context maximum of 1000,
        // maximumResultSize(5000) stores 1000 and maximumResultSize(200) stores 200.
        return new FetchRequestImpl<>(
            context,
            range,
            topicTypes,
            valueClass,
            withProperties,
            limit,
            Math.min(context.getMaximumMessageSize(), maximum));
    }

    @Override
    public CompletableFuture<Topics.FetchResult<V>> fetch(TopicSelector selector) {
        // The selector travels as its expression string, and values are requested only when a
        // value class was given.
        final FetchQuery query =
            new FetchQuery(
                Objects.requireNonNull(selector, "topics is null").getExpression(),
                range,
                topicTypes,
                valueClass != null,
                withProperties,
                limit,
                maximumResultSize);
        return context.service().sendCommand(query)
            .thenApply(result -> FetchResultImpl.create(valueClass, result, context.topicTypeToDataType()));
    }

    @Override
    public CompletableFuture<Topics.FetchResult<V>> fetch(String selector) {
        return fetch(context.selectorParser().parse(Objects.requireNonNull(selector, "topics is null")));
    }

    private boolean canReadAs(TopicType type, Class<?> valueClass) {
        // TIME_SERIES has its own data type; any other type is looked up, and a type with no entry
        // in the lookup counts as unreadable.
        if(type == TopicType.TIME_SERIES) {
            return TIME_SERIES_DATA_TYPE.canReadAs(valueClass);
        }
        final DataType dataType = context.topicTypeToDataType().get(type);
        return dataType != null && dataType.canReadAs(valueClass);
    }
}
