/*
 * Writes and reads an UpdateTopicResponse as a single result byte through the protocol5
 * update-source converter. Unlike the update-source serialiser, it puts no error flag in front, so
 * SUCCESS travels as 0x00.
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
    spec = "protocol5-update-topic-response",
    valueType = UpdateTopicResponse.class)
public class Protocol5UpdateTopicResponseSerialiser
    extends AbstractSerialiser<UpdateTopicResponse> {

  @Override
  protected UpdateTopicResponse readUnchecked(InputStream input) throws IOException {
    // No flag precedes the byte, so any byte the converter maps is accepted, including 0x00 for
    // SUCCESS.
    return new UpdateTopicResponse(
        Protocol5UpdateSourceUpdateResponseSerialiser.CONVERTER.fromByte(EncodedDataCodec.readByte(input)));
  }

  @Override
  public void write(OutputStream output, UpdateTopicResponse value) throws IOException {
    // CLUSTER_REPARTITION is written here as 0x01, the same byte as INCOMPATIBLE_UPDATE.
    EncodedDataCodec.writeByte(output,
        Protocol5UpdateSourceUpdateResponseSerialiser.CONVERTER.toByte(value.getResponse()));
  }
}
