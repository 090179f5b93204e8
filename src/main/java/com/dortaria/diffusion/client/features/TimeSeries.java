package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.client.session.SessionException;
import com.dortaria.diffusion.datatype.Bytes;

import java.util.Date;

import java8.util.concurrent.CompletableFuture;

/**
 * Interface for accessing the time series feature.
 */
public interface TimeSeries extends Feature {

    /**
     * Add new events to a time series.
     *
     * @param path The path of the time series.
     * @param eventValueType The values type of the time series.
     * @param value The event value.
     *
     * @return A {@link CompletableFuture} which completes with {@link EventMetadata}
     *         containing the sequence number, author, and timestamp of the new event.
     *
     * @throws IllegalArgumentException If one of the arguments is illegal.
     */
    <V> CompletableFuture<EventMetadata> append(String path, Class<V> eventValueType, V value)
    throws IllegalArgumentException;

    /**
     * Edit an existing event in a time series.
     *
     * @param path The path of the time series.
     * @param editSequence The sequence number of the event to be edited.
     * @param eventValueType The values type of the time series.
     * @param value The new event value.
     *
     * @return A {@link CompletableFuture} which completes with {@link EventMetadata}
     *         containing the sequence number, author, and timestamp of the edit event.
     *
     * @throws IllegalArgumentException If one of the arguments is illegal.
     */
    <V> CompletableFuture<EventMetadata> edit(String path, long editSequence, Class<V> eventValueType, V value)
    throws IllegalArgumentException;

    /**
     * Create a {@link RangeQuery} that selects a range of events from a time series.
     *
     * <p>By default, the query will return all events in the time series. It can be
     * further customised using the available methods of {@link RangeQuery}.
     *
     * @return a {@link RangeQuery} which can be used to select a range of events.
     */
    RangeQuery<Bytes> rangeQuery();

    /**
     * The metadata of an event as returned from
     * {@link TimeSeries#append(String, Class, Object)}
     * and {@link TimeSeries#edit(String, long, Class, Object)}.
     *
     */
    interface EventMetadata {

        /**
         * The sequence number of this event relative to all
         * other events in the same time series.
         *
         * @return the sequence number.
         */
        long sequence();

        /**
         * The author of this event.
         *
         * @return the author.
         */
        String author();

        /**
         * The timestamp of this event.
         *
         * @return the timestamp.
         */
        long timestamp();
    }

    /**
     * Represents an immutable {@link TimeSeries} event.
     *
     * @param <V> the type of the value of the event.
     */
    interface Event<V> extends EventMetadata {

        /**
         * Indicates whether this is an edit event.
         *
         * @return true if this is an edit event, otherwise false.
         */
        boolean isEditEvent();

        /**
         * If this event is an edit event, then return the metadata of the
         * original event that it edits. If this is not an edit event, then
         * return the same metadata as this event.
         *
         * @return the metadata of the original event
         */
        EventMetadata originalEvent();

        /**
         * The value of this event.
         *
         * @return the value.
         */
        V value();

        /**
         * Construct a new event the same as this but with a new value.
         *
         * @param value the new value.
         * @param <T> the type of the value.
         *
         * @return a new event with the given value.
         */
        <T> Event<T> withValue(T value);
    }

    /**
     * The result of a {@link TimeSeries} query.
     *
     * @param <V> the type of the value of the events in the
     *        result of the query.
     */
    interface QueryResult<V> {

        /**
         * Returns a stream of events within the result of a query, as selected
         * by the {@link TimeSeries.RangeQuery} that returned this instance.
         *
         * <p>The structure of the stream will indicate whether the events
         * represent value events of edit events.
         *
         * @return A stream of events in the result of this query
         */
        java8.util.stream.Stream<Event<V>> stream();

        /**
         * The number of events within the result of this query.
         *
         * @return the number of events.
         */
        long selectedCount();

        /**
         * Whether querying of the time series is complete.
         *
         * @return true if querying is complete, and false otherwise.
         */
        boolean isComplete();

        /**
         * The structure of the stream as returned from
         * {@link QueryResult#stream()}.
         *
         * @return the structure of the stream.
         */
        StreamStructure streamStructure();

        /**
         * The structure of the stream.
         */
        enum StreamStructure {
            /** The stream consists of events with values. */
            VALUE_EVENT_STREAM,
            /** The stream consists of edit events. */
            EDIT_EVENT_STREAM;
        }

