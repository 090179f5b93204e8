/*
 * Encodes a SessionMetricCollector as its name, export flag, removal flag, session filter and
 * group-by property strings, in that order. readUnchecked reads the same five items back into the
 * constructor.
 */
package com.dortaria.diffusion.statistics.metriccollectors;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link SessionMetricCollector}.
 */
@CommandSerialiser(
    spec = "session-metric-collector",
    valueType = SessionMetricCollector.class)
@Immutable
public final class SessionMetricCollectorSerialiser extends AbstractSerialiser<SessionMetricCollector> {
  @Override
  public void write(
      OutputStream os,
      SessionMetricCollector value) throws IOException {
    EncodedDataCodec.writeString(os, value.getName());
    EncodedDataCodec.writeBoolean(os, value.isExportToPrometheus());
    EncodedDataCodec.writeBoolean(os, value.isRemoveMetricsWitNoMatches());
    EncodedDataCodec.writeString(os, value.getSessionFilter());
    // Written last, because it is the last value read back.
    writeCollection(os, EncodedDataCodec::writeString, value.getGroupByProperties());
  }

  @Override
  protected SessionMetricCollector readUnchecked(InputStream is) throws IOException {
    // Java evaluates arguments left to right, so the reads consume the stream in write order. The
    // two booleans are told apart only by position, so swapping either side swaps their meaning.
    return new SessionMetricCollector(
        EncodedDataCodec.readString(is),
        EncodedDataCodec.readBoolean(is),
        EncodedDataCodec.readBoolean(is),
        EncodedDataCodec.readString(is),
        readCollection(is, ArrayList::new, EncodedDataCodec::readString));
  }
}
