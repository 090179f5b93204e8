/*
 * Holds one query's events as a supplier that builds a fresh stream on every call, together with
 * the count the server selected and the count actually held. The generic constructor wraps a
 * buffer and runs each element through an event factory every time stream() is called. The private
 * constructor takes a ready supplier and is also what merge uses for its result. merge sorts the
 * events of two results and keeps, for each original sequence number, only its latest edit.
 */
package com.dortaria.diffusion.timeseries.query;

import static com.dortaria.diffusion.client.features.TimeSeries.QueryResult.StreamStructure.VALUE_EVENT_STREAM;

import com.dortaria.diffusion.client.features.TimeSeries.Event;
import com.dortaria.diffusion.client.features.TimeSeries.QueryResult;
import com.dortaria.diffusion.client.features.TimeSeries.QueryResult.StreamStructure;
import com.dortaria.diffusion.java7.Comparators;
import com.dortaria.diffusion.java7.Functions;
import com.dortaria.diffusion.java7.Streams;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import java8.util.Objects;
import java8.util.function.Function;
import java8.util.function.Supplier;
import java8.util.stream.Collectors;
import java8.util.stream.Stream;

import net.jcip.annotations.Immutable;

/**
 * Implements the QueryResult interface.
 */
@Immutable
final class QueryResultImpl<V> implements QueryResult<V> {

    /**
     * Number of events the server selected, which can exceed the number held here; isComplete
     * compares the two.
     */
    private final long selectedCount;
    /**
     * Number of events the stream yields; for the buffer constructor this is the buffer size.
     */
    private final long eventCount;
    private final StreamStructure streamStructure;
    /**
     * Called anew for each stream() call, so a result can be streamed more than once; merge relies
     * on this by streaming each input twice.
     */
    private final Supplier<Stream<Event<V>>> streamFactory;

    /**
     * Constructor.
     *
     * @param selectedCount
     *            the total number of events selected by the query on the server
     * @param streamStructure
     *            the structure of the event stream
     * @param buffer
     *            the buffered event data
     * @param eventFactory
     *            the event factory
     */
    <T> QueryResultImpl(
        long selectedCount,
        StreamStructure streamStructure,
        List<Event<T>> buffer,
        Function<Event<T>, Event<V>> eventFactory) {

        // The event factory is applied lazily, again on every stream() call, so each call yields
        // newly converted events.
        this(
            selectedCount,
            buffer.size(),
            streamStructure,
            () -> Streams.stream(buffer).map(eventFactory::apply));
    }

    /**
     * Constructor.
     *
     * @param selectedCount
     *            the total number of events selected by the query on the
     *            server
     * @param eventCount
     *            the number of events in the stream
     * @param streamStructure
     *            the structure of the event stream
     * @param streamFactory
     *            the Stream factory
     */
    private QueryResultImpl(
        long selectedCount,
        long eventCount,
        StreamStructure streamStructure,
        Supplier<Stream<Event<V>>> streamFactory) {

        this.selectedCount = selectedCount;
        this.eventCount = eventCount;
        this.streamStructure = streamStructure;
        this.streamFactory = streamFactory;
    }

    @Override
    public long selectedCount() {
        return selectedCount;
    }

    @Override
    public Stream<Event<V>> stream() {
        return streamFactory.get();
    }

    @Override
    public boolean isComplete() {
        // For example, 100 selected but a buffer of 50 gives false.
        return selectedCount == eventCount;
    }

    @Override
    public StreamStructure streamStructure() {
        return streamStructure;
    }

    @Override
    public QueryResult<V> merge(QueryResult<V> other) {

        // The events go through the stateful mapper only after sorting, because it emits at most
        // one event per original sequence, on the first event it sees for that key. Events it
        // drops come back as null and are filtered out.
        final List<Event<V>> mergedEvents =
            Streams.concat(stream(), other.stream())
                .sorted(comparingSequenceNumbers())
                .map(replaceWithLatest(Streams.concat(stream(), other.stream())))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        // Both counts are the merged size, so the result always reports complete, and its
        // structure is always VALUE_EVENT_STREAM whatever the inputs were.
        return new QueryResultImpl<V>(
            mergedEvents.size(),
            mergedEvents.size(),
            VALUE_EVENT_STREAM,
            () -> Streams.stream(mergedEvents));
    }

    /**
     * Orders by the sequence of each event's original event, then by the event's own sequence, so
     * all edits of one original sit together in ascending order.
     */
    private static Comparator<Event<?>> comparingSequenceNumbers() {
        return Comparators.thenComparing(
            Comparators.comparingLong(
                (Event<?> e) -> e.originalEvent().sequence()),
            Comparators.comparingLong(Event::sequence));
    }

    private static <V> Function<Event<V>, Event<V>> replaceWithLatest(
        Stream<Event<V>> allEvents) {

        // For each original sequence, keeps the event with the highest own sequence; on a tie the
        // one met later wins.
        final Map<Long, Event<V>> latestByOriginalSequenceNumber = allEvents
            .collect(
                Collectors.toMap(
                    e -> e.originalEvent().sequence(),
                    Functions.identity(),
                    (e1, e2) -> {
                        if (e1.sequence() <= e2.sequence()) {
                            return e2;
                        }
                        else {
                            return e1;
                        }
                    }));

        // For example, a non-edit event 5 with edits 7 and 9 of original 5 arrives in the order 5,
        // 7, 9. Event 5 is replaced by edit 9 and the key is removed, so 7 and 9 then find nothing
        // and give null.
        return e -> {
            final Long originalSequence =
                e.originalEvent().sequence();

            final Event<V> latest =
                latestByOriginalSequenceNumber.get(originalSequence);

            // The key was already removed by an earlier event of the same group, including a
            // duplicate of the same event in both inputs.
            if (latest == null) {
                return null;
            }

            // A non-edit event stands in for its group and is replaced by the group's latest
            // event.
            if (!e.isEditEvent()) {
                latestByOriginalSequenceNumber.remove(originalSequence);
                return latest;
            }

            // With only edits in a group, just the edit whose sequence matches the latest is kept.
            // For example, with edits 7 and 9 only 9 survives.
            if (e.sequence() == latest.sequence()) {
                latestByOriginalSequenceNumber.remove(originalSequence);
                return e;
            }
            else {
                return null;
            }
        };
    }

    @Override
    public String toString() {
        return "QueryResult selected count=" +
            selectedCount +
            " event count=" +
            eventCount +
            " structure=" +
            streamStructure;
    }
}