        /**
         * Merge this {@link TimeSeries.QueryResult
         * QueryResult}
         * with another {@link TimeSeries.QueryResult
         * QueryResult}.
         *
         * <p>The two query results must have been previously returned
         * from queries on the same time series path using the same value types
         * and same query parameters.
         *
         * <p>The two query results must have the same
         * {@link StreamStructure}s.
         *
         * <p>The result of the merge is such that the stream returned by
         * {@link QueryResult#stream()} on the returned merged result, will
         * contain the same union and order of events as if the original query
         * had been submitted with the union of the query parameters that
         * identified the two original query results.
         *
         * <p>If the two merged query results contain events with exactly the
         * same sequence number, then duplicates of that event are not removed
         * from the merged collection, so may appear more than once.
         *
         * <p>The result of merging receives its completion status from the other
         * {@link TimeSeries.QueryResult
         * QueryResult}.
         *
         * @param other the other query result to merge into this one.
         *
         * @return A QueryResult which encapsulates both the two QueryResults
         *         into a single result.
         *
         * @throws IllegalArgumentException If {@code other} is {@code null}, if the two query
         * results were returned with different value types, if the two query
         * results have different {@link StreamStructure}s,
         * or if the two query results are not returned from queries
         * against the same time series path.
         */
        TimeSeries.QueryResult<V> merge(TimeSeries.QueryResult<V> other);
    }

    /**
     * Represents a query that selects a contiguous range of events from a time series.
     *
     * <p>A {@link RangeQuery} returned from {@link TimeSeries#rangeQuery()}
     * matches all events in a time series. But this can be refined further using
     * the methods on this interface.
     *
     * <p>Different methods are applicable depending on whether events are
     * selected by sequence number or timestamp. But once one of these
     * is set, then the application of the other method is no longer allowed
     * and has undefined effects.
     *
     * <p>If the result of a query returns that the time series does not exist, then
     * this means that <b>no</b> event has been added to the time series since its
     * known creation, or that it has been removed and no new event added.
     *
     * @param <V> the type of the value of the events in the result of the query.
     */
    interface RangeQuery<V> extends Query<V> {

