/*
 * Builds time series range queries as immutable values: every configuring method returns a new
 * instance with changed RangeQueryParameters and leaves this one unchanged. A Mode decides whether
 * the from, to, next and similar calls edit the view range or the edit range. forValues and
 * forEdits set the query type, reset the view range and select view mode. editRange, allEdits and
 * latestEdits select edit mode and check the query type first. selectFrom sends the parameters to
 * the service and turns the reply into a QueryResult of the chosen value type.
 */
package com.dortaria.diffusion.timeseries.query;

import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.DEFAULT_RANGE;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.DEFAULT_RANGE_QUERY;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.QueryType.ALL_EDITS;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.QueryType.LATEST_EDITS;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.QueryType.VALUES;
import static java8.util.Objects.requireNonNull;

import com.dortaria.diffusion.client.features.TimeSeries.QueryResult;
import com.dortaria.diffusion.client.features.TimeSeries.RangeQuery;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.timeseries.query.RangeQueryParameters.Range;

import java.util.Date;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.UnaryOperator;

import net.jcip.annotations.Immutable;

/**
 * Implements the RangeQuery interface.
 */
@SuppressWarnings("rawtypes")
@Immutable
public final class RangeQueryImpl<V> implements RangeQuery<V> {

    /**
     * The query execution context.
     */
    @Immutable
    private static final class Context {

        /**
         * The one service shared by every query derived from the same createDefault call.
         */
        private final ServiceReference<RangeQueryRequest, RangeQueryResult> service;

        /**
         * Constructor.
         */
        Context(ServiceReference<RangeQueryRequest, RangeQueryResult> service) {
            this.service = service;
        }
    }

    /**
     * Starts from a VALUES query with default view and edit ranges and a limit of Long.MAX_VALUE,
     * holding Bytes values and in view-range mode.
     */
    public static RangeQuery<Bytes> createDefault(
        ServiceReference<RangeQueryRequest, RangeQueryResult> service) {

        return new RangeQueryImpl<Bytes>(
            new Context(service),
            Bytes.class,
            DEFAULT_RANGE_QUERY,
            Mode.VIEW_RANGE);
    }

    private final Context context;
    private final Class<V> valueType;
    private final RangeQueryParameters parameters;
    /**
     * Selects which range the range-editing methods change; it is kept by limit, as and the range
     * methods.
     */
    private final Mode mode;

    /**
     * Constructor.
     *
     * @param context
     *            the query context
     * @param valueType
     *            the value type
     * @param parameters
     *            the query parameters
     * @param mode
     *            the ranged picker mode
     */
    private RangeQueryImpl(
        Context context,
        Class<V> valueType,
        RangeQueryParameters parameters,
        Mode mode) {

        this.context = context;
        this.valueType = valueType;
        this.parameters = parameters;
        this.mode = mode;
    }

    @Override
    public RangeQuery<V> forValues() {
        // Keeps the edit range and limit but resets the view range to the default and returns to
        // view mode.
        return new RangeQueryImpl<V>(
            context,
            valueType,
            parameters
                .withQueryType(VALUES)
                .withViewRange(DEFAULT_RANGE),
            Mode.VIEW_RANGE);
    }

    @Override
    public RangeQuery<V> forEdits() {
        return new RangeQueryImpl<V>(
            context,
            valueType,
            parameters
                .withQueryType(ALL_EDITS)
                .withViewRange(DEFAULT_RANGE),
            Mode.VIEW_RANGE);
    }

    @Override
    public RangeQuery<V> editRange() throws IllegalStateException {
        // Only a VALUES query may take an edit range. The query type stays VALUES and only the
        // mode changes, so later range calls edit the edit range.
        if (parameters.getQueryType() != VALUES) {
            throw new IllegalStateException(
                ".editRange() cannot be applied to this edit range query: " +
                    this);
        }

        return new RangeQueryImpl<V>(
            context,
            valueType,
            parameters,
            Mode.EDIT_RANGE);
    }

    @Override
    public RangeQuery<V> allEdits() throws IllegalStateException {
        // Only edit queries qualify; a LATEST_EDITS query becomes ALL_EDITS and switches to edit
        // mode.
        if (parameters.getQueryType() == VALUES) {
            throw new IllegalStateException(
                ".allEdits() cannot be applied to this value range query: " +
                    this);
        }

        return new RangeQueryImpl<V>(
            context,
            valueType,
            parameters.withQueryType(ALL_EDITS),
            Mode.EDIT_RANGE);
    }

    @Override
    public RangeQuery<V> latestEdits() throws IllegalStateException {
        // The mirror of allEdits: an ALL_EDITS query becomes LATEST_EDITS and switches to edit
        // mode.
        if (parameters.getQueryType() == VALUES) {
            throw new IllegalStateException(
                ".latestEdits() cannot be applied to this value range query: " +
                    this);
        }

        return new RangeQueryImpl<V>(
            context,
            valueType,
            parameters.withQueryType(LATEST_EDITS),
            Mode.EDIT_RANGE);
    }

    @Override
    public RangeQuery<V> from(long sequence) {
        // Anchor setters replace the current range's anchor and keep its span. Negative sequences
        // or counts throw IllegalArgumentException from the Point factories.
        return withCurrentRange(range -> range.from(sequence));
    }

    @Override
    public RangeQuery<V> fromStart() {
        return withCurrentRange(Range::fromStart);
    }

