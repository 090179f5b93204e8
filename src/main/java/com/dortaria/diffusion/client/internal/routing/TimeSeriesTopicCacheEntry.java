package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.features.TimeSeries;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.timeseries.datatype.TimeSeriesEventDataType;

/**
 * A topic cache entry for a time series topic that also supports
 * {@link TimeSeriesEventStreamProxy}s.
 * @param <T> The time series event value type.
 */
final class TimeSeriesTopicCacheEntry<T> extends DataTypeTopicCacheEntry<TimeSeries.Event<T>> {

    private static boolean isCompatibleStream(
        DataType<?> eventDataType,
        StreamProxy streamProxy) {

        // Event stream proxies are checked against the event value type, not the Event wrapper.
        // All other streams pass here and are checked again by the superclass constructor against
        // the time series data type.
        if (streamProxy instanceof TimeSeriesEventStreamProxy) {
            return isCompatibleTimeSeriesEventStreamProxy(eventDataType, (TimeSeriesEventStreamProxy<?>) streamProxy);
        }
        else {
            return true;
        }
    }

    private static <V> boolean isCompatibleTimeSeriesEventStreamProxy(
        DataType<?> eventDataType,
        TimeSeriesEventStreamProxy<V> streamProxy) {

        Class<? extends V> streamClass = streamProxy.getEventValueClass();
        return eventDataType.canReadAs(streamClass);
    }

    private final DataType<T> eventValueType;

    /**
     * Constructor.
     *
     * @param topicPath The topic path for the entry.
     * @param specification The topic specification.
     * @param eventDataType The time series event value type.
     * @param streams The registered {@link StreamProxy} set.
     */
    TimeSeriesTopicCacheEntry(
        String topicPath,
        TopicSpecification specification,
        DataType<T> eventDataType,
        ImmutableSet<StreamProxy> streams) {

        super(
            topicPath,
            specification,
            TimeSeriesEventDataType.create(eventDataType),
            streams.without(s -> !isCompatibleStream(eventDataType, s)));
        this.eventValueType = eventDataType;
    }

    @Override
    protected <V> boolean isCompatibleStream(ValueStreamProxy<V> streamProxy, TopicSpecification specification) {
        // The event value type must be kept in its own field, because the superclass holds only
        // the wrapping time series data type, which would judge event streams by the wrong class.
        if (streamProxy instanceof TimeSeriesEventStreamProxy) {
            return isCompatibleTimeSeriesEventStreamProxy(this.eventValueType, (TimeSeriesEventStreamProxy<?>) streamProxy);
        }

        return super.isCompatibleStream(streamProxy, specification);
    }
}
