/*
 * Encodes a RangeQueryRequest as its topic path string followed by its parameters, which it
 * delegates to the RangeQueryParametersSerialiser supplied at construction. Decoding reads the
 * same two parts in the same order and rebuilds the request.
 */
package com.dortaria.diffusion.timeseries.query;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link RangeQueryRequest}.
 *
 */
@CommandSerialiser(
    spec = "range-query-request",
    valueType = RangeQueryRequest.class
)
@Immutable
public class RangeQueryRequestSerialiser extends AbstractSerialiser<RangeQueryRequest> {

  /**
   * This serialiser is shared for both directions and holds no other state, so one instance can
   * serve every request.
   */
  private final RangeQueryParametersSerialiser parametersSerialiser;

  /**
   * Constructor.
   *
   * @param parametersSerialiser the {@link RangeQueryParameters} serialiser
   */
  public RangeQueryRequestSerialiser(
      RangeQueryParametersSerialiser parametersSerialiser) {
    this.parametersSerialiser = parametersSerialiser;
  }

  @Override
  public void write(OutputStream stream, RangeQueryRequest value) throws IOException {
    EncodedDataCodec.writeString(stream, value.getTopicPath());
    // The parameters follow the path directly with no length prefix, so the delegate must consume
    // exactly what it wrote.
    parametersSerialiser.write(stream, value.getParameters());
  }

  @Override
  protected RangeQueryRequest readUnchecked(InputStream stream) throws IOException {
    String topicPath = EncodedDataCodec.readString(stream);
    // This goes through the delegate's read entry point rather than calling its readUnchecked
    // directly.
    RangeQueryParameters parameters = parametersSerialiser.read(stream);
    return new RangeQueryRequest(topicPath, parameters);
  }
}
