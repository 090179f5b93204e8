/*
 * Encodes a messaging response as exactly two fields: the data type's name, and then the payload
 * as a 32-bit length followed by its bytes. readUnchecked reads them back in that order, resolving
 * the name through the injected DataTypes and wrapping the bytes as IBytes. There is no
 * conversation or session field, so routing the reply must be handled outside this serialiser.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link MessagingResponse} objects.
 */
@CommandSerialiser(
    spec = "messaging-response",
    valueType = MessagingResponse.class
)
@Immutable
public final class MessagingResponseSerialiser extends AbstractSerialiser<MessagingResponse> {
  /**
   * Turns type names read from the stream back into DataType instances.
   */
  private final DataTypes dataTypes;

  /**
   * Constructor.
   *
   * @param dataTypes data type library
   */
  public MessagingResponseSerialiser(DataTypes dataTypes) {
    this.dataTypes = dataTypes;
  }

  @Override
  protected MessagingResponse readUnchecked(InputStream in) throws IOException {
    // The data type is sent by name, so the reader's DataTypes must recognise every name a writer
    // can send.
    final DataType<?> dataType = dataTypes.getByName(EncodedDataCodec.readString(in));
    // Reads the length-prefixed block written by write in one step.
    final IBytes response = new ArrayIBytes(EncodedDataCodec.readByteArray(in));
    return new MessagingResponse(dataType, response);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(OutputStream out, MessagingResponse value) throws IOException {
    EncodedDataCodec.writeString(out, value.getDataType().getTypeName());
    final IBytes response = value.getResponse();
    // A response of n bytes is written as the value n followed by those n bytes, which lets the
    // reader know exactly where the payload ends.
    EncodedDataCodec.writeInt32(out, response.length());
    response.copyTo(out);
  }
}
