package com.dortaria.diffusion.timeseries.query;

import static com.dortaria.diffusion.client.features.TimeSeries.QueryResult.StreamStructure.EDIT_EVENT_STREAM;
import static com.dortaria.diffusion.client.features.TimeSeries.QueryResult.StreamStructure.VALUE_EVENT_STREAM;
import static com.dortaria.diffusion.java7.Java7.longHashCode;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.Point.Type.ABSOLUTE_SEQUENCE;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.Point.Type.ABSOLUTE_START;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.Point.Type.ABSOLUTE_TIME;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.Point.Type.NEXT_COUNT;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.Point.Type.NEXT_TIME;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.Point.Type.OFFSET_SEQUENCE;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.Point.Type.OFFSET_TIME;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.Point.Type.PREVIOUS_COUNT;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.Point.Type.PREVIOUS_TIME;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.QueryType.LATEST_EDITS;
import static com.dortaria.diffusion.timeseries.query.RangeQueryParameters.QueryType.VALUES;
import static java8.util.Objects.requireNonNull;

import com.dortaria.diffusion.client.features.TimeSeries.QueryResult.StreamStructure;

import java.util.Date;

import net.jcip.annotations.Immutable;

/**
 * The range query parameters for historical queries.
 * <p>
 * The parameters specify the type of query and the view and edit ranges to be
 * used.
 */
@Immutable
public final class RangeQueryParameters {

    /**
     * The query type indicates which operation SHOULD be performed on the range
     * query result.
     */
    public enum QueryType {

        /**
         * The query returns a series of regular value events in the view
         * range.
         */
        VALUES(
            ".forValues()",
            ".editRange()",
            VALUE_EVENT_STREAM),

        /**
         * The query returns all edit events.
         */
        ALL_EDITS(
            ".forEdits()",
            ".allEdits()",
            EDIT_EVENT_STREAM),

        /**
         * As for {@link #ALL_EDITS} but only the most recent edit events are
         * requested.
         */
        LATEST_EDITS(
            ".forEdits()",
            ".latestEdits()",
            EDIT_EVENT_STREAM);

        /**
         * The method name that selects this type, written by toString. It is omitted for VALUES,
         * because VALUES is the default.
         */
        private final String primaryOperator;

        /**
         * The method name that toString writes before a non-default edit range.
         */
        private final String editRangeOperator;

        private final StreamStructure streamStructure;

        private QueryType(
            String primaryOperator,
            String editRangeOperator,
            StreamStructure streamStructure) {

            this.primaryOperator = primaryOperator;
            this.editRangeOperator = editRangeOperator;
            this.streamStructure = streamStructure;
        }

        StreamStructure streamStructure() {
            return streamStructure;
        }
    }

    /**
     * Point within a {@link RangeQueryParameters range}. A point is either an
     * anchor point, which specifies an absolute position within the time
     * series, or a span which is relative to the current anchor.
     */
    @Immutable
    public static final class Point {

        /**
         * The different types of point.
         */
        @SuppressWarnings("boxing")
        public enum Type {

            /**
             * An absolute anchor at the start of the time series.
             */
            ABSOLUTE_START(
                "fromStart",
                "toStart",
                "") {

                // Values for the start anchor are always accepted. The start point carries a value
                // of 0.
                @Override
                boolean validate(long value) {
                    return true;
                }
            },

            /**
             * An absolute anchor specified by a sequence number.
             */
            ABSOLUTE_SEQUENCE("from", "to", ""),

            /**
             * An absolute anchor specified by a time stamp.
             */
            ABSOLUTE_TIME("from", "to", " ms") {

                // Accepted even when negative, because a date before the epoch gives a negative
                // time.
                @Override
                boolean validate(long timeStamp) {
                    return true;
                }
            },

            /**
             * An offset from the "end" of the time series specified by sequence
             * number.
             */
            OFFSET_SEQUENCE(
                "fromLast",
                "untilLast",
                ""),

            /**
             * An offset from the "end" of the time series specified by time
             * span.
             */
            OFFSET_TIME(
                "fromLast",
                "untilLast",
                " ms"),

            /**
             * A span in which the request to proceed to the next event is
             * specified in terms of sequence number.
             */
            NEXT_COUNT(null, "next", ""),

            /**
             * A span in which the request to proceed to the next event is
             * specified in terms of time span.
             */
            NEXT_TIME(null, "next", " ms"),

            /**
             * A span in which the request to proceed to the previous event is
             * specified in terms of sequence span.
             */
            PREVIOUS_COUNT(null, "previous", ""),

            /**
             * A span in which the request to proceed to the previous event is
             * specified in terms of time span.
             */
            PREVIOUS_TIME(null, "previous", " ms");

            /**
             * Null only for the relative types. isAbsolute relies on this.
             */
            private final String anchorOperator;

            private final String spanOperator;

            /**
             * Written after the value in descriptions: " ms" for the time types, and empty
             * otherwise.
             */
            private final String unitsSuffix;

