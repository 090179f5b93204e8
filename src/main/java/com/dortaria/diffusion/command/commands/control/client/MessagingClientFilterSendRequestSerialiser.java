/*
 * Converts a send request that is addressed by a session filter to and from a byte stream, field
 * by field. write emits the conversation ID, the filter, the path, the data type's name, and then
 * the payload as a 32-bit length followed by its raw bytes. readUnchecked consumes the same fields
 * in the same order and rebuilds the request, looking the type name up in the injected DataTypes.
 * The two methods must stay in step: adding, dropping or reordering a field on one side only makes
 * every later field be misread.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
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
 * Serialiser for {@link MessagingClientFilterSendRequest}.
 */
@CommandSerialiser(
    spec = "messaging-client-filter-send-request",
    valueType = MessagingClientFilterSendRequest.class
)
@Immutable
public final class MessagingClientFilterSendRequestSerialiser
    extends AbstractSerialiser<MessagingClientFilterSendRequest> {

  /**
   * Resolves the type name read from the stream back into a DataType instance.
   */
  private final DataTypes dataTypes;
  private final ConversationIdSerialiser conversationIdSerialiser;

  /**
   * Constructor.
   *
   * @param dataTypes data types library
   * @param conversationIdSerialiser conversation ID serialiser
   */
  public MessagingClientFilterSendRequestSerialiser(
      DataTypes dataTypes,
      ConversationIdSerialiser conversationIdSerialiser) {

    this.dataTypes = dataTypes;
    this.conversationIdSerialiser = conversationIdSerialiser;
  }

  @Override
  public MessagingClientFilterSendRequest readUnchecked(
      InputStream in) throws IOException {

    final ConversationId conversationId = conversationIdSerialiser.read(in);
    final String filter = EncodedDataCodec.readString(in);
    final String path = EncodedDataCodec.readString(in);
    // The data type travels only as its name, so the reading side's DataTypes must recognise every
    // name a writer can send.
    final DataType<?> dataType = dataTypes.getByName(EncodedDataCodec.readString(in));
    // Reads back the payload block that write produces with a length and then the bytes, and wraps
    // the array as IBytes.
    final IBytes request = new ArrayIBytes(EncodedDataCodec.readByteArray(in));
    // Argument order here must match the constructor's parameter order, since filter and path are
    // both plain strings and a swap would still compile.
    return new MessagingClientFilterSendRequest(conversationId, filter, path, dataType, request);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(
      OutputStream out,
      MessagingClientFilterSendRequest value) throws IOException {

    conversationIdSerialiser.write(out, value.getConversationId());
    EncodedDataCodec.writeString(out, value.getFilter());
    EncodedDataCodec.writeString(out, value.getPath());
    EncodedDataCodec.writeString(out, value.getDataType().getTypeName());
    final IBytes request = value.getRequest();
    // The length goes first so the reader knows where the payload ends: a 5-byte payload is
    // written as the value 5 followed by those 5 bytes.
    EncodedDataCodec.writeInt32(out, request.length());
    request.copyTo(out);
  }
}
