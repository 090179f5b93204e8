/*
 * Serialises a request to close a client session under the protocol5 spec. completeRead is handed
 * the session ID already decoded and reads only the reason string, while completeWrite writes only
 * the reason. Keep both hooks in step if fields are added.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link CloseClientRequest}.
 */
@CommandSerialiser(
  spec = "protocol5-close-client-request",
  valueType = CloseClientRequest.class
)
@Immutable
public final class Protocol5CloseClientRequestSerialiser extends AbstractSessionIdRequestSerialiser<CloseClientRequest> {

  /**
   * The session ID serialiser is held by AbstractSessionIdRequestSerialiser, not by this class.
   */
  public Protocol5CloseClientRequestSerialiser(SessionIdSerialiser serialiser) {
    super(serialiser);
  }

  @Override
  protected void completeWrite(OutputStream out, CloseClientRequest value) throws IOException {
    // The reason is the only field this class adds to the encoding.
    EncodedDataCodec.writeString(out, value.getReason());
  }

  @Override
  protected CloseClientRequest completeRead(InputStream in, InternalSessionId sessionId) throws IOException {
    // Only the reason is read here, because the session ID arrives as a parameter from the base
    // class.
    final String reason = EncodedDataCodec.readString(in);
    return new CloseClientRequest(sessionId, reason);
  }
}
