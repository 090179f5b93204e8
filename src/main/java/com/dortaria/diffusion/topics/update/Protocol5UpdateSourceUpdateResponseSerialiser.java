/*
 * Encodes an UpdateResult for protocol5 update-source responses as a boolean error flag, followed
 * by a result byte only for errors, and decodes that form back. Its static converter is also used
 * by the protocol5 update-topic response serialiser, which writes the byte without the flag.
 * Results that lack a protocol5 code of their own are folded onto existing codes on write.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link UpdateResult}.
 *
 */
@CommandSerialiser(
    spec = "protocol5-update-source-update-response",
    valueType = UpdateResult.class)
public class Protocol5UpdateSourceUpdateResponseSerialiser
    extends AbstractSerialiser<UpdateResult> {

  /**
   * Converts between byte and {@link UpdateResult}.
   */
  static final EnumConverter<UpdateResult> CONVERTER =
      new EnumConverter.Builder<UpdateResult>(UpdateResult.class)
          .bimap(0x07, UpdateResult.EXCLUSIVE_UPDATER_CONFLICT)
          .bimap(0x01, UpdateResult.INCOMPATIBLE_UPDATE)
          .bimap(0x03, UpdateResult.INVALID_UPDATER)
          .bimap(0x04, UpdateResult.MISSING_TOPIC)
          .bimap(0x00, UpdateResult.SUCCESS)
          .bimap(0x02, UpdateResult.UPDATE_FAILED)
          .bimap(0x08, UpdateResult.DELTA_WITHOUT_VALUE)
          .map(UpdateResult.CLUSTER_REPARTITION, 0x01)
          .map(0x09, UpdateResult.INCOMPATIBLE_UPDATE)
          .map(UpdateResult.INCOMPATIBLE_STATE, 0x01)
          .map(0x0A, UpdateResult.INCOMPATIBLE_UPDATE)
          .unmapped(UpdateResult.UNSATISFIED_CONSTRAINT)
          .unmapped(UpdateResult.INVALID_UPDATE_STREAM)
          .build();

  /**
   * CLUSTER_REPARTITION and INCOMPATIBLE_STATE each have a one-way map to 0x01, so they are
   * written as the same byte as INCOMPATIBLE_UPDATE. SUCCESS is never written as a byte here,
   * because isError is false only for SUCCESS.
   */
  @Override
  public void write(OutputStream output, UpdateResult value) throws IOException {
    // An error flag, followed by the result code only for errors.
    EncodedDataCodec.writeBoolean(output, value.isError());

    if (value.isError()) {
      EncodedDataCodec.writeByte(output, CONVERTER.toByte(value));
    }
  }

  @Override
  protected UpdateResult readUnchecked(InputStream input) throws IOException {
    // A false flag means no byte follows, so SUCCESS is returned without reading further. For
    // example, a true flag followed by 0x04 decodes as MISSING_TOPIC.
    if (EncodedDataCodec.readBoolean(input)) {
      // Bytes 0x09 and 0x0A come back as INCOMPATIBLE_UPDATE through one-way maps, so this reader
      // never produces CLUSTER_REPARTITION or INCOMPATIBLE_STATE.
      return CONVERTER.fromByte(EncodedDataCodec.readByte(input));
    } else {
      return UpdateResult.SUCCESS;
    }
  }
}
