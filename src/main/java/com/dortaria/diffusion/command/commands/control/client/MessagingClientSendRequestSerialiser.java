/*
 * Writes a client send request as the session ID, the path, the data type's name, and then the
 * payload as a 32-bit length followed by its bytes. readUnchecked reads the same four fields in
 * the same order and rebuilds the request, resolving the type name through DataTypes. Unlike the
 * filter and forward serialisers, no conversation ID is written, so the first bytes on the wire
 * are the session ID.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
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

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link MessagingClientSendRequest} objects.
 */
@CommandSerialiser(
    spec = "messaging-client-send-request",
    valueType = MessagingClientSendRequest.class
)
@Immutable
public final class MessagingClientSendRequestSerialiser extends AbstractSerialiser<MessagingClientSendRequest> {

  /**
   * Handles the leading field of the encoding.
   */
  private final SessionIdSerialiser sessionSerialiser;
  /**
   * Resolves type names read from the stream into DataType instances.
   */
  private final DataTypes dataTypes;

  /**
   * Constructor.
   *
   * @param sessionSerialiser session id serialiser
   * @param dataTypes data type library
   */
  public MessagingClientSendRequestSerialiser(
    SessionIdSerialiser sessionSerialiser,
    DataTypes dataTypes) {

    this.sessionSerialiser = sessionSerialiser;
    this.dataTypes = dataTypes;
  }

  @Override
  public MessagingClientSendRequest readUnchecked(InputStream in) throws IOException {
    final InternalSessionId sessionId = sessionSerialiser.read(in);
    final String path = EncodedDataCodec.readString(in);
    // Only the name is on the wire, so the reader's DataTypes must know every name a writer can
    // send.
    final DataType<?> dataType = dataTypes.getByName(EncodedDataCodec.readString(in));
    // Reads the length-prefixed block written by write and wraps the bytes as IBytes.
    final IBytes request = new ArrayIBytes(EncodedDataCodec.readByteArray(in));
    return new MessagingClientSendRequest(sessionId, path, dataType, request);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(OutputStream out, MessagingClientSendRequest value) throws IOException {
    sessionSerialiser.write(out, value.getSessionId());
    EncodedDataCodec.writeString(out, value.getPath());
    EncodedDataCodec.writeString(out, value.getRequestDataType().getTypeName());
    final IBytes request = value.getRequest();
    // A payload of n bytes is written as the value n followed by those n bytes, which
    // readByteArray consumes as one array.
    EncodedDataCodec.writeInt32(out, request.length());
    request.copyTo(out);
  }
}