        /**
         * Sets the value type of the events to be returned as the result of the
         * query.
         *
         * <p>Clients must ensure that the the same value type is used for the
         * same time series. If a time series is queried with a different type
         * then an error will be returned by {@link Query#selectFrom(String)}.
         *
         * @param eventValueType the class the event value type.
         * @param <T> The type of the result events.
         *
         * @return A new query with the same selector as this query, but with the
         *         given value type.
         */
        <T> TimeSeries.RangeQuery<T> as(Class<T> eventValueType);

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that only includes the last {@code count} number of events in
         * the selected range.
         *
         * <p>If {@code count} results in no events being included in the range,
         * then no results will be returned.
         *
         * @param count the number of events to include.
         *
         * @return A new query with the same selector as this query, but with the
         *         given event count.
         *
         * @throws IllegalArgumentException If the given {@code count} is less than 1L.
         */
        TimeSeries.RangeQuery<V> fromLast(long count)
        throws IllegalArgumentException;

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that only includes events in the last {@code millis} milliseconds.
         *
         * <p>If {@code millis} results in no events being included in the range,
         * then no event will be returned.
         *
         * @param millis the number of milliseconds.
         *
         * @return A new query with the same selector as this query, but with the
         *         given time range.
         *
         * @throws IllegalArgumentException If the {@code millis} is less than 1L.
         */
        TimeSeries.RangeQuery<V> fromLastMillis(long millis)
        throws IllegalArgumentException;

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that only includes the last {@code count} number of events in
         * the selected range, ignoring any preceding events.
         *
         * <p>The upper bound of the range is defined by the same condition as
         * {@link #to} and {@link #toStart} on the previous query.
         * Any previous range limit is replaced by this method.
         *
         * <p>If {@code count} results in no events being included in the range,
         * then no event will be returned.
         *
         * @param count the number of events to include.
         *
         * @return A new query with the same selector as this query, but with the
         *         given range.
         *
         * @throws IllegalArgumentException If the given {@code count} is less than 1L.
         */
        TimeSeries.RangeQuery<V> untilLast(long count)
        throws IllegalArgumentException;

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that only includes events in the last {@code millis} milliseconds,
         * ignoring any preceding events.
         *
         * <p>The upper bound of the range is defined by the same condition as
         * {@link #to} and {@link #toStart} on the previous query.
         * Any previous range bound is replaced by this method.
         *
         * <p>If {@code millis} results in no events being included in the range,
         * then no event will be returned.
         *
         * @param millis the number of milliseconds.
         *
         * @return A new query with the same selector as this query, but with the
         *         given range.
         *
         * @throws IllegalArgumentException If the {@code millis} is less than 1L.
         */
        TimeSeries.RangeQuery<V> untilLastMillis(long millis)
        throws IllegalArgumentException;

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that includes all events from the {@code from} sequence number, to the
         * next and previous {@code count} number of events.
         *
         * <p>If {@code count} results in no events being included in the previous
         * range, then no previous range will be returned. If {@code count}
         * results in no events being included in the next range,
         * then no next range will be returned.
         *
         * <p>The previous range is fetched first followed by
         * the events in the {@code from} sequence followed by the next range.
         *
         * @param count the number of events to include.
         *
         * @return A new query with the same selector as this query, but with the
         *         given event count and range.
         *
         * @throws IllegalArgumentException If the given {@code count} is less than 1L.
         */
        TimeSeries.RangeQuery<V> previous(long count)
        throws IllegalArgumentException;

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that includes all events from the {@code from} sequence number, to the
         * next and previous {@code count} number of events.
         *
         * <p>The previous range is fetched first followed by
         * the events in the {@code from} sequence followed by the next range.
         *
         * @param millis the number of milliseconds in each of the previous and next ranges.
         *
         * @return A new query with the same selector as this query, but with the defined
         *         previous and next ranges.
         *
         * @throws IllegalArgumentException If the given {@code millis} is less than 1L.
         */
        TimeSeries.RangeQuery<V> previousMillis(long millis)
        throws IllegalArgumentException;

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that includes all events from the {@code from} sequence number, to the
         * next {@code count} number of events.
         *
         * <p>The preceding range is defined by the same condition as
         * {@link #from} and {@link #fromStart} on the previous query.
         *
         * <p>If {@code count} results in no events being included,
         * then no event will be returned.
         *
         * <p>The events in the {@code from} sequence are fetched first followed by
         * the next range.
         *
         * @param count the number of events to include.
         *
         * @return A new query with the same selector as this query, but with an
         *         additional following range.
         *
         * @throws IllegalArgumentException If the given {@code count} is less than 1L.
         */
        TimeSeries.RangeQuery<V> next(long count)
        throws IllegalArgumentException;

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that includes all events from the {@code from} sequence number, to the
         * next {@code millis} milliseconds.
         *
         * <p>The events in the {@code from} sequence are fetched first followed by
         * the events in the next time range.
         *
         * <p>If {@code millis} results in no events being included,
         * then no events will be returned.
         *
         * @param millis the next time range.
         *
         * @return The query result.
         *
         * @throws IllegalArgumentException If the given {@code millis} is less than 1L.
         */
        TimeSeries.RangeQuery<V> nextMillis(long millis)
        throws IllegalArgumentException;

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that include all events from the given sequence number.
         *
         * <p>Any previous range is replaced by this method.
         *
         * <p>If {@code from} is beyond the end of the time series
         * then no event will be returned.
         *
         * @param from the event sequence number to start from.
         *
         * @return A new query with a new lower bound.
         *
         * @throws IllegalArgumentException If the given {@code from} is less than 1L.
         */
        TimeSeries.RangeQuery<V> from(long from)
        throws IllegalArgumentException;

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that includes all events from the given date.
         *
         * <p>Any previous range is replaced by this method.
         *
         * <p>If {@code from} is in the future
         * then no event will be returned.
         *
         * @param from the timestamp to start from.
         *
         * @return A new query with a new lower bound.
         */
        TimeSeries.RangeQuery<V> from(Date from);

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that includes all events from the start of the time series.
         *
         * <p>Any previous range is replaced by this method.
         *
         * <p>If the start event in the end point of the range has been deleted
         * then the start of the range will be the first available event.
         *
         * @return A new query with a new lower bound.
         */
        TimeSeries.RangeQuery<V> fromStart();

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that only includes events from the range that is interrupted
         * by edit events.
         *
         * <p>If no edit event falls within the range then the original range,
         * as defined by {@link #to(Date)} and {@link #toStart()} and in
         * the same way as {@link QueryResult#stream()} defines an range for
         * straight reads, is returned.
         *
         * <p>If {@link #latestEdits} is called, then {@link #allEdits}
         * cannot be used on the previous query, and vice-versa.
         *
         * @return A new query with an edit range.
         * 
         * @throws IllegalStateException if {@link #allEdits()} has already been set,
         * or if {@link #fromStart}, {@link #from(long)},
         * {@link #from(Date)},
         * {@link #fromLast}, {@link #fromLastMillis}, {@link #untilLast} or
         * {@link #untilLastMillis} have been defined.
         */
        TimeSeries.RangeQuery<V> latestEdits()
        throws IllegalStateException;

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that includes all edit events within the range.
         *
         * <p>If {@link #allEdits} is called, then {@link #latestEdits}
         * cannot be used on the previous query, and vice-versa.
         *
         * @return A new query with all edit events.
         * 
         * @throws IllegalStateException if {@link #latestEdits()} has already been set,
         * or if {@link #fromStart()}, {@link #from(long)},
         * {@link #from(Date)},
         * {@link #fromLast}, {@link #fromLastMillis},
         * {@link #untilLast} or {@link #untilLastMillis} have been defined.
         */
        TimeSeries.RangeQuery<V> allEdits()
        throws IllegalStateException;

        /**
         * Indicates additionally that the result should contain value events
         * covered by the selected range.
         *
         * <p>When {@code forValues()} is called, then the result of querying
         * the time series will contain a
         * stream of events with associated values,
         * as indicated by
         * {@link QueryResult#streamStructure()} returning the
         * {@link QueryResult.StreamStructure#VALUE_EVENT_STREAM} value.
         *
         * @return A new query with an associated range.
         *
         */
        TimeSeries.RangeQuery<V> forValues();

        /**
         * Indicates additionally that the result should contain edit events
         * covered by the selected range.
         *
         * <p>An {@link TimeSeries.Event} in the result stream
         * returned from {@link QueryResult#stream()} will
         * return an edit event returned by {@link EventMetadata#sequence()} and
         * {@link Event#value()}.
         *
         * @return A new query with an associated range.
         *
         */
        TimeSeries.RangeQuery<V> forEdits();

        /**
         * Indicates additionally that the result should contain edit events,
         * according to the current range selection, that target a value event
         * covered by the selected range.
         *
         * <p>When {@code editRange()} is called, then the result of querying
         * the time series will contain a stream of events with values,
         * as indicated by
         * {@link QueryResult#streamStructure()} returning the
         * {@link QueryResult.StreamStructure#VALUE_EVENT_STREAM} value.
         *
         * <p>Events in the result stream returned from {@link QueryResult#stream()}
         * will be value events.
         *
         * @return A new query with an associated range.
         *
         */
        TimeSeries.RangeQuery<V> editRange()
        throws IllegalStateException;

        /**
         * Sets a limit on the maximum number of events in the result.
         *
         * <p>If {@code limit} is less than or equal to the number of events in the
         * range selection to be returned, then only the earliest {@code limit} events
         * will be returned. However, in computing the earlier events, the events
         * subsequent to the limit will also be considered.
         *
         * @param limit the limit on the number of returned events.
         *
         * @return A new query with an associated range and limit on the number of
         *         returned events.
         *
         * @throws IllegalArgumentException If the given {@code limit} is less than 1L.
         */
        TimeSeries.RangeQuery<V> limit(long limit)
        throws IllegalArgumentException;

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that include all events up to and including the given sequence number.
         *
         * <p>Any previous range is replaced by this method.
         *
         * @param to the event sequence number to end at.
         *
         * @return A new query with a new upper bound.
         *
         * @throws IllegalArgumentException If the given {@code to} is less
         * than 1L.
         */
        TimeSeries.RangeQuery<V> to(long to)
        throws IllegalArgumentException;

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that include all events up to and including the given date.
         * 
         * <p>Any previous range is replaced by this method.
         *
         * @param to the timestamp to end at.
         *
         * @return A new query with a new upper bound.
         */
        TimeSeries.RangeQuery<V> to(Date to);

        /**
         * Builds a {@link TimeSeries.RangeQuery RangeQuery}
         * that include all events up to the last.
         * 
         * <p>Any previous range is replaced by this method.
         *
         * @return A new query with no upper bound.
         */
        TimeSeries.RangeQuery<V> toStart();
    }

    /**
     * A query that selects events from a time series.
     *
     * <p>A query can be re-used for the same time series, but may also be used,
     * sequentially or concurrently, for different
     * time series.
     *
     * @param <V> the type of the value in the result of the query.
     */
    interface Query<V> {

        /**
         * Submits this query to get events from a time series.
         *
         * <p>If the result of a query indicates that the time series does not
         * exist (no error is returned), then this means that <b>no</b> event
         * has been added to the time series since its known creation, or that
         * time series has been removed and no new event added.
         *
         * @param path the path of the time series.
         *
         * @return a {@link CompletableFuture} which completes with a
         *         {@link QueryResult}.
         *
         * @throws IllegalArgumentException If the given {@code path} is {@code null}.
         */
        CompletableFuture<QueryResult<V>> selectFrom(String path);
    }

    /**
     * Thrown when a time series event does not exist.
     *
     */
    final class NoSuchEventException extends SessionException {

        /**
         * Changing this value breaks deserialisation compatibility.
         */
        private static final long serialVersionUID = -6796182903526667279L;

        /**
         * Creates an instance of {@link NoSuchEventException} with the specified
         * message.
         *
         * @param message the error message.
         */
        public NoSuchEventException(String message) {
            // The message is passed through to SessionException unchanged.
            super(message);
        }
    }

    /**
     * Thrown when an event query is invalid.
     *
     */
    final class InvalidQueryException extends SessionException {

        /**
         * Changing this value breaks deserialisation compatibility.
         */
        private static final long serialVersionUID = 3932960724502537357L;

        /**
         * Creates an instance of {@link InvalidQueryException} with the
         * specified message.
         *
         * @param message the error message.
         */
        public InvalidQueryException(String message) {
            // The message is passed through to SessionException unchanged.
            super(message);
        }
    }
}
