/*
 * Encodes a TopicMetricCollector as name, export flag, topic selector and group flag.
 * readUnchecked reads them back in the same sequence.
 */
package com.dortaria.diffusion.statistics.metriccollectors;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link TopicMetricCollector}.
 */
@CommandSerialiser(
    spec = "topic-metric-collector",
    valueType = TopicMetricCollector.class)
@Immutable
public final class TopicMetricCollectorSerialiser extends AbstractSerialiser<TopicMetricCollector> {
  @Override
  public void write(
      OutputStream os,
      TopicMetricCollector value) throws IOException {
    EncodedDataCodec.writeString(os, value.getName());
    EncodedDataCodec.writeBoolean(os, value.isExportToPrometheus());
    EncodedDataCodec.writeString(os, value.getTopicSelector());
    EncodedDataCodec.writeBoolean(os, value.isGroupByTopicType());
  }

  @Override
  protected TopicMetricCollector readUnchecked(InputStream is) throws IOException {
    // Left-to-right argument evaluation makes these reads follow write's order. Reordering either
    // method would feed strings and booleans into the wrong fields.
    return new TopicMetricCollector(
        EncodedDataCodec.readString(is),
        EncodedDataCodec.readBoolean(is),
        EncodedDataCodec.readString(is),
        EncodedDataCodec.readBoolean(is));
  }
}
