/*
 * Converts the event metadata returned for a time series update to and from a byte stream. Both
 * directions are handed to static helpers of EventMetadataImpl, so the encoding is defined there
 * rather than here. The serialiser keeps no state of its own.
 */
package com.dortaria.diffusion.timeseries.update;

import com.dortaria.diffusion.client.features.TimeSeries;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.timeseries.event.EventMetadataImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link TimeSeries.EventMetadata} objects.
 *
 */
@Immutable
@CommandSerialiser(
        spec = "time-series-update-response",
        valueType = TimeSeries.EventMetadata.class)
public final class TimeSeriesUpdateResponseSerialiser
extends AbstractSerialiser<TimeSeries.EventMetadata> {

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(OutputStream out, TimeSeries.EventMetadata metadata)
            throws IOException {
        EventMetadataImpl.writeMetadata(out, metadata);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected TimeSeries.EventMetadata readUnchecked(InputStream in)
            throws IOException {
        // Returns whatever EventMetadataImpl builds, with no further checks made here.
        return EventMetadataImpl.readMetadata(in);
    }

}
