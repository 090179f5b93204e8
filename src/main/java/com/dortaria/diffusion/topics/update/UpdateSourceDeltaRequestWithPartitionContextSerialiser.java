/*
 * Encodes an UpdateSourceDeltaRequestWithPartitionContext as a 32-bit generation, then a session
 * description, then the nested delta request, and decodes the same sequence back. The session and
 * request parts are delegated to the two injected serialisers. The full layout is therefore
 * generation, session description, conversation id, topic path, zero int, delta length and delta
 * bytes.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.command.commands.routing.SessionDescription;
import com.dortaria.diffusion.command.commands.routing.SessionDescriptionSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link UpdateSourceDeltaRequestWithPartitionContext}.
 *
 */
@CommandSerialiser(
    spec = "update-source-delta-request-with-partition-context",
    valueType = UpdateSourceDeltaRequestWithPartitionContext.class)
@Immutable
public final class UpdateSourceDeltaRequestWithPartitionContextSerialiser
    extends AbstractSerialiser<UpdateSourceDeltaRequestWithPartitionContext> {

  /**
   * Writes and reads the nested request, so the request portion of this layout matches what
   * UpdateSourceDeltaRequestSerialiser produces on its own.
   */
  private final UpdateSourceDeltaRequestSerialiser requestSerialiser;
  private final SessionDescriptionSerialiser sessionDescriptionSerialiser;

  /**
   * Constructor.
   *
   * @param requestSerialiser to use.
   * @param sessionDescriptionSerialiser to use.
   */
  public UpdateSourceDeltaRequestWithPartitionContextSerialiser(
      UpdateSourceDeltaRequestSerialiser requestSerialiser,
      SessionDescriptionSerialiser sessionDescriptionSerialiser) {

    this.requestSerialiser = requestSerialiser;
    this.sessionDescriptionSerialiser = sessionDescriptionSerialiser;
  }

  @Override
  public void write(OutputStream output, UpdateSourceDeltaRequestWithPartitionContext value) throws IOException {
    // The generation is written first as a fixed-size 32-bit int, ahead of the variable-length
    // parts.
    EncodedDataCodec.writeInt32(output, value.getGeneration());
    sessionDescriptionSerialiser.write(output, value.getSessionDescription());
    requestSerialiser.write(output, value.getRequest());
  }

  @Override
  protected UpdateSourceDeltaRequestWithPartitionContext readUnchecked(InputStream input) throws IOException {
    // Read order must stay generation, then session, then request to match write; a change on one
    // side must be made on the other.
    int generation = EncodedDataCodec.readInt32(input);
    SessionDescription session = sessionDescriptionSerialiser.read(input);
    // Delegates to the nested serialiser, which reads the rest of the request, including its
    // unused zero int.
    UpdateSourceDeltaRequest request = requestSerialiser.read(input);

    return new UpdateSourceDeltaRequestWithPartitionContext(generation, session, request);
  }
}