            private Type(String anchorOperator,
                String spanOperator,
                String units) {

                this.anchorOperator = anchorOperator;
                this.spanOperator = spanOperator;
                this.unitsSuffix = units;
            }

            /**
             * Validate the value against the type. Sub-classes may impose
             * additional constraints. By default, only non-negative values are
             * allowed.
             *
             * @param value
             *            the proposed value
             *
             * @return <code>true</code> if the value is valid
             */
            boolean validate(long value) {
                // Nothing shown calls this. The factory methods below use requireNonNegative
                // instead.
                return value >= 0;
            }
        }

        /**
         * The canonical start point representing the start of a series. This
         * can be specified both as a series anchor and as a forward span in a
         * query range.
         */
        private static final Point START_POINT =
            new Point(0, ABSOLUTE_START);

        static Point atStart() {
            return START_POINT;
        }

        static Point at(long sequence) {
            return new Point(
                requireNonNegative("sequence", sequence),
                ABSOLUTE_SEQUENCE);
        }

        static Point at(Date timeStamp) {
            // Only null is rejected: dates before the epoch give negative values and are kept.
            return new Point(
                requireNonNull(timeStamp, "date is null").getTime(),
                ABSOLUTE_TIME);
        }

        static Point offset(long count) {
            return new Point(
                requireNonNegative("count", count),
                OFFSET_SEQUENCE);
        }

        static Point offsetMillis(long timeSpan) {
            return new Point(
                requireNonNegative("timeSpan", timeSpan),
                OFFSET_TIME);
        }

        static Point next(long count) {
            return new Point(
                requireNonNegative("count", count),
                NEXT_COUNT);
        }

        static Point previous(long count) {
            return new Point(
                requireNonNegative("count", count),
                PREVIOUS_COUNT);
        }

        static Point nextMillis(long timeSpan) {
            return new Point(
                requireNonNegative("timeSpan", timeSpan),
                NEXT_TIME);
        }

        static Point previousMillis(long timeSpan) {
            return new Point(
                requireNonNegative("timeSpan", timeSpan),
                PREVIOUS_TIME);
        }

        private final long value;
        private final Type type;

        Point(long value, Type type) {
            this.value = value;
            this.type = type;
        }

        public Type getType() {
            return type;
        }

        public boolean isAbsolute() {
            // NEXT_* and PREVIOUS_* types have no anchor operator and so are relative. The start,
            // sequence, time and offset types count as absolute.
            return type.anchorOperator != null;
        }

        public long getValue() {
            return value;
        }

        private String toOperatorDescription(String operator) {
            final StringBuilder description = new StringBuilder();
            description.append('.');
            description.append(operator);
            description.append('(');

            // For example, a point at 42 as ABSOLUTE_TIME with the "from" operator is written as
            // .from(42 ms). The start point is written with empty brackets, as .fromStart().
            if (type != ABSOLUTE_START) {
                description.append(value);
                description.append(type.unitsSuffix);
            }
            return description
                .append(')')
                .toString();
        }

        String toAnchorDescription() {
            // Throws if called on a relative point, because its anchor operator is null.
            return toOperatorDescription(type.anchorOperator);
        }

        String toSpanDescription() {
            return toOperatorDescription(type.spanOperator);
        }