    @Override
    public RangeQuery<V> from(Date dateTime) {
        return withCurrentRange(range -> range.from(dateTime));
    }

    @Override
    public RangeQuery<V> fromLast(long count) {
        return withCurrentRange(range -> range.fromLast(count));
    }

    @Override
    public RangeQuery<V> fromLastMillis(long timeSpan) {
        return withCurrentRange(range -> range.fromLastMillis(timeSpan));
    }

    @Override
    public RangeQuery<V> to(long sequence) {
        // Span setters replace the current range's span and keep its anchor. For example, in view
        // mode, from(10).next(5) gives a view range anchored at sequence 10 with a NEXT_COUNT span
        // of 5.
        return withCurrentRange(range -> range.to(sequence));
    }

    @Override
    public RangeQuery<V> toStart() {
        return withCurrentRange(Range::toStart);
    }

    @Override
    public RangeQuery<V> to(Date dateTime) {
        return withCurrentRange(range -> range.to(dateTime));
    }

    @Override
    public RangeQuery<V> untilLast(long count) {
        return withCurrentRange(range -> range.untilLast(count));
    }

    @Override
    public RangeQuery<V> untilLastMillis(long timeSpan) {
        return withCurrentRange(range -> range.untilLastMillis(timeSpan));
    }

    @Override
    public RangeQuery<V> next(long count) {
        return withCurrentRange(r -> r.next(count));
    }

    @Override
    public RangeQuery<V> nextMillis(long timeSpan) {
        return withCurrentRange(r -> r.nextMillis(timeSpan));
    }

    @Override
    public RangeQuery<V> previous(long count) {
        return withCurrentRange(r -> r.previous(count));
    }

    @Override
    public RangeQuery<V> previousMillis(long timeSpan) {
        return withCurrentRange(r -> r.previousMillis(timeSpan));
    }

    @Override
    public RangeQuery<V> limit(long limit) {
        // A negative limit throws IllegalArgumentException from withLimit.
        return new RangeQueryImpl<V>(
            context,
            valueType,
            parameters.withLimit(limit),
            mode);
    }

    @Override
    public <W> RangeQuery<W> as(Class<W> valueType) {
        // Only the value type changes, and that type takes no part in equals or hashCode.
        return new RangeQueryImpl<W>(
            context,
            requireNonNull(valueType, "valueType is null"),
            parameters,
            mode);
    }

    @Override
    public CompletableFuture<QueryResult<V>> selectFrom(String topicPath) {
        // A null topic path throws at once rather than failing the returned future. The stream
        // structure comes from the query type: VALUE_EVENT_STREAM for VALUES, EDIT_EVENT_STREAM
        // for both edit types.
        final RangeQueryRequest request =
            new RangeQueryRequest(
                requireNonNull(topicPath, "topicPath"),
                parameters);

        return context.service
            .sendCommand(request)
            .thenApply(r ->
                r.createQueryResult(
                    valueType,
                    parameters
                        .getQueryType()
                        .streamStructure()));
    }

    @Override
    public int hashCode() {
        // Equality and hashing use only the parameters, so queries that differ only in value type,
        // mode or service compare equal.
        return parameters.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        return
            object == this ||
                object instanceof RangeQueryImpl &&
                    parameters.equals(
                        ((RangeQueryImpl<?>) object).parameters);
    }

    @Override
    public String toString() {
        // Produces the builder-call form used in the exception messages above. For example, a
        // LATEST_EDITS query with default ranges and limit prints
        // rangeQuery().forEdits().latestEdits().
        return parameters.toString();
    }

    private RangeQueryImpl<V> withCurrentRange(
        UnaryOperator<Range> rangeEditor) {

        // The mode carries over, so successive range calls keep editing the same range until a
        // mode-changing method is called.
        return new RangeQueryImpl<V>(
            context,
            valueType,
            mode.changeCurrentRange(parameters, rangeEditor),
            mode);
    }

    /**
     * Whether this range picker is for building the view range or for
     * building the edit range.
     */
    private enum Mode {

        /**
         * Editing view range.
         */
        VIEW_RANGE {

            // Applies the editor to the view range and leaves the edit range as it is.
            @Override
            RangeQueryParameters changeCurrentRange(
                RangeQueryParameters rangeQuery,
                UnaryOperator<Range> rangeEditor) {

                return rangeQuery
                    .withViewRange(
                        rangeEditor.apply(rangeQuery.getViewRange()));
            }
        },

        /**
         * Editing edit range.
         */
        EDIT_RANGE {

            // Applies the editor to the edit range and leaves the view range as it is.
            @Override
            RangeQueryParameters changeCurrentRange(
                RangeQueryParameters rangeQuery,
                UnaryOperator<Range> rangeEditor) {

                return rangeQuery
                    .withEditRange(
                        rangeEditor.apply(rangeQuery.getEditRange()));
            }
        };

        /**
         * Edit the current mode's range. The current range is provided to an
         * edit function which returns the updated range.
         *
         * @param rangeQuery
         *            the range query parameters to be updated
         *
         * @param rangeEditor
         *            the range mapping function
         *
         * @return the updated query parameters
         */
        abstract RangeQueryParameters changeCurrentRange(
            RangeQueryParameters rangeQuery,
            UnaryOperator<Range> rangeEditor);
    }
}
