/*
 * Encodes an UpdateResult as a single byte for the protocol12 update-source response and decodes
 * that byte back. Both directions go through the static CONVERTER, which the protocol12
 * update-topic response serialiser also uses, so this table is the one place protocol12 result
 * codes are defined.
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
    spec = "protocol12-update-source-update-response",
    valueType = UpdateResult.class)
public class Protocol12UpdateSourceUpdateResponseSerialiser
    extends AbstractSerialiser<UpdateResult> {

  /**
   * Converts between byte and {@link UpdateResult}.
   */
  static final EnumConverter<UpdateResult> CONVERTER =
      new EnumConverter.Builder<UpdateResult>(UpdateResult.class)
          .bimap(0x00, UpdateResult.SUCCESS)
          .bimap(0x01, UpdateResult.INCOMPATIBLE_UPDATE)
          .bimap(0x02, UpdateResult.UPDATE_FAILED)
          .bimap(0x03, UpdateResult.INVALID_UPDATER)
          .bimap(0x04, UpdateResult.MISSING_TOPIC)
          .bimap(0x07, UpdateResult.EXCLUSIVE_UPDATER_CONFLICT)
          .bimap(0x08, UpdateResult.DELTA_WITHOUT_VALUE)
          .bimap(0x09, UpdateResult.CLUSTER_REPARTITION)
          .map(UpdateResult.INCOMPATIBLE_STATE, 0x01)
          .map(0x0A, UpdateResult.INCOMPATIBLE_UPDATE)
          .unmapped(UpdateResult.UNSATISFIED_CONSTRAINT)
          .unmapped(UpdateResult.INVALID_UPDATE_STREAM)
          .build();

  /**
   * INCOMPATIBLE_STATE has only a one-way map to 0x01, so it is written as the same byte as
   * INCOMPATIBLE_UPDATE. UNSATISFIED_CONSTRAINT and INVALID_UPDATE_STREAM are marked unmapped and
   * have no byte in this table.
   */
  @Override
  public void write(OutputStream output, UpdateResult value) throws IOException {
    EncodedDataCodec.writeByte(output, CONVERTER.toByte(value));
  }

  /**
   * Byte 0x0A is read as INCOMPATIBLE_UPDATE through a one-way map, so this reader never yields
   * INCOMPATIBLE_STATE. Codes 0x05 and 0x06 have no entry in the table.
   */
  @Override
  protected UpdateResult readUnchecked(InputStream input) throws IOException {
    return CONVERTER.fromByte(EncodedDataCodec.readByte(input));
  }
}
