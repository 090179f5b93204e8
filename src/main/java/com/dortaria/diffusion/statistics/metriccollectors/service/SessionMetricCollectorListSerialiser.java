/*
 * Converts a SessionMetricCollectorList to and from a stream by handing each element to the
 * injected per-collector serialiser. The annotation registers it for that value type under the
 * "session-metric-collectors" spec. Writing passes the collection to the inherited
 * writeCollection, and reading rebuilds the wrapper from readList, so the layouts of those two
 * helpers must stay matched.
 */
package com.dortaria.diffusion.statistics.metriccollectors.service;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.statistics.metriccollectors.SessionMetricCollectorSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for a list of {@link SessionMetricCollector}s.
 *
 */
@Immutable
@CommandSerialiser(spec = "session-metric-collectors", valueType = SessionMetricCollectorList.class)
public final class SessionMetricCollectorListSerialiser
    extends AbstractSerialiser<SessionMetricCollectorList> {

    private final SessionMetricCollectorSerialiser sessionMetricCollectorSerialiser;

    /**
     * Constructor.
     */
    public SessionMetricCollectorListSerialiser(
        SessionMetricCollectorSerialiser sessionMetricCollectorSerialiser) {
        this.sessionMetricCollectorSerialiser = sessionMetricCollectorSerialiser;
    }

    @Override
    public void write(OutputStream stream,
        SessionMetricCollectorList value) throws IOException {

        writeCollection(stream, sessionMetricCollectorSerialiser, value.getCollectors());
    }

    @Override
    protected SessionMetricCollectorList readUnchecked(InputStream stream)
        throws IOException {

        // The list that readList returns becomes the wrapper's list directly.
        return new SessionMetricCollectorList(
            readList(stream, sessionMetricCollectorSerialiser));
    }

}
