/*
 * Appends and edits time series events by serialising each value with the data type registered for
 * its class and sending it, with the topic path, to the append or edit service. Both return the
 * EventMetadata from the service. Range queries start from one default query built at construction
 * over the range query service; rangeQuery() returns that same instance on each call.
 */
package com.dortaria.diffusion.client.features.impl;

import com.dortaria.diffusion.client.features.TimeSeries;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.command.sender.ServiceLocator;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.java7.Functions;
import com.dortaria.diffusion.timeseries.query.RangeQueryImpl;
import com.dortaria.diffusion.timeseries.update.TimeSeriesAppendRequest;
import com.dortaria.diffusion.timeseries.update.TimeSeriesEditRequest;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * Implementation of {@link TimeSeries}.
 *
 */
@Immutable
public final class TimeSeriesImpl extends AbstractFeature implements TimeSeries {
    /** The data types registry. */
    private final DataTypes dataTypes;
    /** The default range query. */
    private final RangeQuery<Bytes> rangeQuery;
    /** The append service. */
    private final ServiceReference<TimeSeriesAppendRequest, EventMetadata> appendService;
    /** The edit service. */
    private final ServiceReference<TimeSeriesEditRequest, EventMetadata> editService;

    /**
     * Constructor.
     *
     * @param outer session that supports the feature.
     * @param session internal session used for sending commands.
     * @param dataTypes data types registry.
     */
    public TimeSeriesImpl(Session outer, InternalSession session, DataTypes dataTypes) {
        super(outer, session);
        this.dataTypes = dataTypes;
        final ServiceLocator serviceLocator = session.getServiceLocator();
        // The default range query is built once and bound to the range query service, so every
        // rangeQuery() call shares it.
        this.rangeQuery = RangeQueryImpl.createDefault(serviceLocator.obtainService(StandardServices.RANGE_QUERY));
        this.appendService = serviceLocator.obtainService(StandardServices.TIME_SERIES_APPEND);
        this.editService = serviceLocator.obtainService(StandardServices.TIME_SERIES_EDIT);
    }

    @Override
    public RangeQuery<Bytes> rangeQuery() {
        return this.rangeQuery;
    }

    @Override
    public <V> CompletableFuture<EventMetadata> append(final String topicPath, Class<V> valueType, V event) {
        // The value type is checked and resolved before the topic path is checked; the event is
        // then serialised by that data type and wrapped as IBytes for the request.
        final DataType dataType = this.dataTypes.getByClass(Objects.requireNonNull(valueType, "valueClass is null"));
        return this.appendService.sendCommand(
            new TimeSeriesAppendRequest(
                Objects.requireNonNull(topicPath, "topicPath is null"),
                dataType,
                ArrayIBytes.toIBytes(dataType.toBytes(event))))
            .thenApply(Functions.identity());
    }

    @Override
    public <V> CompletableFuture<EventMetadata> edit(String topicPath, long sequence, Class<V> valueType, V event) {
        // Works like append but also carries the sequence number, passed through unchanged with no
        // range check here; the result is the metadata the edit service returns.
        final DataType dataType = this.dataTypes.getByClass(Objects.requireNonNull(valueType, "valueClass is null"));
        return this.editService.sendCommand(
            new TimeSeriesEditRequest(
                Objects.requireNonNull(topicPath, "topicPath is null"),
                dataType,
                sequence,
                ArrayIBytes.toIBytes(dataType.toBytes(event))))
            .thenApply(Functions.identity());
    }
}
