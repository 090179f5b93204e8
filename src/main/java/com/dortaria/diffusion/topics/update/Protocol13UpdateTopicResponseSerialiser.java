/*
 * Writes and reads an UpdateTopicResponse as one byte through the protocol13 update-source
 * converter, so topic and update-source responses in protocol13 use identical result codes.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link UpdateTopicResponse}.
 *
 */
@CommandSerialiser(
    spec = "protocol13-update-topic-response",
    valueType = UpdateTopicResponse.class)
public class Protocol13UpdateTopicResponseSerialiser
    extends AbstractSerialiser<UpdateTopicResponse> {

  @Override
  protected UpdateTopicResponse readUnchecked(InputStream input) throws IOException {
    // Exactly one byte is read, and its decoded UpdateResult is wrapped in a new response.
    return new UpdateTopicResponse(
        Protocol13UpdateSourceUpdateResponseSerialiser.CONVERTER.fromByte(EncodedDataCodec.readByte(input)));
  }

  @Override
  public void write(OutputStream output, UpdateTopicResponse value) throws IOException {
    // The wrapped result is encoded by the shared table; for example, INCOMPATIBLE_STATE is
    // written as 0x0A.
    EncodedDataCodec.writeByte(output,
        Protocol13UpdateSourceUpdateResponseSerialiser.CONVERTER.toByte(value.getResponse()));
  }
}
