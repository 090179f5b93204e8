/*
 * Writes and reads an UpdateTopicResponse as one byte by reusing the protocol12 update-source
 * converter on the wrapped UpdateResult, so both protocol12 response kinds share one code table.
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
    spec = "protocol12-update-topic-response",
    valueType = UpdateTopicResponse.class)
public class Protocol12UpdateTopicResponseSerialiser
    extends AbstractSerialiser<UpdateTopicResponse> {

  @Override
  protected UpdateTopicResponse readUnchecked(InputStream input) throws IOException {
    // Only the single result byte is consumed, and the response is rebuilt around the decoded
    // UpdateResult.
    return new UpdateTopicResponse(
        Protocol12UpdateSourceUpdateResponseSerialiser.CONVERTER.fromByte(EncodedDataCodec.readByte(input)));
  }

  @Override
  public void write(OutputStream output, UpdateTopicResponse value) throws IOException {
    // getResponse supplies the UpdateResult to encode; for example, MISSING_TOPIC is written as
    // 0x04.
    EncodedDataCodec.writeByte(output,
        Protocol12UpdateSourceUpdateResponseSerialiser.CONVERTER.toByte(value.getResponse()));
  }
}
