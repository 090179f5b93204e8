/*
 * Reads and writes a TopicMetricCollectorList by delegating each element to the injected topic
 * collector serialiser. The annotation registers it for that value type under the
 * "topic-metric-collectors" spec. The write goes through the inherited writeCollection and the
 * read through readList, so the reader expects exactly the layout the writer produced.
 */
package com.dortaria.diffusion.statistics.metriccollectors.service;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.statistics.metriccollectors.TopicMetricCollectorSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for a list of {@link TopicMetricCollector}s.
 *
 */
@Immutable
@CommandSerialiser(spec = "topic-metric-collectors", valueType = TopicMetricCollectorList.class)
public final class TopicMetricCollectorListSerialiser
    extends AbstractSerialiser<TopicMetricCollectorList> {

    private final TopicMetricCollectorSerialiser topicMetricCollectorSerialiser;

    /**
     * Constructor.
     */
    public TopicMetricCollectorListSerialiser(
        TopicMetricCollectorSerialiser topicMetricCollectorSerialiser) {
        this.topicMetricCollectorSerialiser = topicMetricCollectorSerialiser;
    }

    @Override
    public void write(OutputStream stream,
        TopicMetricCollectorList value) throws IOException {

        writeCollection(stream, topicMetricCollectorSerialiser, value.getCollectors());
    }

    @Override
    protected TopicMetricCollectorList readUnchecked(InputStream stream)
        throws IOException {

        // The decoded list is wrapped directly, with no further checks on its elements.
        return new TopicMetricCollectorList(
            readList(stream, topicMetricCollectorSerialiser));
    }

}
