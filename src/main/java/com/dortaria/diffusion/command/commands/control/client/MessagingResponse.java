/*
 * Holds the reply to a messaging request: its data type and payload. Two responses are equal only
 * when they share the same DataType instance and have equal payloads.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.IBytes;

import net.jcip.annotations.Immutable;

/**
 * Response from messaging features.
 */
@Immutable
public final class MessagingResponse {
  private final DataType<?> responseDataType;
  private final IBytes response;

  /**
   * Constructor.
   *
   * @param responseDataType data type of the response
   * @param response response payload
   */
  public MessagingResponse(DataType<?> responseDataType, IBytes response) {
    this.responseDataType = responseDataType;
    this.response = response;
  }

  public DataType<?> getDataType() {
    return responseDataType;
  }

  public IBytes getResponse() {
    return response;
  }

  @Override
  public int hashCode() {
    // Both fields are dereferenced, so a response built with a null field throws a
    // NullPointerException when hashed.
    int result = responseDataType.hashCode();
    result = 31 * result + response.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MessagingResponse)) {
      return false;
    }
    final MessagingResponse that = (MessagingResponse) o;
    // Compares by reference, not by equals, so equality depends on both sides holding the same
    // DataType instance.
    return responseDataType == that.responseDataType
        && response.equals(that.response);
  }

  @Override
  public String toString() {
    // Shows the type name rather than the DataType object.
    return String.format(
        "%s[%s, %s]",
        getClass().getSimpleName(),
        responseDataType.getTypeName(),
        response
    );
  }
}