        @Override
        public int hashCode() {
            return type.hashCode() * 31 + longHashCode(value);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Point)) {
                return false;
            }
            final Point that = (Point) object;
            return
                this.value == that.value &&
                    this.type.equals(that.type);
        }

        @Override
        public String toString() {
            return type.toString() + ' ' + value;
        }
    }

    /**
     * Descriptor for a (possibly open-ended on both sides) range used as the
     * selector for a time series sub-range.
     * <p>
     * The range contains an {@link #anchor absolute} anchor, and a
     * {@link #span relative} span.
     *
     * @see Point
     */
    @Immutable
    public static final class Range {

        private final Point anchor;
        private final Point span;

        /**
         * Constructor.
         * <p>
         * Validation is enforced elsewhere.
         *
         * @param anchor
         *            the anchor point, specified in absolute terms
         *
         * @param span
         *            the span relative to the anchor point
         */
        Range(Point anchor, Point span) {
            this.anchor = anchor;
            this.span = span;
        }

        public Range from(long sequence) {
            return new Range(Point.at(sequence), span);
        }

        public Range fromStart() {
            return new Range(Point.atStart(), span);
        }

        public Range from(Date timeStamp) {
            return new Range(Point.at(timeStamp), span);
        }

        public Range fromLast(long count) {
            return new Range(Point.offset(count), span);
        }

        public Range fromLastMillis(long timeSpan) {
            return new Range(Point.offsetMillis(timeSpan), span);
        }

        public Range to(long sequence) {
            return new Range(anchor, Point.at(sequence));
        }

        public Range toStart() {
            return new Range(anchor, Point.atStart());
        }

        public Range to(Date timeStamp) {
            return new Range(anchor, Point.at(timeStamp));
        }

        public Range untilLast(long count) {
            return new Range(anchor, Point.offset(count));
        }

        public Range untilLastMillis(long timeSpan) {
            return new Range(anchor, Point.offsetMillis(timeSpan));
        }

        public Range next(long count) {
            return new Range(anchor, Point.next(count));
        }

        public Range nextMillis(long timeSpan) {
            return new Range(anchor, Point.nextMillis(timeSpan));
        }

        public Range previous(long count) {
            return new Range(anchor, Point.previous(count));
        }

        public Range previousMillis(long timeSpan) {
            return new Range(anchor, Point.previousMillis(timeSpan));
        }

        public Point getAnchor() {
            return anchor;
        }

        public Point getSpan() {
            return span;
        }

        @Override
        public int hashCode() {
            return anchor.hashCode() * 31 + span.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Range)) {
                return false;
            }
            final Range that = (Range) obj;
            return
                this.anchor.equals(that.anchor) &&
                    this.span.equals(that.span);
        }

        @Override
        public String toString() {
            // Only the parts that differ from the default are written. A range equal to the
            // default gives an empty string.
            final StringBuilder description = new StringBuilder();
            if (!anchor.equals(DEFAULT_RANGE.anchor)) {
                description
                    .append(anchor.toAnchorDescription());
            }
            if (!span.equals(DEFAULT_RANGE.span)) {
                description
                    .append(span.toSpanDescription());
            }
            return description.toString();
        }
    }

    /*
     * The canonical default range.
     */
    static final Range DEFAULT_RANGE =
        new Range(
            Point.atStart(),
            Point.offset(0));

    /**
     * The canonical default range query for QueryType.VALUES.
     */
    public static final RangeQueryParameters DEFAULT_RANGE_QUERY =
        new RangeQueryParameters(
            VALUES,
            DEFAULT_RANGE,
            DEFAULT_RANGE,
            Long.MAX_VALUE);

    private final QueryType queryType;
    private final Range viewRange;
    private final Range editRange;
    private final long limit;

    RangeQueryParameters(
        QueryType queryType,
        Range viewRange,
        Range editRange,
        long limit) {

        this.queryType = queryType;
        this.viewRange = viewRange;
        this.editRange = editRange;
        this.limit = limit;
    }

    public QueryType getQueryType() {
        return queryType;
    }

    public Range getViewRange() {
        return viewRange;
    }

    public Range getEditRange() {
        return editRange;
    }

    public long getLimit() {
        return limit;
    }

    public RangeQueryParameters withViewRange(Range range) {
        // These copies never check the range for null. Only withLimit validates its argument.
        return new RangeQueryParameters(queryType, range, editRange, limit);
    }

    public RangeQueryParameters withEditRange(Range range) {
        return new RangeQueryParameters(queryType, viewRange, range, limit);
    }

    public RangeQueryParameters withLimit(long count) {
        return new RangeQueryParameters(
            queryType,
            viewRange,
            editRange,
            requireNonNegative("count", count));
    }

    public RangeQueryParameters withQueryType(QueryType queryType) {
        return new RangeQueryParameters(
            queryType,
            viewRange,
            editRange,
            limit);
    }

    public boolean isHistoricQuery() {
        // A query counts as historic if it asks for edits or if its edit range has been changed
        // from the default.
        return queryType != VALUES || !editRange.equals(DEFAULT_RANGE);
    }

    private static long requireNonNegative(String name, long value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " is negative: " + value);
        }
        return value;
    }

    @SuppressWarnings("boxing")
    @Override
    public int hashCode() {
        int hashCode = viewRange.hashCode();
        hashCode = hashCode * 31 + editRange.hashCode();
        hashCode = hashCode * 31 + longHashCode(limit);
        hashCode = hashCode * 31 + queryType.hashCode();

        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RangeQueryParameters)) {
            return false;
        }

        final RangeQueryParameters that = (RangeQueryParameters) obj;
        return
            this.limit == that.limit &&
                this.queryType.equals(that.queryType) &&
                this.viewRange.equals(that.viewRange) &&
                this.editRange.equals(that.editRange);
    }

    @Override
    public String toString() {
        final StringBuilder description = new StringBuilder(256);
        description
            .append("rangeQuery()");

        if (queryType != VALUES) {
            description.append(queryType.primaryOperator);
        }

        if (!viewRange.equals(DEFAULT_RANGE_QUERY.viewRange)) {
            description.append(viewRange);
        }

        // If the edit range is the default, LATEST_EDITS still writes its operator, because
        // otherwise the text could not be told apart from the ALL_EDITS text.
        if (!this.editRange.equals(DEFAULT_RANGE_QUERY.editRange)) {
            description.append(queryType.editRangeOperator);
            description.append(editRange);
        }
        else if (queryType == LATEST_EDITS) {
            description.append(LATEST_EDITS.editRangeOperator);
        }

        if (limit != DEFAULT_RANGE_QUERY.limit) {
            description
                .append(".limit(")
                .append(limit)
                .append(')');
        }

        return description.toString();
    }
}
