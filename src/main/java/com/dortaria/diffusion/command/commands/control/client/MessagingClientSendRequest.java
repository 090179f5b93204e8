/*
 * Holds a request to send a message to one session: the target session ID, the path, the request
 * data type and the payload. asMessagingSendRequest turns it into a MessagingSendRequest by
 * dropping the session and keeping the other three fields. equals and hashCode take all four
 * fields into account.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.commands.send.MessagingSendRequest;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import net.jcip.annotations.Immutable;

/**
 * Send request to messaging.
 */
@Immutable
public final class MessagingClientSendRequest {
  /**
   * Used only for equality, hashing and display; asMessagingSendRequest does not carry it over.
   */
  private final InternalSessionId session;
  private final String path;
  private final DataType<?> requestDataType;
  private final IBytes request;

  /**
   * Constructor.
   *
   * @param session identifies the target session
   * @param path destination path
   * @param requestDataType data type of the request
   * @param request request payload
   */
  public MessagingClientSendRequest(
      InternalSessionId session,
      String path,
      DataType<?> requestDataType,
      IBytes request) {

    this.session = session;
    this.path = path;
    this.requestDataType = requestDataType;
    this.request = request;
  }

  public InternalSessionId getSessionId() {
    return session;
  }

  public String getPath() {
    return path;
  }

  public DataType<?> getRequestDataType() {
    return requestDataType;
  }

  public IBytes getRequest() {
    return request;
  }

  /**
   * Creates an equivalent messaging SEND request.
   *
   * @return the equivalent request
   */
  public MessagingSendRequest asMessagingSendRequest() {
    // The result has no session ID, so whatever routing depends on the target has to be done
    // before this conversion.
    return new MessagingSendRequest(path, requestDataType, request);
  }

  @Override
  public int hashCode() {
    // Every field is dereferenced here, so a request built with any null field throws a
    // NullPointerException when hashed.
    int result = session.hashCode();
    result = 31 * result + path.hashCode();
    result = 31 * result + requestDataType.hashCode();
    result = 31 * result + request.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Also rejects null; since the class is final, no subclass can break symmetry.
    if (!(o instanceof MessagingClientSendRequest)) {
      return false;
    }
    final MessagingClientSendRequest that = (MessagingClientSendRequest) o;
    // Data types are compared by reference, so two requests are equal only when they hold the very
    // same DataType instance.
    return session.equals(that.session)
        && path.equals(that.path)
        && requestDataType == that.requestDataType
        && request.equals(that.request);
  }

  @Override
  public String toString() {
    // Prints the simple class name, and the data type through its own toString rather than its
    // type name.
    return String.format(
        "%s[%s, %s, %s, %s]",
        getClass().getSimpleName(),
        session,
        path,
        requestDataType,
        request
    );
  }
}
