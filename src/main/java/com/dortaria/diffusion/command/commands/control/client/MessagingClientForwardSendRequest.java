package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.commands.control.AbstractContextInjectable;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * A request to forward a message to a session.
 */
@Immutable
public final class MessagingClientForwardSendRequest extends AbstractContextInjectable {
  /**
   * Immutability rests on these final fields. The properties map and payload are kept as passed
   * in, with no copy taken here, so callers must not change them afterwards.
   */
  private final InternalSessionId sessionId;
  private final String path;
  private final DataType<?> requestDataType;
  private final IBytes request;
  private final Map<String, String> sessionProperties;

  /**
   * Constructor.
   *
   * @param sessionId which session is to receive the request
   * @param path the path to which the message should be sent
   * @param requestDataType request data type
   * @param request request payload
   * @param sessionProperties session properties
   */
  public MessagingClientForwardSendRequest(
      InternalSessionId sessionId,
      String path,
      DataType<?> requestDataType,
      IBytes request,
      Map<String, String> sessionProperties) {
    // The public constructor leaves the context null. Only the package-private constructor, which
    // the serialiser uses, sets a conversation ID.
    this(sessionId, path, requestDataType, request, sessionProperties, null);
  }

  /**
   * Constructor.
   *
   * @param sessionId which session is to receive the request
   * @param path the path to which the message should be sent
   * @param requestDataType request data type
   * @param request request payload
   * @param sessionProperties session properties
   * @param id the context
   */
  MessagingClientForwardSendRequest(
      InternalSessionId sessionId,
      String path,
      DataType<?> requestDataType,
      IBytes request,
      Map<String, String> sessionProperties,
      ConversationId id) {
    super(id);
    this.sessionId = sessionId;
    this.path = path;
    this.requestDataType = requestDataType;
    this.request = request;
    this.sessionProperties = sessionProperties;
  }

  public InternalSessionId getSessionId() {
    return sessionId;
  }

  public String getPath() {
    return path;
  }

  public DataType<?> getDataType() {
    return requestDataType;
  }

  public IBytes getRequest() {
    return request;
  }

  public Map<String, String> getSessionProperties() {
    return sessionProperties;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // hashCode and equals dereference every field, so all of them must be non-null or these
    // methods throw NullPointerException.
    result = 31 * result + sessionId.hashCode();
    result = 31 * result + path.hashCode();
    result = 31 * result + requestDataType.hashCode();
    result = 31 * result + request.hashCode();
    result = 31 * result + sessionProperties.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The cast below has no instanceof check, so it relies on super.equals returning false for
    // null and for other classes.
    if (!super.equals(o)) {
      return false;
    }
    final MessagingClientForwardSendRequest that = (MessagingClientForwardSendRequest) o;
    // Data types are compared by identity, not by equals.
    return sessionId.equals(that.sessionId)
        && path.equals(that.path)
        && requestDataType == that.requestDataType
        && request.equals(that.request)
        && sessionProperties.equals(that.sessionProperties);
  }

  @Override
  public String toString() {
    // Session properties are printed before the payload, which is not the constructor's field
    // order.
    return String.format(
        "%s[%s, %s, %s, %s, %s]",
        getClass().getName(),
        sessionId,
        path,
        requestDataType.getTypeName(),
        sessionProperties,
        request
    );
  }
}
