/*
 * Encodes and decodes requests that forward a message to one named session. The wire order is
 * conversation ID (taken from the request's context), session ID, path, session properties map,
 * data type name, and then the payload as a 32-bit length followed by its bytes. readUnchecked
 * reads in exactly that order and passes the conversation ID into the package-private constructor
 * that takes a context, so a decoded request carries the same context that was written. The
 * string-map helpers come from the AbstractSerialiser base.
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
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for forwarded client messaging send requests.
 */
@CommandSerialiser(
    spec = "messaging-client-forward-send-request",
    valueType = MessagingClientForwardSendRequest.class
)
@Immutable
public final class MessagingClientForwardSendRequestSerialiser
    extends AbstractSerialiser<MessagingClientForwardSendRequest> {
  /**
   * Covers the first field on the wire, the request's context.
   */
  private final ConversationIdSerialiser conversationIdSerialiser;
  private final SessionIdSerialiser sessionIdSerialiser;
  private final DataTypes dataTypes;

  /**
   * Constructor.
   *
   * @param conversationIdSerialiser serialiser for conversation IDs
   * @param sessionIdSerialiser serialiser for session IDs
   * @param dataTypes data type library
   */
  public MessagingClientForwardSendRequestSerialiser(
      ConversationIdSerialiser conversationIdSerialiser,
      SessionIdSerialiser sessionIdSerialiser,
      DataTypes dataTypes) {

    this.conversationIdSerialiser = conversationIdSerialiser;
    this.sessionIdSerialiser = sessionIdSerialiser;
    this.dataTypes = dataTypes;
  }

  @Override
  protected MessagingClientForwardSendRequest readUnchecked(
      InputStream stream) throws IOException {

    final ConversationId conversationId = conversationIdSerialiser.read(stream);
    final InternalSessionId sessionId = sessionIdSerialiser.read(stream);
    final String path = EncodedDataCodec.readString(stream);
    // The properties map sits between the path and the type name; moving it on one side only would
    // shift every later field.
    final Map<String, String> sessionProperties = readStringMap(stream);
    final DataType<?> dataType = dataTypes.getByName(EncodedDataCodec.readString(stream));
    final IBytes request = new ArrayIBytes(EncodedDataCodec.readByteArray(stream));
    // Uses the six-argument constructor so the decoded conversation ID becomes the request's
    // context; the public five-argument constructor would set it to null.
    return new MessagingClientForwardSendRequest(
        sessionId,
        path,
        dataType,
        request,
        sessionProperties,
        conversationId
    );
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(
      OutputStream out,
      MessagingClientForwardSendRequest value) throws IOException {

    // Whatever context is written here is what readUnchecked hands back as the constructor's id,
    // so a round trip keeps the conversation.
    conversationIdSerialiser.write(out, value.getContext());
    sessionIdSerialiser.write(out, value.getSessionId());
    EncodedDataCodec.writeString(out, value.getPath());
    writeStringMap(out, value.getSessionProperties());
    EncodedDataCodec.writeString(out, value.getDataType().getTypeName());
    final IBytes request = value.getRequest();
    // The length prefix is what lets readByteArray on the other side know how many bytes form the
    // payload.
    EncodedDataCodec.writeInt32(out, request.length());
    request.copyTo(out);
  }
}
