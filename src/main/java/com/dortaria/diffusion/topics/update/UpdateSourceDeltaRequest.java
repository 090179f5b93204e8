/*
 * Value object that carries a conversation id, a target topic path and delta bytes for a delta
 * operation on an update source. UpdateSourceDeltaRequestSerialiser converts it to and from bytes.
 * Equality, hashing and toString are all defined over the same three fields.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.io.bytes.IBytes;

import java8.util.Objects;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.ThreadSafe;

/**
 * Request to perform a delta operation on an update source.
 *
 */
@Immutable
@ThreadSafe
public final class UpdateSourceDeltaRequest {

  /**
   * Identifies the conversation the request belongs to and is the first field compared in equals.
   */
  private final ConversationId theConversationId;
  private final String theTopicPath;
  /**
   * The delta bytes; whether two requests are equal depends in part on how IBytes implements
   * equals.
   */
  private final IBytes theDelta;

  /**
   * Constructor.
   *
   * @param conversationId to use.
   * @param topicPath of target topic.
   * @param delta to apply.
   */
  public UpdateSourceDeltaRequest(
      ConversationId conversationId,
      String topicPath,
      IBytes delta) {

    // Values are stored as given, and equals later calls equals on each stored field.
    theConversationId = conversationId;
    theTopicPath = topicPath;
    theDelta = delta;
  }

  public ConversationId getConversationId() {
    return theConversationId;
  }

  public String getTopicPath() {
    return theTopicPath;
  }

  public IBytes getDelta() {
    return theDelta;
  }

  @Override
  public int hashCode() {
    // Combines exactly the fields that equals compares, so equal requests get the same hash.
    return Objects.hash(theConversationId, theTopicPath, theDelta);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // The getClass comparison matches only objects of this exact class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    UpdateSourceDeltaRequest other = (UpdateSourceDeltaRequest) o;

    return theConversationId.equals(other.theConversationId)
        && theTopicPath.equals(other.theTopicPath)
        && theDelta.equals(other.theDelta);
  }

  @Override
  public String toString() {
    // Produces, for example, UpdateSourceDeltaRequest[<id>, a/b, <delta>], using each field's own
    // toString.
    return getClass().getSimpleName()
        + '['
        + theConversationId
        + ", "
        + theTopicPath
        + ", "
        + theDelta
        + ']';
  }
}
