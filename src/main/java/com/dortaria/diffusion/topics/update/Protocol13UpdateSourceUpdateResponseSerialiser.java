/*
 * Encodes an UpdateResult as one byte for protocol13 update-source responses and decodes it back
 * through a static converter that the protocol13 update-topic response serialiser also uses.
 * Unlike the protocol12 table, INCOMPATIBLE_STATE has its own two-way code 0x0A, so it keeps its
 * identity through a write and read round trip.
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
    spec = "protocol13-update-source-update-response",
    valueType = UpdateResult.class)
public class Protocol13UpdateSourceUpdateResponseSerialiser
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
          .bimap(0x0A, UpdateResult.INCOMPATIBLE_STATE)
          .unmapped(UpdateResult.UNSATISFIED_CONSTRAINT)
          .unmapped(UpdateResult.INVALID_UPDATE_STREAM)
          .build();

  /**
   * Each bimapped result is written as its own code; for example, CLUSTER_REPARTITION is written
   * as 0x09. UNSATISFIED_CONSTRAINT and INVALID_UPDATE_STREAM are marked unmapped and have no code
   * here.
   */
  @Override
  public void write(OutputStream output, UpdateResult value) throws IOException {
    EncodedDataCodec.writeByte(output, CONVERTER.toByte(value));
  }

  /**
   * Reading 0x0A yields INCOMPATIBLE_STATE in this table, whereas the protocol12 table turns the
   * same byte into INCOMPATIBLE_UPDATE.
   */
  @Override
  protected UpdateResult readUnchecked(InputStream input) throws IOException {
    return CONVERTER.fromByte(EncodedDataCodec.readByte(input));
  }
}
